package com.pelreno.lemuroid.lib.injection

import androidx.work.ListenableWorker
import dagger.android.AndroidInjector

/** Implemented by the application that owns the worker dispatcher. */
interface HasWorkerInjector {
    fun workerInjector(): AndroidInjector<ListenableWorker>
}
