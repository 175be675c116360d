/*
 * Hosts the About screen and opens tapped links in a web view fragment inside the same container.
 * Both go through ClickDebouncer.showFragment with the same container id but different flags.
 */
package com.syleno.enduser.ui.screens.about

import about.AboutFragment
import android.os.Bundle
import callbacks.OnUrlClickListener
import com.syleno.enduser.ui.base.BaseActivity
import com.syleno.mantelematics.R
import util.ClickDebouncer
import webview.WebViewFragment

class AboutActivity : BaseActivity(), OnUrlClickListener {
    override fun openUrl(url: String) {
        ClickDebouncer.showFragment(
            this,
            WebViewFragment.newInstance(url),
            true,
            null,
            R.id.container,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.about_activity)

        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the shown fragment, so adding About again would stack a duplicate.
        savedInstanceState ?: run {
            showAboutScreen()
        }
    }

    fun showAboutScreen() {
        ClickDebouncer.showFragment(
            this,
            AboutFragment.newInstance(),
            false,
            null,
            R.id.container,
            false
        )
    }
}
