/*
 * Holds a selectable licence row: a brand icon, a radio button and a value text, plus mutable
 * licence, licenceNumber and licenceType slots. Subclasses implement the number and type setters,
 * and licence has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.data.service.LicenceDetail;

public abstract class LicenceItemBinding extends ViewDataBinding
{
    public final ImageView brandIcon;
    public LicenceDetail licence;
    public String licenceNumber;
    public String licenceType;
    public final AppCompatTextView valueText;
    public final RadioButton radioButton;
    
    /**
     * The parameter names differ from the fields they fill: icon goes to brandIcon, selectionRadio
     * to radioButton and nameText to valueText.
     */
    public LicenceItemBinding(final Object o, final View view, final ImageView icon, final RadioButton selectionRadio, final AppCompatTextView nameText) {
        super(0, view, o);
        this.brandIcon = icon;
        this.radioButton = selectionRadio;
        this.valueText = nameText;
    }
    
    public abstract void setLicenceNumber(final String p0);
    
    public abstract void setLicenceType(final String p0);
}
