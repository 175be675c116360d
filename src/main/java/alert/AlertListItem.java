package alert;

/**
 * A row of the alerts list: an alert (AlertItem), the load-more footer (LoadMoreItem) or the empty
 * state (EmptyItem).
 */
public abstract class AlertListItem
{
}
