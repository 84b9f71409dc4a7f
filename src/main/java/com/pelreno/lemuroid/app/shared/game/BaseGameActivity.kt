/*
 * Reads the game and its core configuration from the launch intent, loads the game in a lifecycle
 * coroutine and, once it is loaded, builds a CoreView with save RAM, quick save and shader
 * applied. The view then replaces the loading indicators. The menu's result saves or loads a
 * numbered slot, with a preview image on save, resets, or quits. Quitting writes the auto-save
 * state and save RAM, then returns the game to the caller.
 */
package com.pelreno.lemuroid.app.shared.game

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager
import com.pelreno.lemuroid.app.shared.gamemenu.GameMenuContract
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.rumble.RumbleManager
import com.pelreno.lemuroid.app.shared.settings.ControllerConfigsManager
import com.pelreno.lemuroid.databinding.ActivityGameBinding
import com.pelreno.lemuroid.lib.android.RetrogradeActivity
import com.pelreno.lemuroid.lib.core.CoreVariablesManager
import com.pelreno.lemuroid.lib.game.GameLoader
import com.pelreno.lemuroid.lib.library.SystemCoreConfig
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.saves.SavesManager
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import emucore.CoreView
import emucore.CoreViewData
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Runs one game in the core host; back opens the in-game menu, whose choice comes back in onActivityResult. */
abstract class BaseGameActivity : RetrogradeActivity() {
    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var statesManager: StatesManager

    @Inject
    lateinit var statesPreviewManager: StatesPreviewManager

    @Inject
    lateinit var legacySavesManager: SavesManager

    @Inject
    lateinit var coreVariablesManager: CoreVariablesManager

    @Inject
    lateinit var inputDeviceManager: InputDeviceManager

    @Inject
    lateinit var gameLoader: GameLoader

    @Inject
    lateinit var controllerConfigsManager: ControllerConfigsManager

    @Inject
    lateinit var rumbleManager: RumbleManager

    protected lateinit var game: Game
    private lateinit var systemCoreConfig: SystemCoreConfig
    private lateinit var binding: ActivityGameBinding
    /**
     * Stays null until the loading coroutine has attached the view. onActivityResult and
     * finishGame check it before touching the core, and it is assigned last, only once the view is
     * fully set up.
     */
    private var retroGameView: CoreView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both casts throw if the extra is missing or has another type, so the starting intent
        // must carry both.
        game = intent.getSerializableExtra(GameLauncher.EXTRA_GAME) as Game
        systemCoreConfig = intent.getSerializableExtra(GameLauncher.EXTRA_SYSTEM_CORE_CONFIG) as SystemCoreConfig
        // Registered after game and systemCoreConfig are set, because openMenu reads both. Back
        // opens the menu even while the game is still loading.
        onBackPressedDispatcher.addCallback(this) { openMenu() }
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val data = gameLoader.load(game, intent.getBooleanExtra(GameLauncher.EXTRA_LOAD_SAVE, false), systemCoreConfig)
            val view = CoreView(
                this@BaseGameActivity,
                CoreViewData(this@BaseGameActivity).apply {
                    coreFilePath = data.coreLibrary
                    gameFilePath = data.gameFile.absolutePath
                    systemDirectory = data.systemDirectory.absolutePath
                    savesDirectory = data.savesDirectory.absolutePath
                    saveRAMState = data.saveRAMData
                    shader = settingsManager.shaderFilter()
                },
            )
            // The core view takes the game's touch input; the haptic mode decides its feedback.
            val haptic = settingsManager.hapticFeedbackMode()
            // Because && binds tighter than ||, mode press_release vibrates on both down and up,
            // mode none never vibrates, and any other value vibrates only on down. Returning false
            // leaves the event unconsumed, so the view still handles the touch itself.
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN && haptic != "none" || event.action == MotionEvent.ACTION_UP && haptic == "press_release") {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
                false
            }
            // A quick save, when the loader provides one, is restored before the view is added and
            // before retroGameView is set.
            data.quickSaveData?.let { view.unserializeState(it) }
            binding.gamecontainer.addView(view)
            binding.progress.visibility = View.GONE
            binding.progressMessage.visibility = View.GONE
            binding.settingsLoading.root.visibility = View.GONE
            retroGameView = view
        }
    }

    /** The mobile menu; the TV screen opens the same contract. */
    protected open fun getMenuActivity(): Class<out Activity> = GameMenuActivity::class.java

    /**
     * The request code is what onActivityResult matches, so results from any other activity are
     * ignored there.
     */
    private fun openMenu() {
        val intent = Intent(this, getMenuActivity())
            .putExtra(GameMenuContract.EXTRA_GAME, game)
            .putExtra(GameMenuContract.EXTRA_SYSTEM_CORE_CONFIG, systemCoreConfig)
        startActivityForResult(intent, REQUEST_CODE_MENU)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled menu, another request code or a result with no data changes nothing.
        if (requestCode != REQUEST_CODE_MENU || resultCode != Activity.RESULT_OK || data == null) return
        val view = retroGameView
        val coreName = systemCoreConfig.coreID.coreName
        // Only the first matching branch runs, so a result carrying both a save and a load slot
        // only saves. While the view is still null, save and load fall through to the reset and
        // quit checks.
        when {
            data.hasExtra(GameMenuContract.RESULT_SAVE) && view != null -> {
                // The same slot number, for example 3, names both the state file and its
                // screenshot. A value that is not an int reads as 0.
                val slot = data.getIntExtra(GameMenuContract.RESULT_SAVE, 0)
                statesManager.getStateFile(statesManager.getSlotSaveFileName(game, slot), coreName).writeBytes(view.serializeState())
                // The preview is an ARGB_8888 bitmap the size of the view, drawn from the view and
                // written as JPEG at quality 90.
                val preview = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
                statesPreviewManager.getPreviewFile(statesPreviewManager.getSlotScreenshotName(game, slot), coreName)
                    .outputStream().use { preview.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            data.hasExtra(GameMenuContract.RESULT_LOAD) && view != null -> {
                val file = statesManager.getStateFile(statesManager.getSlotSaveFileName(game, data.getIntExtra(GameMenuContract.RESULT_LOAD, 0)), coreName)
                // An empty slot has no file, and the load is skipped without notice.
                if (file.exists()) view.unserializeState(file.readBytes())
            }
            data.getBooleanExtra(GameMenuContract.RESULT_RESET, false) -> view?.reset()
            // Quit is honoured even before loading ends; finishGame then writes nothing and only
            // returns the game.
            data.getBooleanExtra(GameMenuContract.RESULT_QUIT, false) -> finishGame()
        }
    }

    /** Keeps the auto-save state and the save RAM, then hands the game back to the launcher. */
    private fun finishGame() {
        retroGameView?.let {
            // writeBytes replaces any earlier auto-save for this game and core.
            statesManager.getStateFile(statesManager.getAutoSaveFileName(game), systemCoreConfig.coreID.coreName).writeBytes(it.serializeState())
            legacySavesManager.setSaveRAM(game, it.serializeSRAM())
        }
        setResult(Activity.RESULT_OK, Intent().putExtra(PLAY_GAME_RESULT_GAME, game))
        finish()
    }

    companion object {
        const val PLAY_GAME_RESULT_GAME = "PLAY_GAME_RESULT_GAME"
        private const val REQUEST_CODE_MENU = 1002
    }
}
