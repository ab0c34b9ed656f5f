package sqlite;

import sqliteimpl.SqliteHandle;

/**
 * Stand-in for the SQLite support library's query that binds its own arguments.
 */
public interface BindableQuery {

    String getSql();

    void bindTo(SqliteHandle program);
}
