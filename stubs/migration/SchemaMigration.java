/*
 * Concrete, with no migrate method, unlike Room's abstract Migration.
 */
package migration;

/**
 * Stand-in for Room's migration between two schema versions.
 */
public class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
