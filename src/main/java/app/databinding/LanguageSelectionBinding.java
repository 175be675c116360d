/*
 * Holds the views of the language selection dialog, a root layout with a title, a subtitle and a
 * language list, plus the view model and the selection callbacks that a subclass binds. The root,
 * title and subtitle are each reachable under two field names that refer to the same objects.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.dialog.selectLanguage.LanguageSelectionViewModel;

import app.country.select.SelectionCallback;

public abstract class LanguageSelectionBinding extends ViewDataBinding {



    public final RecyclerView languageList;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView subtitleText;
    public SelectionCallback languageAdapter;
    public final AppCompatTextView titleText;
    public LanguageSelectionViewModel viewModel;

    public LanguageSelectionBinding(Object _bindingComponent, View _root, RecyclerView languageList, LinearLayoutCompat rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(1, _root, _bindingComponent);
        this.languageList = languageList;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // mboundView0, 1 and 2 are the rootLayout, titleText and subtitleText objects themselves,
        // so a change through either name changes the same widget.
        this.mboundView0 = rootLayout;
        this.mboundView1 = titleText;
        this.mboundView2 = subtitleText;
    }

    /**
     * The root, the cancel text and the confirm text under the names the generated binding uses;
     * mListener is the callback setListener stores.
     */
    public final LinearLayoutCompat mboundView0;
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView2;
    public SelectionCallback mListener;


    public abstract void setListener(SelectionCallback languageAdapter);

}
