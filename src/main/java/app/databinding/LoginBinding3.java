/*
 * Abstract binding base for a login layout. It stores a container and two text views, keeps a
 * public LoginModel field, and leaves setLoginModel() for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syleno.enduser.network.apimodel.login.LoginModel;

public abstract class LoginBinding3 extends androidx.databinding.ViewDataBinding {
    public static final int defaultIndex = 0;
    public LoginModel loginModel;
    public final LinearLayoutCompat changePassword;

    public final AppCompatTextView usernameView;
    public final AppCompatTextView passwordView;

    public LoginBinding3(Object _bindingComponent, View _root, LinearLayoutCompat container,
            AppCompatTextView usernameView, AppCompatTextView passwordView) {
        super(0, _root, _bindingComponent);
        // The constructor parameter named container is stored in the changePassword field.
        this.changePassword = container;
        this.usernameView = usernameView;
        this.passwordView = passwordView;
    }

    public abstract void setLoginModel(LoginModel loginModel);


}
