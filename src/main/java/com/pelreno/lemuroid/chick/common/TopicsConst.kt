/*
 * Keys for a topic's title, subtitle and id, each string equal to its constant's name.
 */
package com.pelreno.lemuroid.chick.common

object TopicsConst {
    const val TITLE = "TITLE"
    const val SUBTITLE = "SUBTITLE"
    const val TOPICS_UID = "TOPICS_UID"
}
