/*
 * Gson maps the emulator_uid, emulator_name and icon_url_text keys; selected is a mutable flag
 * defaulting to false.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName

data class EmulatorType(
    @SerializedName("emulator_uid") val emulatorUid: String,
    @SerializedName("emulator_name") val emulatorName: String,
    @SerializedName("icon_url_text") val iconUrlText: String,
    var selected: Boolean = false
)
