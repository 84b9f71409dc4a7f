/*
 * Supplies the TV settings activity's Dagger bindings from a companion object whose @JvmStatic
 * methods the factories call as static Module methods. Both bindings are per-activity: a
 * SettingsInteractor built from the activity and a DirectoriesManager, and a
 * GamePadPreferencesHelper whose isLeanback argument is always true.
 */
package com.pelreno.lemuroid.app.tv.settings

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor
import com.pelreno.lemuroid.lib.android.RetrogradeActivity
import com.pelreno.lemuroid.lib.injection.PerActivity
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import dagger.Provides

class TVSettingsActivity : RetrogradeActivity() {
    @dagger.Module
    abstract class Module {
        @dagger.Module
        companion object {
            @PerActivity
            @Provides
            @JvmStatic
            fun settingsInteractor(activity: TVSettingsActivity, directoriesManager: DirectoriesManager) =
                SettingsInteractor(activity, directoriesManager)

            @PerActivity
            @Provides
            @JvmStatic
            fun gamePadPreferencesHelper(inputDeviceManager: InputDeviceManager) =
                GamePadPreferencesHelper(inputDeviceManager, true)
        }
    }
}
