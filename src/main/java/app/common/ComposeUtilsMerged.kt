/*
 * Lays out a plain string as Compose text through a remembered controller whose text delegate is
 * rebuilt only when an input changes. Also holds static helpers: a shared pool, and a lazily built
 * instance cache that hands out FirelogLogger objects for FirelogOptions. A builder checks two
 * required flag bits before asking that cache. RenderText reads density and the font resolver from
 * composition locals, and the logger calls are synchronized on the companion.
 */
package app.common

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.view.View
import android.view.Window
import androidx.compose.foundation.text.TextController
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextState
import androidx.compose.foundation.text.heightInLines
import androidx.compose.foundation.text.selection.LocalSelectionRegistrar
import androidx.compose.foundation.text.validateMinMaxLines
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getTextLayoutResult
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.cache.InstanceCache
import app.resource.Disposable
import app.shared.SharedPool
import java.util.Arrays

/**
 * The library members that R8 merged into ComposeUtils, moved here from ComposeUtils.kt. They use Compose internals and
 * library classes under names that exist nowhere here, so this file stays out of the build (left-out.txt).
 */
abstract class ComposeUtilsMerged : Disposable {


    companion object {
        /**
         * Emits one childless Layout measured by the controller's measurePolicy; the caller's
         * modifier comes first, then the controller's core modifiers, a minimum height of minLines
         * lines, semantics and selection.
         */
        @Composable
        @JvmStatic
        fun RenderText(
            text: String,
            modifier: Modifier = Modifier,
            style: TextStyle = TextStyle.Default,
            onTextLayout: (TextLayoutResult) -> Unit = {},
            overflow: TextOverflow = TextOverflow.Clip,
            softWrap: Boolean = true,
            maxLines: Int = Int.MAX_VALUE,
            minLines: Int = 1,
        ) {
            // Fails before any state is made when minLines or maxLines is below 1 or minLines
            // exceeds maxLines.
            validateMinMaxLines(minLines, maxLines)
            a0.g_2.G(LocalSelectionRegistrar.current)

            // Both are delegate inputs compared on recomposition, so a density or font change
            // rebuilds the delegate.
            val density = LocalDensity.current
            val fontFamilyResolver = LocalFontFamilyResolver.current

            // remember has no keys, so this delegate holds only the first composition's arguments;
            // later changes go through the check below.
            val controller = remember {
                TextController(
                    TextState(
                        TextDelegate(
                            AnnotatedString(text),
                            style,
                            maxLines,
                            minLines,
                            softWrap,
                            overflow,
                            density,
                            fontFamilyResolver
                        )
                    )
                )
            }
            val state = controller.state

            // Existing nodes only rebuild the delegate when one of its inputs changed
            if (!currentComposer.inserting) {
                var current = state.textDelegate
                // The font resolver is compared by identity, the rest by equality; text going from
                // "A" to "B" builds a new delegate, while equal arguments keep the stored one.
                if (current.text.text != text ||
                    current.style != style ||
                    current.softWrap != softWrap ||
                    current.overflow != overflow ||
                    current.maxLines != maxLines ||
                    current.minLines != minLines ||
                    current.density != density ||
                    current.fontFamilyResolver !== fontFamilyResolver
                ) {
                    current = TextDelegate(
                        AnnotatedString(text),
                        style,
                        maxLines,
                        minLines,
                        softWrap,
                        overflow,
                        density,
                        fontFamilyResolver
                    )
                }
                // True only when a delegate was built above; the layout is then marked stale and
                // the semantics rebuilt around the new text.
                if (state.textDelegate !== current) {
                    state.layoutInvalidation = Unit
                    state.textDelegate = current
                    val delegateText = current.text
                    controller.semanticsModifier = Modifier.semantics {
                        this.text = delegateText
                        getTextLayoutResult {
                            // Read when the action is invoked, not when composed, so it gives the
                            // latest layout; before the first layout it adds nothing and returns
                            // false.
                            val layoutResult = controller.state.layoutResult
                            if (layoutResult != null) {
                                it.add(layoutResult)
                                true
                            } else {
                                false
                            }
                        }
                    }
                }
            }
            // Set on every composition so the newest callback is the one called.
            state.onTextLayout = onTextLayout
            // An empty modifier: this text has no selection handling.
            controller.selectionModifiers = Modifier

            // Read after the update above so the height uses the current style and minLines.
            val delegate = state.textDelegate
            val finalModifier = modifier.then(
                controller.coreModifiers
                    .heightInLines(textStyle = delegate.style, minLines = delegate.minLines)
                    .then(controller.semanticsModifier)
                    .then(controller.selectionModifiers)
            )

            Layout(
                modifier = finalModifier,
                measurePolicy = controller.measurePolicy
            )
        }

        @JvmField
        val sharedPool = SharedPool(2)

        /**
         * Stays null until the first getOrCreateInstance call builds it.
         */
        @JvmField
        var instanceCache: InstanceCache? = null

        /**
         * Synchronized on the companion, so concurrent first calls build one cache; the result is
         * cast to FirelogLogger.
         */
        @JvmStatic
        @Synchronized
        fun getOrCreateInstance(options: FirelogOptions): FirelogLogger {
            if (instanceCache == null) {
                instanceCache = InstanceCache(1)
            }
            return instanceCache!!.get(options) as FirelogLogger
        }

        @JvmStatic
        @Synchronized
        fun buildFirelogConfig(analyticsKey: String): FirelogLogger {
            // Bit 1: enableFirelog set, bit 2: firelogEventType set
            val setFlags = (1 or 2).toByte()
            // 1 or 2 gives 3, both required bits, so this branch returns a logger for
            // FirelogOptions(analyticsKey, true, 1).
            if (setFlags.toInt() == 3) {
                return getOrCreateInstance(FirelogOptions(analyticsKey, true, 1))
            }
            // Each clear bit names its property; with only bit 1 set the message would end in
            // firelogEventType.
            val missing = StringBuilder()
            if (setFlags.toInt() and 1 == 0) {
                missing.append(" enableFirelog")
            }
            if (setFlags.toInt() and 2 == 0) {
                missing.append(" firelogEventType")
            }
            throw IllegalStateException("Missing required properties:" + missing.toString())
        }

        @JvmStatic
        fun createDefaultResolver(): w.t_2 {
            return w.t_2(Arrays.asList(*arrayOf(y.y_2())))
        }

    }

}
