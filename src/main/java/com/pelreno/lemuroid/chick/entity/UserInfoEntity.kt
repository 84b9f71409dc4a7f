package com.pelreno.lemuroid.chick.entity

/**
用户信息
 */
data class UserInfoEntity(
    val avatar: String,
    val create_time: Int,
    val diamond: Int,
    val email: String,
    val gold: Int,
    val goldTask: GoldTask,
    val id: Int,
    val is_provide: Int,
    val is_reward: Int,
    val last_login_ip: String,
    val last_login_time: Int,
    val level_name: String,
    val level_num: Int,
    val nextLevel: NextLevel,
    val nickname: String,
    val num: Int,
    val status: Int,
    val total_gold: Int,
    val type: Int,
    val username: String,
    val uuid: Int
)
