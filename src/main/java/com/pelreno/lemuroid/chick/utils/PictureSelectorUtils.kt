/*
 * Wraps a one-image gallery pick and Luban compression into a single callback.
 * startPictureSelector sets up PictureSelector with Glide image loading, a camera tile, paged
 * loading and single selection, and plugs in a compress engine. The engine hands the picked source
 * to Luban, and Luban's listener reports back through the selector's own callback with either the
 * compressed file path or null. The selector then passes the LocalMedia list to onResult, which
 * prefers the compressed path and falls back to the real path before calling the caller's lambda.
 */
package com.pelreno.lemuroid.chick.utils

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * 图片选择器
 */
class PictureSelectorUtils {
    companion object {
        /**
         * Opens the gallery for one image and passes the compressed file path (the original path
         * when compression fails) to callback. Nothing
         * is called back when the user cancels.
         */
        fun startPictureSelector(context: Context, callback: (path: String) -> Unit) {

            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setLanguage(-1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    run {
                        // The selector calls this engine with the picked sources and waits on
                        // call. Luban leaves files under the ignoreBy threshold of 100 KB
                        // uncompressed.
                        Luban.with(context)
                            .load(source)
                            .ignoreBy(100)
                            .setCompressListener(object : OnNewCompressListener {
                                override fun onStart() {

                                }

                                override fun onSuccess(source: String?, compressFile: File?) {
                                    // Reporting the compressed absolute path lets the selector
                                    // store it on the LocalMedia, which is how it reaches
                                    // compressPath in onResult.
                                    call?.onCallback(source, compressFile?.absolutePath)
                                }

                                override fun onError(source: String?, e: Throwable?) {
                                    // A null result keeps compressPath unset, so onResult falls
                                    // back to realPath.
                                    call?.onCallback(source, null)
                                }

                            })
                            .launch();
                    }

                })
                .setImageSpanCount(4)
                .isDisplayCamera(true)
                .isPageStrategy(true)
                // 单选模式
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // SINGLE mode means only the first item matters. If both paths are null,
                        // the caller's callback is not called.
                        val path = result.first().compressPath ?: result.first().realPath ?: return
                        callback(path)
                    }

                    override fun onCancel() {

                    }
                })
        }
    }
}
