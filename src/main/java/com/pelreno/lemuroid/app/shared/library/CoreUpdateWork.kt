/*
 * A WorkManager coroutine worker whose dependencies come from Dagger field injection rather than
 * its constructor. doWork injects the three fields first and then reports success. The nested
 * Module puts the worker's Subcomponent builder into a map keyed by the worker class. The
 * Subcomponent is the injector that fills the fields.
 */
package com.pelreno.lemuroid.app.shared.library

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.pelreno.lemuroid.lib.core.CoreUpdater
import com.pelreno.lemuroid.lib.core.CoresSelection
import com.pelreno.lemuroid.lib.injection.AndroidWorkerInjection
import com.pelreno.lemuroid.lib.injection.WorkerKey
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Inject

class CoreUpdateWork(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var retrogradeDatabase: RetrogradeDatabase

    @Inject
    lateinit var coreUpdater: CoreUpdater

    @Inject
    lateinit var coresSelection: CoresSelection

    override suspend fun doWork(): Result {
        // Must come first: the lateinit fields are empty until this call, and reading one earlier
        // throws.
        AndroidWorkerInjection.inject(this)
        return Result.success()
    }

    @dagger.Module(subcomponents = [CoreUpdateWork.Subcomponent::class])
    abstract class Module {
        @Binds
        @IntoMap
        @WorkerKey(CoreUpdateWork::class)
        abstract fun bindMyWorkerFactory(builder: CoreUpdateWork.Subcomponent.Builder): AndroidInjector.Factory<out ListenableWorker?>
    }

    @dagger.Subcomponent
    interface Subcomponent : AndroidInjector<CoreUpdateWork> {
        @dagger.Subcomponent.Builder
        abstract class Builder : AndroidInjector.Builder<CoreUpdateWork>()
    }
}
