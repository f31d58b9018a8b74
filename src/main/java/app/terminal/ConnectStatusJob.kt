package app.terminal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import t5.ConnectionOk
import t5.ConnectionProbe
import t5.ConnectionProblem
import t5.StatusErrorMessage
import t5.StatusOkMessage
import app.workspace2.DocumentFormat
import app.workspace2.PreparedPreview
import app.workspace2.SessionState

/**
 * mode turns on status messages and turns off preview loading.
 */
class ConnectStatusJob(
    private val mode: Boolean,
    private val statusState: MutableState<ConnectionProblem?>,
    private val flagState: MutableState<Any?>,
    private val extraState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>,
) {
    suspend fun invokeConnect() {
        // Any exception from the check other than cancellation is caught, so statusState and flagState keep their previous
        // values and only extraState records the failure.
        val result = runCatching {
            withContext(Dispatchers.IO) { checkConnection(ConnectionProbe.target) }
        }
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }

        result.onSuccess { status ->
            when (status) {
                ConnectionOk -> {
                    // Success - clear status
                    statusState.value = null
                }

                is ConnectionProblem -> {
                    // Problem - update status
                    statusState.value = status
                }
            }

            // If enabled, also publish a message for the status
            if (mode) {
                val flag = when (status) {
                    ConnectionOk -> StatusOkMessage()
                    is ConnectionProblem -> StatusErrorMessage(status)
                }
                flagState.value = flag
            }
        }

        // A failed check is flagged
        if (result.exceptionOrNull() != null) {
            extraState.value = true
        }

        // Mark as complete
        resultState.value = false
    }

    suspend fun ProduceStateScope<PreparedPreview>.loadPreview(
        documentFormat: DocumentFormat?,
        text: String?,
        session: SessionState,
    ) {
        // Nothing to load in this mode or without a format and text
        if (mode || documentFormat == null || text == null) {
            // Finished with no content; the loading value set below differs only in its second
            // argument.
            value = PreparedPreview(null, true)
            return
        }

        // Show loading indicator
        value = PreparedPreview(null, false)

        // Build the preview off the main thread
        val sessionId = session.sessionId()
        // sessionId is read on the caller's context; only preparePreview runs on Default.
        val result = withContext(Dispatchers.Default) { preparePreview(sessionId, text) }

        // Publish the result
        value = result
    }
}
