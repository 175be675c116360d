/*
 * Abstract binder stub that implements GmsRemoteInterface, built with a null argument and 0.
 * defaultFlags is the constant 0.
 */
package app.play.connection;

import binder.BinderStub;

public abstract class GmsClientBase extends BinderStub implements GmsRemoteInterface {

    protected GmsClientBase() {
        super(null, 0);
    }

    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
