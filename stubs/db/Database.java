package db;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import sqliteimpl.SqliteHandle;

/**
 * Stand-in for Room's database base class, over an open Android SQLite database.
 */
public class Database {
    public final OpenHelper openHelper;

    public Database(SQLiteDatabase database) {
        this.openHelper = new OpenHelper(database);
    }

    /**
     * Always checks, unlike Room, which skips this when the database was built to allow
     * main-thread queries.
     */
    public final void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    /** This stand-in runs no suspending transactions, so there is none to be inside of. */
    public final void assertNotSuspendingTransaction() {
    }

    public static final class OpenHelper {
        public final SQLiteDatabase database;

        public OpenHelper(SQLiteDatabase database) {
            this.database = database;
        }

        public final SqliteHandle getWritableDatabase() {
            return new SqliteHandle(database);
        }
    }
}
