package app.ixvevia;

import androidx.lifecycle.q0_2;

import java.util.ArrayList;

/**
 * Both fields are created once per instance and never reassigned; groups starts empty.
 */
public final class ViewState {
    public final ArrayList groups = new ArrayList<>();
    public final q0_2 store = new q0_2();
}
