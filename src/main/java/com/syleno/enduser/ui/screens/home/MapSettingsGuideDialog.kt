/*
 * Shows a map settings guide dialog whose frame container pulses in a loop until the fragment
 * leaves its activity. When the view is created, the title view is wired to close the dialog and
 * runAnim starts the cycle. Each pulse grows and fades the container, resets it and calls runAnim
 * again on the UI thread. Closing runs closeListener first and then dismisses the shown dialog.
 */
package com.syleno.enduser.ui.screens.home

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syleno.enduser.ui.base.BaseDialogFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.databinding.TextFrameBindingBase
import app.ui.LayoutUtils

public class MapSettingsGuideDialog : BaseDialogFragment<TextFrameBindingBase>() {
  override fun getViewModel(): BaseViewModel? {
    return null
  }

  override fun isFullWidth(): Boolean = false

  override fun isFullScreen(): Boolean = true

  override fun isCustomSize(): Boolean = true

  override fun getCustomWidth(): Int = 0

  override fun getLayoutRes(): Int = R.layout.dialog_custom_map_settings_guide

  /**
   * Called by onCloseClicked before the dialog is dismissed. It defaults to a no-op, so a caller
   * that wants to react to closing assigns it after construction.
   */
  internal var closeListener: () -> Unit = {}

  /**
   * One shared instance, so removeCallbacks in runAnim matches the exact Runnable that was posted
   * earlier.
   */
  private val mapTypeIconAnimation: Runnable = Runnable { animateMapTypeIcon(this) }

  /**
   * Bound to the main looper, so delayed pulses touch views on the UI thread.
   */
  private val animHandler: Handler = Handler(Looper.getMainLooper())

  override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    super.onViewCreated(view, savedInstanceState)
    binding.titleView.setOnClickListener { onCloseClicked(this, it) }
    this.runAnim()
  }

  private fun runAnim(): Unit {
    run {
      // This starts one pulse now and schedules another 2000 ms later. Each pulse's end action
      // calls runAnim again through resetMapTypeIcon. A pulse still scheduled is dropped first.
      animHandler.removeCallbacks(this.mapTypeIconAnimation)
      animHandler.postDelayed(this.mapTypeIconAnimation, 2000L)
      this.mapTypeIconAnimation.run()
    }
  }

  // Returns the instance already added under the tag, or this one if there is none.
  fun getDialog(manager: FragmentManager, tag: String?): MapSettingsGuideDialog {
    val data: Fragment? = manager.findFragmentByTag(tag)
    // A fragment of another type under the same tag makes this cast fail.
    return (if(data == null) this else data) as MapSettingsGuideDialog
  }

  public companion object {
    /** The close button's click (HomeClickListener kind 2). */
    @JvmStatic
    fun handleViewClick(dialog: MapSettingsGuideDialog, view: View): Unit = onCloseClicked(dialog, view)

    private fun runIconAnimationStep(dialog: MapSettingsGuideDialog): Unit {
      dialog.runAnim()
    }

    private fun animateMapTypeIcon(dialog: MapSettingsGuideDialog): Unit {
      // Fades in first so the pulse starts visible. Over 1000 ms the container then reaches three
      // times its size at zero alpha, and the end action restores it.
      LayoutUtils.fadeInAndShow(dialog.binding.frameContainer, null)
      dialog.binding.frameContainer.animate().scaleX(3.0f).scaleY(3.0f).alpha(0.0f).setDuration(1000L).withEndAction { resetMapTypeIcon(dialog) }
    }

    private fun resetMapTypeIcon(dialog: MapSettingsGuideDialog): Unit {
      dialog.binding.frameContainer.setScaleX(1.0f)
      dialog.binding.frameContainer.setScaleY(1.0f)
      dialog.binding.frameContainer.setAlpha(1.0f)
      // activity is null once the fragment is detached, so the pulse chain stops there instead of
      // rescheduling.
      val activity: Activity? = dialog.activity
      if(activity != null) activity.runOnUiThread { runIconAnimationStep(dialog) }
    }

    private fun onCloseClicked(dialog: MapSettingsGuideDialog, view: View): Unit {
      dialog.closeListener.invoke()
      // dialog is null when no dialog is shown; in that case only the listener runs.
      val shownDialog: Dialog? = dialog.dialog
      if(shownDialog != null) shownDialog.dismiss()
    }
  }
}
