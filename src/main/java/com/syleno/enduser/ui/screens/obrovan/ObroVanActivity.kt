/*
 * Hosts the live vision screens. On creation it sets the toolbar title from a string resource, and
 * it exposes its binding's root view and toolbar for the fragments it hosts.
 */
package com.syleno.enduser.ui.screens.obrovan

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.mantelematics.R
import l3.ActivityObroVanBinding

class ObroVanActivity : BaseActivityWithBinding<ActivityObroVanBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_live_vision
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.live_vision, getToolbar())
    }

    /**
     * CameraListFragment casts its host to this class and passes this root view and the toolbar to
     * the full-screen video setup.
     */
    fun getRootView(): ViewGroup = binding.rootViewObroVan

    fun getToolbar(): Toolbar = binding.toolbar


}
