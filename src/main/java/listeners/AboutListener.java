package listeners;

/**
 * Implemented by the activity that hosts the about screen; the about fragment opens its pages
 * in that activity's container. It declares no members.
 */
public interface AboutListener {
}
