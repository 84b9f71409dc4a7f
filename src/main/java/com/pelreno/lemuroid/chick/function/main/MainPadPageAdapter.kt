/*
 * Supplies a ViewPager2 with four pages, building a new fragment for each position it asks for:
 * HomePadFragment, CommunityPadFragment, BitPadFragment and MinePadFragment in slots 0 to 3.
 */
package com.pelreno.lemuroid.chick.function.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelreno.lemuroid.chick.function.community.BitPadFragment
import com.pelreno.lemuroid.chick.function.community.CommunityPadFragment
import com.pelreno.lemuroid.chick.function.home.HomePadFragment
import com.pelreno.lemuroid.chick.function.mine.MinePadFragment

class MainPadPageAdapter(activity: FragmentActivity) :
  FragmentStateAdapter(activity) {

  override fun createFragment(position: Int) =
    when (position) {
      0 -> HomePadFragment()
      1 -> CommunityPadFragment()
      2 -> BitPadFragment()
      3 -> MinePadFragment()
      else -> Fragment()
    }

  /**
   * This count must match the branches in createFragment, since ViewPager2 asks only for positions
   * 0 up to it; a larger count would fill the extra slots with a blank Fragment.
   */
  override fun getItemCount() = 4

}
