/*
 * Serves as a one-argument callback bound to an UnavailableServiceFragment receiver, and switch
 * picks its job. A value of 0 treats the argument as a phone number and opens the dialer. Any
 * other value treats the argument as a success flag and shows a thank-you dialog.
 */
package app.unavailableservice.callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.common.ErrorLogger
import infodialog.InfoDialog
import extensions.showDialog
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServiceFragment
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The reported name and signature are onSuccessContact only when switch is 1, and any other value
 * reports phoneNumber.
 */
class ContactActionCallback(val switch: Int, receiver: Any?) :
    FunctionReferenceImpl(1, receiver, UnavailableServiceFragment::class.java, if(switch != 1) "phoneNumber" else "onSuccessContact", if(switch != 1) "phoneNumber(Ljava/lang/String;)V" else "onSuccessContact(Ljava/lang/Boolean;)V", 0),
    Function1<Any?, Any?> {
        override fun invoke(p1: Any?) {
            when(switch) {
                0 -> {
                    // A non-null argument that isn't a String throws ClassCastException here,
                    // while null skips dialing.
                    val phoneNumber = p1 as String?

                    val fragment = this.receiver as UnavailableServiceFragment
                    if (phoneNumber != null) {
                        try {
                            // opens the dialer with the number filled in
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // If no app can handle dialing, the failure is only logged and nothing
                            // is shown.
                            ErrorLogger.w(e)
                        }
                    }
                }
                else -> {
                    val bSuccess = p1 as Boolean?

                    val fragment = this.receiver as UnavailableServiceFragment
                    // Null or false shows nothing.
                    if (bSuccess == true) {
                        //show dlg to user informing his contact request
                        val tag = fragment.dialogTag
                        // The message and button are set after showDialog returns, and then show
                        // is called again with the same tag.
                        val dialog = InfoDialog().showDialog(fragment.parentFragmentManager, tag, false)
                        dialog.setMessage(StringRef(R.string.Thank_you_we_will_contact_you_shortly))
                        dialog.setFirstButtonText(StringRef(R.string.Ok))
                        dialog.setBtnsAllCaps(true)
                        dialog.show(fragment.parentFragmentManager, tag)
                    }
                }
            }
        }
    }
