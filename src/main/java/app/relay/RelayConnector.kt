/*
 * Opens a relay connection for one generation: the IO dispatcher fetches a socket request, a
 * TranscriptionSession is connected to its URL, an AudioRecorder starts, and a coroutine collects
 * the session. The generation is compared with delayMillis after each slow step, so a superseded
 * attempt stops and releases its socket rather than overwriting newer state.
 */
package app.relay

import androidx.lifecycle.viewModelScope
import app.relay.RelaySessionViewModel.Companion.reportError
import app.relay2.RelayCatSession
import audio.AudioRecorder
import session.TranscriptionSession
import speech.transcription.Listening
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun RelaySessionViewModel.connectRelay(config: RelayCatSession, generation: Long) {
    try {
        val sessionConfig = config.toConfig()
        val wsRequest = withContext(Dispatchers.IO) {
            eventBus.connect(sessionConfig)
        }
        // A newer connect attempt supersedes this one.
        if (generation != delayMillis) return
        val cipher = TranscriptionSession(wsRequest.url)
        cipherProvider = cipher
        cipher.setListener(AudioLevelDispatcher(this, generation, 0))
        cipher.connect()
        // This recheck follows cipher.connect(): if the attempt was superseded meanwhile, its
        // socket is closed with the normal-closure code 1000 and its references are dropped before
        // any recorder starts.
        if (generation != delayMillis) {
            cipher.socket?.close(1000, null)
            cipher.socket = null
            cipher.eventDispatcher = null
            return
        }
        clientConfig = AudioRecorder(
            AudioLevelDispatcher(this, generation, 1),
            AudioLevelDispatcher(this, generation, 2),
        ).also { it.start() }
        setVoiceState(Listening.INSTANCE)
        joinJob = viewModelScope.launch {
            collectSession(wsRequest, generation)
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        if (generation == delayMillis) reportError(this, error)
    }
}
