/*
 * Wraps banner entries, with a count reported beside the list.
 */
package com.pelreno.lemuroid.chick.entity

data class HomeBannerResponseEntity(
    val count: Int,
    val list: List<HomeBannerDataBean>
)
