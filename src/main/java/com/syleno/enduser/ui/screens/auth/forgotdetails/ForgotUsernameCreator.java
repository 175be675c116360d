/*
 * Rebuilds ForgotUsername actions from a Parcel by reading two strings in order, so the writing
 * side must write the same two fields in that order.
 */
package com.syleno.enduser.ui.screens.auth.forgotdetails;

import android.os.Parcel;
import android.os.Parcelable;

public final class ForgotUsernameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ForgotDetailsActivity.Action.ForgotUsername(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array of the requested size with every slot null.
        return new ForgotDetailsActivity.Action.ForgotUsername[size];
    }
}
