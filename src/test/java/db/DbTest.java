/*
 * Exercises the database helpers against an in-memory SQLite database that is opened per test and
 * closed after it: how DatabaseBuilder indexes migrations, how SharedStatement hands out its
 * cached statement, and how SqlQuery pools and binds.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import migration.SchemaMigration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqliteimpl.CompiledStatement;
import sqliteimpl.SqliteHandle;

/** The Room support pieces, as their callers use them over a real SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class DbTest {

    /**
     * create(null) opens an in-memory database. JUnit builds a new test instance for every test,
     * so no state carries over between tests.
     */
    private final SQLiteDatabase sqlite = SQLiteDatabase.create(null);

    @After
    public void close() {
        sqlite.close();
    }

    @Test
    public void addMigrationsIndexesByStartThenEndAndTheLastOneWins() {
        DatabaseBuilder builder = new DatabaseBuilder(RuntimeEnvironment.getApplication(), "juego.db");
        SchemaMigration first = new SchemaMigration(1, 2);
        SchemaMigration replacement = new SchemaMigration(1, 2);
        SchemaMigration longer = new SchemaMigration(1, 3);
        // The migrations are passed out of order, with a second 1-to-2 migration added last, to
        // show that the later one replaces the first.
        builder.addMigrations(first, longer, replacement);
        // migrations maps each start version to a map from end version to migration.
        Map byEnd = (Map) builder.migrationContainer.migrations.get(1);
        assertSame(replacement, byEnd.get(2));
        assertSame(longer, byEnd.get(3));
        // Every start and end version is recorded, here 1, 2 and 3.
        assertTrue(builder.migrationStartAndEndVersions.containsAll(java.util.List.of(1, 2, 3)));
    }

    @Test
    public void acquireSharesTheCachedStatementWithOneCallerAtATime() throws Exception {
        sqlite.execSQL("CREATE TABLE t (v INTEGER)");
        sqlite.execSQL("INSERT INTO t VALUES (7)");
        // The anonymous subclass only supplies the SQL that acquire compiles.
        SharedStatement shared = new SharedStatement(new Database(sqlite)) {
            @Override
            public String createQuery() {
                return "SELECT v FROM t";
            }
        };
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                // The first acquire takes the cached statement.
                CompiledStatement cached = shared.acquire();
                assertEquals(7, ((SQLiteStatement) cached.delegate).simpleQueryForLong());
                // While the cached statement is held, a second acquire gets a newly compiled one.
                CompiledStatement concurrent = shared.acquire();
                assertNotSame(cached, concurrent);
                // Releasing a statement that is not the cached one leaves the cache taken, so the
                // next acquire is also new.
                shared.release(concurrent);
                assertNotSame(cached, shared.acquire());
                // Only releasing the cached statement frees it for the next caller.
                shared.release(cached);
                assertSame(cached, shared.acquire());
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        worker.start();
        worker.join();
        // Assertion errors thrown on the worker would otherwise be lost, so they are rethrown on
        // the test thread.
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
    }

    @Test
    public void obtainReusesTheSmallestRoomyQueryAndBindToBindsEachSlot() {
        // The pool is static, so it is emptied first to keep other tests from changing the result.
        SqlQuery.POOL.clear();
        new SqlQuery(2).release();
        new SqlQuery(5).release();
        // A query for 3 arguments takes the smallest pooled capacity that fits. Capacity 2 is too
        // small, so the one with capacity 5 is taken.
        SqlQuery query = SqlQuery.obtain("SELECT quote(?) || quote(?) || quote(?)", 3);
        assertEquals(5, query.capacity);
        query.bindNull(1);
        query.bindLong(2, 42);
        // bindString takes the value first and the index second, unlike the other binders.
        query.bindString("x", 3);
        SQLiteStatement statement = sqlite.compileStatement(query.getSql());
        query.bindTo(new SqliteHandle(statement));
        // quote prints each bound value as SQL text, showing slot 1 as null, slot 2 as the integer
        // 42 and slot 3 as the string x.
        assertEquals("NULL42'x'", statement.simpleQueryForString());
        // The pool already holds capacity 2. After queries of capacity 1 to 16 are released, only
        // 10 remain with 10 the largest key, so a full pool keeps the smallest capacities and
        // drops the larger ones.
        for (int i = 1; i <= 16; i++) {
            new SqlQuery(i).release();
        }
        assertEquals(10, SqlQuery.POOL.size());
        assertEquals(10, SqlQuery.POOL.lastKey());
    }
}
