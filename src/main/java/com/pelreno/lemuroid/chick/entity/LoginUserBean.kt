/*
 * Holds the user record from login; its snake_case property names are the JSON keys themselves, so
 * renaming one breaks parsing.
 */
package com.pelreno.lemuroid.chick.entity

data class LoginUserBean(
    val id: Int,
    val mobile: String,
    val user_email: String,
    val invitation_code: String,
    val last_login_time: Int,
    val last_login_ip: String,
    val user_nickname: String,
    val avatar: String,
    val signature: String,
    val user_status: Int,
    val create_time: String
)
