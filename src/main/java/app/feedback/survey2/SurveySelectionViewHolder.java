/*
 * Binds a SurveySelectionItem to a single-button row. The button shows the item's question, and
 * its stroke colour marks whether the item is selected. A tap on the row forwards the position and
 * item to the adapter's three-argument click callback through ItemClickListener. The binding comes
 * from the base holder and may be null, in which case bind does nothing.
 */
package app.feedback.survey2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.holder.TypedBindingViewHolder;

import androidx.core.content.ContextCompat;

import app.databinding.SingleButtonBinding;

import app.fleet.ui2.ItemClickListener;

import com.syleno.mantelematics.R;

import com.google.android.material.button.MaterialButton;

import checks.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class SurveySelectionViewHolder extends TypedBindingViewHolder {

    public static final int viewType = 0;


    @Override
    public final void bind(int position, Object obj, Function3 clickListener, RecyclerView.Adapter extra) {
        // The cast fails with ClassCastException if the adapter passes any other item type.
        SurveySelectionItem surveySelectionItem = (SurveySelectionItem) obj;
        Intrinsics.checkNotNullParameter("clickListener", clickListener);
        SingleButtonBinding surveySingleButtonBinding = (SingleButtonBinding) getBinding$app_manRelease();
        if (surveySingleButtonBinding != null) {
            MaterialButton materialButton = surveySingleButtonBinding.actionButton;
            materialButton.setText(surveySelectionItem.question);
            // Selected items get the orange stroke and all others the light grey one; both colours
            // are resolved from the item view's context.
            if (surveySelectionItem.selected) {
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue("itemView.context", context);
                materialButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.syleno_orange)));
            } else {
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue("itemView.context", context);
                materialButton.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bg_feedback_light_grey)));
            }
            // The listener is replaced on every bind, so a recycled holder reports its current
            // position and item rather than the ones it showed before.
            surveySingleButtonBinding.getRoot().setOnClickListener(new ItemClickListener(clickListener, position, surveySelectionItem, 1));
        }
    }

    public SurveySelectionViewHolder(View view) {
        super(view);
    }
}
