/*
 * On a footer tap, asks the view model for more alerts starting from its current page value,
 * ignoring the position and clicked item.
 */
package alert

import com.syleno.enduser.ui.screens.features.alert.AlertsActivity

public class FooterClickListenerReference(
  private val receiver: AlertsActivity,
) : (Int, LoadMoreItem, FooterClick) -> Unit {

  public override fun invoke(
    position: Int,
    loadMore: LoadMoreItem,
    footerClick: FooterClick,
  ) {
    val model = `receiver`.alertsViewModel
    val from = model.page
    model.fetchAlerts(from, false, true)
  }
}
