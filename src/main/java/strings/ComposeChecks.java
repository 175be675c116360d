package strings;

/** String concatenation as the data-binding mappers' error messages call it. */
public final class ComposeChecks {
    private ComposeChecks() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
