package com.syleno.enduser.ui.screens.product_services.book_test_drive

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarContainerBinding3

/**
 * Hosts the book-a-test-drive screens (the form, the dealership picker and the model picker)
 * under one toolbar; they share BookTestDriveViewModel through this activity.
 */
@AndroidEntryPoint
class BookTestDriveActivity : BaseActivity2() {

    @get:LayoutRes
    override val layoutRes: Int = R.layout.activity_book_test_drive

    /**
     * Returning false keeps the soft keyboard open when the form scrolls.
     */
    override val closeKeyboardOnScroll: Boolean
        get() = false

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.lbl_book_a_test_drive, (binding as ToolbarContainerBinding3).toolbar)
    }
}
