/*
 * Hosts a navigation graph in a fixed layout. On first creation it builds a NavHostFragment from
 * getGraphId and passes it, with fragment_container, through the fragment manager call chain.
 */
package com.syleno.enduser.ui.base

import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.syleno.mantelematics.R

abstract class BaseGraphActivity<V : ViewDataBinding> : BaseActivityWithBinding<V>() {
    override val layoutRes: Int
        get() = R.layout.activity_base_graph

    @NavigationRes
    abstract fun getGraphId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is skipped on recreation, because the fragment manager restores the existing host
        // from saved state.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(getGraphId())

            supportFragmentManager.l()
                .q(R.id.fragment_container, host)
                .u(host)
                .i()
        }
    }
}
