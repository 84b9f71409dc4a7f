/*
 * Supplies the three home tabs to a ViewPager2, creating the recommend, topics and classification
 * fragments for positions 0, 1 and 2.
 */
package com.pelreno.lemuroid.chick.function.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelreno.lemuroid.chick.function.home.fragment.ClassificationFragment
import com.pelreno.lemuroid.chick.function.home.fragment.RecommendFragment
import com.pelreno.lemuroid.chick.function.home.fragment.TopicsFragment

class HomePageAdapter(fm:Fragment):FragmentStateAdapter(fm) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position beyond 2 yields a blank Fragment, but getItemCount limits the pager to
        // three pages.
        return when(position){
            0->RecommendFragment()
            1->TopicsFragment()
            2->ClassificationFragment()
            else->Fragment()
        }
    }

}
