/*
 * Holds a row layout with a leading icon, two inner rows each with an icon, a title and a
 * subtitle, and a trailing text. Each view is published under two names, generic row names and the
 * report row's names. Both sets are final and set in the same constructor, so they always refer to
 * the same view objects. There are no variables, setters or binding expressions.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class MultiRowBinding extends ViewDataBinding {
    public final AppCompatImageView leadingIcon;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowTwo;
    public final AppCompatImageView rowOneIcon;
    public final AppCompatTextView rowOneTitle;
    public final AppCompatTextView rowOneSubtitle;
    public final AppCompatImageView rowTwoIcon;
    public final AppCompatTextView rowTwoTitle;
    public final AppCompatTextView rowTwoSubtitle;
    public final AppCompatTextView trailingText;

    /*
     * The same views under the report row's names (reports.ReportRecordViewHolder): the report
     * icon, the columns container, the title group with its icon, label and value, the date range
     * icon, label and value, and the registration.
     */
    public final AppCompatImageView ivReportIcon;
    public final LinearLayoutCompat columnsContainer;
    public final LinearLayoutCompat titleGroup;
    public final AppCompatImageView ivTitleIcon;
    public final AppCompatTextView tvTitleLabel;
    public final AppCompatTextView tvTitleValue;
    public final AppCompatImageView ivDateRangeIcon;
    public final AppCompatTextView tvDateRangeLabel;
    public final AppCompatTextView tvDateRange;
    public final AppCompatTextView tvRegistration;

    /**
     * The first four parameters keep type-based names, so only their position says what they are:
     * leadingIcon, rowOne, rowTwo, rowOneIcon. Swapping same-typed arguments compiles but moves
     * both names of each view.
     */
    public MultiRowBinding(Object obj, View view, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, AppCompatImageView appCompatImageView2, AppCompatTextView rowOneTitle, AppCompatTextView rowOneSubtitle, AppCompatImageView rowTwoIcon, AppCompatTextView rowTwoTitle, AppCompatTextView rowTwoSubtitle, AppCompatTextView trailingText) {
        super(0, view, obj);
        this.leadingIcon = appCompatImageView;
        this.rowOne = linearLayoutCompat;
        this.rowTwo = linearLayoutCompat2;
        this.rowOneIcon = appCompatImageView2;
        this.rowOneTitle = rowOneTitle;
        this.rowOneSubtitle = rowOneSubtitle;
        this.rowTwoIcon = rowTwoIcon;
        this.rowTwoTitle = rowTwoTitle;
        this.rowTwoSubtitle = rowTwoSubtitle;
        this.trailingText = trailingText;
        // Worked pairs: leadingIcon is ivReportIcon, rowOne is columnsContainer and rowTwo is
        // titleGroup, so the report's title group is the second generic row; rowOneTitle is
        // tvTitleLabel, and trailingText is tvRegistration.
        this.ivReportIcon = appCompatImageView;
        this.columnsContainer = linearLayoutCompat;
        this.titleGroup = linearLayoutCompat2;
        this.ivTitleIcon = appCompatImageView2;
        this.tvTitleLabel = rowOneTitle;
        this.tvTitleValue = rowOneSubtitle;
        this.ivDateRangeIcon = rowTwoIcon;
        this.tvDateRangeLabel = rowTwoTitle;
        this.tvDateRange = rowTwoSubtitle;
        this.tvRegistration = trailingText;
    }
}
