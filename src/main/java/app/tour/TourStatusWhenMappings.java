package app.tour;

import model.TourStartStep;

/**
 * Lookup table indexed by TourStartStep ordinal. Ordinal 0 maps to 1 and every other ordinal stays
 * 0.
 */
public abstract class TourStatusWhenMappings {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[TourStartStep.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        WhenMappings = mapping;
    }
}
