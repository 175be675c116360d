package app.ui

import android.view.View
import views.setOnSingleClickListener as singleClick

/** A click handler that ignores repeated taps (views.setOnSingleClickListener), under the name list rows import. */
fun View.setOnSingleClickListener(action: () -> Any?) = singleClick(action)
