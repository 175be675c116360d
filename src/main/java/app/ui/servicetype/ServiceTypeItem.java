/*
 * Immutable row model pairing a non-null service type with a selected flag. Selection changes go
 * through copyWithSelected, which builds a new instance and leaves the old one unchanged.
 */
package app.ui.servicetype;

import checks.Checks;

import com.syleno.enduser.network.apimodel.oem.ServiceTypeRes;

public final class ServiceTypeItem {
    public final ServiceTypeRes serviceType;
    public final boolean selected;

    public ServiceTypeItem(ServiceTypeRes serviceType, boolean z) {
        // A null service type is rejected at construction, so hashCode can call
        // serviceType.hashCode without a null check.
        Checks.checkNotNullParameter("serviceType", serviceType);
        this.serviceType = serviceType;
        this.selected = z;
    }

    /**
     * Copies the service type from c and swaps in the given flag; a null c fails when its field is
     * read.
     */
    public static ServiceTypeItem copyWithSelected(ServiceTypeItem c, boolean z) {
        ServiceTypeRes effectiveAccountType = c.serviceType;
        c.getClass();
        Checks.checkNotNullParameter("serviceType", effectiveAccountType);
        return new ServiceTypeItem(effectiveAccountType, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ServiceTypeItem)) return false;
        ServiceTypeItem vm = (ServiceTypeItem) obj;
        if (!Checks.areEqual(this.serviceType, vm.serviceType)) return false;
        return this.selected == vm.selected;
    }

    @Override
    public final int hashCode() {
        // Service type hash times 31 plus 1 when selected; for example a hash of 7 gives 218 when
        // selected and 217 when not.
        int hashCode = this.serviceType.hashCode() * 31;
        int i = this.selected ? 1 : 0;
        return hashCode + (i != 0 ? 1 : i);
    }

    @Override
    public final String toString() {
        // The text begins with ServiceTypeVM and not the class name, which matters when searching
        // logs for it.
        return "ServiceTypeVM(serviceType=" + this.serviceType + ", selected=" + this.selected + ")";
    }
}
