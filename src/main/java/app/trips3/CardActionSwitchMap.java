/*
 * Maps ResultKindValues positions to switch case numbers: index 2 gives case 1, index 3 gives case
 * 2, and every other index stays 0.
 */
package app.trips3;

import unnamed.ResultKindValues;

public abstract class CardActionSwitchMap {
    public static final int[] ordinals;

    static {
        int[] iArr = new int[ResultKindValues.values(5).length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        ordinals = iArr;
    }
}
