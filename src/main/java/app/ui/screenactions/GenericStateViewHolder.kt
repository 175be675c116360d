/*
 * Binds a full-height state card that shows loading, empty content or an error button layout, and
 * applies optional styling colors. bind receives the card to show, a click callback for the two
 * buttons, and an updateViews callback. updateViews can restyle both view sets for the card's
 * error status before visibility is switched. Both button listeners share one Ref holding the
 * card, so a click reports whatever card the Ref holds at that moment.
 */
package app.ui.screenactions

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding.GenericViewStateFullHeightBinding
import app.ui.fadeInAndShow
import app.ui.fadeOutAndHide
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardStyling
import errors.ErrorStatus
import kotlin.jvm.internal.Ref
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCard
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardErrorViews

class GenericStateViewHolder(
    itemView: View,
    val styling: GenericStateCardStyling?,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Nullable; bind returns without doing anything when it is null.
     */
    val binding = DataBindingUtil.bind<GenericViewStateFullHeightBinding>(itemView)

    fun bind(
        holder: GenericStateViewHolder, clickItem: GenericStateCard?,
        clickListener: Function3<@ParameterName(name = "index") Int?, @ParameterName(name = "clickItem") GenericStateCard?, @ParameterName(name = "clickAction") GenericCardStateClickAction, Unit>,
        updateViews: Function3<@ParameterName(name = "empty") GenericStateCardErrorViews, @ParameterName(name = "error") GenericStateCardErrorViews, @ParameterName(name = "errorStatus") ErrorStatus?, Unit>

    ) {
        // The binding comes from the holder argument, not from this instance.
        val binding = holder.binding ?: return
        // One shared slot for both button listeners and the checks below. A GenericStateCard stored here
        // later is seen on the next click.
        val clickItem2 = Ref.ObjectRef<GenericStateCard?>()
        clickItem2.element = clickItem
        binding.run {
            val errorTitleText = subtitleText
            val errorSubtitleText = footerText
            val buttonText = primaryButton
            val button2Text = secondaryButton
            val loadingView = loadingView
            // Without styling, the colors from the layout stay. Styling values are color resource
            // ids, resolved through ContextCompat.getColor for buttons and text.
            if (styling != null) {
                loadingView.setLoadingColor(styling.maincolor)
                buttonText.setBackgroundColor(ContextCompat.getColor(itemView.context, styling.maincolor))
                button2Text.setBackgroundColor(ContextCompat.getColor(itemView.context, styling.maincolor))
                buttonText.setTextColor(ContextCompat.getColor(itemView.context, styling.btnTextColor))
                button2Text.setTextColor(ContextCompat.getColor(itemView.context, styling.btnTextColor))
                titleText.setTextColor(ContextCompat.getColor(itemView.context, styling.textColor))
                messageText.setTextColor(ContextCompat.getColor(itemView.context, styling.textColor))
                errorTitleText.setTextColor(ContextCompat.getColor(itemView.context, styling.textColor))
                errorSubtitleText.setTextColor(ContextCompat.getColor(itemView.context, styling.textColor))
            }
        }

        // With no GenericStateCard, one is built from the current visibility, so whichever of loading,
        // empty or error is showing stays shown. Its errorStatus is null.
        if (clickItem2.element == null) {
            clickItem2.element = GenericStateCard(
                binding.loadingView.visibility == View.VISIBLE,
                binding.contentLayout.visibility == View.VISIBLE,
                binding.buttonLayout.visibility == View.VISIBLE,
                null
            )
        }

        binding.primaryButton.setOnClickListener(StateCardClickListener(clickListener, clickItem2, 0))
        binding.secondaryButton.setOnClickListener(StateCardClickListener(clickListener, clickItem2, 1))
        // The first set (icon, title, message, primary button) goes in as the empty views, the
        // second as the error views. The call comes before visibility changes, so restyled views
        // are then shown or hidden by the flags below.
        updateViews(
            GenericStateCardErrorViews(binding.icon, binding.titleText, binding.messageText, binding.primaryButton),
            GenericStateCardErrorViews(binding.imageView, binding.subtitleText, binding.footerText, binding.secondaryButton),
            clickItem2.element!!.errorStatus
        )
        // The flags are checked in order, and a later true flag's calls run last. For example,
        // loading and errorState both true ends by showing the button layout and hiding loading.
        // With all flags false, visibility is left as it was.
        if (clickItem2.element!!.loadingView) {
            binding.loadingView.fadeInAndShow(null)
            binding.contentLayout.fadeOutAndHide(null)
            binding.buttonLayout.fadeOutAndHide(null)
        }
        if (clickItem2.element!!.emptyContent) {
            binding.loadingView.fadeOutAndHide(null)
            binding.contentLayout.fadeInAndShow(null)
            binding.buttonLayout.fadeOutAndHide(null)
        }
        if (clickItem2.element!!.errorState) {
            binding.loadingView.fadeOutAndHide(null)
            binding.contentLayout.fadeOutAndHide(null)
            binding.buttonLayout.fadeInAndShow(null)
        }
    }

}
