package app.carbonfootprint;

public final class EmptyEvent extends UIState2 {
   /**
    * The class has no fields, so one shared instance is enough.
    */
   public static final EmptyEvent instance = new EmptyEvent();
}
