package app.compose;

/**
 * The two helpers the sign-in value classes' equals/hashCode/toString call (the shrinker had
 * folded them into a Compose helper class).
 */
public final class ComposeChecks {
    private ComposeChecks() {
    }

    /** Mixes extra into hash the way generated data classes do: hash * multiplier + extra. */
    public static int combineHash(int hash, int multiplier, int unused, int extra) {
        return hash * multiplier + extra;
    }

    /** A StringBuilder holding the parts' string forms one after another. */
    public static StringBuilder stringBuilderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
