/*
 * Immutable data record for one video list entry, carrying its tags and a list of VideoPlat
 * entries.
 */
package com.pelreno.lemuroid.chick.entity

data class VideoListBeanItem(
    val browse: Int,
    val title: String,
    val cover: String,
    val create_time: Int,
    val id: Int,
    val tags: List<String>,
    val videoPlat: List<VideoPlat>


)
