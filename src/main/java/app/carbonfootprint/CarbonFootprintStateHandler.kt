/*
 * Renders carbon-footprint screen states onto the fragment's view binding, acting as a function
 * object that takes one state at a time. The loading, empty and error states each post a runnable
 * to the binding's state container. The chart-summary state switches the container to content and
 * rebuilds or refreshes the line chart. It then sets the axis and date labels, styles the tree
 * count in the trees sentence, and fills the emission and fuel summary texts. Every view is
 * reached by casting the fragment's binding to CarbonFootprintBinding2, so this must run while
 * that binding is attached.
 */
package app.carbonfootprint

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import app.common.NumberFormatter
import app.common.ResourceStrings
import app.datetime.DateFormats
import app.databinding.CarbonFootprintBinding2
import androidx.core.content.ContextCompat
import app.ui.binding.ViewRunnable
import app.ui.binding.ErrorEmptyStateRunnable
import app.ui.screenactions.ScreenActionHandler
import app.views.ViewGroups
import app.compose.RunnableAction
import app.fonts.FontResolver
import app.mathops.BindingAdapters

import com.syleno.enduser.ui.screens.features.carbon_footprint.my_carbon_footprint.MyCarbonFootprintFragment
import com.syleno.mantelematics.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Renders each CarbonFootprintState on the fragment's binding. Any state type without a branch is ignored.
 */
class CarbonFootprintStateHandler(
    private val receiver: MyCarbonFootprintFragment
) : Function1<CarbonFootprintState, Unit> {
    override fun invoke(b: CarbonFootprintState) {
        when (b) {
            is LoadingState -> {
                val binding = receiver.binding
                val state = (binding as CarbonFootprintBinding2).stateContainer
                // The runnable is posted to the container's message queue, so it runs after the
                // current pass rather than inline; the summary branch posts the same runnable with
                // 0 instead of 1.
                state.binding.stateContainer.post(ViewRunnable(state,1))
            }

            is EmptyState -> {
                val binding = receiver.binding
                val state = (binding as CarbonFootprintBinding2).stateContainer
                // Passes the empty-data resource string as the message, no action, and 1; the
                // error branch below differs by passing the response text, an action handler and
                // 0.
                state.binding.stateContainer.post(
                    ErrorEmptyStateRunnable(
                        state,
                        ResourceStrings.string(
                            R.string.esg_empty_data,
                            null
                        ), null, 1
                    )
                )
            }

            is ErrorState -> {
                val binding = receiver.binding
                val state = (binding as CarbonFootprintBinding2).stateContainer
                // The message comes from the state's response, and the state itself goes into
                // ScreenActionHandler together with code 7.
                state.binding.stateContainer.post(
                    ErrorEmptyStateRunnable(
                        state,
                        b.response.get(),
                        ScreenActionHandler(
                            7,
                            b
                        ), 0
                    )
                )
            }

            is ChartSummary -> {
                val binding = receiver.binding
                val state = (binding as CarbonFootprintBinding2).stateContainer
                // Only this container switch is deferred; all chart and text updates below run
                // synchronously within this call.
                state.binding.stateContainer.post(ViewRunnable(state,0))

                // Each child of the state container that is not VISIBLE, whether INVISIBLE or
                // GONE, gets applyToView with null; visible children are left untouched.
                for (view in ViewGroups.children(state).filter { it.visibility != View.VISIBLE }) {
                    ResourceStrings.applyToView(view, null)
                }

                (receiver.binding as CarbonFootprintBinding2).chart.clear()

                // Set tooltip marker view
                val markerView = EsgChartTooltip(
                    context = receiver.context as ViewComponentManager.FragmentContextWrapper,
                    data = b.entries
                )
                // The tooltip is built from the same entries list that feeds the chart, so a
                // point's x index also indexes that list, and it is attached to the chart before
                // being set as its marker.
                markerView.setChartView((receiver.binding as CarbonFootprintBinding2).chart)
                (receiver.binding as CarbonFootprintBinding2).chart.marker = markerView

                // Populate line chart data points
                val values = mutableListOf<Entry>()
                // The x value is the list position and the y value is co2 as a float; for example,
                // three days give x values 0, 1 and 2. The entries list must not be empty, because
                // first() and last() below throw on an empty list.
                b.entries.forEachIndexed { i, item ->
                    values.add(Entry(i.toFloat(), item.co2.toFloat()))
                }

                // When the chart already holds a data set, the first set is reused and its entries
                // are replaced. The set, then the chart data, then the chart are notified in that
                // order, so min/max values and axis bounds are recalculated before the labels
                // below read them.
                if ((receiver.binding as CarbonFootprintBinding2).chart.data != null && (receiver.binding as CarbonFootprintBinding2).chart.data.dataSetCount > 0) {
                    val set1 = (receiver.binding as CarbonFootprintBinding2).chart.data
                        .getDataSetByIndex(0) as LineDataSet
                    set1.entries = values
                    set1.notifyDataSetChanged()
                    (receiver.binding as CarbonFootprintBinding2).chart.data.notifyDataChanged()
                    (receiver.binding as CarbonFootprintBinding2).chart.notifyDataSetChanged()
                } else {
                    // A new set uses a white horizontal-bezier line of width 3 with tiny circles,
                    // no value labels, no icons and no highlight lines.
                    val set1 = LineDataSet(values, "DataSet 1")
                    set1.setDrawHighlightIndicators(false)
                    set1.setDrawIcons(false)
                    set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                    set1.color = Color.WHITE
                    set1.setCircleColor(Color.WHITE)
                    set1.lineWidth = 3f
                    set1.circleRadius = 1f
                    set1.setDrawValues(false)
                    val dataSets = mutableListOf<ILineDataSet>()
                    dataSets.add(set1) // add the data sets
                    (receiver.binding as CarbonFootprintBinding2).chart.data =
                        LineData(dataSets)
                }

                (receiver.binding as CarbonFootprintBinding2).valueText3.text =
                    "${(receiver.binding as CarbonFootprintBinding2).chart.axisRight.mAxisMaximum.toInt()}"
                // The right-axis range is read after the data is set; toInt truncates, so a
                // maximum of 12.7 shows "12". A negative minimum, such as -3.2, is shown as
                // "0\n\n" instead of the negative number.
                if ((receiver.binding as CarbonFootprintBinding2).chart.axisRight.mAxisMinimum < 0) {
                    (receiver.binding as CarbonFootprintBinding2).valueText4.text =
                        "0\n\n"
                } else {
                    (receiver.binding as CarbonFootprintBinding2).valueText4.text =
                        "${(receiver.binding as CarbonFootprintBinding2).chart.axisRight.mAxisMinimum.toInt()}"
                }

                (receiver.binding as CarbonFootprintBinding2).valueText2.text =
                    "${b.entries.first().day.format(DateFormats.spacedDate)}"
                (receiver.binding as CarbonFootprintBinding2).valueText1.text =
                    "${b.entries.last().day.format(DateFormats.spacedDate)}"

                (receiver.binding as CarbonFootprintBinding2).treesFullTextView.text =
                    ResourceStrings.plurals(R.plurals.esg_trees_offset_cfp, null, b.trees)
                        .getString(receiver.resources)

                // The trees sentence was just set from a plural resource chosen by b.trees, so its
                // text already contains the count that gets styled below.
                val treesView = (receiver.binding as CarbonFootprintBinding2).treesFullTextView
                // The pattern is the tree count in plain decimal form; for example, 5 trees give
                // "5".
                val pattern = b.trees.toString()
                // A single entry pairs the raw count string with a (color, font) pair: no color
                // resource, and the bold font.
                val patternResources = (arrayOf(
                    Pair(
                        ResourceStrings.raw(pattern),
                        Pair(null, R.font.roboto_bold)
                    )
                ))

                // Spans are added to a copy of the current text, which then replaces the view's
                // text as a spannable.
                val text = SpannableString(treesView.text)
                for (entry in patternResources) {
                    // A raw string carries no quantity, so here the plain getString branch is
                    // taken.
                    val part = if (entry.first.quantity != null)
                        entry.first.getString(treesView.resources, entry.first.quantity)
                    else
                        entry.first.getString(treesView.resources)
                    // Only the first occurrence of the count in the sentence is styled; when it is
                    // not found, indexOf returns -1 and no span is added.
                    val position = treesView.text.toString().indexOf(part, 0, ignoreCase = false)
                    if (position > -1) {
                        (entry.second as Pair<*, *>).first?.run {
                            text.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        treesView.context,
                                        this as Int
                                    )
                                ),
                                position,
                                position + part.length,
                                0
                            )
                        }
                        (entry.second as Pair<*, *>).second?.run {
                            // No span is added when the font or its style cannot be resolved.
                            // ANDing with BOLD_ITALIC (3) keeps only the bold and italic bits; for
                            // example, a bold style of 1 yields StyleSpan(BOLD) over the count.
                            FontResolver.resolve(
                                context = treesView.context,
                                resource = this as Int
                            )?.style?.also { style ->
                                text.setSpan(
                                    StyleSpan(style and android.graphics.Typeface.BOLD_ITALIC),
                                    position,
                                    position + part.length,
                                    0
                                )
                            }
                        }
                    }
                }
                (treesView).movementMethod = LinkMovementMethod.getInstance()
                (treesView).setText(text, TextView.BufferType.SPANNABLE)

                (receiver.binding as CarbonFootprintBinding2).footerText1.text =
                    receiver.formatEmissions(b.totals.co2.total)
                        .getString(receiver.resources)

                (receiver.binding as CarbonFootprintBinding2).avgCo2View.text =
                    "${ResourceStrings.string(R.string.global_slashed_avg_day, null)
                        .withArgs(receiver.formatEmissions(b.totals.co2.average)
                            .getString(receiver.resources))
                        .getString(receiver.resources)}"

                (receiver.binding as CarbonFootprintBinding2).footerText2.text =
                    ResourceStrings.string(R.string.global_litres_short, null)
                        .withArgs(
                            NumberFormatter.format(
                                b.totals.fuel.total,
                                1,
                                BindingAdapters.unitPreference(receiver.preferencesManager)
                            )
                        )
                        .getString(receiver.resources)

                (receiver.binding as CarbonFootprintBinding2).subtitleText.text =
                    ResourceStrings.string(R.string.global_slashed_avg_day, null)
                        .withArgs(
                            ResourceStrings.string(R.string.global_litres_short, null)
                                .withArgs(
                                    NumberFormatter.format(
                                        b.totals.fuel.average,
                                        1,
                                        BindingAdapters.unitPreference(receiver.preferencesManager)
                                    )
                                )
                                .getString(receiver.resources)
                        )
                        .getString(receiver.resources)

                (receiver.binding as CarbonFootprintBinding2).chipLayout.post(
                    RunnableAction(receiver, 15, b)
                )
            }
        }
    }

}
