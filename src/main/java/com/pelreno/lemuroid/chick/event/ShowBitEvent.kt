/*
 * Plain class with one read-only Boolean status; equality falls back to object identity.
 */
package com.pelreno.lemuroid.chick.event

class ShowBitEvent(val status: Boolean)
