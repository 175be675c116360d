/*
 * Shows a chart marker for the highlighted point, with the day of the matching FootprintChartData
 * entry as the title and its co2 value, formatted in grams, as the subtitle. The highlight's x
 * value is truncated to an index into data, so an x of 3.0 reads data[3].
 */
package app.carbonfootprint

import android.content.Context
import android.view.LayoutInflater
import app.common.toStringRef
import app.databinding.TwoTextBinding
import app.datetime.DateFormats
import com.syleno.mantelematics.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class EsgChartTooltip(context: Context, val data: List<FootprintChartData>) :
    MarkerView(context, R.layout.view_esg_chart_tooltip) {
    val binding: TwoTextBinding =
        TwoTextBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Centres the marker over the point and places it wholly above it: a view 120 pixels wide and
     * 40 high is shifted by (-60, -40).
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(this.width / 2).toFloat(), -this.height.toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // An x outside data leaves the previous texts in place rather than failing, and the base
        // refresh still runs afterwards.
        try {
            binding.titleView.text =
                data[highlight.x.toInt()].day.format(DateFormats.spacedDate)
            binding.subtitleView.text =
                R.string.global_grams_full.toStringRef(null)
                    .withArgs(data[highlight.x.toInt()].co2)
                    .getString(resources)
        } catch (e: IndexOutOfBoundsException) {
        }
        super.refreshContent(e, highlight)
    }

}
