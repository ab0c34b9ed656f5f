package clouddb;

/**
 * Stand-in for the cloud database client's error for a write that can't be made.
 */
public final class WriteException extends RuntimeException {

    public WriteException(String message) {
        super(message);
    }
}
