/*
 * Carries one community_version string; data class equality compares only that string.
 */
package com.pelreno.lemuroid.chick.entity

data class CheckCommunityEntity(val community_version:String)
