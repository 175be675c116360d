/*
 * Shows a How To screen with a toolbar and two rows, each of which starts TourLaunchAction with a
 * different index, 0 or 1. This screen turns off the keyboard closing on scroll.
 */
package com.syleno.enduser.ui.screens.features.how_to

import android.os.Bundle
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import app.databinding.NavigationRowsBinding
import extensions.setActionListener
import app.tours.TourLaunchAction

class HowToActivity : BaseActivity2() {

    override val closeKeyboardOnScroll: Boolean
        get() = false

    override val layoutRes: Int = R.layout.activity_how_to

    override fun onCreated(savedInstance: Bundle?) {

        initToolbar(R.string.How_To,
            (binding as NavigationRowsBinding).howToToolbar
        )

        (binding as NavigationRowsBinding).run {
            // Index 0 goes to the logbook row and index 1 goes to the login row.
            howToLogbookBtn.setActionListener(TourLaunchAction(this@HowToActivity, 0))
            howToLoginBtn.setActionListener(TourLaunchAction(this@HowToActivity, 1))
        }
    }
}
