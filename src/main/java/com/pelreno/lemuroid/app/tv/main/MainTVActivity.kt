/*
 * TV main screen activity that also serves as a BusyActivity: activity() returns the instance
 * itself and isBusy() is always false. It receives a GameLaunchTaskHandler by injection. Its
 * nested Module provides one GameInteractor per activity subcomponent, built from the activity,
 * the database, a ShortcutsGenerator and a GameLauncher.
 */
package com.pelreno.lemuroid.app.tv.main

import android.app.Activity
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.app.shared.GameInteractor
import com.pelreno.lemuroid.app.shared.game.GameLauncher
import com.pelreno.lemuroid.app.shared.main.BusyActivity
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler
import com.pelreno.lemuroid.lib.android.RetrogradeActivity
import com.pelreno.lemuroid.lib.injection.PerActivity
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import dagger.Provides
import javax.inject.Inject

class MainTVActivity : RetrogradeActivity(), BusyActivity {
    @Inject
    lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler

    /**
     * Returns this, so BusyActivity users get this very activity.
     */
    override fun activity(): Activity = this

    /**
     * Constant false: any caller checking isBusy always sees this screen as idle.
     */
    override fun isBusy(): Boolean = false

    @dagger.Module
    abstract class Module {
        @dagger.Module
        companion object {
            /**
             * JvmStatic turns the companion function into a static
             * MainTVActivity.Module.gameInteractor that the factory calls without a module
             * instance; PerActivity limits it to one result per subcomponent.
             */
            @PerActivity
            @Provides
            @JvmStatic
            fun gameInteractor(
                activity: MainTVActivity,
                retrogradeDb: RetrogradeDatabase,
                shortcutsGenerator: ShortcutsGenerator,
                gameLauncher: GameLauncher,
            ) = GameInteractor(activity, retrogradeDb, true, shortcutsGenerator, gameLauncher)
        }
    }
}
