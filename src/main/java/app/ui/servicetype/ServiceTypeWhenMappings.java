package app.ui.servicetype;


public abstract class ServiceTypeWhenMappings {
    // Switch table for a five-entry enum; only entry 2 has a branch.
    public static final int[] mapping;

    static {
        int[] is = new int[5];
        try {
            // If the constant is missing, its slot stays 0, which means no branch.
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        mapping = is;
    }
}
