/*
 * Hosts the live-vision screens under a toolbar. On creation it shows the live-vision title, and
 * hosted fragments can replace that title later through changeToolbarTitle.
 */
package com.syleno.enduser.ui.screens.product_services.obrovan

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseToolbarBinding

@AndroidEntryPoint
class ObroVanActivity : BaseActivity2() {

    @get:LayoutRes
    override val layoutRes: Int = R.layout.activity_live_vision

    override fun onCreated(savedInstanceState: Bundle?) {
        // Both this call and changeToolbarTitle reach the toolbar by casting the base binding to
        // BaseToolbarBinding.
        initToolbar(R.string.live_vision, (binding as BaseToolbarBinding).toolbar)
    }

    /** Shows [title] in the toolbar (the vehicle's registration while a camera streams). */
    @JvmName("setCameraToolbarTitle")
    fun changeToolbarTitle(title: String?) {
        (binding as BaseToolbarBinding).toolbar.title = title
    }
}
