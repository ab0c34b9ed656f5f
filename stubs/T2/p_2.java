package T2;

import validation.Validator;

/**
 * Stand-in for the cloud database client's check of a path string.
 */
public final class p_2 {

    public static void a(String path) {
        if (Validator.keyPattern.matcher(path).find()) {
            throw new IllegalArgumentException("Invalid path: " + path);
        }
    }
}
