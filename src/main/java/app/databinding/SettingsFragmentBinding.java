/*
 * Abstract binding base for a settings screen that holds its views: a title, two buttons, layout
 * containers, a lockable scroll view, a time range slider, eleven switches, three text views and
 * the included toolbar's binding. The constructor copies each view into its own field and then
 * into a second set of alias fields, so several names point at one object. The handler and the
 * checked-change listener are set through abstract setters left to a subclass and read back
 * through the getters. The SettingsViewModel field has neither a setter nor a getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsHandler;

import com.syleno.enduser.ui.components.timePicker.LockableNestedScrollView;
import com.syleno.enduser.ui.components.timePicker.TimeSliderRangePicker;
import com.syleno.enduser.ui.screens.features.settings.SettingsViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatButton button1;
    public final AppCompatButton button2;
    public final LinearLayoutCompat containerLayout;
    public final LinearLayout layoutContainer;
    public final LockableNestedScrollView scrollView;
    public final TimeSliderRangePicker timeRangePicker;
    public final SwitchCompat toggle1;
    public final SwitchCompat toggle2;
    public final SwitchCompat toggle3;
    public final SwitchCompat toggle4;
    public final SwitchCompat toggle5;
    public final SwitchCompat toggle6;
    public final SwitchCompat toggle7;
    public final SwitchCompat toggle8;
    public final SwitchCompat toggle9;
    public final SwitchCompat toggle10;
    public final SwitchCompat toggle11;
    public final LinearLayoutCompat linearLayout;
    public final ToolbarBinding toolbarBinding;
    /**
     * These fields are public and null until assigned. setSettingsHandler and
     * setOnCheckedChangeListener are the declared ways to set the handler and the listener.
     */
    public SettingsHandler mSettingsHandler;
    public SettingsViewModel mSettingsViewModel;
    public CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;
    public final AppCompatTextView textView1;
    public final AppCompatTextView textView2;
    public final AppCompatTextView textView3;

    /**
     * The concrete binding supplies the body. The getters below return the fields directly, so
     * they return null until an implementation or other code assigns them.
     */
    public abstract void setSettingsHandler(SettingsHandler handler);

    public abstract void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

    /**
     * Parameter order must match the binding's view order exactly. Eleven SwitchCompat arguments
     * in a row, and several AppCompatTextView and LinearLayoutCompat ones, share types, so a swap
     * still compiles but puts the wrong view in a field.
     */
    public SettingsFragmentBinding(Object componentBase, View binderRoot, AppCompatTextView titleView, AppCompatButton button1, AppCompatButton button2, 
                                       LinearLayoutCompat containerLayout, LinearLayout layoutContainer, LockableNestedScrollView scrollView, 
                                       TimeSliderRangePicker timeRangePicker, SwitchCompat toggle1, SwitchCompat toggle2, 
                                       SwitchCompat toggle3, SwitchCompat toggle4, SwitchCompat toggle5, SwitchCompat toggle6, 
                                       SwitchCompat toggle7, SwitchCompat toggle8, SwitchCompat toggle9, SwitchCompat toggle10, 
                                       SwitchCompat toggle11, LinearLayoutCompat linearLayout, ToolbarBinding toolbarBinding, 
                                       AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3) {
        super(4, binderRoot, componentBase);
        this.titleView = titleView;
        this.button1 = button1;
        this.button2 = button2;
        this.containerLayout = containerLayout;
        this.layoutContainer = layoutContainer;
        this.scrollView = scrollView;
        this.timeRangePicker = timeRangePicker;
        this.toggle1 = toggle1;
        this.toggle2 = toggle2;
        this.toggle3 = toggle3;
        this.toggle4 = toggle4;
        this.toggle5 = toggle5;
        this.toggle6 = toggle6;
        this.toggle7 = toggle7;
        this.toggle8 = toggle8;
        this.toggle9 = toggle9;
        this.toggle10 = toggle10;
        this.toggle11 = toggle11;
        this.linearLayout = linearLayout;
        // toolbarBinding is the included toolbar's own binding object, not a view.
        this.toolbarBinding = toolbarBinding;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        // The aliases are assigned after the primary fields, and each holds the same object as its
        // source. toggle2, for example, is reachable as toggle2, settingSwitch2 and
        // switchAutoLogin, and a change made through any of these names shows through all of them.
        this.settingSwitch1 = toggle1;
        this.settingSwitch2 = toggle2;
        this.settingSwitch3 = toggle3;
        this.settingSwitch4 = toggle4;
        this.settingSwitch5 = toggle5;
        this.settingSwitch6 = toggle6;
        this.settingSwitch7 = toggle7;
        this.settingSwitch8 = toggle8;
        this.settingSwitch9 = toggle9;
        this.settingSwitch10 = toggle10;
        this.settingSwitch11 = toggle11;
        this.includedBinding = toolbarBinding;
        // rootView holds textView2 itself, not binderRoot, and labelOptions holds layoutContainer.
        this.rootView = textView2;
        this.labelOptions = layoutContainer;
        this.switchAutoLogin = toggle2;
    }

    /*
     * The same views under the names the generated binding and the switch listener use: the eleven
     * switches, the included toolbar, the progress text, the label options row and the auto-login
     * switch.
     */
    public final SwitchCompat settingSwitch1;
    public final SwitchCompat settingSwitch2;
    public final SwitchCompat settingSwitch3;
    public final SwitchCompat settingSwitch4;
    public final SwitchCompat settingSwitch5;
    public final SwitchCompat settingSwitch6;
    public final SwitchCompat settingSwitch7;
    public final SwitchCompat settingSwitch8;
    public final SwitchCompat settingSwitch9;
    public final SwitchCompat settingSwitch10;
    public final SwitchCompat settingSwitch11;
    public final ToolbarBinding includedBinding;
    public final AppCompatTextView rootView;
    public final LinearLayout labelOptions;
    public final SwitchCompat switchAutoLogin;

    /**
     * Returns the field as it is, or null when nothing has set it.
     */
    public SettingsHandler getSettingsHandler() {
        return mSettingsHandler;
    }

    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return mOnCheckedChangeListener;
    }
}
