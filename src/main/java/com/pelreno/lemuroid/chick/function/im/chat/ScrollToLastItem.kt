/*
 * Jumps to position count - 1. The count is fixed at construction, not read from the list at call
 * time.
 */
package com.pelreno.lemuroid.chick.function.im.chat

import androidx.recyclerview.widget.RecyclerView

/** 滚动到最后一条 */
internal class ScrollToLastItem(
    private val recyclerView: RecyclerView,
    private val count: Int,
) : Function0<Unit> {
    override fun invoke() {
        recyclerView.scrollToPosition(count - 1)
    }
}
