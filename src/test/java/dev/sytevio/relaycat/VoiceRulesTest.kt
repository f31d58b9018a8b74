/*
 * Checks how recognizer JSON becomes transcript events and how PCM chunks move the voice state.
 * The first test feeds flat and nested messages to AppUtils.parseRecognitionResult. The second
 * pushes fixed-level chunks through AudioChunkProcessor and reads voiceState after each, so the
 * order of feeds matters.
 */
package dev.sytevio.relaycat

import app.relay.AudioChunkProcessor
import app.relay.RelaySessionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import speech.transcription.Idle
import speech.transcription.Listening
import speech.transcription.Speaking
import speech.transcription.XunfeiTranscriptEvent
import util.AppUtils

/** The rules voice input rests on: which recognizer messages are transcripts, which chunks are speech, when an utterance ends. */
@RunWith(RobolectricTestRunner::class)
class VoiceRulesTest {
    @Test
    fun recognizerMessages() {
        // A flat message with numeric code 0 and status 2 gives a final event carrying the text as
        // is.
        assertEquals(XunfeiTranscriptEvent("hi", true), AppUtils.parseRecognitionResult("""{"code":0,"text":"hi","status":2}"""))
        assertNull("an error code drops the message", AppUtils.parseRecognitionResult("""{"code":"10110","text":"hi"}"""))
        // Nested words are joined in order from each cw entry: "ls" then " -l" gives "ls -l".
        val words = """{"cn":{"st":{"rt":[{"ws":[{"cw":[{"w":"ls"}]},{"cw":[{"w":" -l"}]}]}],"type":"1"}}}"""
        // Here data is a quoted JSON string, the code is the string "0", and type "1" gives a
        // non-final event.
        assertEquals(XunfeiTranscriptEvent("ls -l", false), AppUtils.parseRecognitionResult("""{"code":"0","data":${org.json.JSONObject.quote(words)}}"""))
        // Here data is an object with no code field, and type "0" makes the same words final.
        assertEquals(XunfeiTranscriptEvent("ls -l", true), AppUtils.parseRecognitionResult("""{"data":${words.replace("\"1\"", "\"0\"")}}"""))
    }

    @Test
    fun speechLevelAndEndOfUtterance() {
        val vm = RelaySessionViewModel(RuntimeEnvironment.getApplication())
        // A chunk of constant samples: 260 is -42.01 dBFS (quiet), 262 is -41.94 dBFS (speech).
        fun feed(sample: Int, generation: Long = vm.delayMillis) {
            // Little-endian 16-bit samples (low byte, then high): 1280 bytes make 640 samples, and
            // 262 is written as bytes 6, 1.
            val pcm = ByteArray(1280) { i -> (if (i % 2 == 0) sample else sample shr 8).toByte() }
            // invokeSuspend(Unit) runs the chunk's body directly on this thread.
            AudioChunkProcessor(generation, vm, pcm, null, 1).invokeSuspend(Unit)
        }
        fun state() = vm.stateFlow.value.voiceState
        // The generation is one below vm.delayMillis, so the chunk does not count.
        feed(262, generation = vm.delayMillis - 1)
        assertEquals("a chunk of an older capture is dropped", Idle.INSTANCE, state())
        feed(260)
        assertEquals(Listening.INSTANCE, state())
        feed(262)
        assertEquals(Speaking.INSTANCE, state())
        // After one more speech chunk, 19 silent chunks fall back to Listening without ending the
        // capture.
        feed(262)
        repeat(19) { feed(0) }
        assertEquals(Listening.INSTANCE, state())
        feed(0)
        assertEquals("20 quiet chunks after speech end the capture", Idle.INSTANCE, state())
    }
}
