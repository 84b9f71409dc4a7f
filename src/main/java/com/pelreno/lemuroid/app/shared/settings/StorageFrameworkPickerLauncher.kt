/*
 * A short-lived activity. onCreate opens the system document-tree picker. onActivityResult keeps
 * read access to the chosen folder, saves its URI in the legacy shared preferences, queues a
 * library sync and finishes. pickFolder starts it from a given context, and the request code ties
 * the picker's result back to onActivityResult.
 */
package com.pelreno.lemuroid.app.shared.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelreno.lemuroid.app.shared.library.LibraryIndexScheduler
import com.pelreno.lemuroid.lib.android.RetrogradeActivity
import com.pelreno.lemuroid.lib.preferences.SharedPreferencesHelper
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import javax.inject.Inject

/** Asks the user for a ROM folder, keeps access to it and rescans the library. */
class StorageFrameworkPickerLauncher : RetrogradeActivity() {
    @Inject
    lateinit var directoriesManager: DirectoriesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a first start; after recreation, such as a rotation, the picker is already open
        // and this would launch a second one.
        if (savedInstanceState == null) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
            )
            startActivityForResult(intent, REQUEST_CODE_PICK_FOLDER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        val uri = resultData?.data
        // All three must hold. A cancelled pick or a missing URI skips storing and scanning, but
        // still reaches finish().
        if (requestCode == REQUEST_CODE_PICK_FOLDER && resultCode == Activity.RESULT_OK && uri != null) {
            // Makes the read grant outlive this process, so the library scan can reopen the folder
            // later.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            SharedPreferencesHelper.getLegacySharedPreferences(this).edit()
                .putString(PREF_KEY_EXTERNAL_FOLDER, uri.toString()).apply()
            LibraryIndexScheduler.scheduleLibrarySync(applicationContext)
        }
        finish()
    }

    companion object {
        private const val REQUEST_CODE_PICK_FOLDER = 1
        const val PREF_KEY_EXTERNAL_FOLDER = "pref_key_external_folder"

        fun pickFolder(context: Context) {
            context.startActivity(Intent(context, StorageFrameworkPickerLauncher::class.java))
        }
    }
}
