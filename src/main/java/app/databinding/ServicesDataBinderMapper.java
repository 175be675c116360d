/*
 * Maps five layout ids, and the tags on their inflated roots, to their binding classes.
 * getDataBinder builds a binding for a known id, the array form delegates to its first view, and
 * getLayoutId turns a root tag back into the id. Unknown ids give null and unknown tags give 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.syleno.mantelematics.R;

/**
 * Data-binding mapper of the legacy fines and licences layouts (activity_services,
 * fragment_fines_and_licences, fragment_licence, activity_pay_gate_web, activity_upload), which
 * the app's DataBinderMapperImpl does not list; it is one of that mapper's dependencies.
 */
public class ServicesDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.activity_services) {
            return new ActivityServicesBinding(view);
        } else if (layoutId == R.layout.fragment_fines_and_licences) {
            return new FragmentFinesAndLicencesBinding(view);
        } else if (layoutId == R.layout.fragment_licence) {
            return new FragmentLicenceBinding(view);
        } else if (layoutId == R.layout.activity_pay_gate_web) {
            return new ActivityPayGateWebBinding(view);
        } else if (layoutId == R.layout.activity_upload) {
            return new ActivityUploadBinding(view);
        }
        // A null result means this mapper does not know the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // Only the first view is bound, and any further roots are ignored. A null or empty array
        // gives null instead of an index error.
        return views == null || views.length == 0 ? null : getDataBinder(views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // The null check must come first, because a switch on a null String throws
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_licence_0" gives R.layout.fragment_licence.
        switch (tag) {
            case "layout/activity_services_0":
                return R.layout.activity_services;
            case "layout/fragment_fines_and_licences_0":
                return R.layout.fragment_fines_and_licences;
            case "layout/fragment_licence_0":
                return R.layout.fragment_licence;
            case "layout/activity_pay_gate_web_0":
                return R.layout.activity_pay_gate_web;
            case "layout/activity_upload_0":
                return R.layout.activity_upload;
            default:
                // Resource ids are never 0, so 0 marks a tag this mapper does not know.
                return 0;
        }
    }
}
