/*
 * Fixed two-slot lookup: position 0 maps to 1 and position 1 to 2; any other index is out of
 * bounds.
 */
package app.lanlenia.nav2;


public abstract class LicRenUploadSwitchMaps {
    public static final int[] mapping;

    static {
        int[] mappings = new int[2];
        try {
            mappings[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mappings[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        mapping = mappings;
    }
}
