// Stand-in for DslTabLayout (com.angcyo.tablayout), not served by the registry: written from the app's callers.
package com.angcyo.tablayout;

/** A pager kept in step with a DslTabLayout. */
public interface ViewPagerDelegate {
    int getCurrentIndex();

    /** Called when a tab is selected (fromUser: by a click). */
    void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
