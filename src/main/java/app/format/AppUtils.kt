/*
 * Provides Android helpers that launch outside screens: a VIEW intent for a link, a Custom Tab
 * tinted with the app colour, the app's details page in system settings and an email compose
 * intent. It also maps door-event strings to localized text and builds JVM internal names and
 * descriptor strings. The companion methods share no state and can be called in any order. Only
 * the public companion fields are shared. Each helper works from its own arguments, and only
 * openUrl accepts a null Context.
 */
package app.format

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import com.syleno.mantelematics.R
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.common.ErrorLogger

/**
 * The app's own helpers of the merged class (opening links, intents, texts); the library members merged into it
 * by R8 stand in AppUtilsMerged.kt.
 */
class AppUtils() {

    /**
     * The argument is discarded, so this builds the same empty object as the no-argument
     * constructor.
     */
    constructor(ignored: Any?) : this()

    /**
     * A null context makes the call a silent no-op.
     */
    fun openUrl(context: Context?, url: String) {
        if (context != null) {
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(url)
                // The new-task flag lets a non-Activity context, such as an application or service
                // context, start the activity without a runtime exception.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no app handles the URL, the exception is logged instead of reaching
                // the caller.
                ErrorLogger.w(e)
            }
        }
    }

    companion object {
        /**
         * The field starts null and is never assigned inside this class. Readers must handle null.
         */
        @JvmField
        var instance: AppUtils? = null

        /**
         * Each field below holds its own eagerly created AppUtils. None of them carries state, so
         * they differ only in identity.
         */
        @JvmField
        val modernInstance = AppUtils()

        @JvmField
        val textInstance = AppUtils()

        @JvmField
        val dateInstance = AppUtils()

        @JvmField
        val listInstance = AppUtils()

        @JvmField
        val mapInstance = AppUtils()

        @JvmField
        val setInstance = AppUtils()

        @JvmField
        val queueInstance = AppUtils()

        @JvmField
        val timerInstance = AppUtils()

        @JvmField
        val imageInstance = AppUtils()

        @JvmField
        val fileInstance = AppUtils()

        @JvmField
        val streamInstance = AppUtils()

        @JvmField
        val socketInstance = AppUtils()

        @JvmField
        val threadInstance = AppUtils()

        @JvmField
        val parserInstance = AppUtils()

        @JvmField
        val encoderInstance = AppUtils()

        @JvmField
        val decoderInstance = AppUtils()

        @JvmField
        val sharedInstance = AppUtils()


        /**
         * The match is exact and case-sensitive. A null, a lowercase variant or any unknown value
         * falls to the generic doorOpen text.
         */
        @JvmStatic
        fun getDoorOpenedText(context: Context, doorType: String?): String =
            when (doorType) {
                "Driver Door Opened" -> context.getString(R.string.driver_door_opened)
                "Front Passenger Door Opened" -> context.getString(R.string.front_passenger_door_opened)
                "Rear Passenger Door Opened" -> context.getString(R.string.rear_passenger_door_opened)
                "Cargo Door Opened" -> context.getString(R.string.cargo_door_opened)
                else -> context.getString(R.string.doorOpen)
            }

        @JvmStatic
        fun updatePopupLayout(windowManager: WindowManager, popupView: View, params: WindowManager.LayoutParams) {
            // The window manager must already hold popupView, as added through addView. Otherwise
            // the platform throws IllegalArgumentException.
            windowManager.updateViewLayout(popupView, params)
        }

        @JvmStatic
        fun createAppSettingsIntent(context: Context): Intent {
            // For a package named com.example, the data URI is "package:com.example", which opens
            // that app's details page.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:${context.packageName}"))
            intent.addCategory("android.intent.category.DEFAULT")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        @JvmStatic
        fun openCustomTab(context: Context, url: Uri) {
            // toolbar color forced to full opacity
            val toolbarColor = ContextCompat.getColor(context, R.color.syleno_orange) or -0x1000000
            // Example: a resource colour 0x00FF8800 becomes 0xFFFF8800, so only the alpha byte
            // changes.
            val colorSchemeParams = CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build()
            // The toolbar color is stored under scheme key 1 only.
            // The builder adds the session extra with a null value, so the key is always present on the intent,
            // the share state 0 and, on API 24 and up, an Accept-Language header from the default locale when the
            // locale tag string is non-empty.
            val customTabsIntent = CustomTabsIntent.Builder()
                .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, colorSchemeParams)
                .setInstantAppsEnabled(true)
                .build()
            // The intent gets url as its data and is launched with the options bundle, which may be null.
            customTabsIntent.launchUrl(context, url)
        }

        @JvmStatic
        fun createEmailIntent(subject: String, vararg toEmail: String): Intent {
            // SENDTO with a mailto: URI limits the chooser to apps that handle email.
            val selectorIntent = Intent("android.intent.action.SENDTO")
            selectorIntent.type = "plain/text"
            selectorIntent.data = Uri.parse("mailto:")
            // The recipients go in as a String array. Calling with no addresses stores an empty
            // array.
            selectorIntent.putExtra("android.intent.extra.EMAIL", toEmail)
            selectorIntent.putExtra("android.intent.extra.SUBJECT", subject)
            return selectorIntent
        }

        @JvmStatic
        fun constructorDescriptors(vararg signatures: String): Array<String> {
            // The output keeps the input order. For example, ("I", "Ljava/lang/String;") gives
            // ["<init>(I)V", "<init>(Ljava/lang/String;)V"], and no signatures gives an empty
            // array.
            val list = ArrayList<String>(signatures.size)
            for (it in signatures) {
                list.add("<init>($it)V")
            }
            return list.toTypedArray()
        }

        @JvmStatic
        fun javaLangSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
            // For example, ("String", "length()I") gives {"java/lang/String.length()I"}.
            return joinSignatures(javaLangName(name), *signatures)
        }

        @JvmStatic
        fun javaUtilFunctionName(name: String): String = "java/util/function/$name"

        @JvmStatic
        fun javaLangName(name: String): String = "java/lang/$name"

        @JvmStatic
        fun javaUtilSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
            return joinSignatures(javaUtilName(name), *signatures)
        }

        @JvmStatic
        fun javaUtilName(name: String): String = "java/util/$name"

        @JvmStatic
        fun joinSignatures(internalName: String, vararg signatures: String): LinkedHashSet<String> {
            // LinkedHashSet keeps the first-seen order and drops repeated signatures. Passing
            // "a()V" twice yields one entry.
            val newSet = LinkedHashSet<String>()
            signatures.forEach {
                newSet.add("$internalName.$it")
            }
            return newSet
        }
    }


    public fun onComposeViewChanged(composeView: View, width: Int, height: Int) {}

}
