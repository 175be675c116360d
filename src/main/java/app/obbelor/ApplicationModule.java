package app.obbelor;

import android.app.Application;

public abstract class ApplicationModule implements xi.a_2 {
    /**
     * Static provider that gets the Application from the given module before returning it.
     */
    public static Application provideApplication(ui.a_2 module) {
        Application application = bd.b9_2.v(module.a);
        bd.yb_2.c(application);
        return application;
    }
}
