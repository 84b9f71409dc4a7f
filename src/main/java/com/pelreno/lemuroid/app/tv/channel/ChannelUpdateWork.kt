/*
 * Runs as a coroutine WorkManager job that gets its ChannelHandler by member injection at the
 * start of doWork, then reports success. The nested Module binds the Subcomponent's Builder into a
 * map keyed with WorkerKey by this worker's class, so AndroidWorkerInjection can be handed the
 * worker.
 */
package com.pelreno.lemuroid.app.tv.channel

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.pelreno.lemuroid.lib.injection.AndroidWorkerInjection
import com.pelreno.lemuroid.lib.injection.WorkerKey
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Inject

class ChannelUpdateWork(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var channelHandler: ChannelHandler

    override suspend fun doWork(): Result {
        // WorkManager builds the worker from context and parameters alone, so the lateinit field
        // can only be set here, and reading channelHandler before this call throws.
        AndroidWorkerInjection.inject(this)
        return Result.success()
    }

    @dagger.Module(subcomponents = [ChannelUpdateWork.Subcomponent::class])
    abstract class Module {
        /**
         * The out-projected return type lets this factory sit in a map whose values serve any
         * ListenableWorker subclass.
         */
        @Binds
        @IntoMap
        @WorkerKey(ChannelUpdateWork::class)
        abstract fun bindMyWorkerFactory(builder: ChannelUpdateWork.Subcomponent.Builder): AndroidInjector.Factory<out ListenableWorker?>
    }

    @dagger.Subcomponent
    interface Subcomponent : AndroidInjector<ChannelUpdateWork> {
        @dagger.Subcomponent.Builder
        abstract class Builder : AndroidInjector.Builder<ChannelUpdateWork>()
    }
}
