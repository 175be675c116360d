package app.carbonfootprint;

import errors.ErrorStatus;

import kotlin.jvm.functions.Function0;

/**
 * Error state that carries the error status and a callback, both set once.
 */
public final class ErrorState extends CarbonFootprintState implements support.CallbackAction {
   public final Function0 callback;
   public final ErrorStatus response;

   public ErrorState(ErrorStatus response, Function0 callback) {
      super();
      this.response = response;
      this.callback = callback;
   }

   /** The error button's action: the load that failed, run again (nothing without a callback). */
   @Override
   public final Function0<Object> getOnAction() {
      return callback != null ? (Function0<Object>) callback : () -> kotlin.Unit.INSTANCE;
   }
}
