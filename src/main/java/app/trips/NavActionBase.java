package app.trips;

/**
 * Base of the trips screen's one-off UI events (TripListViewModel.uiEvent): a plain value
 * the screen reacts to, e.g. ActionUnsavedDataChangeWarning. It carries nothing itself.
 */
public abstract class NavActionBase {
}
