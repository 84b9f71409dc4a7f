/*
 * A plain holder of five string values, none with a default.
 */
package com.pelreno.lemuroid.chick.entity

data class CountriesDataBean(
    val en: String,
    val name: String,
    val pinyin: String,
    val short: String,
    val tel: String
)
