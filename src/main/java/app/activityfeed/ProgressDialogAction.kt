package app.activityfeed

import com.syleno.enduser.ui.screens.features.feeds.ActivityFeedActivity

/** Shows (case 0) or hides the host activity's progress dialog. */
class ProgressDialogAction(private val activity: ActivityFeedActivity, private val caseId: Int) :
    Function1<Unit, Unit> {
  override fun invoke(unit: Unit) {
    // Only 0 shows the dialog. Every other caseId hides it.
    when (caseId) {
      0 -> activity.showProgressDialog()
      else -> activity.hideProgressDialog()
    }
  }
}
