/*
 * Pairs an integer kind with a value of any type.
 */
package app.devices;



public final class ParamHolder {
    public final int kind;
    public final Object value;

    public ParamHolder(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }
}
