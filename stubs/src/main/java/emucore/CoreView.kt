// Stand-in for the emulator core host and its renderer (native, cannot run here): runs no core.
package emucore

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/** What the host is handed: core library, ROM, BIOS and saves directories, save RAM, shader. */
class CoreViewData(context: Context) {
    var coreFilePath: String? = null
    var gameFilePath: String? = null
    var systemDirectory: String = context.filesDir.absolutePath
    var savesDirectory: String = context.filesDir.absolutePath
    var saveRAMState: ByteArray? = null
    var shader: String? = null
}

/** Runs no core: shows a plain frame naming the ROM and the shader; its state is the ROM path, a frame count and the save RAM. */
class CoreView(context: Context, val data: CoreViewData) : View(context) {
    private var frames = 0L
    private var sram = data.saveRAMState ?: ByteArray(SRAM_SIZE)
    private val paint = Paint().apply { color = Color.WHITE; textSize = 32f }

    init {
        minimumWidth = 320
        minimumHeight = 240
    }

    override fun onDraw(canvas: Canvas) {
        frames++
        canvas.drawColor(Color.DKGRAY)
        canvas.drawText(data.gameFilePath.orEmpty().substringAfterLast('/'), 16f, 48f, paint)
        canvas.drawText("shader: " + data.shader, 16f, 96f, paint)
    }

    fun serializeState(): ByteArray = ByteArrayOutputStream().also {
        DataOutputStream(it).run { writeUTF(data.gameFilePath.orEmpty()); writeLong(frames); writeInt(sram.size); write(sram) }
    }.toByteArray()

    /** False when the bytes are not a state of this ROM. */
    fun unserializeState(state: ByteArray): Boolean = runCatching {
        DataInputStream(ByteArrayInputStream(state)).run {
            if (readUTF() != data.gameFilePath.orEmpty()) return false
            frames = readLong()
            sram = ByteArray(readInt()).also { readFully(it) }
        }
        true
    }.getOrDefault(false)

    fun serializeSRAM(): ByteArray = sram.copyOf()

    fun unserializeSRAM(bytes: ByteArray): Boolean {
        sram = bytes.copyOf()
        return true
    }

    fun reset() {
        frames = 0
    }

    companion object {
        private const val SRAM_SIZE = 8192
    }
}
