package dev.sytevio.relaycat

import android.Manifest
import android.content.Intent
import android.net.Uri
import app.relay.idleUntil
import app.relay2.ConnectionState
import app.relay2.TerminalUtilsKt
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import speech.transcription.Finishing
import speech.transcription.Idle
import speech.transcription.Listening
import speech.transcription.Speaking
import stubs.asr.StubRecognizer
import stubs.cli.StubCli
import stubs.mic.StubMicrophone
import stubs.relay.StubRelay

/** J49-J51, J61: push-to-talk voice input from the app's start, against the relay, CLI, recognizer and microphone stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VoiceJobsTest {
    private val recognizer = StubRecognizer.launch(0)
    private lateinit var relay: StubRelay
    private lateinit var cli: StubCli
    private lateinit var app: ActivityController<MainActivity>

    @Before
    fun freshStatics() = ComposeTree.resetStaticsForNextTest()

    @After
    fun stop() {
        app.close()
        cli.close()
        relay.close()
        recognizer.close()
    }

    /** The app connected to the stand-in CLI; [voice] = whether the relay hands out the recognizer's URL. */
    private fun connected(voice: Boolean = true, microphone: String? = "tone:440:600") {
        relay = StubRelay.start(0, if (voice) recognizer.url() else null)
        cli = StubCli.start(relay.relayUrl(), "room-voice", Files.createTempDirectory("relaycat-voice"))
        if (microphone != null) {
            StubMicrophone.install(microphone)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(cli.link()))
        app = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idleUntil(Duration.ofMillis(300)) { false }
        assertTrue(ComposeTree.tap(root(), "Reconnect"))
        assertTrue(idleUntil(Duration.ofSeconds(15)) { state().connectionState == ConnectionState.CONNECTED })
        // The compact layout opens with its session drawer over the command row: picking the session closes it.
        assertTrue(ComposeTree.tap(root(), TerminalUtilsKt.buildSessionItem(state().activeSession(), state().resolvedLanguage()).title))
        idleUntil(Duration.ofMillis(400)) { false }
        // The sync indicator leaves once the terminal is quiet; the row is laid out for good then.
        idleUntil(Duration.ofSeconds(10)) { !texts().contains("Syncing…") }
    }

    private fun root() = app.get().window.decorView
    private fun state() = app.get().viewModel.stateFlow.value
    private fun texts() = ComposeTree.texts(root())
    private fun waitFor(condition: () -> Boolean) = assertTrue(texts().toString(), idleUntil(Duration.ofSeconds(10), condition))

    /** J49: holding the push-to-talk button listens; letting go stops the capture and closes the socket. */
    @Test
    fun pressAndHoldListensReleaseStops() {
        connected(microphone = "silence:5000")
        assertTrue(ComposeTree.press(root(), "push-to-talk"))
        waitFor { state().voiceState == Listening.INSTANCE }
        assertTrue(ComposeTree.release(root()))
        waitFor { state().voiceState == Idle.INSTANCE && recognizer.events().any { it.startsWith("closed 1000") } }
    }

    /** J49: let go while speaking, the capture is Finishing until the final transcript comes; then it ends with that text. */
    @Test
    fun releaseWhileSpeakingFinishesWithFinalTranscript() {
        connected(microphone = "tone:440:5000")
        assertTrue(ComposeTree.press(root(), "push-to-talk"))
        waitFor { state().voiceState == Speaking.INSTANCE && state().inputText.startsWith("heard") }
        assertTrue(ComposeTree.release(root()))
        waitFor { state().voiceState == Finishing.INSTANCE }
        assertTrue(recognizer.events().none { it.startsWith("final:") })
        waitFor { state().voiceState == Idle.INSTANCE }
        val final = recognizer.events().single { it.startsWith("final:") }.removePrefix("final: ")
        assertEquals(final, state().inputText)
        waitFor { recognizer.events().last().startsWith("closed 1000") }
    }

    /** J50: a press asks the relay for the signed recognizer URL (with the room's admission) and opens that socket. */
    @Test
    fun pressFetchesUrlAndOpensSocket() {
        connected(microphone = "silence:5000")
        ComposeTree.press(root(), "push-to-talk")
        waitFor { recognizer.events().any { it.startsWith("open /v1/ws") } }
        assertTrue(relay.events().toString(), relay.events().any { it.startsWith("asr url: 200 room=room-voice") })
        ComposeTree.release(root())
    }

    /** J51: the tone's chunks are sent, the silence after it is not, and the transcript lands in the command field. */
    @Test
    fun speechIsSentSilenceNotAndTranscriptFillsField() {
        connected(microphone = "tone:440:600,silence:3000")
        ComposeTree.press(root(), "push-to-talk")
        // 600 ms of tone = 15 chunks of 1280 bytes; the recognizer heard exactly those.
        waitFor { texts().contains("heard 15 chunks (600 ms) at ~440 Hz") }
        assertEquals("heard 15 chunks (600 ms) at ~440 Hz", state().inputText)
        // 20 quiet chunks after the speech end the capture while the button is still held.
        waitFor { state().voiceState == Idle.INSTANCE }
        ComposeTree.release(root())
        assertEquals(15, recognizer.events().count { it.startsWith("interim:") })
    }

    /** J61: without the microphone permission a press shows the permission dialog and the capture fails. */
    @Test
    fun noMicrophonePermissionShowsDialog() {
        connected(microphone = null)
        ComposeTree.press(root(), "push-to-talk")
        waitFor { texts().contains("Microphone Access Required") }
        ComposeTree.release(root())
        assertTrue(texts().contains("Microphone permission denied."))
        assertTrue(ComposeTree.tap(root(), "Cancel"))
        waitFor { !texts().contains("Microphone Access Required") }
    }

    /** A refused URL request (the relay has no recognizer) ends the capture with the app's error. */
    @Test
    fun refusedUrlRequestShowsError() {
        connected(voice = false)
        ComposeTree.press(root(), "push-to-talk")
        waitFor { texts().any { it.startsWith("ASR URL request failed (404)") } }
        ComposeTree.release(root())
    }
}
