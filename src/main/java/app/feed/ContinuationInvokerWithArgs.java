/*
 * Captures an owner, a controller store and a list, so CounterDao.insertAll can be run later as a
 * one-argument function that takes only the continuation.
 */
package app.feed;

import java.util.List;

import functions.Function1;

import kotlin.coroutines.Continuation;

public final class ContinuationInvokerWithArgs implements Function1 {
   public final List list;
   public final MarketingDao owner;
   public final MarketingControllerStore arg;

   public ContinuationInvokerWithArgs(MarketingDao owner, MarketingControllerStore arg, List list) {
	 this.owner = owner;
	 this.arg = arg;
	 this.list = list;
   }

   @Override
   public final Object invoke(Object continuation) {
	 return CounterDao.insertAll(this.owner, this.arg, this.list, (Continuation)continuation);
   }
}
