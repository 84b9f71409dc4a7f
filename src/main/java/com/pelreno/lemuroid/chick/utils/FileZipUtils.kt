/*
 * Zips a list of files into one archive and extracts an archive into a folder, both copying
 * through a 1 KB buffer; createFile makes the parent folders and the empty target file before any
 * write. init hands out one lazily created shared instance.
 */
package com.pelreno.lemuroid.chick.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

import okhttp3.internal.closeQuietly

class FileZipUtils {

  companion object {
    private var fileZipUtils: FileZipUtils? = null

    fun init(): FileZipUtils {
      if (fileZipUtils == null) {
        fileZipUtils = FileZipUtils()
      }
      return fileZipUtils!!
    }
  }

  /**
   * 压缩单一文件
   * @param file
   * @param zipFilePath
   */
  fun file2Zip(file: File, zipFilePath: String) {
    val fileList: MutableList<File> = ArrayList()
    fileList.add(file)
    files2Zip(fileList, zipFilePath)
  }

  /**
   * 压缩多个文件
   * @param files
   * @param zipFilePath
   */
  fun files2Zip(files: List<File>, zipFilePath: String) {
    // An empty list returns before any archive file is created.
    if (files.size <= 0) return
    var fileInputStream: FileInputStream? = null
    var zipOut: ZipOutputStream? = null
    val zipFile = createFile(zipFilePath)
    val buffer = ByteArray(1024)

    try {
      var length: Int
      zipOut = ZipOutputStream(FileOutputStream(zipFile))
      for (file in files) {
        // Missing files are skipped silently; entries use only the file name, so two files with
        // the same name in different folders give a duplicate entry, which ZipOutputStream rejects
        // with ZipException.
        if (!file.exists()) continue
        // 压缩条目不是具体独立的文件，而是压缩包文件列表中的列表项，称为条目
        zipOut.putNextEntry(ZipEntry(file.name))
        // Closes the previous file's stream before the next one opens; the finally block closes
        // whatever is left open.
        fileInputStream?.close()
        fileInputStream = FileInputStream(file)
        // 读入需要压缩的文件的内容,打包到Zip文件
        while (fileInputStream.read(buffer).also { length = it } > 0) zipOut.write(
          buffer,
          0,
          length
        )
        zipOut.closeEntry()
      }

    } finally {
      fileInputStream?.close()
      zipOut?.close()
    }

  }

  /**
   * 解压文件
   * @param zipFile
   * @param descDir
   */
  fun zip2files(zipFile: String, descDir: String) {
    val buffer = ByteArray(1024)
    var zf: ZipFile? = null
    var fos: FileOutputStream? = null
    var `is`: InputStream? = null
    try {
      zf = ZipFile(zipFile)
      val entries = zf.entries()
      while (entries.hasMoreElements()) {
        val zipEntry = entries.nextElement()
        val zipEntryName = zipEntry.name
        // 跳过解压后会落在目标目录之外的条目
        val destPath = File(descDir).canonicalPath + File.separator
        if (!File("$descDir${File.separator}$zipEntryName").canonicalPath.startsWith(destPath)) continue
        if (zipEntry.isDirectory) {
          File("$descDir${File.separator}$zipEntryName").mkdirs()
          continue
        }
        `is` = zf.getInputStream(zipEntry)
        // createFile also builds the parent folders for entries whose directory entry is absent or
        // comes later.
        val file = createFile("$descDir${File.separator}$zipEntryName")
        fos = FileOutputStream(file)
        var len: Int = 0
        while (`is`.read(buffer).also { len = it } > 0) {
          fos.write(buffer, 0, len)
        }
        `is`.closeQuietly()
        fos.closeQuietly()
      }
    } finally {
      if (`is` != null) `is`.closeQuietly()
      if (fos != null) fos.closeQuietly()
      zf?.close()
    }
  }

  private fun createFile(filePath: String): File {
    val file = File(filePath)
    val parentDir = file.parentFile
    // A path without a parent folder makes parentFile null, so the !! throws.
    if (!parentDir!!.exists()) parentDir.mkdirs()
    if (!file.exists()) file.createNewFile()
    return file
  }
}
