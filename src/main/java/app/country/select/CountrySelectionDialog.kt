package app.country.select

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountrySelectionBinding
import app.databinding.CountrySelectionBinding2
import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.dialog.phonenumberselector.CountrySelectionViewModel
import com.syleno.mantelematics.R
import ui.base.dialog.BaseBindingDialogFragment

/**
 * The country picker: the countries of the configuration, one selectable. "OK" sends the choice
 * as the fragment result under the tag the dialog was shown with; the arguments may carry the
 * country to preselect (SELECTED_COUNTRY) and a bundle handed back as it is (RELAY_RESULT).
 *
 * The result bundle holds RESULT = "OK_BTN", the country under SELECTED, SELECTED_COUNTRY and
 * selection, RELAY_RESULT, and the relay bundle's entries at the top level as well.
 */
class CountrySelectionDialog : BaseBindingDialogFragment<CountrySelectionBinding>(), SelectionCallback {

    override val layoutRes: Int = R.layout.dialog_country_selection
    override val isFullScreen: Boolean = false
    override val isCustomSize: Boolean = false
    override val customWidth: Int = 0
    override val isFullWidth: Boolean = true

    /** The dialog's arguments, filled by the caller before show(). */
    @JvmField val dialogArgs: Bundle = Bundle()

    /** The same arguments, under the name other screens use. */
    val args: Bundle
        get() = dialogArgs

    private val countryViewModel: CountrySelectionViewModel by viewModels {
        requireActivity().defaultViewModelProviderFactory
    }

    private val countryAdapter = CountryAdapter { country -> countryViewModel.selectCountry(country) }

    init {
        arguments = dialogArgs
    }

    /** Readies the dialog for showing with manager; the caller adds arguments and shows it. */
    fun prepare(manager: FragmentManager): CountrySelectionDialog = this

    fun setup(manager: FragmentManager): CountrySelectionDialog = prepare(manager)

    fun attach(manager: FragmentManager): CountrySelectionDialog = prepare(manager)

    /** Adds arguments (SELECTED_COUNTRY, RELAY_RESULT, ...). */
    fun setParams(block: Bundle.() -> Unit): CountrySelectionDialog {
        dialogArgs.block()
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        (binding as? CountrySelectionBinding2)?.setViewModel(countryViewModel)
        binding.setCountryState(this)
        view.findViewById<TextView>(R.id.dialog_title)?.setText(R.string.Please_select_your_country)
        binding.titleText.setText(R.string.Ok)
        binding.subtitleText.setText(R.string.Cancel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = countryAdapter
        countryViewModel.countryItems.observe(viewLifecycleOwner) { countryAdapter.submit(it) }
        if (savedInstanceState == null) {
            countryViewModel.selectCountry(readCountry(requireArguments(), SELECTED_COUNTRY))
        }
    }

    /** "OK": hands the chosen country back and closes. */
    override fun onCountrySelected() {
        val country = countryViewModel.selectedCountry.value
        val relay = arguments?.getBundle(RELAY_RESULT)
        val result = Bundle()
        relay?.let { result.putAll(it) }
        result.putString(RESULT, OK_BTN)
        result.putParcelable(SELECTED, country)
        result.putParcelable(SELECTED_COUNTRY, country)
        result.putParcelable("selection", country)
        result.putBundle(RELAY_RESULT, relay)
        tag?.let { parentFragmentManager.setFragmentResult(it, result) }
        dismiss()
    }

    /** "Cancel": closes without a result. */
    override fun onSelectionCleared() {
        dismiss()
    }

    /** Reads the RESULT entry of a result bundle ("OK_BTN" for a choice). */
    object Results {
        @JvmStatic
        fun readButton(bundle: Bundle): String? = bundle.getString(RESULT)

        @JvmStatic
        fun getResult(bundle: Bundle): String? = readButton(bundle)
    }

    companion object {
        const val SELECTED_COUNTRY = "SELECTED_COUNTRY"
        const val SELECTED = "SELECTED"
        const val RELAY_RESULT = "RELAY_RESULT"
        const val RESULT = "RESULT"
        const val OK_BTN = "OK_BTN"

        /** "OK_BTN" when a country was chosen. */
        fun getClickedButton(bundle: Bundle): String? = Results.readButton(bundle)

        @JvmField
        val resultReader = Results

        @JvmField
        val resultParser = Results

        private fun readCountry(bundle: Bundle, key: String): Country? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(key, Country::class.java)
            else @Suppress("DEPRECATION") (bundle.getParcelable<Parcelable>(key) as? Country)
    }

    /** One row per country: flag, radio button and name; a tap selects the row. */
    private class CountryAdapter(private val onClick: (Country) -> Unit) : RecyclerView.Adapter<CountryAdapter.Row>() {
        private var items: List<SelectCountry> = emptyList()

        fun submit(list: List<SelectCountry>?) {
            items = list.orEmpty()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_country_selection, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val item = items[position]
            holder.flag.setImageResource(item.country.flagRes)
            holder.radio.isChecked = item.isSelected
            holder.name.text = item.country.name
            holder.itemView.setOnClickListener { onClick(item.country) }
            holder.radio.setOnClickListener { onClick(item.country) }
        }

        class Row(view: View) : RecyclerView.ViewHolder(view) {
            val flag: ImageView = view.requireViewById(R.id.tv_country_flag)
            val radio: RadioButton = view.requireViewById(R.id.v_item_country_selection_1)
            val name: TextView = view.requireViewById(R.id.v_item_country_selection_2)
        }
    }
}
