/*
 * Switch table where ordinal 0, REGISTRATION_CLICK, the sole ClickAction constant, maps to case 1.
 */
package app.fleet.list;

public abstract class RegistrationClickSwitchMap {
    public static final int[] $SwitchMap$fleetlist$ClickAction;

    static {
        int[] is = new int[ClickAction.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$fleetlist$ClickAction = is;
    }
}
