/*
 * Supplies, chosen by a fixed id, one of four fragment-related objects: the fragment, its
 * arguments, or the host activity's ViewModelStore or default factory.
 */
package lanlenia

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityProvider(private val id: Int, private val receiver: Fragment) : Function0<Any?> {

    private fun viewModelFactory(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return receiver.requireActivity().defaultViewModelProviderFactory
    }

    private fun viewModelStore(): ViewModelStore {
        return receiver.requireActivity().viewModelStore
    }


    override fun invoke(): Any? {
        return when (id) {
            5, 19, 22, 20, 28, 21, 24, 27, 25, 23, 26 -> receiver
            6, 3, 8, 4, 7 -> receiver.arguments ?: throw IllegalStateException("Fragment $receiver has null arguments")
            1, 17, 11, 15, 9, 13 -> viewModelStore()
            0, 18, 2, 16, 10, 14, 12 -> viewModelFactory()
            else -> viewModelStore()
        }
    }
}
