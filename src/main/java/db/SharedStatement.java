/*
 * Shares one compiled statement among the callers of a subclass whose createQuery supplies the
 * SQL. acquire claims the cached statement through the inUse flag and compiles it on the writable
 * database the first time. While the cached statement is claimed, other callers get a freshly
 * compiled statement that is not cached. Callers must pass what they acquired back to release,
 * which frees the flag only for the cached statement.
 */
package db;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import sqliteimpl.CompiledStatement;
import sqliteimpl.SqliteHandle;

public abstract class SharedStatement {
    public final Database database;
    /**
     * True while a caller holds the cached statement.
     */
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile CompiledStatement statement;


    public SharedStatement(Database database) {
        this.database = database;
    }

    public final CompiledStatement acquire() {
        // Fails on the main thread before any statement is touched.
        this.database.assertNotMainThread();
        CompiledStatement statement;
        // Reuse the cached statement unless another caller holds it
        if (this.inUse.compareAndSet(false, true)) {
            // The first caller to win the flag compiles and caches the statement; later winners
            // reuse it.
            if (this.statement == null) {
                String createQuery = createQuery();
                Database database = this.database;
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                SqliteHandle writableDatabase = database.openHelper.getWritableDatabase();
                this.statement = new CompiledStatement(((SQLiteDatabase) writableDatabase.delegate).compileStatement(createQuery));
            }
            statement = this.statement;
        } else {
            String createQuery2 = createQuery();
            Database database2 = this.database;
            database2.assertNotMainThread();
            database2.assertNotSuspendingTransaction();
            SqliteHandle writableDatabase2 = database2.openHelper.getWritableDatabase();
            statement = new CompiledStatement(((SQLiteDatabase) writableDatabase2.delegate).compileStatement(createQuery2));
        }
        return statement;
    }

    public final void release(CompiledStatement supportSQLiteStatement) {
        // Uncached statements never match here and leave the flag as it is.
        if (supportSQLiteStatement == this.statement) {
            this.inUse.set(false);
        }
    }

    public abstract String createQuery();
}
