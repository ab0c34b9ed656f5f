package shared;

import java.util.HashMap;

/**
 * Stand-in for Room's migration container: migrations by start version, then by end version.
 */
public final class MigrationTable {
    public HashMap migrations;
}
