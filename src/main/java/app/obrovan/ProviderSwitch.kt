/*
 * Wraps a provider function and post-processes its result according to the switch value. Values 0
 * to 8 cast the result to a ViewModelStoreOwner, while 9 and 10 call the provider only for its
 * effect and return Unit.
 */
package app.obrovan

import androidx.lifecycle.ViewModelStoreOwner

import javax.net.ssl.SSLPeerUnverifiedException

// One provider wrapper whose result handling depends on `switch`.
class ProviderSwitch(val provider: () -> Any?, val `switch`: Int) : () -> Any? {

    fun getStore(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }

    override fun invoke(): Any? {
        return when (`switch`) {
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> getStore()
            9, 10 -> {
                provider()
                Unit
            }
            11 -> {
                val result = provider() as hl.m_2
                if (result is hl.a_2) result.h() else result
            }
            12 -> zi.r_2.y0(provider() as Iterable<*>)
            else -> try {
                provider() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
        }
    }
}
