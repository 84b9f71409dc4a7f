/*
 * Supplies the layouts for a RecyclerView adapter's load-more footer. getRootView inflates one
 * footer layout, and each state getter looks up one child of that layout in the holder and sets
 * its text from a string resource before returning it. The base class calls these getters to get
 * the view for each load-more state.
 */
package com.pelreno.lemuroid.chick.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelreno.lemuroid.R

class SimpleLoadMoreView : BaseLoadMoreView() {

    /**
     * Inflates view_load_more with the parent for its layout params; the four state views are
     * children of this layout.
     */
    override fun getRootView(parent: ViewGroup): View =
        parent.getItemView(R.layout.view_load_more)

    override fun getLoadingView(holder: BaseViewHolder): View {
        val view = holder.getView<View>(R.id.load_more_loading_view)
        val text = view.findViewById<TextView>(R.id.loading_text)
        // The text is set on every call, so it follows the context's current resources.
        text.text = view.context.getString(R.string.loadmore_text_loading)
        return view
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        val view = holder.getView<View>(R.id.load_more_load_complete_view)
        val text = view.findViewById<TextView>(R.id.tv_text_click)
        // Looks up the complete-state child and gives its text view the click-to-load-more string.
        text.text = view.context.getString(R.string.loadmore_text_click_load_more)
        return view
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val view = holder.getView<View>(R.id.load_more_load_end_view)
        val text = view.findViewById<TextView>(R.id.tv_no_more)
        // Looks up the end-state child and sets its label to the no-more-data string.
        text.text = view.context.getString(R.string.loadmore_text_no_more_data)
        return view
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        val view = holder.getView<View>(R.id.load_more_load_fail_view)
        val text = view.findViewById<TextView>(R.id.tv_prompt)
        // Looks up the fail-state child and sets its prompt text to the load-failure string.
        text.text = view.context.getString(R.string.loadmore_text_load_more_fail)
        return view
    }
}
