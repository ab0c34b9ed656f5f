package validation;

import clouddb.WriteException;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the cloud database client's value checks: keys without ". # $ [ ] /", values of
 * strings, numbers, booleans and maps of them.
 */
public final class Validator {
    public static final Pattern keyPattern = Pattern.compile("[\\[\\]\\.#$]");

    public static void checkWritable(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = (String) entry.getKey();
                if (keyPattern.matcher(key).find() || key.contains("/")) {
                    throw new WriteException("Invalid key: " + key);
                }
                checkWritable(entry.getValue());
            }
        } else if (!(value == null || value instanceof String || value instanceof Number || value instanceof Boolean)) {
            throw new WriteException("Invalid value: " + value.getClass().getName());
        }
    }
}
