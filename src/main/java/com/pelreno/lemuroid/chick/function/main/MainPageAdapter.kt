/*
 * Supplies a ViewPager2 with five pages in slots 0 to 4: home, community, conversations, contacts
 * tab and mine. createFragment returns a new instance on every call, so a page keeps its state
 * only through FragmentStateAdapter's saved-state handling, not through a reused object.
 */
package com.pelreno.lemuroid.chick.function.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelreno.lemuroid.chick.function.community.CommunityFragment
import com.pelreno.lemuroid.chick.function.home.HomeFragment
import com.pelreno.lemuroid.chick.function.im.contacts.ContactsTabFragment
import com.pelreno.lemuroid.chick.function.im.conversation.ConversationFragment
import com.pelreno.lemuroid.chick.function.mine.MineFragment

class MainPageAdapter(activity: FragmentActivity) :
  FragmentStateAdapter(activity) {

  override fun createFragment(position: Int) =
    when (position) {
      0 -> HomeFragment()
      1 -> CommunityFragment()
      2 -> ConversationFragment()
      3 -> ContactsTabFragment()
      4 -> MineFragment()
      else -> Fragment()
    }

  /**
   * This must equal the number of numbered branches above, or the extra positions get an empty
   * Fragment.
   */
  override fun getItemCount() = 5

}
