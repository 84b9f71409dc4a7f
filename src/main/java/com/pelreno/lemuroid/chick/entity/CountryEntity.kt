/*
 * Wraps one CountriesDataBean list as its only, read-only field.
 */
package com.pelreno.lemuroid.chick.entity

data class CountryEntity(
        val list: List<CountriesDataBean>
)
