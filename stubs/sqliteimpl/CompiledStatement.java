package sqliteimpl;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for the SQLite support library's compiled statement.
 */
public final class CompiledStatement extends SqliteHandle {

    public CompiledStatement(SQLiteStatement statement) {
        super(statement);
    }
}
