/*
 * Tests the zip helpers in FileZipUtils and the size and date helpers from the same package, on
 * the plain JVM with files in a temp folder. Zipping must skip a missing input file. Unzipping
 * must restore the content, create the folders that entries name, and leave out any entry whose
 * path climbs out of the target.
 */
package com.pelreno.lemuroid.chick.utils

import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FileUtilsTest {

    /**
     * JUnit makes a new instance per test, so each test works in its own temp folder.
     */
    private val dir = Files.createTempDirectory("fileutils").toFile()

    @Test
    fun stateZippedForUploadUnzipsBackIntoItsFolder() {
        // 3000 bytes counting up and wrapping past 255, so a mismatch anywhere in the round trip
        // shows.
        val state = File(dir, "slot1.state").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val zip = File(dir, "up/slot1.zip")
        // missing.state doesn't exist; the listing after unzip shows it was left out without the
        // zip failing.
        FileZipUtils.init().files2Zip(listOf(state, File(dir, "missing.state")), zip.path)
        val out = File(dir, "down")
        FileZipUtils.init().zip2files(zip.path, out.path)
        assertEquals(listOf("slot1.state"), out.list()!!.toList())
        assertTrue(state.readBytes().contentEquals(File(out, "slot1.state").readBytes()))
    }

    @Test
    fun unzipSkipsEntriesThatLeaveTheTargetFolder() {
        val zip = File(dir, "evil.zip")
        ZipOutputStream(FileOutputStream(zip)).use {
            // ../ would land in dir itself, beside the target folder.
            it.putNextEntry(ZipEntry("../escaped.txt")); it.write(1); it.closeEntry()
            it.putNextEntry(ZipEntry("kept.txt")); it.write(2); it.closeEntry()
        }
        val out = File(dir, "target")
        FileZipUtils.init().zip2files(zip.path, out.path)
        assertFalse(File(dir, "escaped.txt").exists())
        assertTrue(File(out, "kept.txt").exists())
    }

    @Test
    fun unzipCreatesTheFoldersItsEntriesName() {
        val zip = File(dir, "folders.zip")
        ZipOutputStream(FileOutputStream(zip)).use {
            it.putNextEntry(ZipEntry("saves/")); it.closeEntry()
            it.putNextEntry(ZipEntry("saves/slot1.state")); it.write(3); it.closeEntry()
        }
        val out = File(dir, "folders")
        FileZipUtils.init().zip2files(zip.path, out.path)
        assertEquals(1L, File(out, "saves/slot1.state").length())
    }

    @Test
    fun sizeTextsConvertBothWays() {
        // Units are powers of 1024, so 1.5 × 1024 × 1024 = 1572864. Unit case doesn't matter, and
        // a bare number counts as bytes.
        assertEquals(1572864L, "1.5MB".getFileLong())
        assertEquals(2048L, "2kb".getFileLong())
        assertEquals(512L, "512B".getFileLong())
        assertEquals(77L, "77".getFileLong())
        // 1048576 prints as 1024KB, not 1MB, while 1572864 prints as 1.5MB.
        assertEquals("1024KB", (1024L * 1024).getFileString())
        assertEquals("1.5MB", 1572864L.getFileString())
    }

    @Test
    fun datesFormatParseAndExpire() {
        val millis = timeStrToDate("2024-03-05 06:07:08", pattern1)!!
        assertEquals("2024-03-05", dateToString(millis, pattern2))
        assertNull(timeStrToDate("not a date", pattern1))
        // The current time already counts as expired, and one minute ahead does not.
        assertTrue(isExpireTime(System.currentTimeMillis()))
        assertFalse(isExpireTime(System.currentTimeMillis() + 60_000))
    }
}
