/*
 * Builds an info dialog from a pending arguments Bundle. Setters such as setTitle, setMessage and
 * the button-text setters write StringRef values into args under string keys, and show2 (or its
 * aliases prepare and attach) stores the tag and installs args as the fragment's arguments. The
 * fragment callbacks then read those arguments back: onCreate sets cancelability, onCreateDialog
 * picks the theme, and onViewCreated sizes the window and fills the bound layout, showing only the
 * views whose keys are present. The companion writes the default style and reads the "RESULT"
 * string and "RELAY_RESULT" bundle out of a result Bundle.
 */
package infodialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import ui.base.dialog.BaseBindingDialogFragment
import com.bumptech.glide.Glide
import com.syleno.mantelematics.R
import ct.uicomponents.dialog.generic.InfoDialogViewModel
import ct.utils.strings.StringRef
import app.ui.bindings.AbstractDialogBinding
import app.ui.dialog.DialogViewModel
import java.util.Locale
import theme.FontResolver
import utils.ScreenUtils
import androidx.core.text.HtmlCompat

class InfoDialog: BaseBindingDialogFragment<AbstractDialogBinding>(), DialogViewModel {
    /**
     * Key under which show2 stores the fragment tag; exposed as a Java field.
     */
    @JvmField val keyTag="TAG"
    private val keyStyle="STYLE"
    private val keyAutoCancel="AUTO_CANCEL"
    private val keyFromHtml="FROM_HTML"
    private val keyBtnsAllCaps="BTNS_ALL_CAPS"
    private val keyTitle="TITLE"
    private val keyImage="IMAGE"
    private val keyMessage="MESSAGE"
    private val keyFirstBtnText="FIRST_BTN_TEXT"
    private val keySecondBtnText="SECOND_BTN_TEXT"
    private val keyThirdBtnText="THIRD_BTN_TEXT"
    private val keyFourthBtnText="FOURTH_BTN_TEXT"
    /** The arguments key of the fourth button's text (DialogHelper writes it directly). */
    @JvmField val fourthButtonKey=keyFourthBtnText
    @JvmField val keyImageBtn="IMAGE_BTN"
    private val keyCheckboxMessage="CHECKBOX_MESSAGE"
    private val keyCheckboxEnabled="CHECKBOX_ENABLED"
    val keyTitleGravity="TITLE_GRAVITY"
    private val keyFirstBtnVisible="FIRST_BTN_VISIBLE"


    private val viewModel by activityViewModels<InfoDialogViewModel>()

    /**
     * Every setter writes here, and nothing reaches the fragment until show2 assigns this Bundle
     * as its arguments; setters never refresh views that are already built.
     */
    @JvmField val args = Bundle()

    /**
     * Set from the arguments in onViewCreated and decides whether the message text is parsed as
     * HTML.
     */
    private var fromHtml=false

    private val dismissCallback: (InfoDialog) -> Unit = {}

    override val layoutRes: Int get() {
        return R.layout.dialog_info
    }

    override val customWidth: Int get() {
        return 0
    }

    override val isCustomSize: Boolean get() {
        return false
    }

    override val isFullScreen: Boolean get() {
        return false
    }

    override val isFullWidth: Boolean get() {
        return false
    }


    companion object DEFAULT_STYLE{
        // Stores the info dialog style in the dialog's pending arguments
        @JvmStatic
        fun putDefaultStyle(dialog: InfoDialog) {
            val style: Int? = R.style.AppTheme_AlertDialogInfo
            style?.let {
                // Written under keyStyle, which onCreateDialog uses as the theme and onViewCreated
                // compares to choose the window width and button colours.
                dialog.args.putInt(dialog.keyStyle, it)
            }
        }

        /** Key of the boolean a confirmation result may carry. */
        const val POSITIVE_BUTTON = "POSITIVE_BUTTON"

        /**
         * The button a dialog result reports: "FIRST_BTN" to "FOURTH_BTN", or the image button.
         */
        @JvmStatic
        fun getResultType(bundle: Bundle): String? = bundle.getString("RESULT")

        /** The bundle the caller gave setRelayResult, handed back with the result. */
        @JvmStatic
        fun getRelayResult(bundle: Bundle): Bundle? = bundle.getBundle("RELAY_RESULT")
    }

    /**
     * Instance shortcut for the companion function of the same name.
     */
    fun putDefaultStyle() {
        putDefaultStyle(this)
    }

    /** Same as show2: adopts the pending arguments under [tag], or returns the dialog shown there. */
    fun prepare(manager: FragmentManager, tag: String?): InfoDialog = show2(manager, tag)

    fun attach(manager: FragmentManager, tag: String?): InfoDialog = show2(manager, tag)

    fun setTitleText(title: StringRef) = setTitle(title)

    fun setMessageText(message: StringRef) = setMessage(message)

    fun setFirstBtnText(firstText: StringRef) = setFirstButtonText(firstText)

    fun setSecondBtnText(secondText: StringRef) = setSecondButtonText(secondText)

    /**
     * The first button shows whenever it has a text; hiding it is kept in the arguments and
     * applied when the view is created.
     */
    fun setFirstButtonVisible(visible: Boolean) {
        args.putBoolean(keyFirstBtnVisible, visible)
    }


    fun setTitle(title: StringRef){
        args.putParcelable(keyTitle,title)
    }

    override fun onCreate(argument: Bundle?)

    {
        super.onCreate(argument)
        // The dialog is cancelable unless setAutoCancel(false) was stored; a missing key and
        // missing arguments both fall back to true.
        isCancelable=arguments?.getBoolean(keyAutoCancel,true) ?: true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // With arguments but no stored style, getInt yields 0, so the Dialog is built with
            // theme id 0; with no arguments at all the info style is used.
            return Dialog(requireContext(),it.getInt(keyStyle))
        } ?: run {
           return Dialog(requireContext(), R.style.AppTheme_AlertDialogInfo)
        }
    }

    override fun onDismiss(dialog: DialogInterface)
    {
        // The callback runs before super.onDismiss, so it sees the fragment before the framework's
        // own dismiss handling.
        dismissCallback.invoke(this)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the message block below, which branches on it.
        fromHtml=arguments?.getBoolean(keyFromHtml,false) ?: false
        dialog?.window?.let {  window ->

            // Unstyled dialogs wrap their content, all others take 80% of the screen width
            val layoutParams = window.attributes
            // Example: with arguments but no style, the window wraps its content; if ScreenUtils
            // reports a width of 1080 and any non-zero style is stored, the width is (1080 *
            // 0.8).toInt() = 864.
            layoutParams.width = arguments?.run {
                if(getInt(keyStyle)==0){
                    WindowManager.LayoutParams.WRAP_CONTENT
                }else{
                    (ScreenUtils.getScreenWidth(context)*.8).toInt()
                }
            }?:(ScreenUtils.getScreenWidth(context)*.8).toInt()

            window.attributes=layoutParams
            // Clears the window's default background so only what the layout draws is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        binding.lifecycleOwner=viewLifecycleOwner
        // The binding's viewModel is this fragment itself, which implements DialogViewModel.
        binding.viewModel=this
        // A button is made visible only when its text key is present. All-caps defaults to true,
        // so "Ok" becomes "OK" unless setBtnsAllCaps(false) was stored; Locale.ROOT keeps the
        // uppercasing free of locale rules such as the Turkish dotted i.
        arguments?.getParcelableCompat<StringRef>(keyFirstBtnText)?.let {
            binding.button1.visibility= View.VISIBLE
            if(arguments?.getBoolean(keyBtnsAllCaps,true) == true){
                binding.button1.text=it.getString(resources).uppercase(Locale.ROOT)
            }else{
                binding.button1.text=it.getString(resources)
            }
        }

        // Runs after the first button's text block, so a stored false hides the button even when
        // it has a text; a missing key defaults to true and changes nothing.
        if (arguments?.getBoolean(keyFirstBtnVisible, true) == false) {
            binding.button1.visibility= View.GONE
        }

        arguments?.getParcelableCompat<StringRef>(keySecondBtnText)?.let {
            binding.button2.visibility= View.VISIBLE
            if(arguments?.getBoolean(keyBtnsAllCaps,true) == true){
                binding.button2.text=it.getString(resources).uppercase(Locale.ROOT)
            }else{
                binding.button2.text=it.getString(resources)
            }
        }

        arguments?.getParcelableCompat<StringRef>(keyThirdBtnText)?.let {
            binding.button3.visibility= View.VISIBLE
            if(arguments?.getBoolean(keyBtnsAllCaps,true) == true){
                binding.button3.text=it.getString(resources).uppercase(Locale.ROOT)
            }else{
                binding.button3.text=it.getString(resources)
            }
        }

        arguments?.getParcelableCompat<StringRef>(keyFourthBtnText)?.let {
            binding.button4.visibility= View.VISIBLE
            if(arguments?.getBoolean(keyBtnsAllCaps,true) == true){
                binding.button4.text=it.getString(resources).uppercase(Locale.ROOT)
            }else{
                binding.button4.text=it.getString(resources)
            }
        }

        // The title is always set as plain text and is never parsed as HTML.
        arguments?.getParcelableCompat<StringRef>(keyTitle)?.let {
            binding.titleText.visibility= View.VISIBLE
            binding.titleText.text=it.getString(resources)
        }
        arguments?.getInt(keyTitleGravity)?.let {
            binding.titleText.gravity=it
        }

        arguments?.getParcelableCompat<StringRef>(keyMessage)?.let {
            binding.messageText.visibility= View.VISIBLE
            if(fromHtml)
            {

                // Only the message honours FROM_HTML; LinkMovementMethod makes links in the parsed
                // HTML respond to taps.
                binding.messageText.text=HtmlCompat.fromHtml(it.getString(resources), HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.messageText.movementMethod = LinkMovementMethod.getInstance()
            }else{
                binding.messageText.text=it.getString(resources)
            }
        }

        // The image is a string handed straight to Glide, which loads it asynchronously into the
        // icon view.
        arguments?.getString(keyImage)?.let {
            binding.icon.visibility=View.VISIBLE
            Glide.with(this).load(it).into(binding.icon)
        }

        // The checkbox row appears only when a checkbox message is stored.
        arguments?.getParcelableCompat<StringRef>(keyCheckboxMessage)?.let {
            binding.checkText.visibility= View.VISIBLE
            binding.checkMessage.visibility= View.VISIBLE
            binding.checkText.text=it.getString(resources)
        }

        // getBoolean returns false for an absent key, so the checkbox starts unchecked unless true
        // was stored.
        arguments?.getBoolean(keyCheckboxEnabled)?.let {
            binding.checkMessage.isChecked=it
        }

        // Button text colours are overridden only for the default info style; under any other
        // style the buttons keep the colours the layout and theme give them.
        if(arguments?.getInt(keyStyle)==R.style.AppTheme_AlertDialogInfo){
            binding.button1.setTextColor(FontResolver.getTextColor(resources))
            binding.button3.setTextColor(FontResolver.getTextColor(resources))
            binding.button4.setTextColor(FontResolver.getTextColor(resources))
            binding.button2.setTextColor(FontResolver.getTextColor(resources))
        }


    }

    // Reads a Parcelable with the typed API on Android 13 and newer
    private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
        // The typed getParcelable overload exists from API 33; older versions use the untyped call
        // with a safe cast, so a value of another type yields null instead of throwing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(key) as? T
        }
    }

    /**
     * When no fragment is registered under tag, stores the tag, installs args as this dialog's
     * arguments and returns this; otherwise returns the fragment already registered there, so
     * repeated calls with the same tag reuse that dialog. The cast throws ClassCastException if a
     * fragment of another type holds the tag.
     */
    fun show2(manager: FragmentManager,tag: String?):InfoDialog{
        return if(manager.findFragmentByTag(tag) == null){
            args.putString(keyTag,tag)
            arguments=args
            this
        }else{
            manager.findFragmentByTag(tag) as InfoDialog
        }
    }

    fun setRelayResult(bundle: Bundle)
    {
        // Stored under the same "RELAY_RESULT" key that getRelayResult reads from a result Bundle.
        args.putBundle("RELAY_RESULT",bundle)
    }

    /** The extras that travel with the dialog and come back with its result (the relay bundle). */
    fun setExtras(bundle: Bundle) = setRelayResult(bundle)

    /**
     * Read in onCreate, so it has to be stored before the fragment is created.
     */
    fun setAutoCancel(autoCancel: Boolean){
        args.putBoolean(keyAutoCancel,autoCancel)
    }

    /**
     * Applies to all four buttons; when unset, button texts are uppercased.
     */
    fun setBtnsAllCaps(allCaps: Boolean){
        args.putBoolean(keyBtnsAllCaps,allCaps)
    }

    fun setFirstButtonText(firstText: StringRef){
        args.putParcelable(keyFirstBtnText,firstText)
    }

    fun setMessage(message: StringRef){
        args.putParcelable(keyMessage,message)
    }

    fun setSecondButtonText(secondText: StringRef){
        args.putParcelable(keySecondBtnText,secondText)
    }

    fun setThirdButtonText(thirdText: StringRef){
        args.putParcelable(keyThirdBtnText,thirdText)
    }
}
