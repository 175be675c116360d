package app.tripstatus;

import app.common.EnumOrdinals;

public abstract class StatusSwitchMapping {
    // Lookup table from status ordinal to switch case
    public static final int[] switchMapping;

    static {
        int[] iArr = new int[EnumOrdinals.values(5).length];
        try {
            // Ordinal 2 maps to case 1. Every other ordinal reads 0, the default branch.
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        switchMapping = iArr;
    }
}
