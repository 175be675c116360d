package jobs;

/**
 * A load the trips day view may restart: whether it still runs, and start it (again).
 */
public interface PersistentState {
    boolean isActive();

    boolean start();
}
