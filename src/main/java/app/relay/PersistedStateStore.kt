/*
 * The companion's toJson and fromJson convert a PersistedState to and from a JSON object, and the
 * instance's load and save wrap them with file reading, writing and logging. Sessions go through
 * per-item helpers. fromJson fills absent top-level settings from defaults, but a missing required
 * session or shortcut field, or a bad UUID, Base64 or instant, throws, and load turns that throw
 * into null.
 */
package app.relay

import android.util.Log
import app.relay2.FontFamily
import app.relay2.Language
import app.relay2.PersistedState
import app.relay2.RelayCatSession
import app.relay2.RelayCatShortcut
import org.json.JSONArray
import org.json.JSONObject
import protocol.SessionKind
import java.io.File
import java.io.IOException
import java.time.Instant
import java.util.Base64
import java.util.UUID

/**
 * Saves and loads the PersistedState as one JSON file in the app's private files
 * (filesDir/relaycat_state.json). Byte arrays are standard Base64, instants ISO-8601, enums by
 * name, ids as UUID strings. A missing or unreadable file loads as null (the defaults).
 */
class PersistedStateStore(private val file: File) {

    fun load(): PersistedState? {
        // Checked first so a fresh install returns null without going through the warning path.
        if (!file.exists()) {
            return null
        }
        return try {
            fromJson(file.readText())
        } catch (e: Exception) {
            Log.w("RelayCat", "saved state unreadable; starting from defaults", e)
            null
        }
    }

    /** Writes a temporary file first and renames it, so a crash never leaves half a file. */
    fun save(state: PersistedState) {
        try {
            file.parentFile?.mkdirs()
            val temp = File(file.path + ".tmp")
            temp.writeText(toJson(state))
            if (!temp.renameTo(file)) {
                file.writeText(temp.readText())
                temp.delete()
            }
        } catch (e: IOException) {
            Log.w("RelayCat", "saving state failed", e)
        }
    }

    companion object {
        const val FILE_NAME = "relaycat_state.json"
        const val VERSION = 1

        @JvmStatic
        fun toJson(state: PersistedState): String {
            val json = JSONObject()
            json.put("version", VERSION)
            val sessions = JSONArray()
            for (session in state.sessions) {
                // Each session and shortcut must be the RelayCat implementation; any other type
                // makes the cast throw a ClassCastException, which save does not catch because it
                // catches only IOException.
                sessions.put(sessionToJson(session as RelayCatSession))
            }
            json.put("sessions", sessions)
            state.activeSessionId?.let { json.put("activeSessionId", it.toString()) }
            // Terminal snapshots are not kept yet; the map is written as it is (empty).
            val snapshots = JSONObject()
            for ((key, value) in state.terminalSnapshots) {
                snapshots.put(key.toString(), value.toString())
            }
            json.put("terminalSnapshots", snapshots)
            json.put("language", state.language.name)
            json.put("terminalFontSize", state.terminalFontSize)
            json.put("terminalFont", state.terminalFont.name)
            json.put("keepScreenAwake", state.keepScreenAwake)
            json.put("connectionTimeoutSeconds", state.connectionTimeoutSeconds)
            val shortcuts = JSONArray()
            for (shortcut in state.customShortcuts) {
                shortcut as RelayCatShortcut
                shortcuts.put(JSONObject().put("title", shortcut.title).put("value", shortcut.value))
            }
            json.put("customShortcuts", shortcuts)
            return json.toString()
        }

        @JvmStatic
        fun fromJson(text: String): PersistedState {
            val json = JSONObject(text)
            val sessions = ArrayList<RelayCatSession>()
            val sessionArray = json.optJSONArray("sessions") ?: JSONArray()
            for (i in 0 until sessionArray.length()) {
                sessions.add(sessionFromJson(sessionArray.getJSONObject(i)))
            }
            // A missing or empty key gives null; a string that is not a UUID makes UUID.fromString
            // throw IllegalArgumentException.
            val activeSessionId = json.optString("activeSessionId", "").takeIf { it.isNotEmpty() }?.let(UUID::fromString)
            val shortcuts = ArrayList<RelayCatShortcut>()
            val shortcutArray = json.optJSONArray("customShortcuts") ?: JSONArray()
            for (i in 0 until shortcutArray.length()) {
                val item = shortcutArray.getJSONObject(i)
                // getString throws JSONException if title or value is missing, so one incomplete
                // shortcut makes load return null.
                shortcuts.add(RelayCatShortcut(item.getString("title"), item.getString("value")))
            }
            // Snapshots are always read back as an empty map, whatever the file holds. Unknown or
            // missing enum names fall back to Language.SYSTEM and FontFamily.DEFAULT_FONT, and
            // missing numbers fall back to the view model's defaults.
            return PersistedState(
                sessions,
                activeSessionId,
                emptyMap<Any, Any>(),
                enumOrNull<Language>(json.optString("language")) ?: Language.SYSTEM,
                json.optDouble("terminalFontSize", RelaySessionViewModel.DEFAULT_FONT_SIZE),
                enumOrNull<FontFamily>(json.optString("terminalFont")) ?: FontFamily.DEFAULT_FONT,
                json.optBoolean("keepScreenAwake", false),
                json.optDouble("connectionTimeoutSeconds", RelaySessionViewModel.DEFAULT_CONNECTION_TIMEOUT_SECONDS),
                shortcuts
            )
        }

        private fun sessionToJson(session: RelayCatSession): JSONObject {
            val json = JSONObject()
            json.put("id", session.id.toString())
            json.put("name", session.name)
            json.put("relayUrl", session.relayUrl)
            json.put("roomId", session.roomId)
            // Null keys and a null project path are left out of the object; sessionFromJson maps
            // an absent key back to null.
            session.cliPublicKey?.let { json.put("cliPublicKey", Base64.getEncoder().encodeToString(it)) }
            session.pairingToken?.let { json.put("pairingToken", Base64.getEncoder().encodeToString(it)) }
            // The session kind is stored as its raw string and rebuilt with the SessionKind
            // constructor on load.
            json.put("sessionKind", session.sessionKind.rawValue)
            session.projectPath?.let { json.put("projectPath", it) }
            json.put("createdAt", session.createdAt.toString())
            json.put("updatedAt", session.updatedAt.toString())
            return json
        }

        private fun sessionFromJson(json: JSONObject): RelayCatSession {
            // An empty or missing string gives null, so an empty byte array, which encodes to "",
            // reads back as null; invalid Base64 throws IllegalArgumentException.
            fun bytes(key: String): ByteArray? =
                json.optString(key, "").takeIf { it.isNotEmpty() }?.let { Base64.getDecoder().decode(it) }
            // projectPath keeps an empty string when the key exists, so {"projectPath":""} gives
            // "" rather than null, unlike the byte fields; Instant.parse throws
            // DateTimeParseException on a malformed timestamp.
            return RelayCatSession(
                UUID.fromString(json.getString("id")),
                json.getString("name"),
                json.getString("relayUrl"),
                json.getString("roomId"),
                bytes("cliPublicKey"),
                bytes("pairingToken"),
                SessionKind(json.getString("sessionKind")),
                json.optString("projectPath", "").takeIf { json.has("projectPath") },
                Instant.parse(json.getString("createdAt")),
                Instant.parse(json.getString("updatedAt"))
            )
        }

        /**
         * The match is exact and case-sensitive on the constant name; an unknown name, such as the
         * "" that optString returns for a missing key, gives null.
         */
        private inline fun <reified T : Enum<T>> enumOrNull(name: String): T? =
            enumValues<T>().firstOrNull { it.name == name }
    }
}
