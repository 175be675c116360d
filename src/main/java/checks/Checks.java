/*
 * Static guards whose failures become NullPointerException, IllegalStateException or Kotlin's
 * UninitializedPropertyAccessException, each message built from the name passed in. The alias
 * methods delegate to checkNotNullParameter, checkNotNullExpressionValue or
 * throwUninitializedPropertyAccessException, so each alias throws exactly what its target throws.
 */
package checks;

/**
 * Null, state and equality checks of the decompiled code: the name or expression text comes
 * first, then the value. Failing checks throw as Kotlin's own checks do.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(final Object first, final Object second) {
        // Null-safe equality: two nulls are equal, and a null never equals a non-null. Otherwise
        // first.equals decides, so areEqual(null, "x") is false without calling equals.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNullParameter(final String name, final Object value) {
        if (value == null) {
            // The message ends with the name, so name "id" gives "Parameter specified as non-null
            // is null: id".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameterNotNull(final String name, final Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkParameterIsNotNull(final String name, final Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkNotNullExpressionValue(final String expression, final Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionValueIsNotNull(final String expression, final Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkExpressionNotNull(final String expression, final Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkNotNullExpression(final String expression, final Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkState(final boolean condition, final String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void throwUninitializedPropertyAccessException(final String name) {
        // It always throws, but it is declared void, so a Java caller that needs a value still has
        // to write its own return or throw after the call.
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    public static void throwUninitialized(final String name) {
        throwUninitializedPropertyAccessException(name);
    }
}
