/*
 * One shared map from Flag objects to set values; Flag does not override equals or hashCode, so
 * lookups match by instance.
 */
package flags;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    private static final FlagRegistry INSTANCE = new FlagRegistry();
    private final Map<Flag, Object> values = new HashMap<>();

    public static FlagRegistry getInstance() {
        return INSTANCE;
    }

    /** Returns the value set for the flag, else its default. */
    public Object get(Flag flag) {
        // containsKey lets a value explicitly set to null override a non-null default.
        return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
    }

    public void set(Flag flag, Object value) {
        values.put(flag, value);
    }

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
