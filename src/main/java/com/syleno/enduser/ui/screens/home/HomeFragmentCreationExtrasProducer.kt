package com.syleno.enduser.ui.screens.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Companion [CreationExtras] producer that mirrors [HomeFragmentViewModelStoreProducer].
 * Uses the given extras producer when it yields extras, otherwise falls back to
 * the activity's defaultViewModelCreationExtras.
 */
class HomeFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * The producer's result is non-null, so the activity fallback applies only when no producer is
     * passed; that fallback throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
