package app.carbonfootprint;

public final class EmptyEvent extends CarbonFootprintState {
   /**
    * The class has no fields, so one shared instance is enough.
    */
   public static final EmptyEvent instance = new EmptyEvent();
}
