/*
 * Activity built on BaseGameActivity whose sole own member is a lazily injected SharedPreferences.
 */
package com.pelreno.lemuroid.app.mobile.feature.game

import android.content.SharedPreferences
import com.pelreno.lemuroid.app.shared.game.BaseGameActivity
import javax.inject.Inject

class GameActivity : BaseGameActivity() {
    @Inject
    lateinit var sharedPreferences: dagger.Lazy<SharedPreferences>
}
