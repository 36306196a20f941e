/*
 * Builds strings of the form SimpleName{a=1, b=2} from name-value pairs and compares two objects
 * for equality when either may be null.
 */
package util.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Small helpers for building toString output and comparing objects.
 */
public final class ObjectHelper {
    public static ToStringHelper of(Object self) {
        return new ToStringHelper(self);
    }

    public static final class ToStringHelper {
        private Object instance;
        private List<String> fields;

        public ToStringHelper(Object instance) {
            // A null instance fails here with a NullPointerException, since toString needs its
            // class name.
            this.instance = Objects.requireNonNull(instance, "null reference");
            this.fields = new ArrayList();
        }

        /**
         * Entries are stored as preformatted name=value text in call order; a null value prints as
         * null.
         */
        public final ToStringHelper add(String field, Object value) {
            String entry = field + "=" + value;
            Checks.checkNotNull(entry);
            fields.add(entry);
            return this;
        }

        @Override
        public final String toString() {
            StringBuilder output = new StringBuilder(100)
                    .append(instance.getClass().getSimpleName())
                    .append('{');
            int i = 0;
            // The separator goes only between entries, and no fields at all give SimpleName{}.
            for (int size = fields.size(); i < size; i++) {
                output.append(fields.get(i));
                if (i < size - 1) {
                    output.append(", ");
                }
            }
            return output.append('}').toString();
        }
    }

    public static boolean equal(Object a, Object b) {
        // True for the same reference, including both null; a null a with a non-null b gives false
        // without calling equals.
        return a == b
                || (a != null && a.equals(b));
    }
}
