/*
 * Chart marker that shows the highlighted entry's y value with no decimals in a text view from its
 * own layout, and places itself centred above the touched point.
 */
package app.trips.charts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import checks.Intrinsics;

import com.syleno.enduser.ui.screens.features.trips.simulator.IxveViaActivity;
import com.syleno.mantelematics.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public final class ChartMarkerView extends MarkerView {

    public final AppCompatTextView contentText;

    public ChartMarkerView(final IxveViaActivity context) {
        super(context, R.layout.chart_marker_view);
        final View view = findViewById(R.id.tvContent);
        // Throws at construction if the layout has no tvContent view.
        Intrinsics.checkExpressionNotNull("findViewById(R.id.tvContent)",
                view);
        this.contentText = ((AppCompatTextView)view);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point; for example, a 100 by 40 view gets the offset (-50, -40). The
        // halving uses integer division, so an odd width rounds toward zero.
        return new MPPointF((float)(-(this.getWidth() / 2)), (float)(-this.getHeight()));
    }

    @Override
    public void refreshContent(final Entry e, final Highlight highlight) {
        Intrinsics.checkParameterNotNull("e", e);
        Intrinsics.checkParameterNotNull("highlight", highlight);
        // The text is set before the base refresh, so the marker is laid out with the new value.
        final String formatNumber = Utils.formatNumber(e.getY(), 0, true);
        this.contentText.setText((CharSequence)formatNumber);
        super.refreshContent(e, highlight);
    }
}
