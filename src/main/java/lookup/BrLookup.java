package lookup;

import java.util.HashMap;

/** Layout tag -> layout id of ct.utils' data-binding mapper; that module has no data-binding layouts, so it is empty. */
public final class BrLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>();

    private BrLookup() {
    }
}
