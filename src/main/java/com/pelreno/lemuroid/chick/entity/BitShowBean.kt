/*
 * Wraps a single is_reward value, typed as Int rather than Boolean.
 */
package com.pelreno.lemuroid.chick.entity

data class BitShowBean(val is_reward:Int)
