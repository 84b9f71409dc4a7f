// Stand-in for DslTabLayout (com.angcyo.tablayout), not served by the registry: written from the app's callers.
// Kotlin because a caller configures it with a receiver lambda (configTabLayoutConfig { onSelectIndexChange = ... }).
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A horizontal LinearLayout whose children are the tabs: a click selects one (the selected child
 * is setSelected(true)), the config's onSelectIndexChange is told, and a set ViewPagerDelegate follows.
 */
open class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val config = DslTabLayoutConfig()
    private var viewPagerDelegate: ViewPagerDelegate? = null

    /** Index of the selected tab, -1 while there are none. */
    var currentItemIndex: Int = -1
        private set

    init {
        orientation = HORIZONTAL
    }

    fun configTabLayoutConfig(block: DslTabLayoutConfig.() -> Unit) {
        config.block()
    }

    fun setupViewPager(delegate: ViewPagerDelegate?) {
        viewPagerDelegate = delegate
        if (delegate != null && childCount > 0) setCurrentItem(delegate.currentIndex, false, false)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { v -> setCurrentItem(indexOfChild(v), true, true) }
        if (currentItemIndex < 0) setCurrentItem(0, false, false)
        else child.isSelected = indexOfChild(child) == currentItemIndex
    }

    /** Selects a tab; with notify the callback and the pager are told. */
    fun setCurrentItem(index: Int, notify: Boolean, fromUser: Boolean) {
        if (index < 0 || index >= childCount) return
        val from = currentItemIndex
        val reselect = from == index
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        if (!notify) return
        config.onSelectIndexChange?.invoke(from, listOf(index), reselect, fromUser)
        viewPagerDelegate?.onSetCurrentItem(from, index, reselect, fromUser)
    }
}
