/*
 * Handles clicks on the about screen's two links by opening a web view fragment in the hosting
 * activity's container. One listener class serves both links: the int given to the constructor
 * picks the branch in onClick. Both branches read the fragment's aboutListener and cast it to
 * AboutActivity, so the fragment must be attached to that activity with its listener set before a
 * click arrives.
 */
package about;

import android.view.View;

import fragmentutils.FragmentTransactions;
import app.webview.WebViewFragment2;

import checks.Intrinsics;

import com.syleno.enduser.data.country.Country;
import com.syleno.enduser.ui.screens.features.about.AboutActivity;
import com.syleno.mantelematics.R;

import listeners.AboutListener;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 opens the terms document, and any other value opens the data
     * protection page.
     */
    public final int $r8$classId;
    public final AboutFragment this$0;

    public AboutClickListener(AboutFragment aboutFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                int i = AboutFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter("this$0", this.this$0);
                AboutListener aboutListener = this.this$0.aboutListener;
                // An unset listener throws here rather than navigating, so a click before the
                // listener is assigned fails loudly.
                if (aboutListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListener");
                    throw null;
                }
                WebViewFragment2 webViewFragment = new WebViewFragment2();
                webViewFragment.url = "https://apps.company.example/documents/Protector_Terms_and_Conditions.pdf";
                // The web view replaces whatever is in R.id.container; the URL must be set on the
                // fragment before this call hands it over.
                FragmentTransactions.replaceFragment((AboutActivity) aboutListener, webViewFragment, true, R.id.container, true);
                return;
            default:
                int i2 = AboutFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter("this$0", this.this$0);
                AboutListener aboutListener2 = this.this$0.aboutListener;
                if (aboutListener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListener");
                    throw null;
                }
                Country choosenCountry = this.this$0.getPreferencesManager().getChoosenCountry();
                // A missing country or a country without a name both become the empty string, so
                // the comparisons below never see null.
                String name = choosenCountry != null ? choosenCountry.getName() : null;
                if (name == null) {
                    name = "";
                }
                if (!Intrinsics.areEqual(name, "Portugal")) {
                    Intrinsics.areEqual(name, "Indonesia");
                }
                WebViewFragment2 webViewFragment2 = new WebViewFragment2();
                webViewFragment2.url = "https://www.company-sg.example/support-and-legal/data-protection";
                FragmentTransactions.replaceFragment((AboutActivity) aboutListener2, webViewFragment2, true, R.id.container, true);
                return;
        }
    }
}
