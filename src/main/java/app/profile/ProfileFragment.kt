/*
 * Shows the profile screen bound to the stored login model and puts the formatted phone number
 * into passwordView. It observes the view model's pendingData for the view's lifetime. Once the
 * view exists, it wires the change-password button and logs a profile analytics event. The action
 * bar title is set on every resume.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.common.MapUtils2
import app.databinding.LoginBinding3
import app.forms.SwitchingLambda
import app.map.marker.DisplayHelpers
import app.ui.screenactions.ScreenActionHandler
import app.util2.AnalyticsTracker
import com.syleno.enduser.network.apimodel.login.LoginModel
import com.syleno.enduser.ui.base.PaymentFragment
import com.syleno.enduser.ui.screens.features.profile.ProfileViewModel
import com.syleno.mantelematics.R
import observers.LiveDataObserver

class ProfileFragment : PaymentFragment() {

    private var loginModel: LoginModel? = null
    private lateinit var binding: LoginBinding3
    /**
     * Scoped to this fragment, so it is recreated along with the fragment.
     */
    private val profileViewModel: ProfileViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        // The model may be null. Then the binding gets null and the phone text is set to null.
        loginModel = preferencesManager.loginModel
        binding.setLoginModel(loginModel)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, not
        // when the fragment is.
        profileViewModel.pendingData.observe(viewLifecycleOwner, LiveDataObserver(14, SwitchingLambda(6, this)))
        binding.passwordView.setText(
            loginModel?.out_phone_number?.let {
                DisplayHelpers.formatPhoneNumber(
                    context,
                    it,
                )
            },
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host is not an AppCompatActivity. Setting the title on each
        // resume restores it after returning from another screen.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setTitle(getString(R.string.Profile))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MapUtils2.setOnSafeClick(binding.changePassword, ScreenActionHandler(9, this))
        // Logged every time the view is created, and skipped when no context is attached.
        context?.let { AnalyticsTracker.logEvent(it, "profile ", "clicked", null) }
    }
}
