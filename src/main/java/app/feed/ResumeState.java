/*
 * Continuation state for CounterDao.resume. On resumption it saves the result, sets the sign bit
 * of stateFlags, and re-enters resume with itself as the continuation.
 */
package app.feed;

import ej.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeState extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public final CounterDao host;
   public CounterDao owner;

   public ResumeState(CounterDao host, Continuation continuation) {
      super(continuation);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      return CounterDao.resume(this.host, this);
   }
}
