/*
 * Holds the adapters of the fines and licences screens. The two pager adapters keep pages and tab
 * titles in parallel lists that only addFragment fills. ServiceDetailsAdapter builds each row in
 * code from a check box and a column of TextViews made by rowText, and writes the check state back
 * onto the item before reporting it. BreakdownAdapter shows one label and value line per row, with
 * the same label rule.
 */
package adapters

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syleno.enduser.data.service.ServiceDetails

/*
 * The adapters of the fines and licences screens (ServicesActivity, FinesAndLicencesFragment,
 * UploadActivity).
 */

/** The pages of a tabbed screen, each added with its tab title. */
class TabAdapter(manager: FragmentManager, behavior: Int) : FragmentPagerAdapter(manager, behavior) {
    /**
     * fragments and titles are parallel lists: index i of each belongs to the same page, and only
     * addFragment keeps them the same length.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        // Tells the pager its count changed, so the new page and tab show up.
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

/** The pages of the document upload, one a photo; pages out of view are let go. */
class UploadTabAdapter(manager: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(manager, behavior) {
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}

/**
 * Adds the bold style to the view's current typeface when bold is set; otherwise the text is left
 * as the default style.
 */
private fun rowText(parent: ViewGroup, text: CharSequence, bold: Boolean = false): TextView =
    TextView(parent.context).apply {
        this.text = text
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

/**
 * The fines (or licences) as a list: each row shows its lines and a check box that selects it for
 * payment. [onSelectionChange] gets the row and whether it is now selected.
 */
class ServiceDetailsAdapter : RecyclerView.Adapter<ServiceDetailsAdapter.Holder>() {
    /**
     * When null, a check change only updates the item's selected flag.
     */
    var onSelectionChange: ((Pair<ServiceDetails, Boolean>) -> Unit)? = null
    private var items: List<ServiceDetails> = emptyList()

    fun setItems(items: List<ServiceDetails>) {
        this.items = items
        notifyDataSetChanged()
    }

    class Holder(val container: LinearLayout, val check: CheckBox, val lines: LinearLayout) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val container = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val check = CheckBox(parent.context)
        val lines = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        container.addView(check)
        /**
         * A width of 0 with weight 1 gives the text column all the width the check box leaves.
         */
        container.addView(lines, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return Holder(container, check, lines)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A recycled holder still has the previous row's lines, so they are cleared before this
        // row's are added.
        holder.lines.removeAllViews()
        if (item.showId) holder.lines.addView(rowText(holder.lines, item.id, true))
        holder.lines.addView(rowText(holder.lines, item.statusLabel))
        for (line in item.details) {
            // A label of 0 means no label, and the value stands alone; otherwise the row reads
            // "Label: value". For example, a label resource whose text is "Amount" and the value
            // "120" give "Amount: 120".
            val label = if (line.label != 0) holder.lines.context.getString(line.label) + ": " else ""
            holder.lines.addView(rowText(holder.lines, label + line.value, line.isLabelBold))
        }
        // The old listener is removed first, so setting isChecked for this row cannot fire the
        // previous row's listener and change that item.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = item.selected
        holder.check.setOnCheckedChangeListener { _, checked ->
            item.selected = checked
            onSelectionChange?.invoke(Pair(item, checked))
        }
    }

    override fun getItemCount(): Int = items.size
}

/** Label and value rows of a total or of the selected items. */
class BreakdownAdapter : RecyclerView.Adapter<BreakdownAdapter.Holder>() {
    private var items: List<ServiceDetails.Breakdown> = emptyList()

    fun setItems(items: List<ServiceDetails.Breakdown>) {
        this.items = items
        notifyDataSetChanged()
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(rowText(parent, "").apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Uses the same rule: a label of 0 shows the value alone.
        val label = if (item.label != 0) holder.text.context.getString(item.label) + ": " else ""
        holder.text.text = label + item.value
        // Both styles are set on each bind, so a recycled view does not keep bold text from an
        // earlier row.
        holder.text.setTypeface(null, if (item.isLabelBold) Typeface.BOLD else Typeface.NORMAL)
        holder.text.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int = items.size
}
