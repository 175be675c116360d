/*
 * Builds the navigation requests that leave the account selection screen, each carrying the chosen
 * account. The companion functions return private data classes that pair an action id with that
 * account. Navigation reads getActionId and getArguments to reach either the reset-password or the
 * show-username destination. The private constructor leaves the companion functions as the only
 * entry points.
 */
package com.syleno.enduser.ui.screens.selectaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.syleno.enduser.data.selectaccount.AccountData
import com.syleno.mantelematics.R
import java.io.Serializable

class SelectAccountFragmentDirections private constructor() {
  companion object {
    fun actionToResetPasswordFragment(selectedAccountData: AccountData): NavDirections =
        ActionToResetPasswordFragment(selectedAccountData)

    fun actionToShowUsernameFragment(selectedAccountData: AccountData): NavDirections =
        ActionToShowUsernameFragment(selectedAccountData)
  }

  /**
   * Targets the reset-password route. As a data class, two requests for the same account compare
   * equal.
   */
  private data class ActionToResetPasswordFragment(
    val selectedAccountData: AccountData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_resetPasswordFragment

    /**
     * Puts the account under "selectedAccountData": as Parcelable if AccountData is one, else as
     * Serializable, else it throws. The receiving screen must read that same key.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AccountData::class.java)) {
        result.putParcelable("selectedAccountData", this.selectedAccountData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AccountData::class.java)) {
        result.putSerializable("selectedAccountData", this.selectedAccountData as Serializable)
      } else {
        throw UnsupportedOperationException(AccountData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionToShowUsernameFragment(
    val selectedAccountData: AccountData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_showUsernameFragment

    /**
     * Packs the account the same way as the reset action and under the same key, so either
     * destination reads it alike.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AccountData::class.java)) {
        result.putParcelable("selectedAccountData", this.selectedAccountData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AccountData::class.java)) {
        result.putSerializable("selectedAccountData", this.selectedAccountData as Serializable)
      } else {
        throw UnsupportedOperationException(AccountData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
