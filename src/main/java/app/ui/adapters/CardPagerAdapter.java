/*
 * Pager adapter backed by two parallel lists, one of fragments and one of titles, so index n of
 * each describes page n.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.syleno.enduser.ui.base.PaymentFragment;

import java.util.ArrayList;

public final class CardPagerAdapter extends FragmentStatePagerAdapter {
   public final ArrayList items = new ArrayList();
   public final ArrayList titles = new ArrayList();

   public CardPagerAdapter(FragmentManager fragmentManager) {
      // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, the older visibility mode.
      super(fragmentManager, 0);
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   /**
    * Adds to both lists together to keep them aligned. A position past the end makes getItem or
    * getPageTitle throw IndexOutOfBoundsException.
    */
   public final void addPage(PaymentFragment fragment, String title) {
      this.items.add(fragment);
      this.titles.add(title);
   }

   @Override
   public final Fragment getItem(int position) {
      return (Fragment) this.items.get(position);
   }

   @Override
   public final CharSequence getPageTitle(int position) {
      return (CharSequence) this.titles.get(position);
   }
}
