package app.base;

import app.util2.FlowUtils;

import kotlinx.coroutines.flow.l0_2;

public abstract class StateFlows {

    /**
     * Both flows are created once at class load and shared process-wide.
     */
    public static final l0_2 stateFlowA = FlowUtils.createStateFlow();
    public static final l0_2 stateFlowB = FlowUtils.createStateFlow();
}
