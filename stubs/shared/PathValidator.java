package shared;

import clouddb.WriteException;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import mapping.BeanMapper;

/**
 * Stand-in for the cloud database client's check of a write location: at most 32 keys deep and
 * 768 bytes long, with the value's own keys included.
 */
public final class PathValidator {
    public List segments;
    public int byteLength;

    public static int utf8Length(CharSequence text) {
        return text.toString().getBytes(StandardCharsets.UTF_8).length;
    }

    public final void checkLength() {
        if (byteLength > 768) {
            throw new WriteException("Data has a key path longer than 768 bytes (" + byteLength + ").");
        }
        if (segments.size() > 32) {
            throw new WriteException("Path specified exceeds the maximum depth that can be written (32).");
        }
    }

    public final void validateValue(Object value) {
        Object converted = BeanMapper.convert(value);
        // Checks only top-level keys; the client walks every nested key path for both length and
        // depth.
        if (converted instanceof Map) {
            for (Object key : ((Map) converted).keySet()) {
                if (byteLength + 1 + utf8Length((String) key) > 768) {
                    throw new WriteException("Data has a key path longer than 768 bytes: " + key);
                }
            }
        }
    }
}
