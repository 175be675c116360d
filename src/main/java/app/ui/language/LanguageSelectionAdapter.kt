/*
 * Binds SelectLanguage items into LanguageViewHolder rows from item_language_selection and diffs
 * them with LanguageDiffCallback, while the RelayClickHost base takes the clickReference lambda
 * that row clicks are meant for.
 */
package app.ui.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.holder.TypedBindingViewHolder
import app.binding.holder.RelayClickHost
import app.binding.holder.TypedItemCallback
import com.syleno.mantelematics.R

internal class LanguageSelectionAdapter(
    clickReference: (RecyclerView.Adapter<*>, Int, SelectLanguage, Any) -> Unit
) : RelayClickHost<LanguageViewHolder, SelectLanguage>(LanguageViewHolder::class, SelectLanguage::class, clickReference) {
    /**
     * One callback instance is kept and returned by every getDiffCallback call.
     */
    private val diffCallback = LanguageDiffCallback()
    
    override fun getDiffCallback(): TypedItemCallback<SelectLanguage> = diffCallback
    override val layoutId: Int get() = R.layout.item_language_selection
    
    override fun createViewHolder(view: View): TypedBindingViewHolder<*> = LanguageViewHolder(view)
}
