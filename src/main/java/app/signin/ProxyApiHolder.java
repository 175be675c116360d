/*
 * Builds the shared proxyApi once, when the class is first initialized, from the name
 * "Auth.PROXY_API", a builder created with 3 and a fresh key object. The class carries only this
 * static field.
 */
package app.signin;

import app.authclient.AuthClientBuilder;
import app.base.ToolbarBindingBase;
import app.navigation.NavigationClickListener;

public abstract class ProxyApiHolder {
  public static final ToolbarBindingBase proxyApi;

  static {
    NavigationClickListener clientKey = new NavigationClickListener();
    AuthClientBuilder builder = new AuthClientBuilder(3);
    proxyApi = new ToolbarBindingBase("Auth.PROXY_API", builder, clientKey);
  }
}
