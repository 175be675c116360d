package com.syleno.enduser.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import events.MutableLiveEvent

class SMSBroadcastReceiver : BroadcastReceiver() {

    // One-time code of 4 to 6 digits inside the received SMS
    val otpPattern = "(\\d{4,6})".toRegex()

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                // A SUCCESS status implies extras was non-null, so the !! holds.
                val smsMessage = extras!![SmsRetriever.EXTRA_SMS_MESSAGE] as String
                // Takes the first 4–6 digit run: "Code 12345678" gives "123456"; no match leaves
                // the value unchanged.
                otpPattern.find(smsMessage)?.let {
                    smsCodeLiveData.value = it.value
                }
            }
        }
    }

    companion object {
        /**
         * Shared across instances, so observers receive codes whichever instance the system
         * creates.
         * A one-off event: a code screen opened later is not handed an earlier code.
         */
        val smsCodeLiveData = MutableLiveEvent<String>()
    }
}
