/*
 * Returns either the activity's default view-model factory or its view-model store, chosen by the
 * index fixed at construction.
 */
package alert

import androidx.activity.ComponentActivity

public class ActivityViewModelProvider (
  private val activity: ComponentActivity,
  private val index: Int,
) : () -> Any {

  public override fun invoke(): Any {
    when (index) {
      // Even indices 0 through 26 get the factory; any other index, such as 1 or 28, gets the
      // store.
      0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26 -> {
        return activity.defaultViewModelProviderFactory
      }
      else -> {
        return activity.viewModelStore
      }
    }
  }
}
