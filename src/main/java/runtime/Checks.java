package runtime;

/**
 * Null and equality checks of the generated component code (name first, then the value).
 */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkParameter(final String name, final Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws NullPointerException with the expression's text when value is null. */
    public static void checkExpression(final String expression, final Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Null-safe equals. */
    public static boolean isEqual(final Object first, final Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
