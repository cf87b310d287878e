package valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Pangle ad SDK's value set builder: a map from int keys to values. A number
 * read under a key that holds none is 0, an object null.
 */
public class ValueSetBuilder {
    public static final ValueSet EMPTY = create().build();

    private final Map<Integer, Object> values = new HashMap<>();

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    public ValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        Map<Integer, Object> built = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                return number(key).intValue();
            }

            @Override
            public long longValue(int key) {
                return number(key).longValue();
            }

            @Override
            public float floatValue(int key) {
                return number(key).floatValue();
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = built.get(key);
                return type.isInstance(value) ? type.cast(value) : null;
            }

            private Number number(int key) {
                Object value = built.get(key);
                return value instanceof Number ? (Number) value : 0;
            }
        };
    }
}
