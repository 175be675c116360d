package app.licenses;

public abstract class LicensesWhenMappings {
    public static final int[] switchMapping;

    // Maps enum ordinals to the branch index used by the matching switch
    static {
        // Ordinals not set below stay 0. Only ordinals 2 and 3 map to branches 1 and 2.
        int[] mapping = new int[5];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        switchMapping = mapping;
    }
}
