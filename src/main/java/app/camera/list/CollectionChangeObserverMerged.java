// Kept only as a comment (it can't compile): the library part of CollectionChangeObserver, moved here unchanged.
// R8 merged the camera list's observable property with kotlin-reflect's
// DescriptorRendererOptions property (observer type 1, owner DescriptorRendererOptionsImpl); that case is library
// code, not the app's, so it stays out. CollectionChangeObserver keeps the app's type 0.
package app.camera.list;

final class CollectionChangeObserverMerged {
    private CollectionChangeObserverMerged() {
    }

    // From CollectionChangeObserver.beforeChange:
    //         switch (this.observerType) {
    //             case 1:
    //                 kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
    //                 // Once the options object is locked, every write throws. Returning true lets
    //                 // the new value be stored.
    //                 if (((DescriptorRendererOptionsImpl) this.adapter).isLocked()) {
    //                     throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
    //                 }
    //                 return true;
    //             default:
    // and its import:
    // import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
}
