package app.norletro;

/**
 * One of the injector interfaces the activity component (app.base.ActivityComponent) implements.
 * It declares no members.
 */
public interface NorleTroComponent {
}
