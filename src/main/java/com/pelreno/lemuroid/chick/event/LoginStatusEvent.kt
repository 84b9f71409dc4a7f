/*
 * Plain class wrapping one Boolean status; unlike data classes, instances compare by reference.
 */
package com.pelreno.lemuroid.chick.event

class LoginStatusEvent(val status: Boolean)
