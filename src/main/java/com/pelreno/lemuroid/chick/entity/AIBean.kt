/*
 * Holds one text item; text and showClick stay mutable, isQuestion is fixed.
 */
package com.pelreno.lemuroid.chick.entity

data class AIBean(val isQuestion:Boolean,var text:String,var showClick:Boolean = false)
