package viewanim

import android.view.View
import app.ui.fadeInAndShow as fadeIn
import app.ui.fadeOutAndHide as fadeOut

/*
 * The fade helpers under the package the trips day view imports them from (app.ui's fades).
 */

fun View?.fadeInAndShow(durationMs: Long?) = fadeIn(durationMs)

fun View?.fadeOutAndHide(durationMs: Long?) = fadeOut(durationMs)
