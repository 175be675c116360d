package app.carbonfootprint;

import com.google.android.material.datepicker.y_2;

import jj.k_2;

public final class DateSelectionValidator implements y_2 {
   public final int limit;
   public final k_2 listener;

   public DateSelectionValidator(int limit, k_2 listener) {
      this.limit = limit;
      this.listener = listener;
   }
}
