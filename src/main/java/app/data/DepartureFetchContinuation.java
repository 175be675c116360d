package app.data;

import ej.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Keeps the state of CountryRepositoryImpl.fetchDepartures across a suspension; each resume calls
 * fetchDepartures again with this continuation.
 */
public final class DepartureFetchContinuation extends ContinuationImpl {

    public int label;

    public CountryRepositoryImpl savedRepository;

    public final CountryRepositoryImpl owner;

    public Object result;

    public DepartureFetchContinuation(CountryRepositoryImpl countryRepository2, Continuation continuation) {
        super(continuation);
        this.owner = countryRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state machine as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDepartures(this);
    }
}
