/*
 * A reverse natural-order comparator over Comparable values, kept as one shared instance.
 * reversed() returns the shared AscendingComparator, and each thenComparing overload delegates to
 * Comparator's default implementation.
 */
package app.util.sort;

import kotlin.jvm.internal.Intrinsics;


import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class DescendingComparator implements Comparator {

    public static final DescendingComparator INSTANCE = new DescendingComparator();

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapping the operands reverses the order. For example, compare(1, 2) calls
        // 2.compareTo(1) and returns a positive number, so 2 sorts first.
        return b.compareTo(a);
    }

    @Override
    public final Comparator reversed() {
        // Reversing twice gives back DescendingComparator.INSTANCE itself, with no wrapper
        // objects.
        return AscendingComparator.INSTANCE;
    }

    @Override
    public final Comparator thenComparing(Comparator comparator) {
        // Chaining uses Comparator's default logic, which stands in for both the desugared and plain
        // Comparator interfaces.
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public final Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }

    @Override
    public final Comparator thenComparingInt(ToIntFunction function) {
        // The tie-break key is compared in ascending order, because the default implementation
        // does not apply this comparator's reversal to the extracted key.
        return Comparator.super.thenComparingInt(function);
    }

    @Override
    public final Comparator thenComparingLong(ToLongFunction function) {
        // Breaks ties by the extracted long key, smallest first, using the same default logic as
        // the int variant.
        return Comparator.super.thenComparingLong(function);
    }

    @Override
    public final Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override
    public final Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }
}
