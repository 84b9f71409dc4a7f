/*
 * Supplies the three pad-layout home tabs to a ViewPager2, creating the recommend, topics and
 * classification fragments for positions 0, 1 and 2.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelreno.lemuroid.chick.function.home.fragment.ClassificationPadFragment
import com.pelreno.lemuroid.chick.function.home.fragment.RecommendPadFragment
import com.pelreno.lemuroid.chick.function.home.fragment.TopicsPadFragment

class HomePadPageAdapter(fm:Fragment):FragmentStateAdapter(fm) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Positions outside 0 to 2 fall back to a blank Fragment, while getItemCount keeps the
        // pager at three pages.
        return when(position){
            0->RecommendPadFragment()
            1->TopicsPadFragment()
            2->ClassificationPadFragment()
            else->Fragment()
        }
    }

}
