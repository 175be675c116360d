/*
 * Holds the suspended state of CounterDao.insertAll between resumptions. When resumed, it records
 * the result, sets the sign bit of stateFlags and calls insertAll again with this object as the
 * continuation.
 */
package app.feed;

import com.syleno.enduser.persistency.database.entities.marketing.MarketingCampaignEntity;

import java.util.Iterator;
import java.util.List;

import ej.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class CampaignInsertState extends ContinuationImpl {
   public Object currentItem;
   public MarketingCampaignEntity campaignEntity;
   public Iterator campaignIterator;
   public final CounterDao host;
   public Object lastResult;
   public CounterDao owner;
   public Object pending;
   public int stateFlags;

   public CampaignInsertState(CounterDao host, Continuation continuation) {
      super(continuation);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      // Setting the sign bit lets the re-entered insertAll tell a resumption apart from a fresh
      // start.
      this.stateFlags |= Integer.MIN_VALUE;
      return CounterDao.insertAll(this.host, (MarketingControllerStore)null, (List)null, this);
   }
}
