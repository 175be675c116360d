package app.tour;

import model.TourType;

/**
 * Lookup table indexed by TourType ordinal. Ordinal 0 maps to 1 and every other ordinal stays
 * 0.
 */
public abstract class TourStatusWhenMappings {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[TourType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        WhenMappings = mapping;
    }
}
