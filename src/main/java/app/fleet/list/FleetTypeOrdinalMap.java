/*
 * Switch lookup table indexed by FleetType ordinal: VEHICLE maps to case 1, ASSET to case 2, and
 * any other constant stays 0.
 */
package app.fleet.list;

import com.syleno.enduser.app.datamodel.DataHelper;

public abstract class FleetTypeOrdinalMap {
    public static final int[] $SwitchMap$com$syleno$enduser$app$datamodel$DataHelper$FleetType;

    static {
        int[] is = new int[DataHelper.FleetType.values().length];
        // Each guard lets class initialization finish if a constant is absent.
        try {
            is[DataHelper.FleetType.VEHICLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DataHelper.FleetType.ASSET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$syleno$enduser$app$datamodel$DataHelper$FleetType = is;
    }
}
