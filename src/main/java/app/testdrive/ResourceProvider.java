package app.testdrive;

/**
 * The host of the test-drive form's binding (BookTestDriveBinding.resourceProvider): the
 * BookTestDriveFragment, whose pickers and view model the binding's click handlers reach.
 */
public interface ResourceProvider {
}
