// Stand-in for DslTabLayout (com.angcyo.tablayout), not served by the registry: written from the app's callers.
package com.angcyo.tablayout;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** Selection callback: (fromIndex, selectIndexList, reselect, fromUser). */
public class DslTabLayoutConfig {
    private Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange;

    public Function4<Integer, List<Integer>, Boolean, Boolean, Unit> getOnSelectIndexChange() {
        return onSelectIndexChange;
    }

    public void setOnSelectIndexChange(Function4<Integer, List<Integer>, Boolean, Boolean, Unit> callback) {
        this.onSelectIndexChange = callback;
    }
}
