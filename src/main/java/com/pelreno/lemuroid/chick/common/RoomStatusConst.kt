package com.pelreno.lemuroid.chick.common

/**
 * Not interchangeable with DownloadConst: failure is 2 here, 0 there.
 */
object RoomStatusConst {
    //未下载
    const val NEVER = -1

    //下载中
    const val DOWNLOADING = 0

    //下载完成
    const val COMPLETED = 1

    //下载失败
    const val ERROR = 2
}
