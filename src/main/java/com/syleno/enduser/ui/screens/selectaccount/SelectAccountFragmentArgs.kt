/*
 * Holds the account list a screen receives and converts it to and from a Bundle under the key
 * "accountListData". toBundle stores it as Parcelable if the type is one, else as Serializable,
 * else throws. fromBundle reads it back under the same key. It throws when the key is missing or
 * the value is null, because the argument is required and has no default.
 */
package com.syleno.enduser.ui.screens.selectaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syleno.enduser.data.selectaccount.AccountListData
import java.io.Serializable

data class SelectAccountFragmentArgs(
  val accountListData: AccountListData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the instance, so every call takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(AccountListData::class.java)) {
      result.putParcelable("accountListData", this.accountListData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountListData::class.java)) {
      result.putSerializable("accountListData", this.accountListData as Serializable)
    } else {
      throw UnsupportedOperationException(AccountListData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectAccountFragmentArgs {
      // Sets the class loader so the stored object's class can be found when the value is read
      // back.
      bundle.classLoader = SelectAccountFragmentArgs::class.java.classLoader
      val __accountListData : AccountListData?
      if (bundle.containsKey("accountListData")) {
        if (Parcelable::class.java.isAssignableFrom(AccountListData::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountListData::class.java)) {
          __accountListData = bundle.get("accountListData") as AccountListData?
        } else {
          throw UnsupportedOperationException(AccountListData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__accountListData == null) {
          throw IllegalArgumentException("Argument \"accountListData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountListData\" is missing and does not have an android:defaultValue")
      }
      return SelectAccountFragmentArgs(__accountListData)
    }
  }
}
