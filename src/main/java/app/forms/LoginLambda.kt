/*
 * Wraps four small fragment callbacks in one single-argument lambda, chosen by kind. They start an
 * activity, react to the loaded country list, and keep the login tab and the view model's
 * isUsernameLogin flag matched in both directions.
 */
package app.forms

import android.content.Intent
import app.databinding.LoginBindingBase
import com.syleno.enduser.data.country.Country
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Lambda

class LoginLambda(private val fragment: LoginFragment, private val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val intent = p1 as Intent
                fragment.startActivity(intent)
            }
            1 -> {
                // Exactly one country is selected automatically and loading stops; a null, empty
                // or longer list sets isLoading to true instead.
                val countryList = p1 as List<Country>?
                if (countryList?.size == 1) {
                    fragment.getLoginViewModel().selectCountry(countryList[0])
                    fragment.getLoginViewModel().isLoading.value = false
                } else {
                    fragment.getLoginViewModel().isLoading.value = true
                }
            }
            2 -> {
                val isUsername = p1 as Boolean?
                isUsername?.let {
                    if (it) {
                        // true selects tab 0, the username tab, and false selects tab 1; null
                        // changes nothing.
                        fragment.getBinding<LoginBindingBase>().tabLayout.getTabAt(0)?.select()
                    } else {
                        fragment.getBinding<LoginBindingBase>().tabLayout.getTabAt(1)?.select()
                    }
                }
            }
            else -> {
                val tabItem = p1 as TabLayout.Tab
                fragment.getLoginViewModel().isUsernameLogin.value = tabItem.position == 0
            }
        }
    }
}
