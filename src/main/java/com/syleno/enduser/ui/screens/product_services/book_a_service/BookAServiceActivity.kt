/*
 * Shows the book-a-service screen with its layout and toolbar title, and turns off closing the
 * keyboard on scroll.
 */
package com.syleno.enduser.ui.screens.product_services.book_a_service

import android.os.Bundle

import com.syleno.enduser.ui.base.BaseActivity2
import com.syleno.mantelematics.R

import app.databinding.ToolbarContainerBinding

class BookAServiceActivity : BaseActivity2() {

    override val layoutRes: Int = R.layout.activity_book_a_service

    override val closeKeyboardOnScroll: Boolean
        get() = false

    override fun onCreated(savedInstanceState: Bundle?) {
        // The cast needs the layout's binding to be a ToolbarContainerBinding.
        initToolbar(R.string.lbl_book_a_service, (binding as ToolbarContainerBinding).toolbar)
    }
}
