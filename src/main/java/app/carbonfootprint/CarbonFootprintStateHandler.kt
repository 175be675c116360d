package app.carbonfootprint

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.CarbonFootprintBinding2
import app.databinding.MyCarbonFootprintBinding
import app.datetime.DateFormats
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef

/**
 * Renders each UIState2 on the fragment's binding: loading, empty and error on the state panel,
 * a summary on the chart and the totals. Any other state type is ignored.
 * (ft) Mended: the decompiled form named binding fields under other names and obfuscated helpers;
 * the fields are CarbonFootprintBinding2's (avg_co2_view = txtCo2, avg_fuel_view = txtCo2Label,
 * total_co2_view = titleText, total_fuel_view = txtChartTitle, y max/min = groupCo2/groupCo2Label,
 * x start/end = txtInfo/txtYourResults, trees text = txtCo2Over9, trees grid = txtVeryBad,
 * extra trees = txtListTitle).
 */
class CarbonFootprintStateHandler(
    private val receiver: MyCarbonFootprintFragment
) : Function1<UIState2, Unit> {

    override fun invoke(b: UIState2) {
        val binding = receiver.binding
        val state = binding.includeError
        val content = (binding as? MyCarbonFootprintBinding)?.validDataContainer
        when (b) {
            is LoadingState -> {
                state.showLoading()
                content?.visibility = View.GONE
            }

            is EmptyState -> {
                state.showMessage(receiver.getString(R.string.esg_empty_data))
                content?.visibility = View.GONE
            }

            is ErrorState -> {
                // The error shows the response text; its button runs the failed load again.
                val callback = b.callback
                state.showMessage(
                    b.response.errorMessage.getString(receiver.resources),
                    { if (callback != null) callback.invoke() else receiver.requestSummary() },
                )
                content?.visibility = View.GONE
            }

            is CarbonFootprintByDateState2 -> {
                state.hideStates()
                content?.visibility = View.VISIBLE
                showSummary(binding, b)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showSummary(binding: CarbonFootprintBinding2, b: ChartSummary) {
        val entries = b.entries as List<ChartData2>
        val chart = binding.chart
        chart.clear()

        val marker = EsgChartTooltip(chart.context, entries)
        marker.setChartView(chart)
        chart.marker = marker

        // X is the list index, so points are evenly spaced even when days are missing.
        val values = entries.mapIndexed { i, item -> Entry(i.toFloat(), item.co2) }
        val set = LineDataSet(values, "DataSet 1")
        set.setDrawHighlightIndicators(false)
        set.setDrawIcons(false)
        set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set.color = Color.WHITE
        set.setCircleColor(Color.WHITE)
        set.lineWidth = 3f
        set.circleRadius = 1f
        set.setDrawValues(false)
        chart.data = LineData(listOf<ILineDataSet>(set))
        chart.invalidate()

        // The y bounds of the data; a negative minimum shows as 0.
        val max = values.maxOfOrNull { it.y } ?: 0f
        val min = values.minOfOrNull { it.y } ?: 0f
        binding.groupCo2.text = "${max.toInt()}"
        binding.groupCo2Label.text = if (min < 0) "0" else "${min.toInt()}"

        if (entries.isNotEmpty()) {
            binding.txtInfo.text = entries.first().day.format(DateFormats.spacedDate)
            binding.txtYourResults.text = entries.last().day.format(DateFormats.spacedDate)
        }

        // The tree sentence, with the count in bold.
        val trees = b.trees
        val sentence = receiver.resources.getQuantityString(R.plurals.esg_trees_offset_cfp, trees, trees)
        val text = SpannableString(sentence)
        val position = sentence.indexOf(trees.toString())
        if (position > -1) {
            text.setSpan(StyleSpan(Typeface.BOLD), position, position + trees.toString().length, 0)
        }
        binding.txtCo2Over9.setText(text, TextView.BufferType.SPANNABLE)
        showTrees(binding, trees)

        val res = receiver.resources
        val totals = b.totals
        binding.titleText.text = receiver.formatEmissions(totals.co2.total).getString(res)
        binding.txtCo2.text = StringRef(R.string.global_slashed_avg_day)
            .withArgs(receiver.formatEmissions(totals.co2.average).getString(res)).getString(res)
        binding.txtChartTitle.text = StringRef(R.string.global_litres_short)
            .withArgs(receiver.formatNumber(totals.fuel.total, 1)).getString(res)
        binding.txtCo2Label.text = StringRef(R.string.global_slashed_avg_day)
            .withArgs(
                StringRef(R.string.global_litres_short).withArgs(receiver.formatNumber(totals.fuel.average, 1)).getString(res)
            ).getString(res)
    }

    /** Up to [MAX_TREES] tree marks in the grid, and "+n" for the rest. */
    private fun showTrees(binding: CarbonFootprintBinding2, trees: Int) {
        val grid = binding.txtVeryBad
        grid.removeAllViews()
        val shown = minOf(trees, MAX_TREES)
        repeat(shown) {
            val image = ImageView(grid.context)
            image.setImageResource(R.drawable.esg_selection_circle)
            grid.addView(image)
        }
        val extra = trees - shown
        binding.txtListTitle.text = if (extra > 0) "+$extra" else ""
        binding.txtListTitle.visibility = if (extra > 0) View.VISIBLE else View.GONE
    }

    private companion object {
        const val MAX_TREES = 9
    }
}
