/*
 * Hosts the logbook download screen: the base class binds the layout named by layoutRes, and once
 * created, the back string and the bound toolbar go to initToolbar.
 */
package com.syleno.enduser.ui.screens.trips.logbook

import android.os.Bundle
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.mantelematics.R
import databinding.ActivityDownloadLogBookBinding

class DownloadLogBookActivity : BaseActivityWithBinding<ActivityDownloadLogBookBinding>() {


    override val layoutRes: Int
        get() = R.layout.activity_download_log_book

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.back, binding.toolbar)
    }

    companion object

}
