package app.fragments2;


public abstract class SwitchMappings {
    // Maps enum ordinals to the branch numbers of a switch
    public static final int[] mapping;

    static {
        int[] is = new int[5];
        // Ordinal 2 maps to branch 1. Every other ordinal stays 0.
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        mapping = is;
    }
}
