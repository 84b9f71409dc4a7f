/*
 * Mutable holder pairing an integer type with a nullable Aria DownloadTask, both reassignable.
 */
package com.pelreno.lemuroid.chick.event

import com.arialyy.aria.core.task.DownloadTask

data class DownloadEventBus(
    var type: Int,
    var task: DownloadTask?
)
