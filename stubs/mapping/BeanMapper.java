package mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cloud database client's class mapper: a bean becomes a map of its public
 * fields; strings, numbers, booleans and maps stay as they are.
 */
public final class BeanMapper {

    public static Object convert(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Map) {
            return value;
        }
        // Reads public fields only; the client's mapper also reads getters, honours annotations
        // and converts lists.
        HashMap<String, Object> map = new HashMap<>();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    map.put(field.getName(), convert(field.get(value)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }
}
