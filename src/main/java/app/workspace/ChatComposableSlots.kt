@file:JvmName("ChatComposableSlots")

package app.workspace

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

// The capture-free content lambdas ChatComposables reads from its static fields, whose initializers the
// first commit lost (ComposableSingletons): the compose compiler makes each a ComposableLambda.

/** showTextBlock's default trailing content (BranchesPanelContent): nothing. */
val emptyTrailingSlot: @Composable () -> Unit = {}

/** The shell panel's start button (startShellButtonContent, ShellPaneAction 0: shell_create). */
val startShellSlot: @Composable () -> Unit = { Icon(Icons.Filled.Add, null) }

/** The find bar's previous / next match buttons (ValueUpdater 17 / 18). */
val previousMatchSlot: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowUp, null) }
val nextMatchSlot: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowDown, null) }
