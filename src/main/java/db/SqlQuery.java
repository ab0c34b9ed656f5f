/*
 * Pooled, reusable holder for SQL text and positional arguments. obtain takes a pooled instance
 * whose capacity fits the argument count, or builds a new one, and sets its SQL and count. The
 * bind methods record a type code and value for each 1-based index, and bindTo replays them onto a
 * program. release returns the instance to the shared pool. Every pool access synchronizes on the
 * pool map, which is keyed by capacity, so releasing two instances of equal capacity keeps only
 * the last one.
 */
package db;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlite.BindableQuery;
import sqliteimpl.SqliteHandle;

public final class SqlQuery implements BindableQuery, Closeable {
    /**
     * Maps capacity to an idle instance and is shared by all threads.
     */
    public static final TreeMap POOL = new TreeMap();
    public final int capacity;
    public final long[] longs;
    public final byte[][] blobs;
    public final double[] doubles;
    public final int[] types;
    public final String[] strings;
    public volatile String sql;
    public int argCount;

    public SqlQuery(int i) {
        this.capacity = i;
        // The arrays have one extra slot so argument indexes run 1..capacity, matching SQLite's
        // 1-based binding; slot 0 is never used.
        int i2 = i + 1;
        this.types = new int[i2];
        this.longs = new long[i2];
        this.doubles = new double[i2];
        this.strings = new String[i2];
        this.blobs = new byte[i2][];
    }

    public static SqlQuery obtain(String str, int i) {
        SqlQuery sqlQuery;
        TreeMap treeMap = POOL;
        synchronized (treeMap) {
            // Reuse the smallest pooled query that has room for the arguments
            Map.Entry<Integer, SqlQuery> ceilingEntry = treeMap.ceilingEntry(Integer.valueOf(i));
            // ceilingEntry gives the smallest capacity at or above i: with pooled capacities 3 and
            // 8, a request for 5 takes the 8 and sets argCount to 5.
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                sqlQuery = ceilingEntry.getValue();
                sqlQuery.sql = str;
                sqlQuery.argCount = i;
            } else {
                sqlQuery = new SqlQuery(i);
                sqlQuery.sql = str;
                sqlQuery.argCount = i;
            }
        }
        return sqlQuery;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    @Override
    public final void bindTo(SqliteHandle program) {
        // Only the first argCount slots are bound. Type codes are 1 null, 2 long, 3 double, 4
        // string and 5 blob; any other value, such as an unset 0, binds nothing.
        for (int i = 1; i <= this.argCount; i++) {
            switch (this.types[i]) {
                case 1:
                    program.bindNull(i);
                    break;
                case 2:
                    program.bindLong(i, this.longs[i]);
                    break;
                case 3:
                    double d = this.doubles[i];
                    ((SQLiteProgram) program.delegate).bindDouble(i, d);
                    break;
                case 4:
                    program.bindString(this.strings[i], i);
                    break;
                case 5:
                    program.bindBlob(i, this.blobs[i]);
                    break;
            }
        }
    }

    @Override
    public final void close() {
    }

    public final void bindLong(int i, long j) {
        this.types[i] = 2;
        this.longs[i] = j;
    }

    public final void bindNull(int i) {
        this.types[i] = 1;
    }

    public final void bindString(String str, int i) {
        this.types[i] = 4;
        this.strings[i] = str;
    }

    public final void release() {
        TreeMap treeMap = POOL;
        synchronized (treeMap) {
            // Putting at a capacity already in the pool replaces the instance stored there.
            treeMap.put(Integer.valueOf(this.capacity), this);
            // Trim the pool down to 10 entries once it grows past 15
            if (treeMap.size() > 15) {
                // Entries are removed from the largest capacity downward: with 16 entries, 6 are
                // removed, leaving the 10 smallest.
                int size = treeMap.size() - 10;
                Iterator it = treeMap.descendingKeySet().iterator();
                while (true) {
                    int i = size - 1;
                    if (size <= 0) {
                        break;
                    }
                    it.next();
                    it.remove();
                    size = i;
                }
            }
        }
    }
}
