package com.pelreno.lemuroid.lib.injection

import androidx.work.ListenableWorker

object AndroidWorkerInjection {
    fun inject(worker: ListenableWorker) {
        val application = worker.applicationContext
        if (application !is HasWorkerInjector) {
            throw RuntimeException("${application.javaClass.canonicalName} does not implement ${HasWorkerInjector::class.java.canonicalName}")
        }
        application.workerInjector().inject(worker)
    }
}
