// Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback (AAR only).
package app.diagnostics;

public interface ConfigListener {
    void logCompressedDiagnostic();

    void logInstallResult(int code, Object details);
}
