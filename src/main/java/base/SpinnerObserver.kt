package base

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import anim.ArcAnimation
import com.syleno.enduser.ui.components.views.RefreshSpinnerView
import com.syleno.enduser.ui.screens.home.HomeFragment
import com.syleno.mantelematics.R

/**
 * Drives Home's refresh button (fragment_home's first RefreshSpinnerView) from the view model, one
 * instance per LiveData: [kind] 0 resetRefreshBtn (true stops every animation), 1 startProgressAnimation
 * (true spins the progress ring while a refresh loads), 2 startRefreshBtnAnimation (true runs the timer
 * arc over one auto-refresh period; false stops it).
 */
class SpinnerObserver(private val spinner: RefreshSpinnerView, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val on = value == true
        val binding = spinner.binding
        when (kind) {
            0 -> if (on) spinner.clearAnimations()
            1 -> if (on) {
                val rotate = AnimationUtils.loadAnimation(spinner.context, R.anim.rotate)
                rotate.interpolator = LinearInterpolator()
                binding.viewProgress.visibility = View.VISIBLE
                binding.viewProgress.startAnimation(rotate)
            } else {
                binding.viewProgress.clearAnimation()
                binding.viewProgress.visibility = View.GONE
            }
            else -> if (on) {
                val arc = ArcAnimation(binding.imgTimerSpinner, R.color.syleno_orange)
                arc.duration = HomeFragment.AUTO_REFRESH_MILLIS
                arc.interpolator = LinearInterpolator()
                binding.imgTimerSpinner.visibility = View.VISIBLE
                binding.imgTimerSpinner.startAnimation(arc)
            } else {
                binding.imgTimerSpinner.clearAnimation()
                binding.imgTimerSpinner.visibility = View.GONE
            }
        }
    }
}
