/*
 * Adapts CounterDao.resume to a one-argument function: the argument is cast to a Continuation and
 * passed along with the owner.
 */
package app.feed;

import functions.Function1;

import kotlin.coroutines.Continuation;

public final class ContinuationInvoker implements Function1 {
   public final MarketingDao owner;

   public ContinuationInvoker(MarketingDao owner) {
	 this.owner = owner;
   }

   @Override
   public final Object invoke(Object continuation) {
	 return CounterDao.resume(this.owner, (Continuation)continuation);
   }
}
