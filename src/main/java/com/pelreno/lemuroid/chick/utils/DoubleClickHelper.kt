package com.pelreno.lemuroid.chick.utils

import android.os.SystemClock

/**
 * 双击头判断，true为双击了，可用于双击空白处退出,和用于防连击
 * singeClick.setOnClickListener
 * val DBClick=.isOnDoubleClick()
 */
object DoubleClickHelper {

  /**
   * Holds the two most recent click times and is shared by every caller of this object.
   */
  private val TIME_ARRAY = LongArray(2)

  /**
   * 是否双击
   * @return true双击，false非双击
   */
  fun isOnDoubleClick(): Boolean {
    return isOnDoubleClick(1500)
  }

  /**
   * 连续点击的时间
   *
   * @param time 毫秒
   */
  fun isOnDoubleClick(time: Int): Boolean {
    System.arraycopy(
      TIME_ARRAY,
      1,
      TIME_ARRAY,
      0,
      TIME_ARRAY.size - 1
    ) //时间戳值前移一位，保留最近 length 次点击的时间戳
    TIME_ARRAY[TIME_ARRAY.size - 1] = SystemClock.uptimeMillis() //拿到当前时间戳
    //最早记录的点击时间在 time 毫秒之内则视为双击
    return TIME_ARRAY[0] >= SystemClock.uptimeMillis() - time
  }


}
