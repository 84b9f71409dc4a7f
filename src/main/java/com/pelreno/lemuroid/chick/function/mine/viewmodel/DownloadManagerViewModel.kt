package com.pelreno.lemuroid.chick.function.mine.viewmodel

import com.pelreno.lemuroid.chick.base.viewmodel.BaseViewModel

/**
 * @Description:下载管理
 */
class DownloadManagerViewModel : BaseViewModel()
