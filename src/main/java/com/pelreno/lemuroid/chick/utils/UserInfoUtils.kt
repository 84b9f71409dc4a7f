/*
 * Exposes the signed-in user's session, profile and app settings as companion properties. Each
 * property reads and writes straight through SPUtils under a fixed string key, with no copy held
 * in memory. language and theme fall back to "en-US" and "Dark" when the stored string is empty.
 * Setting language also commits it to the legacy shared preferences under "game_language". The
 * plain get/set functions at the end forward to the same properties, and clearUserInfo resets only
 * the login flag and the token.
 */
package com.pelreno.lemuroid.chick.utils

import com.pelreno.lemuroid.app.LemuroidApplication
import com.pelreno.lemuroid.lib.preferences.SharedPreferencesHelper

class UserInfoUtils {
    companion object {

        var isLogin: Boolean
            get() {
                return SPUtils.decodeBoolean("IS_LOGIN")
            }
            set(value) {
                SPUtils.encode("IS_LOGIN", value)
            }

        var token: String
            get() {
                return SPUtils.decodeString("TOKEN")
            }
            set(value) {
                SPUtils.encode("TOKEN", value)
            }

        var userName: String
            get() {
                return SPUtils.decodeString("USER_NAME")
            }
            set(value) {
                SPUtils.encode("USER_NAME", value)
            }

        var phone: String
            get() {
                return SPUtils.decodeString("PHONE")
            }
            set(value) {
                SPUtils.encode("PHONE", value)
            }

        var userId: Int
            get() {
                return SPUtils.decodeInt("USER_ID")
            }
            set(value) {
                SPUtils.encode("USER_ID", value)
            }

        var email: String
            get() {
                return SPUtils.decodeString("EMAIL")
            }
            set(value) {
                SPUtils.encode("EMAIL", value)
            }

        var avatar: String
            get() {
                return SPUtils.decodeString("AVATAR")
            }
            set(value) {
                SPUtils.encode("AVATAR", value)
            }

        var language: String
            get() {
                // An empty stored string reads as "en-US", but that default is never written back
                // to storage.
                val value: String = SPUtils.decodeString("LANGUAGE")
                return if (value.isEmpty()) "en-US" else value
            }
            set(value) {
                // LemuroidApplication.context must be set before this setter runs, or !! throws
                // before either store is written. commit writes synchronously, and the legacy
                // store is updated before the "LANGUAGE" key.
                SharedPreferencesHelper.getLegacySharedPreferences(LemuroidApplication.context!!)
                    .edit().putString("game_language", value).commit()
                SPUtils.encode("LANGUAGE", value)
            }

        var countryCode: String
            get() {
                return SPUtils.decodeString("USER_COUNTRY_CODE")
            }
            set(value) {
                SPUtils.encode("USER_COUNTRY_CODE", value)
            }

        var address: String
            get() {
                return SPUtils.decodeString("USER_ADDRESS")
            }
            set(value) {
                SPUtils.encode("USER_ADDRESS", value)
            }

        var searchGameHistory: String
            get() {
                return SPUtils.decodeString("GAME_SEARCH_HISTORY")
            }
            set(value) {
                SPUtils.encode("GAME_SEARCH_HISTORY", value)
            }

        var advertiseInfo: String
            get() {
                return SPUtils.decodeString("ADVERTISE_INFO")
            }
            set(value) {
                SPUtils.encode("ADVERTISE_INFO", value)
            }


        var csrfToken: String
            get() {
                return SPUtils.decodeString("CSRF_TOKEN")
            }
            set(value) {
                SPUtils.encode("CSRF_TOKEN", value)
            }


        var theme: String
            get() {
                // Like language, an empty value reads as "Dark" without being saved.
                var value = SPUtils.decodeString("Theme")
                if (value.isEmpty()){
                    value = "Dark"
                }
                return value
            }
            set(value) {
                SPUtils.encode("Theme", value)
            }

        // Getter and setter forms some callers use
        @JvmName("isLoginFun") fun isLogin() = isLogin
        @JvmName("setLoginFun") fun setLogin(value: Boolean) { isLogin = value }
        /**
         * login is a third alias for isLogin. Its accessors are renamed too, so they do not
         * collide on the JVM.
         */
        var login: Boolean @JvmName("loginGet") get() = isLogin
            @JvmName("loginSet") set(value) { isLogin = value }
        @JvmName("getTokenFun") fun getToken() = token
        @JvmName("setTokenFun") fun setToken(value: String) { token = value }
        @JvmName("getUserNameFun") fun getUserName() = userName
        @JvmName("setUserNameFun") fun setUserName(value: String) { userName = value }
        @JvmName("getUserIdFun") fun getUserId() = userId
        @JvmName("setUserIdFun") fun setUserId(value: Int) { userId = value }
        @JvmName("setEmailFun") fun setEmail(value: String) { email = value }
        @JvmName("getAvatarFun") fun getAvatar() = avatar
        @JvmName("setAvatarFun") fun setAvatar(value: String) { avatar = value }
        @JvmName("getLanguageFun") fun getLanguage() = language
        @JvmName("getSearchGameHistoryFun") fun getSearchGameHistory() = searchGameHistory
        @JvmName("setSearchGameHistoryFun") fun setSearchGameHistory(value: String) { searchGameHistory = value }
        @JvmName("getAdvertiseInfoFun") fun getAdvertiseInfo() = advertiseInfo
        @JvmName("getCsrfTokenFun") fun getCsrfToken() = csrfToken
        @JvmName("getThemeFun") fun getTheme() = theme
        @JvmName("setThemeFun") fun setTheme(value: String) { theme = value }

        /**
         * Only the login flag and the token are reset. userName, userId, email and the other keys
         * keep their stored values.
         */
        fun clearUserInfo() {
            isLogin = false
            token = ""
        }
    }
}
