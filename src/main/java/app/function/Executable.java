/*
 * Declares a single no-argument call that produces an Object result.
 */
package app.function;

public interface Executable {
    Object execute();
}
