/*
 * Bottom sheet offering camera or gallery as an image source; it dismisses with a
 * ResultImageSourcePicker holding that choice plus the caller's object from the navigation
 * arguments. Gallery returns at once. Camera, and any fragment result posted under resultKey,
 * first request CAMERA permission and close only when every grant is true, so a denial leaves the
 * sheet open.
 */
package com.syleno.enduser.ui.screens.pickers.dialogs.bottomsheets

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import app.ui.sheet.BottomSheetImageSourceFragment
import com.syleno.mantelematics.R
import app.databinding.DualCardBinding
import app.ui.imagesource.BottomSheetImageSourcePickerArgs
import extensions.onSafeClick

class BottomSheetImageSourcePicker<T>: BottomSheetImageSourceFragment<ResultImageSourcePicker<T>, DualCardBinding>() {
    override val layoutRes = R.layout.bottom_sheet_image_source_picker
    private val viewModelDelegate: Lazy<BottomSheetImageSourcePickerArgs> = navArgs()
    private val permissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Registered while the fragment is being constructed, which the Activity Result API requires
     * before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (grants.values.all { it }) {
                dismissWithResult(ResultImageSourcePicker<T>(ImageSource.CAMERA, pickerLazy.value))
            }
        }
    private val resultKey = "PERMISSION_DIALOG"
    /**
     * Read on first use; the launcher callback above only touches it after construction, so its
     * later declaration is never reached uninitialized.
     */
    private val pickerLazy = lazy { viewModelDelegate.value.callerCustomObject }

    override val styleArgs: Pair<Number, Number>?
        get() = Pair(0, R.style.BottomSheetDialog_Small)

    override fun setupBinding(){
        setFragmentResultListener(resultKey){ _, _ ->
            permissionLauncher.launch(permissions)
        }

        if(viewModelDelegate.value.title != null) binding!!.labelView.text = viewModelDelegate.value.title?.getString(resources)

        binding!!.firstCard.onSafeClick {
            permissionLauncher.launch(permissions)
        }
        binding!!.secondCard.onSafeClick {
            dismissWithResult(ResultImageSourcePicker<T>(ImageSource.GALLERY, pickerLazy.value))
        }
    }
}
