/*
 * Navigation arguments for the province picker, holding one integer, graphOwner, in a map.
 * fromBundle always stores a value: the bundle's value if it has one, otherwise the default graph
 * id. equals, hashCode and toString all read the value back through getGraphOwner.
 */
package app.fragments2;

import android.os.Bundle;

import com.syleno.mantelematics.R;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ProvincePickerFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ProvincePickerFragmentArgs fromBundle(Bundle bundle) {
        ProvincePickerFragmentArgs provincePickerFragmentArgs = new ProvincePickerFragmentArgs();
        bundle.setClassLoader(ProvincePickerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("graphOwner")) {
            provincePickerFragmentArgs.arguments.put("graphOwner", Integer.valueOf(bundle.getInt("graphOwner")));
        } else {
            provincePickerFragmentArgs.arguments.put("graphOwner", Integer.valueOf(R.id.nav_graph_license_renewal_user_detail));
        }
        return provincePickerFragmentArgs;
    }

    public final int getGraphOwner() {
        // Unboxes the stored value, so an instance made with the implicit constructor instead of
        // fromBundle has no entry and throws NullPointerException here.
        return ((Integer) this.arguments.get("graphOwner")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ProvincePickerFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ProvincePickerFragmentArgs that = (ProvincePickerFragmentArgs) obj;
        return this.arguments.containsKey("graphOwner") == that.arguments.containsKey("graphOwner") && getGraphOwner() == that.getGraphOwner();
    }

    @Override
    public final int hashCode() {
        // A graphOwner of 5 gives 31 + 5 = 36.
        return 31 + getGraphOwner();
    }

    @Override
    public final String toString() {
        return "ProvincePickerFragmentArgs{graphOwner=" + getGraphOwner() + "}";
    }
}
