package com.pelreno.lemuroid.chick.common

/**
 * 定义存储用户常用信息key
 */
enum class UserInfoEnum {
    //token
    TOKEN,
    IS_LOGIN,

    // 邮箱
    EMAIL,

    // 头像
    AVATAR,

    // 电话号码
    PHONE,

    // 用户名
    USER_NAME,

    //用户id
    USER_ID,
    LANGUAGE,
    INTERNATIONAL_TEXT,
    USER_COUNTRY_CODE,
    USER_ADDRESS,

    // 游戏搜索
    GAME_SEARCH_HISTORY,

    /**
     * Entries name stored values, so renaming or reordering them can strand data already saved.
     */
    ADVERTISE_INFO,

    // CSRF 令牌
    CSRF_TOKEN
}
