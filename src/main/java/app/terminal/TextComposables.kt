@file:JvmMultifileClass
@file:JvmName("TextComposables")

package app.terminal

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Small composables that RemoteToggleAction and ResetCallback name (TextComposables).

/** Spacing of the small composables, in dp. */
const val spacing = 8f

/** A switch tinted with color (a packed Color value). */
@Composable
fun ToggleText(checked: Boolean, color: Long, onChange: (Boolean) -> Unit) =
    Switch(checked, onChange, colors = SwitchDefaults.colors(checkedTrackColor = Color(color.toULong())))
