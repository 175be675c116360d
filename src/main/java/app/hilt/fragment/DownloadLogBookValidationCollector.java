/*
 * Coroutine body that turns each Pair passed to invoke into the view model's canDownload flag.
 * create binds one pair to a fresh instance sharing the same view model, and invoke builds that
 * instance and runs invokeSuspend at once. invokeSuspend rethrows a failed result before it reads
 * the pair.
 */
package app.hilt.fragment;

import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DownloadLogBookValidationCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object pair;
   public final DownloadLogBookViewModel viewModel;

   public DownloadLogBookValidationCollector(DownloadLogBookViewModel viewModel, Continuation continuation) {
      // Arity 2: the pair and the continuation.
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object pair, Continuation continuation) {
      DownloadLogBookValidationCollector collector = new DownloadLogBookValidationCollector(this.viewModel, continuation);
      collector.pair = pair;
      return collector;
   }

   @Override
   public final Object invoke(Object pair, Object continuation) {
      return ((DownloadLogBookValidationCollector) this.create((Pair) pair, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Example: Pair(vehicle, null) sets false, and once both values are non-null the flag
      // becomes true.
      Pair it = (Pair) this.pair;
      // Download is only possible once both values of the pair are set.
      this.viewModel.canDownload.setValue(it.getFirst() != null && it.getSecond() != null);
      return Unit.INSTANCE;
   }
}
