/*
 * Exposes one static, initially empty HashMap shared by all callers.
 */
package app.cache;

import java.util.HashMap;

public abstract class ViewModelCache
{
    public static final HashMap cache = new HashMap(0);
}
