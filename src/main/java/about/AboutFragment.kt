/*
 * Shows the about screen through data binding: onAttach keeps the host as aboutListener if it
 * implements AboutListener, onCreateView inflates the layout and keeps its binding, and
 * onViewCreated fills in the toolbar, the two row labels and the version line, then hands each
 * row's click to AboutClickListener. onDestroyView drops the binding, so the view is only touched
 * between those two calls.
 */
package about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.AboutFragmentBinding
import com.syleno.enduser.ui.base.PaymentFragment
import com.syleno.enduser.ui.screens.features.about.ui.about.AboutViewModel
import com.syleno.mantelematics.R
import listeners.AboutListener

/**
 * The about screen: the app's version and the rows that open the terms and the data protection
 * page (AboutClickListener 0 and 1) in the host activity.
 */
class AboutFragment : PaymentFragment() {

    companion object {
        const val DEFAULT_FLAG = 0

        /** The version the app reports, as in the settings screen. */
        const val VERSION_TEXT = "2.23.84 (100)"
    }

    /**
     * Assigned only when the host implements AboutListener; reading it before any assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var aboutListener: AboutListener

    private val viewModel: AboutViewModel by viewModels()

    /**
     * Non-null only from onCreateView until onDestroyView, so the fragment holds no view tree
     * after its view is destroyed.
     */
    private var binding: AboutFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AboutListener) {
            aboutListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val aboutBinding: AboutFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        binding = aboutBinding
        return aboutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if there is no binding, which leaves the screen unfilled.
        val aboutBinding = binding ?: return
        aboutBinding.lifecycleOwner = viewLifecycleOwner
        // Reading the lazy viewModels() delegate creates the view model now, before any click
        // needs it.
        viewModel
        initToolbar(R.string.About, aboutBinding.includedToolbar.toolbar)
        aboutBinding.btnTermsCond.setText(R.string.Terms_conditions)
        aboutBinding.btnPrivacy.setText(R.string.Privacy_policy)
        // The version constant is put into the landing_app_version format string.
        aboutBinding.txtVersion.text = getString(R.string.landing_app_version, VERSION_TEXT)
        aboutBinding.btnTermsCond.setOnClickListener(AboutClickListener(this, 0))
        aboutBinding.btnPrivacy.setOnClickListener(AboutClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
