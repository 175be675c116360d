/*
 * Runs the login-details navigation graph inside an activity on the general background. Back
 * presses finish the activity. The nested Action types each carry a page title and description and
 * write themselves to a Parcel by hand, so they can be placed in a Bundle or Intent and rebuilt
 * from one.
 */
package com.syleno.enduser.ui.screens.auth.forgotdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.annotation.Keep
import com.syleno.enduser.ui.base.BaseGraphActivity
import com.syleno.mantelematics.R
import app.databinding.ContainerBinding

class ForgotDetailsActivity : BaseGraphActivity() {
    val navGraphRes: Int = R.navigation.nav_login_details

    override fun onCreated(bundle: Bundle?) {
        (binding as ContainerBinding).container.setBackgroundResource(R.drawable.general_background)
        // This callback replaces the default back handling, so back closes the whole activity
        // instead of stepping back through graph destinations.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * pageTitle and pageDescription hold the same values as each subtype's title and description.
     */
    sealed class Action(val pageTitle: String, val pageDescription: String) : Parcelable {
        @Keep
        data class ForgotUsername(val title: String, val description: String) : Action(title, description) {
            /**
             * Zero declares that no file descriptors are written.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: android.os.Parcel, flags: Int) {
                // Fields are written title first, then description; createFromParcel must read
                // them back in that order.
                out.writeString(title)
                out.writeString(description)
            }

            /**
             * Naming the companion CREATOR gives the class the static CREATOR field that Parcel
             * unmarshalling looks up.
             */
            companion object CREATOR : Parcelable.Creator<ForgotUsername> {
                override fun createFromParcel(parcel: android.os.Parcel): ForgotUsername {
                    // A null string read from the parcel becomes an empty string, so the rebuilt
                    // title and description are never null.
                    return ForgotUsername(
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty()
                    )
                }

                override fun newArray(size: Int): Array<ForgotUsername?> {
                    // The Parcelable contract wants an array of the given size filled with nulls.
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class ForgotPassword(val title: String, val description: String) : Action(title, description) {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: android.os.Parcel, flags: Int) {
                out.writeString(title)
                out.writeString(description)
            }

            companion object CREATOR : Parcelable.Creator<ForgotPassword> {
                override fun createFromParcel(parcel: android.os.Parcel): ForgotPassword {
                    // As with ForgotUsername, nulls read back become empty strings, in
                    // title-then-description order.
                    return ForgotPassword(
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty()
                    )
                }

                override fun newArray(size: Int): Array<ForgotPassword?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
