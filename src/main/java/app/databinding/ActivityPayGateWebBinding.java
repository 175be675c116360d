package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

import android.webkit.WebView;

/**
 * Binding of layout/activity_pay_gate_web (the legacy fines and licences screens; the layout binds no expressions):
 * its views by id and the variables the screen sets. 
 */
public class ActivityPayGateWebBinding extends ViewDataBinding {
    public final ToolbarLayoutBinding toolbarLayout;
    public final WebView paygateWebview;

    public ActivityPayGateWebBinding(View root) {
        super(0, root, null);
        this.toolbarLayout = new ToolbarOnlyBinding(root.findViewById(R.id.toolbar_layout));
        this.paygateWebview = root.findViewById(R.id.paygate_webview);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
