/*
 * Declares a settings holder built around a BiosManager.
 */
package com.pelreno.lemuroid.app.tv.settings

import com.pelreno.lemuroid.lib.bios.BiosManager

class BiosPreferences(private val biosManager: BiosManager)
