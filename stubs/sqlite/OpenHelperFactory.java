package sqlite;

/**
 * Stand-in for the SQLite support library's open helper factory.
 */
public interface OpenHelperFactory {
}
