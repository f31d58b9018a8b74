package app.workspace2;

import java.util.List;

public abstract class ShellShortcuts {
    public static final List SHORTCUTS = kotlin.collections.ArraysKt.asList(new WorkspaceShellShortcut[]{new WorkspaceShellShortcut("Enter", "\r"), new WorkspaceShellShortcut("Ctrl+C", "\u0003"), new WorkspaceShellShortcut("Ctrl+D", "\u0004"), new WorkspaceShellShortcut("Ctrl+Z", "\u001a"), new WorkspaceShellShortcut("Ctrl+L", "\f"), new WorkspaceShellShortcut("Tab", "\t"), new WorkspaceShellShortcut("Esc", "\u001b"), new WorkspaceShellShortcut("\u2191", "\u001b[A"), new WorkspaceShellShortcut("\u2193", "\u001b[B"), new WorkspaceShellShortcut("Del", "\u001b[3~")});
}
