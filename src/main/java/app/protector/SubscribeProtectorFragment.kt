/*
 * Shows the Protector subscription screen in one of two states, chosen by a boolean argument read
 * in onCreate before the view exists. One is a pending-request state showing only the footer; the
 * other is an offer state with title, subtitle and a subscribe button. The view model is scoped to
 * the activity, so the button's call and the subscribeRequested observer work on the same
 * instance. When that flag turns true, the fragment replaces itself with ProtectorDetailsFragment
 * in protectorHostFragment and adds the change to the back stack.
 */
package app.protector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.onClick
import androidx.fragment.app.activityViewModels
import app.databinding.CarProtectorBinding
import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.base.PaymentFragment
import com.syleno.mantelematics.R

class SubscribeProtectorFragment : PaymentFragment() {

    lateinit var binding: CarProtectorBinding

    private val viewModel: com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel by activityViewModels()
    var isSubscribeRequestSent:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let{
            // Missing arguments or a missing key leave the flag false, so the offer state is
            // shown.
            isSubscribeRequestSent = it.getBoolean("isSunscribeRequestSent")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_protector, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(isSubscribeRequestSent){
            binding.iconImage.setImageResource(R.drawable.ic_protector_inactive)
            binding.subtitleText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.footerText.visibility = View.VISIBLE
            binding.subscribeNow.visibility = View.GONE
        }else{
            binding.iconImage.setImageResource(R.drawable.ic_protector_active)
            binding.subtitleText.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.footerText.visibility = View.GONE
            binding.subscribeNow.visibility = View.VISIBLE
        }


        binding.subscribeNow.onClick { viewModel.subscribeProtector() }
        // "Subscribe now" opens the call-back form in this screen's place.
        viewModel.subscribeRequested.observe(viewLifecycleOwner) { requested ->
            if (requested == true) {
                // Reset before navigating, because LiveData replays its last value to a new
                // observer, and coming back through the back stack would otherwise navigate again
                // at once.
                viewModel.subscribeRequested.value = false
                parentFragmentManager.beginTransaction()
                    .replace(R.id.protectorHostFragment, ProtectorDetailsFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }
        // The event is logged each time the view is created, including on return from the back
        // stack.
        context?.let {
            AnalyticsTracker.logEvent(
                    it,
                    "protectorSubscribe",
                    "clicked",
                null
            )
        }
    }

    companion object
}
