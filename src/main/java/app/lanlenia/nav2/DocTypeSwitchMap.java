/*
 * Maps DocType ordinals to case numbers: DOC_ID to 1, DOC_PROOF to 2, DOC_VEHICLE to 3, and any
 * other constant to 0. Each entry is guarded by catching NoSuchFieldError, so a constant missing
 * at runtime leaves its slot at 0.
 */
package app.lanlenia.nav2;

import com.syleno.enduser.ui.screens.licenses.renewal.upload.DocType;

public abstract class DocTypeSwitchMap {
    public static final int[] $SwitchMap$com$syleno$enduser$ui$screens$licenses$renewal$upload$DocType;

    static {
        int[] docTypes = new int[DocType.values().length];
        try {
            docTypes[DocType.DOC_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            docTypes[DocType.DOC_PROOF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            docTypes[DocType.DOC_VEHICLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$syleno$enduser$ui$screens$licenses$renewal$upload$DocType = docTypes;
    }
}
