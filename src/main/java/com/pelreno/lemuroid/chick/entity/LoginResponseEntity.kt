/*
 * Pairs the token from a login response with the user record.
 */
package com.pelreno.lemuroid.chick.entity

data class LoginResponseEntity(
    val token: String,
    val user: LoginUserBean
)
