package app.builtins

import app.common.InvokeDescriptorFactory
import app.descriptors.FunctionDescriptor
import app.scopes.FunctionsMemberScope
import app.storage.StorageManager

class FunctionClassConstructors(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : FunctionsMemberScope(storageManager, containingClass) {
    /**
     * The cast holds because the constructor only accepts a FunctionClassDescriptor. At most one
     * invoke descriptor is returned, and the flag marks the suspend form.
     */
    override fun getConstructors(): List<FunctionDescriptor> {
        val descriptor = containingClass as FunctionClassDescriptor

        // 0 is a plain function kind, 1 a suspend one; any other kind has no invoke descriptor.
        return when (descriptor.subKind.ordinal) {
            0 -> listOf(InvokeDescriptorFactory.create(descriptor, false))
            1 -> listOf(InvokeDescriptorFactory.create(descriptor, true))
            else -> emptyList()
        }
    }
}
