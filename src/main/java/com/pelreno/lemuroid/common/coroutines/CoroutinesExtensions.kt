package com.pelreno.lemuroid.common.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/** Runs block each time the owner reaches state, cancelling it when it drops below. */
fun LifecycleOwner.launchOnState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(state, block) }

/** Launches block and logs, instead of rethrowing, any exception it throws. */
fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
    launch {
        try {
            block()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
