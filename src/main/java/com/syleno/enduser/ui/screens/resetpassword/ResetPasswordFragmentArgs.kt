/*
 * Converts the one required AccountData navigation argument of the reset-password screen to and
 * from a Bundle under the key "selectedAccountData". toBundle writes it and fromBundle reads it
 * back, rejecting a missing key or a null value, so both sides must use the same key.
 */
package com.syleno.enduser.ui.screens.resetpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syleno.enduser.data.selectaccount.AccountData
import java.io.Serializable

data class ResetPasswordFragmentArgs(
    val selectedAccountData: AccountData,
) : NavArgs {

    fun toBundle() = Bundle().apply {
        // Parcelable is checked first, so a type implementing both interfaces is stored as a
        // Parcelable; implementing neither throws instead of returning an empty bundle.
        when {
            Parcelable::class.java.isAssignableFrom(AccountData::class.java) -> putParcelable(
                "selectedAccountData", selectedAccountData
            )
            Serializable::class.java.isAssignableFrom(AccountData::class.java) -> putSerializable(
                "selectedAccountData", selectedAccountData as Serializable
            )
            else -> throw UnsupportedOperationException("${AccountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFragmentArgs {
            // Points unmarshalling at this class's loader so the stored AccountData class can be
            // resolved when the value is read.
            bundle.classLoader = ResetPasswordFragmentArgs::class.java.classLoader
            val selectedAccountData : AccountData?
            if (bundle.containsKey("selectedAccountData")) {
                when {
                    Parcelable::class.java.isAssignableFrom(AccountData::class.java) || Serializable::class.java.isAssignableFrom(
                        AccountData::class.java
                    ) -> {
                        selectedAccountData = bundle.get("selectedAccountData") as AccountData?
                    }
                    else -> throw UnsupportedOperationException("${AccountData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still an error, because the field is
                // non-null.
                if (selectedAccountData == null) {
                    throw IllegalArgumentException("Argument \"selectedAccountData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedAccountData\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordFragmentArgs(selectedAccountData)
        }
    }
}
