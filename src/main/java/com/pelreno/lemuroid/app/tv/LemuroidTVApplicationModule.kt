/*
 * Declares one Dagger subcomponent per TV activity, so each activity can be field-injected through
 * dagger.android. Every method is marked PerActivity, which scopes objects in that activity's
 * subcomponent to the activity. The abstract methods have no bodies and serve only as declarations
 * for Dagger.
 */
package com.pelreno.lemuroid.app.tv

import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerActivity
import com.pelreno.lemuroid.app.tv.folderpicker.TVFolderPickerLauncher
import com.pelreno.lemuroid.app.tv.game.TVGameActivity
import com.pelreno.lemuroid.app.tv.gamemenu.TVGameMenuActivity
import com.pelreno.lemuroid.app.tv.input.TVGamePadBindingActivity
import com.pelreno.lemuroid.app.tv.main.MainTVActivity
import com.pelreno.lemuroid.app.tv.settings.TVSettingsActivity
import com.pelreno.lemuroid.lib.injection.PerActivity
import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class LemuroidTVApplicationModule {
    /**
     * modules adds MainTVActivity.Module to this activity's subcomponent, so its bindings are
     * visible only inside that subcomponent.
     */
    @PerActivity @ContributesAndroidInjector(modules = [MainTVActivity.Module::class])
    abstract fun tvMainActivity(): MainTVActivity

    @PerActivity @ContributesAndroidInjector
    abstract fun tvGameActivity(): TVGameActivity

    @PerActivity @ContributesAndroidInjector
    abstract fun tvGameMenuActivity(): TVGameMenuActivity

    @PerActivity @ContributesAndroidInjector
    abstract fun tvFolderPickerLauncher(): TVFolderPickerLauncher

    @PerActivity @ContributesAndroidInjector
    abstract fun tvFolderPickerActivity(): TVFolderPickerActivity

    @PerActivity @ContributesAndroidInjector
    abstract fun tvGamePadBindingActivity(): TVGamePadBindingActivity

    /**
     * Same arrangement for TVSettingsActivity.Module.
     */
    @PerActivity @ContributesAndroidInjector(modules = [TVSettingsActivity.Module::class])
    abstract fun tvSettingsActivity(): TVSettingsActivity
}
