/*
 * Mutable content and finish flag; a plain class, so equality is by reference.
 */
package com.pelreno.lemuroid.chick.entity

class AiResultBean(var content: String, var finish:Boolean)
