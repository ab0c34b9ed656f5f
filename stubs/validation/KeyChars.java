package validation;

/**
 * Stand-in for the cloud database client's 64 push key characters, in ascending order.
 */
public final class KeyChars {
    public static final char[] alphabet = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".toCharArray();
}
