/*
 * Hosts a single fragment in a fixed layout. onCreate sets the layout, then adds the fragment from
 * the subclass's createFragment to the container only when none is there yet, passing the
 * launching intent's extras as its arguments.
 */
package com.syleno.enduser.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syleno.mantelematics.R;

public abstract class SingleFragmentActivity extends BaseActivity {

    public abstract Fragment createFragment();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so looking it
        // up first keeps a second copy from being added.
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = createFragment();

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // With no extras, the fragment keeps whatever arguments createFragment gave it.
                fragment.setArguments(extras);
            }

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            int containerViewId = R.id.fragment_container;
            fragmentTransaction.add(containerViewId, fragment, null);
            fragmentTransaction.commit();
        }
    }
}
