/*
 * Keeps the state of CampaignStore.fetch across a suspension, with slots for a saved long, int and
 * store; each resume calls fetch again with this continuation.
 */
package app.data;

import ej.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GeofenceFetchContinuation extends ContinuationImpl {

    public int label;

    public final CampaignStore owner;

    public long savedLong;

    public CampaignStore savedStore;

    public int savedInt;

    public Object result;

    public GeofenceFetchContinuation(CampaignStore campaignStore, Continuation continuation) {
        super(continuation);
        this.owner = campaignStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state machine as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Every resume passes 0 as fetch's first argument.
        return this.owner.fetch(0, this);
    }
}
