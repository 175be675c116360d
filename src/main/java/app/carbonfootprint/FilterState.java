/*
 * Base of the chart filters; each subclass reports an Integer id, which can be null.
 */
package app.carbonfootprint;

public abstract class FilterState {
   public abstract Integer getId();
}
