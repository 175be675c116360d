/*
 * RecyclerView row holder that shows one DownLoadOptions item through its data binding and passes
 * row taps to the supplied click callback.
 */
package app.hilt.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.TypedBindingViewHolder;
import app.fleet.ui2.ItemClickListener;

import com.syleno.enduser.data.trips.DownLoadOptions;

import app.databinding.DownloadOptionBinding;

import kotlin.jvm.functions.Function3;

public final class DownloadOptionsBinder extends TypedBindingViewHolder {
   public static final int VIEW_TYPE = 0;

   @Override
   public final void bind(int position, Object model, Function3 clickListener, RecyclerView.Adapter holder) {
      // The model must be a DownLoadOptions, otherwise the cast throws ClassCastException.
      DownLoadOptions options = (DownLoadOptions) model;
      DownloadOptionBinding binding = (DownloadOptionBinding) this.getBinding$app_manRelease();
      // When there is no binding, the row is left unbound and gets no click listener.
      if (binding != null) {
         binding.setDownloadOptions(options);
         // The listener carries the row position and the options item, so the callback can tell
         // which row was tapped.
         binding.getRoot().setOnClickListener(new ItemClickListener(clickListener, position, options, 2));
      }
   }

   protected DownloadOptionsBinder() {
      super(null);
   }

   /** A row holder for the inflated option row [view] (the adapter builds them so). */
   public DownloadOptionsBinder(android.view.View view) {
      super(view);
   }
}
