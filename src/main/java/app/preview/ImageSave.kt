/*
 * Inserts a MediaStore image row on the IO dispatcher, then streams the bytes into the uri it
 * returns. Any failure except cancellation goes to TaskDispatcher, and the finally block resets
 * the saving flag.
 */
package app.preview

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import app.config.TaskDispatcher
import app.relay2.Language
import app.workspace2.SessionState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a previewed image's original bytes into the device's Pictures collection under [name]
 * (handleWorkspaceAction variant 1). A failure goes to TaskDispatcher kind 3; [saving] is cleared
 * either way.
 */
suspend fun saveImageToDevice(
    context: Context,
    bytes: ByteArray,
    name: String,
    mime: String,
    language: Language,
    workspace: SessionState,
    saving: MutableState<Boolean>,
) {
    try {
        withContext(Dispatchers.IO) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime)
            // RELATIVE_PATH exists only from API 29, so older devices insert the row without it.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            // insert returns null when the provider refuses the row; throwing sends that case into
            // the catch below like any other failure.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("MediaStore refused $name")
            val out = resolver.openOutputStream(uri) ?: throw IllegalStateException("No stream for $uri")
            out.use { it.write(bytes) }
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still ends as cancelled, and finally still
        // clears the flag.
        if (e is CancellationException) throw e
        TaskDispatcher(3, workspace, language).invoke(e)
    } finally {
        saving.value = false
    }
}
