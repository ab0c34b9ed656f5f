package sqliteimpl;

import android.database.sqlite.SQLiteProgram;

/**
 * Stand-in for the SQLite support library's framework wrapper. delegate is an Android
 * SQLiteDatabase or SQLiteProgram; the bind calls need a program.
 */
public class SqliteHandle {
    public final Object delegate;

    public SqliteHandle(Object delegate) {
        this.delegate = delegate;
    }

    public final void bindNull(int index) {
        ((SQLiteProgram) delegate).bindNull(index);
    }

    public final void bindLong(int index, long value) {
        ((SQLiteProgram) delegate).bindLong(index, value);
    }

    public final void bindString(String value, int index) {
        ((SQLiteProgram) delegate).bindString(index, value);
    }

    public final void bindBlob(int index, byte[] value) {
        ((SQLiteProgram) delegate).bindBlob(index, value);
    }
}
