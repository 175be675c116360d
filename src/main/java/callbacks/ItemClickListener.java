package callbacks;

import kotlin.jvm.functions.Function3;

/**
 * A list row's click listener as the vehicle picker's row holder names it: (position,
 * item, action).
 */
public interface ItemClickListener extends Function3<Object, Object, Object, Object> {
}
