package app.compose

import android.view.View
import android.widget.ImageView
import app.carbonfootprint.ChartSummary
import app.databinding.CarbonFootprintBinding2
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment
import com.syleno.mantelematics.R

/**
 * Screen updates posted to a view, chosen by kind. Kind 15: the carbon footprint's tree grid
 * (receiver the fragment, value the ChartSummary) shows one tree per offset tree, up to
 * MAX_TREES, and the rest as "+n". Other kinds do nothing.
 */
class RunnableAction(
    val receiver: Any?,
    val kind: Int,
    val value: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            15 -> showTrees(receiver as MyCarbonFootprintFragment, value as ChartSummary)
        }
    }

    private fun showTrees(fragment: MyCarbonFootprintFragment, summary: ChartSummary) {
        val binding = fragment.binding as CarbonFootprintBinding2
        val grid = binding.chipLayout
        grid.removeAllViews()
        val shown = minOf(summary.trees, MAX_TREES).coerceAtLeast(0)
        repeat(shown) {
            val tree = ImageView(grid.context)
            tree.setImageResource(R.drawable.ic_esg_tree)
            grid.addView(tree)
        }
        val extra = summary.trees - shown
        binding.txtListTitle.text = if (extra > 0) "+$extra" else ""
        binding.txtListTitle.visibility = if (extra > 0) View.VISIBLE else View.GONE
    }

    private companion object {
        const val MAX_TREES = 9
    }
}
