package app.splash

/**
 * The view a start routine acts on: the splash screen's fragment.
 */
typealias SplashVw = SplashScreenFragment
