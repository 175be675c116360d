package app.common

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Opening the material date pickers the screens build.
 */
object DatePickers {

    /**
     * Shows [picker] under [tag] unless it is already showing, then runs [onShown] (the screens
     * attach their result listeners there, so a picker restored under the same tag gets them too).
     */
    @JvmStatic
    fun show(picker: MaterialDatePicker<*>, fragmentManager: FragmentManager, tag: String?, onShown: () -> Any?) {
        if (!picker.isAdded && fragmentManager.findFragmentByTag(tag) == null) {
            picker.show(fragmentManager, tag)
        }
        onShown()
    }
}
