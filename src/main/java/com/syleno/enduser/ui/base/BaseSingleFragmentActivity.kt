package com.syleno.enduser.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syleno.mantelematics.R

abstract class BaseSingleFragmentActivity : BaseActivity() {

    // NOTE Abstract method, so that the class subclasses are FORCED to implement it
    protected abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        val fm = supportFragmentManager
        val fragment = fm.findFragmentById(R.id.fragment_container)

        // Only build a fragment when none is found for the container, so an existing one is reused
        // instead of added twice.
        if (fragment == null) {
            val fragment = createFragment()

            // NOTE Subclasses may have some intent extras sent through
            intent.extras?.let { fragment.arguments = it }

            fm.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }
    }
}
