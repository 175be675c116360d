/*
 * One shared marker item that the adapter maps to the empty-state row.
 */
package alert;

public final class EmptyItem extends AlertListItem
{
    public static final EmptyItem INSTANCE;
    
    static {
        INSTANCE = new EmptyItem();
    }
}
