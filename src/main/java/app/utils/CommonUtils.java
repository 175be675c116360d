package app.utils;






import com.syleno.mantelematics.R;


import app.lanlenia.nav2.ActionOpenUploadToImageSourcePicker;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;




/**
 * Holds static helpers for layout constraints, attribute reading, cursors, text and views. No
 * instance state is declared here.
 */
/**
 * The app's navigation helper of the merged class; the library members that R8 merged into it (Compose constraints and
 * text layout, Room cursors, color-state parsing, tooltips, lifecycle) stand in CommonUtilsMerged.java.
 */
public abstract class CommonUtils {

   /**
    * Navigates only when the current destination declares
    * action_open_upload_to_image_source_picker. With a null destination or without that action
    * nothing happens.
    */
   public static final void navigateToImageSourcePicker(NavController navController, ActionOpenUploadToImageSourcePicker action) {
      Intrinsics.checkNotNullParameter(navController, "navController");
      NavDestination dest = navController.getCurrentDestination();

      if(dest != null) {
         if(dest.getAction(R.id.action_open_upload_to_image_source_picker) == null)
            return;
         else
            navController.navigate(action);
      }
   }
}
