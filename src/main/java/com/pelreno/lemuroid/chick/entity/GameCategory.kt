/*
 * Game category read from JSON by Gson, plus a mutable selected flag defaulting to false.
 */
package com.pelreno.lemuroid.chick.entity

import com.google.gson.annotations.SerializedName

data class GameCategory(
    @SerializedName("category_uid")
    val categoryUid: String,
    @SerializedName("category_name")
    val categoryName: String,
    var selected: Boolean = false,
)
