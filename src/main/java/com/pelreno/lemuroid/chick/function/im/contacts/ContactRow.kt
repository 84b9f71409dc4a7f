/*
 * The three row kinds are a section header, an entry with an icon and a badge that defaults to
 * zero, and a friend; entries and friends carry their own click action.
 */
package com.pelreno.lemuroid.chick.function.im.contacts

/** One renderable row in the contacts list. */
sealed class ContactRow {
    data class Header(val title: String) : ContactRow()
    data class Entry(val iconRes: Int, val title: String, val badge: Int = 0, val onClick: () -> Unit) : ContactRow()
    data class Friend(val userId: String, val nick: String, val avatar: String?, val onClick: () -> Unit) : ContactRow()
}
