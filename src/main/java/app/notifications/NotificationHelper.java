package app.notifications;

/**
 * AppComponent's app module, behind the notification-manager binding (index 4). It holds no
 * state; ServiceProvider only checks that it is present.
 */
public final class NotificationHelper {
}
