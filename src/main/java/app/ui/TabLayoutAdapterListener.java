/*
 * Keeps a tab layout in step with its view pager's adapter: when the watched pager swaps adapters,
 * the tab layout gets the new one.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutAdapterListener implements ViewPager.OnAdapterChangeListener {
   public final TabLayout tabLayout;
   /**
    * Passed to setPagerAdapter on each change; it stays false until something sets it.
    */
   public boolean hasPendingUpdate;

   public TabLayoutAdapterListener(TabLayout tabLayout) {
      this.tabLayout = tabLayout;
   }

   @Override
   public final void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter adapter) {
      // Changes from any pager other than the one the tab layout currently holds are ignored.
      if (this.tabLayout.viewPager == pager) {
         this.tabLayout.setPagerAdapter(adapter, this.hasPendingUpdate);
      }

   }
}
