/*
 * Wraps a list of Content items read from the content key.
 */
package com.pelreno.lemuroid.chick.entity

data class GameContent(val content: List<Content>)
