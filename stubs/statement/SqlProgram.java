// Stand-in for androidx.sqlite's SupportSQLiteProgram (AAR only); no binding is called in the code.
package statement;

public interface SqlProgram {
}
