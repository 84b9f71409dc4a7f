/*
 * A WorkManager coroutine worker that injects its LemuroidLibrary, runs library indexing on the IO
 * dispatcher and then reports success. The nested Module registers the Subcomponent builder in a
 * map keyed by the worker class so the injection step can find it.
 */
package com.pelreno.lemuroid.app.shared.library

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.pelreno.lemuroid.lib.injection.AndroidWorkerInjection
import com.pelreno.lemuroid.lib.injection.WorkerKey
import com.pelreno.lemuroid.lib.library.LemuroidLibrary
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibraryIndexWork(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var lemuroidLibrary: LemuroidLibrary

    override suspend fun doWork(): Result {
        AndroidWorkerInjection.inject(this)
        // Indexing runs on the IO dispatcher. If indexLibrary throws, the exception leaves doWork
        // before Result.success() is reached.
        withContext(Dispatchers.IO) { lemuroidLibrary.indexLibrary() }
        return Result.success()
    }

    @dagger.Module(subcomponents = [LibraryIndexWork.Subcomponent::class])
    abstract class Module {
        @Binds
        @IntoMap
        @WorkerKey(LibraryIndexWork::class)
        abstract fun bindMyWorkerFactory(builder: LibraryIndexWork.Subcomponent.Builder): AndroidInjector.Factory<out ListenableWorker?>
    }

    @dagger.Subcomponent
    interface Subcomponent : AndroidInjector<LibraryIndexWork> {
        @dagger.Subcomponent.Builder
        abstract class Builder : AndroidInjector.Builder<LibraryIndexWork>()
    }
}
