/*
 * Holds a mutable group list alongside a live-data value that observers can watch.
 */
package app.ixvevia;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class ViewState {
    public final ArrayList groups = new ArrayList<>();
    public final MutableLiveData store = new MutableLiveData();
}
