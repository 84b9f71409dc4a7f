/*
 * Defines an action that does nothing when invoked.
 */
package com.pelreno.lemuroid.chick.function.im.chat

internal val SHOW_GROUP_NOTICE_READ_ONLY_ACTION: () -> Unit = { }
