package app.carbonfootprint;

import jj.a_2;

/**
 * Failure state that holds no fields of its own.
 */
public final class FailureEvent extends UIState2 {
   public FailureEvent(a_2 callback) {
      super();
   }
}
