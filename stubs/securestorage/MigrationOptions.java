// Stand-in for flutter_secure_storage's migration options.
package securestorage;

public final class MigrationOptions {
    public boolean recordBackupStatus;
}
