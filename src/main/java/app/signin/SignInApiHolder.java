/*
 * Creates the shared signInApi once at class initialization. It is named "Auth.GOOGLE_SIGN_IN_API"
 * and built with a builder created with 2 and a fresh key object.
 */
package app.signin;

import app.authclient.AuthClientBuilder;
import app.base.ToolbarBindingBase;
import app.navigation.NavigationClickListener;

public abstract class SignInApiHolder {
  public static final ToolbarBindingBase signInApi;

  static {
    NavigationClickListener clientKey = new NavigationClickListener();
    // This builder is created but never used.
    new AuthClientBuilder(1);
    AuthClientBuilder builder = new AuthClientBuilder(2);
    signInApi = new ToolbarBindingBase("Auth.GOOGLE_SIGN_IN_API", builder, clientKey);
  }
}
