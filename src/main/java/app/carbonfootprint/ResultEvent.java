package app.carbonfootprint;

import errors.ErrorStatus;

import jj.a_2;

/**
 * Error state that carries the error status and a callback, both set once.
 */
public final class ResultEvent extends UIState2 {
   public final a_2 callback;
   public final ErrorStatus response;

   public ResultEvent(ErrorStatus response, a_2 callback) {
      super();
      this.response = response;
      this.callback = callback;
   }
}
