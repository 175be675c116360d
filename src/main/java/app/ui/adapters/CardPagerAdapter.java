package app.ui.adapters;

import androidx.fragment.app.a1_2;
import androidx.fragment.app.t0_2;

import com.syleno.enduser.ui.base.PaymentFragment;

import java.util.ArrayList;

public final class CardPagerAdapter extends a1_2 {
   public final ArrayList items = new ArrayList();
   public final ArrayList titles = new ArrayList();

   public CardPagerAdapter(t0_2 fragmentManager) {
      super(fragmentManager, 0);
   }

   @Override
   public final int b() {
      return this.items.size();
   }

   /**
    * Pages and titles are parallel lists, so add through this method only to keep their indices
    * matched.
    */
   public final void addPage(PaymentFragment fragment, String title) {
      this.items.add(fragment);
      this.titles.add(title);
   }
}
