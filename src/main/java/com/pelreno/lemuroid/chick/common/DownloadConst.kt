package com.pelreno.lemuroid.chick.common

/**
 * START and RESUME sit at 1000 and up, apart from the 0–7 states.
 */
object DownloadConst {
    //发生错误
    const val FAIL = 0

    //下载完成
    const val COMPLETE = 1

    //暂停下载
    const val STOP = 2

    //排队等待
    const val WAIT = 3

    //正在下载
    const val DOWNLOADING = 4

    //准备中
    const val PREPARE = 5

    //准备下载完成
    const val PREPARE_COMPLETE = 6

    //取消
    const val CANCEL = 7

    //继续下载
    const val RESUME = 1001

    //开始下载
    const val START = 1000

}
