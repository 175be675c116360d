/*
 * Holds a five-entry int table for switch lookups; only index 2 is set, to 1, and the rest stay 0.
 */
package app.pickers.simplelist;


public abstract class CardStyleOrdinalMap {
    public static final int[] switchMapping;

    static {
        int[] mapping = new int[5];
        try {
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        switchMapping = mapping;
    }
}
