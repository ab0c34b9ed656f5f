package T2;

/**
 * Stand-in for the cloud database client's assertions.
 */
public final class o_2 {

    public static void b(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void c(boolean condition) {
        b("hardAssert failed", condition);
    }
}
