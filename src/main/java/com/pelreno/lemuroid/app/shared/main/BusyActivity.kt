/*
 * Lets a screen expose its Activity and report whether it is busy.
 */
package com.pelreno.lemuroid.app.shared.main

import android.app.Activity

interface BusyActivity {
    fun activity(): Activity

    fun isBusy(): Boolean
}
