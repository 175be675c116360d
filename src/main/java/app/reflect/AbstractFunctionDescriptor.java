/*
 * Implements qj.g_2 by delegation. Visibility and the flag come from the backing property, and the
 * inline and external answers come from fields of the accessor descriptor after a cast to ck.m0_2.
 * Operator, infix and suspend are fixed to false.
 */
package app.reflect;

public abstract class AbstractFunctionDescriptor extends CallableBase implements qj.g_2 {
    public abstract zj.n0_2 getAccessorDescriptor();

    public abstract PropertyBase getBackingProperty();

    @Override
    public final ApiClient getVisibility() {
        return getBackingProperty().visibility;
    }

    @Override
    public final boolean isFlagged() {
        return getBackingProperty().isFlagged();
    }

    @Override
    public final boolean isInline() {
        return ((ck.m0_2) getAccessorDescriptor()).m0;
    }

    @Override
    public final boolean isExternal() {
        return ((ck.m0_2) getAccessorDescriptor()).j0;
    }

    @Override
    public final boolean isOperator() {
        // getAccessorDescriptor() is still called, so a subclass returning null throws
        // NullPointerException even though the answer is fixed.
        getAccessorDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isInfix() {
        getAccessorDescriptor().getClass();
        return false;
    }

    @Override
    public final boolean isSuspend() {
        getAccessorDescriptor().getClass();
        return false;
    }

    @Override
    public final uj.e_2 getContainerSource() {
        return null;
    }
}
