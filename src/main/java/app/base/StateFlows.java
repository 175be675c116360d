package app.base;

import com.syleno.enduser.data.map.GeoFenceData;
import com.syleno.enduser.data.map.PoiData;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class StateFlows {

    /**
     * Both flows are created once at class load and shared process-wide: the geofences and POIs
     * last loaded, which every map view draws.
     */
    public static final MutableStateFlow<List<GeoFenceData>> geoFences = StateFlowKt.MutableStateFlow(Collections.<GeoFenceData>emptyList());
    public static final MutableStateFlow<List<PoiData>> pois = StateFlowKt.MutableStateFlow(Collections.<PoiData>emptyList());
}
