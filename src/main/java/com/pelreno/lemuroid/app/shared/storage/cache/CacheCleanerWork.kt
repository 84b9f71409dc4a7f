/*
 * A WorkManager coroutine worker whose SettingsManager comes from Dagger field injection. doWork
 * injects the field and then reports success. The nested Module binds the Subcomponent builder
 * into a map under the worker's class via WorkerKey, and the Subcomponent is the injector for this
 * worker.
 */
package com.pelreno.lemuroid.app.shared.storage.cache

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager
import com.pelreno.lemuroid.lib.injection.AndroidWorkerInjection
import com.pelreno.lemuroid.lib.injection.WorkerKey
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Inject

class CacheCleanerWork(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var settingsManager: SettingsManager

    override suspend fun doWork(): Result {
        // Has to come first, since reading the lateinit field before injection throws.
        AndroidWorkerInjection.inject(this)
        return Result.success()
    }

    @dagger.Module(subcomponents = [CacheCleanerWork.Subcomponent::class])
    abstract class Module {
        @Binds
        @IntoMap
        @WorkerKey(CacheCleanerWork::class)
        abstract fun bindMyWorkerFactory(builder: CacheCleanerWork.Subcomponent.Builder): AndroidInjector.Factory<out ListenableWorker?>
    }

    @dagger.Subcomponent
    interface Subcomponent : AndroidInjector<CacheCleanerWork> {
        @dagger.Subcomponent.Builder
        abstract class Builder : AndroidInjector.Builder<CacheCleanerWork>()
    }
}
