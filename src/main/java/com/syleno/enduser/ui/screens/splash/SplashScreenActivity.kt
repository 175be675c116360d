/*
 * A launcher activity that shows SplashScreenFragment as its single fragment. The annotation
 * suppresses the CustomSplashScreen lint check.
 */
package com.syleno.enduser.ui.screens.splash

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.syleno.enduser.ui.base.SingleFragmentActivity
import app.splash.SplashScreenFragment

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment = SplashScreenFragment()
}
