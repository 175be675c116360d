/*
 * Builds a lookup from each MapType constant's ordinal to a small case number from 1 to 3, so
 * switches over map type can use plain ints; any constant not listed keeps 0.
 */
package app.ixvevia;

import com.syleno.enduser.ui.components.views.maps.MapConstants;

public abstract class MapTypeSwitchMap {
    public static final int[] $SwitchMap$com$syleno$enduser$ui$components$views$maps$MapConstants$MapType;

    static {
        int[] iArr = new int[MapConstants.MapType.values().length];
        try {
            iArr[MapConstants.MapType.DEFAULT_MAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MapConstants.MapType.GOOGLE_MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MapConstants.MapType.SATELLITE_MAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syleno$enduser$ui$components$views$maps$MapConstants$MapType = iArr;
    }
}
