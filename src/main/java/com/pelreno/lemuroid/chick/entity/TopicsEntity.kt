package com.pelreno.lemuroid.chick.entity

/**
Topics
 */
data class TopicsEntity(
    val count: Int,
    val list: List<TopicsBean>,
    val list2: List<TopicsBean>
)
