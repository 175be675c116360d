/*
 * Holds three public int arrays of 3, 2 and 14 values, each listed in ascending order; final fixes
 * only the array reference, so writing to an element changes it for every reader.
 */
package app.databinding2;

public abstract class AttrIds {
    public static final int[] attrGroupOne = new int[]{
            2130969048,
            2130969359,
            2130969506
    };

    public static final int[] attrGroupTwo = new int[]{
            2130969360,
            2130969361
    };

    public static final int[] attrGroupThree = new int[]{
            2130968648,
            2130968649,
            2130968650,
            2130968719,
            2130968720,
            2130969038,
            2130969039,
            2130969040,
            2130969041,
            2130969683,
            2130969684,
            2130969685,
            2130969686,
            2130969835
    };
}
