/*
 * Collects the settings for opening a database: a name and context fixed at construction, public
 * option fields, and a table of schema migrations. addMigrations records every start and end
 * version it is given. It then files each migration in a two-level map, keyed first by start
 * version and then by end version, so a later migration with the same pair replaces the earlier
 * one. Nothing here synchronizes access to the builder's state.
 */
package db;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import migration.SchemaMigration;
import shared.MigrationTable;
import sqlite.OpenHelperFactory;

public final class DatabaseBuilder {
    public final MigrationTable migrationContainer;
    public final String name;
    /**
     * Null until the first addMigrations call creates it; it holds both endpoints of every
     * migration added, boxed as Integer.
     */
    public HashSet migrationStartAndEndVersions;
    public boolean allowMainThreadQueries;
    public boolean writeAheadLogging;
    public ArrayList callbacks;
    public OpenHelperFactory openHelperFactory;
    public Executor queryExecutor;
    public boolean fallbackEnabled;
    public Executor transactionExecutor;

    public final Context context;

    public DatabaseBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
        // Fallback starts enabled; callers turn it off by writing the public field.
        this.fallbackEnabled = true;
        MigrationTable obj = new MigrationTable();
        obj.migrations = new HashMap();
        this.migrationContainer = obj;
    }

    public final void addMigrations(SchemaMigration... migrations) {
        if (this.migrationStartAndEndVersions == null) {
            this.migrationStartAndEndVersions = new HashSet();
        }
        for (SchemaMigration migration : migrations) {
            this.migrationStartAndEndVersions.add(Integer.valueOf(migration.startVersion));
            this.migrationStartAndEndVersions.add(Integer.valueOf(migration.endVersion));
        }
        MigrationTable migrationContainer = this.migrationContainer;
        // Index migrations by start version, then by end version
        for (SchemaMigration migration : migrations) {
            int i = migration.startVersion;
            HashMap hashMap = migrationContainer.migrations;
            // Each start version owns a TreeMap, so its end versions stay sorted: adding 1→3 and
            // then 1→2 leaves key 1 mapping to {2, 3}.
            TreeMap treeMap = (TreeMap) hashMap.get(i);
            if (treeMap == null) {
                treeMap = new TreeMap();
                hashMap.put(i, treeMap);
            }
            int i2 = migration.endVersion;
            SchemaMigration migration2 = (SchemaMigration) treeMap.get(i2);
            // A second migration with the same start and end replaces the first; the warning is
            // logged and the new one is stored.
            if (migration2 != null) {
                Log.w("ROOM", "Overriding migration " + migration2 + " with " + migration);
            }
            treeMap.put(i2, migration);
        }
    }
}
