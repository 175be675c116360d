package app.forms

/**
 * What the login layout's binding calls back into for its clicks (LoginFragment).
 */
interface LoginState
