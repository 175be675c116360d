/*
 * Shows one assistance button for each service in the package list passed in the fragment's
 * arguments. A click sends that service's request with the device's position and cell identity.
 * Position fields come from GpsTracker's location LiveData, and cell fields come from a single
 * TelephonyManager lookup in onViewCreated. All of these are plain strings that sendServiceRequest
 * reads at click time, so a click before any update sends the defaults. The outcome arrives
 * through the fragment-scoped ProtectorViewModel's protectorState and is shown as an info dialog.
 */
package app.protector

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.databinding.ThreeImageTextBinding
import app.util.clickWithDebounce
import app.util2.AnalyticsTracker
import com.syleno.enduser.location.GpsTracker
import com.syleno.enduser.network.apimodel.HappyButtonListResponse
import com.syleno.enduser.ui.base.PaymentFragment
import com.syleno.enduser.ui.screens.product_services.protector.ProtectorViewModel
import com.syleno.mantelematics.R
import java.util.Date

class ProtectorFragment : PaymentFragment() {
    /**
     * This comes from viewModels(), so it is scoped to this fragment and is a different instance
     * from the one activityViewModels() returns.
     */
    private val viewModel: ProtectorViewModel by viewModels()

    private lateinit var binding: ThreeImageTextBinding
    /**
     * Read from the ARG_HAPPY_BUTTON argument in onCreate; it stays null when there are no
     * arguments or no such entry.
     */
    private var happyButtonList: HappyButtonListResponse? = null
    private var latitude = "0.0"
    private var longitude = "0.0"
    private var gpsFix = "2"
    /**
     * These cell defaults are sent unchanged if the telephony lookup throws, because all four are
     * assigned only after every step of that lookup has succeeded.
     */
    private var mcc = "-1"
    private var mnc = "-1"
    private var lac = "0"
    private var cid = "0"
    private lateinit var mGpsTracker: GpsTracker
    private var lastLocation: Location?=null

    private fun sendServiceRequest(serviceName: String) {
        val timeStamp = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date()).toString()

        // Stays "0" when no package's serviceName matches exactly, since the comparison is
        // case-sensitive. If several packages match, the last one wins because the loop never
        // stops early.
        var serviceId = "0"

        // Requires happyButtonList and its packages to be non-null; the !! throws otherwise.
        happyButtonList?.packages!!.forEach { item ->
            run {
                if (item.serviceName.equals(serviceName, false)) {
                    serviceId = item.serviceId.toString()
                }
            }
        }

        viewModel.sendHappyButtonVehicleServiceRequest(
            happyButtonList?.buttonId.toString(),
            timeStamp,
            serviceId,
            latitude,
            longitude,
            gpsFix,
            mcc,
            mnc,
            lac,
            cid,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            happyButtonList = it.getParcelable("ARG_HAPPY_BUTTON")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_protector, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 34 is the location permission request made in onViewCreated
            34 -> {
                // For this request, a granted or denied result does nothing here. Only an empty
                // array, which Android delivers when the request is interrupted, re-runs the
                // location check.
                if (grantResults.isEmpty()) mGpsTracker.ensureLocationEnabled()
            }

            111 -> {
                // Any result for this request code re-runs the location check, whatever was
                // granted.
                mGpsTracker.ensureLocationEnabled()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mGpsTracker = GpsTracker.getInstance(activity as AppCompatActivity)
        mGpsTracker.ensureLocationEnabled(parentFragment = this)
        // Each non-null location overwrites both coordinates and sets gpsFix back to "2", undoing
        // a "0" left by a failed telephony lookup. Null emissions keep the previous values.
        mGpsTracker.locationLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                lastLocation=it
                longitude = it.longitude.toString()
                latitude = lastLocation?.latitude.toString()
                gpsFix = "2"

            }
        }

        activity?.let {
            viewModel.protectorState.observe(viewLifecycleOwner) { value ->
                if (value?.state == true) {
                    val message =
                        getString(R.string.Thank_you_for_your_request) + " " + getString(
                            R.string.We_will_contact_you_shortly
                        )
                    infoDialogs.showInfoDialog(message)
                } else {
                    infoDialogs.showInfoDialog(
                        getString(R.string.Error_Please_contact_Support)
                    )
                }
            }
        }

        // A button and its label are made visible only when a package has exactly that lowercase
        // serviceName. The click handlers below are attached to all three buttons regardless.
        if (happyButtonList?.packages != null) {
            happyButtonList?.packages!!.forEach { item ->
                run {
                    if (item.serviceName.equals("medical", false)) {
                        binding.imgMedicalAssistance.visibility = View.VISIBLE
                        binding.medicalLabel.visibility = View.VISIBLE
                    }
                    if (item.serviceName.equals("tow", false)) {
                        binding.imgTow.visibility = View.VISIBLE
                        binding.towLabel.visibility = View.VISIBLE
                    }
                    if (item.serviceName.equals("roadside", false)) {
                        binding.imgAccident.visibility = View.VISIBLE
                        binding.accidentLabel.visibility = View.VISIBLE
                    }
                }
            }
        }

        binding.imgMedicalAssistance.clickWithDebounce {
            sendServiceRequest("medical")
            context?.let {
                AnalyticsTracker.logEvent(it,"medicalAssistance", "clicked", null)
            }
        }
        binding.imgTow.clickWithDebounce {
            sendServiceRequest("tow")
            context?.let {
                AnalyticsTracker.logEvent(it,"towAssistance", "clicked", null)
            }
        }
        binding.imgAccident.clickWithDebounce {
            sendServiceRequest("roadside")
            context?.let {
                AnalyticsTracker.logEvent(it,"roadsideAssistance", "clicked", null)
            }
        }

        // For example, a networkOperator of "12345" gives mcc "123" and mnc "45". The catch keeps
        // the cell defaults and resets the position fields if any step throws: a null activity, a
        // cell location that is not a GsmCellLocation, or an operator string shorter than three
        // characters.
        try {
            val tel = activity?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val cellLocation = tel.cellLocation as GsmCellLocation
            val networkOperator = tel.networkOperator
            val mcc_s = networkOperator.substring(0, 3)
            val mnc_s = networkOperator.substring(3)
            val cidS = "" + cellLocation.cid
            val lacS = "" + cellLocation.lac
            mcc = mcc_s
            mnc = mnc_s
            lac = lacS
            cid = cidS
        } catch (e: Exception) {
            gpsFix = "0"
            longitude = "0.0"
            latitude = "0.0"
        }

        // Requested last, after the observers and the telephony lookup are set up; the result
        // comes back to onRequestPermissionsResult under code 34.
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            34
        )
    }

    companion object
}
