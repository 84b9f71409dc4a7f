/*
 * Lays out the menu in code rather than from a layout resource. statesManager supplies the slot
 * list and statesPreviewManager locates each slot's screenshot. The shared menuButton helper turns
 * every choice into a RESULT_OK intent with a single extra and then finishes. The game and core
 * config are read from the launching intent first because both slot lookups need them.
 */
package com.pelreno.lemuroid.app.mobile.feature.gamemenu

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.pelreno.lemuroid.R
import com.pelreno.lemuroid.app.shared.gamemenu.GameMenuContract
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.lib.android.RetrogradeComponentActivity
import com.pelreno.lemuroid.lib.library.SystemCoreConfig
import com.pelreno.lemuroid.lib.library.db.entity.Game
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import javax.inject.Inject

/** In-game menu: each state slot with its preview, save and load; reset and quit. The choice goes back as the result. */
class GameMenuActivity : RetrogradeComponentActivity() {
    @Inject
    lateinit var inputDeviceManager: InputDeviceManager

    @Inject
    lateinit var statesManager: StatesManager

    @Inject
    lateinit var statesPreviewManager: StatesPreviewManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be present and of these types; a missing or different one makes the
        // cast throw and onCreate fails.
        val game = intent.getSerializableExtra(GameMenuContract.EXTRA_GAME) as Game
        val coreID = (intent.getSerializableExtra(GameMenuContract.EXTRA_SYSTEM_CORE_CONFIG) as SystemCoreConfig).coreID
        val menu = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // The list index is the slot number sent in save and load results and used for the
        // screenshot name; the label adds one, so slot 0 reads 1.
        statesManager.getSavedSlotsInfo(game, coreID).forEachIndexed { index, info ->
            val row = LinearLayout(this)
            val preview = statesPreviewManager.getPreviewFile(statesPreviewManager.getSlotScreenshotName(game, index), coreID.coreName)
            // decodeFile returns null for an unreadable file, which leaves the image empty; the
            // view is dp_85 in both width and height.
            row.addView(ImageView(this).apply { if (preview.exists()) setImageBitmap(BitmapFactory.decodeFile(preview.path)) }, resources.getDimensionPixelSize(R.dimen.dp_85), resources.getDimensionPixelSize(R.dimen.dp_85))
            row.addView(TextView(this).apply { text = getString(R.string.game_menu_state, (index + 1).toString()) })
            row.addView(menuButton(R.string.game_menu_save) { putExtra(GameMenuContract.RESULT_SAVE, index) })
            // Load is offered only for slots whose info reports an existing state.
            if (info.exists) row.addView(menuButton(R.string.game_menu_load) { putExtra(GameMenuContract.RESULT_LOAD, index) })
            menu.addView(row)
        }
        menu.addView(menuButton(R.string.game_menu_reset) { putExtra(GameMenuContract.RESULT_RESET, true) })
        menu.addView(menuButton(R.string.game_menu_quit) { putExtra(GameMenuContract.RESULT_QUIT, true) })
        setContentView(ScrollView(this).apply { addView(menu) })
    }

    /**
     * The lambda fills the result intent only when the button is clicked, so each button returns
     * just its own extra.
     */
    private fun menuButton(text: Int, result: Intent.() -> Unit) = Button(this).apply {
        setText(text)
        setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().apply(result))
            finish()
        }
    }
}
