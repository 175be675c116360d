package app.forms

import androidx.databinding.ViewDataBinding
import app.databinding.LoginBindingBase

/**
 * The login screen's binding, under the accessor names the login classes use.
 */
internal fun LoginFragment.getBinding(): LoginBindingBase = binding

@Suppress("UNCHECKED_CAST")
internal fun <T : ViewDataBinding> LoginFragment.getBinding(): T = binding as T
