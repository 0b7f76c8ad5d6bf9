// Stand-in for androidx.sqlite's SupportSQLiteQuery (AAR only).
package sql;

import statement.SqlProgram;

public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
