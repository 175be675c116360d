/*
 * Builds a five-entry int array once when the class loads. Every slot is 0 except index 2, which
 * is set to 1.
 */
package app.vehicletypes;


public abstract class ViewTypeSwitchMap {

    public static final int[] ordinalMap;

    static {
        int count = 5;
        int[] map = new int[count];
        ordinalMap = map;

        try {
            map[2] = 1;

        } catch (NoSuchFieldError ignored) {
        }

    }
}
