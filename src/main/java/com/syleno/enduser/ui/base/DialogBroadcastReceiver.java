/*
 * Turns broadcast intents into dialogs on one BaseActivity: the intent action chooses the dialog
 * and the extras supply its text. A null intent or an empty action is ignored, and an unknown
 * action still shows a generic error.
 */
package com.syleno.enduser.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ui.navigation.DialogHelper;

import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;

public final class DialogBroadcastReceiver extends BroadcastReceiver {
    public final BaseActivity activity;

    public DialogBroadcastReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // A string resource id in the extra wins over a literal message, and -1 marks it as
        // absent. With neither present, the Error string is used.
        int ref = intent.getIntExtra(BaseActivity.INTENT_MESSAGE_REF, -1);
        BaseActivity a = this.activity;
        String message;
        if (ref != -1) {
            message = a.getString(ref);
        } else {
            String msg = intent.getStringExtra(BaseActivity.INTENT_MESSAGE);
            message = (msg != null) ? msg : a.getString(R.string.Error);
        }

        if (kotlin.jvm.internal.Intrinsics.areEqual(action, BaseActivity.RECEIVER_ERROR_INVALID_SESSION_DIALOG)) {
            // Only the invalid-session action wraps the text in a StringRef for the activity's own
            // dialog.
            a.displayInvalidSessionDialog(new StringRef(null, message, null, null, null, null));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, BaseActivity.RECEIVER_ERROR_DIALOG)) {
            // The error and success actions show the same message dialog.
            DialogHelper.showMessageDialog(a.getInfoDialogs(), message, null, false, 14);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, BaseActivity.RECEIVER_SUCCESS_DIALOG)) {
            DialogHelper.showMessageDialog(a.getInfoDialogs(), message, null, false, 14);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, BaseActivity.RECEIVER_PROGRESS_DIALOG)) {
            // Both flags default to false, so a progress broadcast without extras hides the
            // dialog.
            boolean showProgress = intent.getBooleanExtra(BaseActivity.INTENT_SHOW_PROGRESS, false);
            boolean showBackground = intent.getBooleanExtra(BaseActivity.INTENT_SHOW_BACKGROUND, false);
            if (showProgress) {
                a.showProgressDialog(showBackground, "");
            } else {
                a.hideProgressDialog();
            }
        } else {
            // Any message carried by the intent is ignored here.
            DialogHelper.showMessageDialog(a.getInfoDialogs(),
                    a.getString(R.string.Error), null, false, 14);
        }
    }
}
