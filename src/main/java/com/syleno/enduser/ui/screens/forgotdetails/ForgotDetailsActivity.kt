/*
 * Hosts the forgot-details navigation graph and sets the container background once the activity is
 * created. Back presses are routed by the type of the fragment currently on screen inside the nav
 * host. Action is a sealed, hand-written Parcelable with two variants that carry a title and a
 * description. Each variant writes its title and then its description, and reads them back in that
 * same order.
 */
package com.syleno.enduser.ui.screens.forgotdetails

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import com.syleno.enduser.ui.base.BaseGraphActivity
import com.syleno.enduser.ui.screens.resetpassword.ResetPasswordFragment
import com.syleno.enduser.ui.screens.selectaccount.SelectAccountFragment
import com.syleno.enduser.ui.screens.showusername.ShowUsernameFragment
import com.syleno.mantelematics.R
import l3.ForgotDetailsBinding

class ForgotDetailsActivity : BaseGraphActivity<ForgotDetailsBinding>() {

    private val navGraphId: Int = R.navigation.nav_login_details

    override fun getGraphId(): Int = navGraphId

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.container.setBackgroundResource(R.drawable.general_background)
    }

    override fun onBackPressed() {
        // The current screen is the primary navigation fragment of the nav host's child fragment
        // manager, not of the activity's own fragment manager.
        val navHost = supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Each of these three screens handles back itself through its own popBackStack. Any other
        // fragment, or none at all, gets the default back behaviour.
        when (val currentFragment = navHost.childFragmentManager.primaryNavigationFragment) {
            is ShowUsernameFragment -> currentFragment.popBackStack()
            is SelectAccountFragment -> currentFragment.popBackStack()
            is ResetPasswordFragment -> currentFragment.popBackStack()
            else -> super.onBackPressed()
        }
    }

    /**
     * Both variants expose their strings through actionTitle and actionDescription. Their own
     * title and description properties stay private.
     */
    sealed class Action(
        val actionTitle: String,
        val actionDescription: String
    ) : Parcelable {
        data class ForgotPassword(private val title: String, private val description: String) : Action(title, description) {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ForgotPassword> = PasswordCreator()
            }

            private class PasswordCreator : Parcelable.Creator<ForgotPassword> {
                override fun createFromParcel(source: Parcel): ForgotPassword {
                    // The read order must match writeToParcel: title first, then description. The
                    // !! makes a null string read from the parcel throw instead of building the
                    // object.
                    return ForgotPassword(title = source.readString()!!, description = source.readString()!!)
                }

                override fun newArray(size: Int): Array<ForgotPassword?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Returning 0 declares that the parcel holds no special objects such as file
             * descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(description)
            }
        }

        /**
         * Same layout as ForgotPassword. It has its own CREATOR, so unparcelling rebuilds the same
         * subclass that was written.
         */
        data class ForgotUsername(private val title: String, private val description: String) : Action(title, description) {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ForgotUsername> = UsernameCreator()
            }

            private class UsernameCreator : Parcelable.Creator<ForgotUsername> {
                override fun createFromParcel(source: Parcel): ForgotUsername {
                    return ForgotUsername(title = source.readString()!!, description = source.readString()!!)
                }

                override fun newArray(size: Int): Array<ForgotUsername?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(description)
            }
        }
    }

    companion object
}
