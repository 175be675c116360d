/*
 * Binds a SelectLanguage row in a RecyclerView. It puts the item on the row's data binding as its
 * view model, marks the binding dirty and asks for a rebind. It then sets a row click that sends
 * the listener, position and item through an ItemClickAction.
 */
package app.ui.language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.TypedBindingViewHolder;
import app.common.MapUtils2;
import actions.ItemClickAction;
import app.databinding.LanguageItemBinding;
import app.databinding.RadioOptionBinding;

import kotlin.jvm.functions.Function3;

import checks.Checks;

public final class LanguageViewHolder extends TypedBindingViewHolder {

    public LanguageViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(int position, Object item, Function3 clickListener, RecyclerView.Adapter payload) {
        SelectLanguage selectLanguage = (SelectLanguage) item;
        Checks.checkNotNullParameter("clickListener", clickListener);
        // The binding can be null when the row view has none; then the method neither binds the
        // item nor sets a click handler.
        RadioOptionBinding binding = (RadioOptionBinding) getBinding$app_manRelease();
        if (binding != null) {
            // Assumes the binding object is a LanguageItemBinding; any other binding type throws
            // ClassCastException.
            LanguageItemBinding languageItemBinding = (LanguageItemBinding) binding;
            languageItemBinding.viewModel = selectLanguage;
            // Dirty flags are changed under the binding's own lock, so a rebind running on another
            // thread sees a consistent set.
            synchronized (languageItemBinding) {
                languageItemBinding.dirtyFlags |= 1L;
            }
            // Notify first, then requestRebind, so the binding expressions are recomputed from the
            // new view model on the next rebind.
            languageItemBinding.notifyPropertyChanged(5);
            languageItemBinding.requestRebind();

            View itemView = this.itemView;
            Checks.checkNotNullExpression("itemView", itemView);
            // The click action keeps the position as it was at bind time, so a row that moves
            // without being rebound reports its old position.
            MapUtils2.setOnClick(itemView, new ItemClickAction(clickListener, position, selectLanguage, 1));
        }
    }
}
