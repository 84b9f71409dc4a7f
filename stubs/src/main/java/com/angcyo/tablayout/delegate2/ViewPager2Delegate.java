// Stand-in for DslTabLayout (com.angcyo.tablayout), not served by the registry: written from the app's callers.
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

/** Keeps a ViewPager2 and a DslTabLayout on the same index, in both directions. */
public class ViewPager2Delegate implements ViewPagerDelegate {
    private final ViewPager2 viewPager;
    private final DslTabLayout tabLayout;

    public ViewPager2Delegate(ViewPager2 viewPager, DslTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (tabLayout != null && tabLayout.getCurrentItemIndex() != position) {
                    tabLayout.setCurrentItem(position, true, false);
                }
            }
        });
    }

    @Override
    public int getCurrentIndex() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser) {
        if (viewPager.getCurrentItem() != toIndex) viewPager.setCurrentItem(toIndex, fromUser);
    }
}
