/*
 * One shared marker item that the adapter maps to the load-more footer.
 */
package alert;

public final class LoadMoreItem extends AlertListItem
{
    public static final LoadMoreItem INSTANCE;
    
    static {
        INSTANCE = new LoadMoreItem();
    }
}
