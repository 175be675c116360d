package velderex;

import enums.ResultKindValues;

// Maps enum ordinals to the branches of a switch.
public abstract class PickerWhenMappings {
    public static final int[] mapping;

    static {
        // Only index 2 maps to branch 1. Every other entry stays 0.
        int[] is = new int[ResultKindValues.values(5).length];
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        mapping = is;
    }
}
