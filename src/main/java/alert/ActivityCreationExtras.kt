/*
 * Returns the activity's default view-model creation extras each time it is called as a function.
 */
package alert

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityCreationExtras (
  private val activity: ComponentActivity,
  private val index: Int,
) : () -> CreationExtras {

  public override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
