package com.syleno.enduser.ui.screens.home

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import ct.utils.strings.StringRef
import infodialog.InfoDialog

/*
 * The InfoDialog settings the Home screen writes in property form: each sets the dialog's
 * argument (the dialog reads them when shown; they are not read back here).
 */

var InfoDialog.title: StringRef?
    get() = args.getParcelable("TITLE")
    set(value) { value?.let { setTitle(it) } }

var InfoDialog.message: StringRef?
    get() = args.getParcelable("MESSAGE")
    set(value) { value?.let { setMessage(it) } }

var InfoDialog.firstButtonText: StringRef?
    get() = args.getParcelable("FIRST_BTN_TEXT")
    set(value) { value?.let { setFirstButtonText(it) } }

var InfoDialog.secondButtonText: StringRef?
    get() = args.getParcelable("SECOND_BTN_TEXT")
    set(value) { value?.let { setSecondButtonText(it) } }

var InfoDialog.thirdButtonText: StringRef?
    get() = args.getParcelable("THIRD_BTN_TEXT")
    set(value) { value?.let { setThirdButtonText(it) } }

/** Whether a tap outside or Back closes the dialog. */
var InfoDialog.isAutoCancels: Boolean
    get() = args.getBoolean("AUTO_CANCEL", true)
    set(value) = setAutoCancel(value)

/** The dialog's default look (style, title gravity). */
fun InfoDialog.applyDefaults() = putDefaultStyle()

/** Argument keys for an image above the message and a "don't show again" checkbox. */
val InfoDialog.KEY_IMAGE: String get() = "IMAGE"
val InfoDialog.KEY_CHECKBOX_MESSAGE: String get() = "CHECKBOX_MESSAGE"
val InfoDialog.KEY_CHECKBOX_ENABLED: String get() = "CHECKBOX_ENABLED"

/** The button a dialog result reports: FIRST_BTN, SECOND_BTN, THIRD_BTN or IMAGE_BTN. */
fun InfoDialog.DEFAULT_STYLE.getClickedButton(result: Bundle): String? = getResultType(result)

/** Whether a dialog is already added under [tag]. */
fun InfoDialog.DEFAULT_STYLE.hasFragment(manager: FragmentManager, tag: String): Boolean =
    manager.findFragmentByTag(tag)?.isAdded == true
