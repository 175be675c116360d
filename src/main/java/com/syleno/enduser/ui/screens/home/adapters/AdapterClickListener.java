/*
 * Routes a click on one list row to the adapter that owns it: the listener stores an adapter, a
 * row position and a kind code, and onClick casts the adapter by kind and hands it the position,
 * and for the camera list also the clicked item.
 */
package com.syleno.enduser.ui.screens.home.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.list.CameraListAdapter;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.reflect.KProperty;

import checks.Checks;

public final class AdapterClickListener implements View.OnClickListener {
    // Selects which adapter type the click is forwarded to.
    public final int kind;
    public final RecyclerView.Adapter target;
    public final int position;

    public AdapterClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter adapter = this.target;
        // Kind 0 expects a ServiceItemAdapter and kind 1 a TopServiceItemAdapter; any other value
        // expects a CameraListAdapter, and an adapter that does not match its kind fails the cast
        // with ClassCastException.
        switch (kind) {
            case 0:
                ServiceItemAdapter.onServiceItemClick((ServiceItemAdapter) adapter, position, view);
                return;
            case 1:
                TopServiceItemAdapter.handleItemClick((TopServiceItemAdapter) adapter, position, view);
                return;
            default:
                CameraListAdapter cameraListAdapter = (CameraListAdapter) adapter;
                KProperty[] properties = CameraListAdapter.DELEGATED_PROPERTIES;
                Checks.checkParameterNotNull("this$0", cameraListAdapter);
                Function1 onItemClick = cameraListAdapter.onItemClick;
                KProperty property = CameraListAdapter.DELEGATED_PROPERTIES[0];
                // Reads the item list from the first delegated property and passes its element at
                // position to onItemClick; for example, position 2 sends the third item.
                onItemClick.invoke(((List) cameraListAdapter.collectionDelegate.getValue(cameraListAdapter, property)).get(position));
                return;
        }
    }
}
