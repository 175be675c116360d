/*
 * Handles clicks from dialogs on several screens, picking the action by the type code given at
 * construction: 0 opens the landing screen, 1 selects a contact branch, 2 starts a support email,
 * and any other code hands the click to HomeFragment. The data argument and the owner are cast for
 * each code, so the caller must pair each code with the matching data and owner types, or the
 * casts throw ClassCastException.
 */
package com.syleno.enduser.ui.base

import android.content.Context
import android.content.DialogInterface
import com.syleno.enduser.network.apimodel.ContactCompanyDetailsModel
import com.syleno.enduser.ui.screens.home.HomeFragment
import app.common.ErrorLogger
import app.format.AppUtils
import app.ui.navigation.Navigator
import app.contacts.ContactUsEmailFragment
import kotlin.jvm.internal.Ref

class ActionClickListener(private val owner: PaymentFragment, private val data: Any?, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, postiton: Int) {
        when(type){
            0 -> {
                data as Context
                owner.startActivity(Navigator.createLandingIntent(data))
            }
            1 -> {
                owner as ContactUsEmailFragment
                data as List<ContactCompanyDetailsModel.ContactUsList>
                // In a list dialog the position is the tapped row, so data must list the branches
                // in the same order as the dialog's items.
                owner.contactUsViewModel.currentBranch = postiton
                owner.selectedBranch = data[postiton]
                owner.bindContactDetails()
                dialog!!.dismiss()
            }
            2 -> {
                owner as ContactUsEmailFragment
                data as Ref.ObjectRef<Int?>
                // The position is read from the shared reference when the click happens, so a
                // choice made after this listener was built is used; null means no type was picked
                // and no email is started.
                val supportTypePosition = data.element
                if (supportTypePosition != null) {
                    try{
                        owner.startActivity(
                            AppUtils.createEmailIntent(
                                owner.mTypeList[supportTypePosition],
                                *arrayOf(owner.binding.subtitleView.text.toString())
                            )
                        )
                    }catch (e: Exception){
                        // A failure while building or starting the email intent, such as an
                        // out-of-range type position or no app to handle it, is logged instead of
                        // crashing.
                        ErrorLogger.log(e)
                    }
                }
            }
            else->{
                owner as HomeFragment
                data as List<*>
                HomeFragment.onRegistrationVehicleChosen(owner, data, dialog, postiton)
            }
        }
    }
}
