package jobs;

/**
 * (fleet2) A load the trips day view may restart: whether it still runs, and start it (again).
 */
public interface PersistentState {
    boolean isActive();

    boolean start();
}
