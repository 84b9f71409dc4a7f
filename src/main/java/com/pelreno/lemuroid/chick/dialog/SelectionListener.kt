/*
 * Callback that receives the text chosen in a selection dialog.
 */
package com.pelreno.lemuroid.chick.dialog

interface SelectionListener {
    fun onSelected(text: String)
}
