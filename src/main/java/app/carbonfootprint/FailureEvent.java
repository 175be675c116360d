/*
 * A CarbonFootprintState created with a Function0 callback argument.
 */
package app.carbonfootprint;

import kotlin.jvm.functions.Function0;

public final class FailureEvent extends CarbonFootprintState {
   public FailureEvent(Function0 callback) {
      super();
   }
}
