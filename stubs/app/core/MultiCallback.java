// Stand-in for a library callback marker interface (role not visible in the code; no members used).
package app.core;

public interface MultiCallback {
}
