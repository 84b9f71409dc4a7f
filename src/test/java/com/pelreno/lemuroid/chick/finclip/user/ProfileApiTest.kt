/*
 * Registers ProfileApi with an ExtensionApiManager and calls getUserProfile through it by name
 * with an empty JSON argument, expecting exactly one callback, before invoke returns, whose
 * nickName is the fixed profile name.
 */
package com.pelreno.lemuroid.chick.finclip.user

import com.syvonix.lib.applet.client.ExtensionApiManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileApiTest {

    @Test
    fun getUserProfileThroughTheHostReturnsTheProfile() {
        val host = ExtensionApiManager().apply { registerApi(ProfileApi()) }
        val results = ArrayList<JSONObject>()
        host.invoke("getUserProfile", JSONObject()) { results.add(it) }
        assertEquals(listOf("张三"), results.map { it.getString("nickName") })
    }
}
