/*
 * Holds an int limit and a one-argument listener function, for use as a Material date picker y_2.
 */
package app.carbonfootprint;

import com.google.android.material.datepicker.y_2;

import kotlin.jvm.functions.Function1;

public final class DateSelectionValidator implements y_2 {
   public final int limit;
   public final Function1 listener;

   public DateSelectionValidator(int limit, Function1 listener) {
      this.limit = limit;
      this.listener = listener;
   }
}
