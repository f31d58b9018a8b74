package ui

import app.relay.WorkspaceUtils
import app.workspace2.SessionState
import app.workspace2.WorkspaceOperation
import app.workspace2.WorkspaceRequestToken
import app.workspace2.WorkspaceTaggedValue
import app.workspace2.WorkspaceWireError
import java.util.concurrent.CancellationException

/**
 * The result handler of one workspace request (ChatComposables.sendToolRequest gives it to
 * RelaySessionViewModel.openWorkspace): the body of the first commit's app.ui.ActionLambda default
 * kind, which stays out of the build (its kinds 0-3 are bundled library code, kind 5 waits for the connection
 * check's classes). Interim: when ActionLambda comes in, sendToolRequest builds ActionLambda(..., 6) instead.
 * Only the response of the newest request on its channel is applied; a stale one changes nothing.
 */
class ResponseHandler(
    private val sessionState: SessionState,
    private val requestToken: WorkspaceRequestToken,
    private val onSuccess: Function1<Any?, Any?>,
    private val onFailure: Function1<Any?, Any?>?,
    private val operation: WorkspaceOperation,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val result = obj as Result<*>
        val channel = requestToken.channel
        val pendingLoads = sessionState.pendingLoads
        if (pendingLoads[channel] != Pair(requestToken.id, requestToken.sequence)) {
            return
        }
        pendingLoads.remove(channel)
        sessionState.activeJobs.remove(channel)
        sessionState.busyChannels.value = LinkedHashSet(sessionState.getBusyChannels()).apply { remove(channel) }
        result.onSuccess { payload ->
            // An exception from onSuccess is shown as a localized invalid-response message.
            runCatching { onSuccess.invoke(payload as WorkspaceTaggedValue) }.onFailure {
                sessionState.setPendingRevision(sessionState.language.pick("The workspace response was invalid.", "工作区响应无效。"))
            }
        }
        val failure = result.exceptionOrNull() ?: return
        if (onFailure != null) {
            onFailure.invoke(failure)
        } else if (failure !is CancellationException) {
            val message = if (failure is WorkspaceWireError) {
                val detail = errors.WireErrors.toWorkspaceError(failure)
                if (operation.op.startsWith("git_")) WorkspaceUtils.gitErrorMessage(operation, detail, sessionState.language)
                else detail.describeError(sessionState.language)
            } else {
                sessionState.language.pick("The workspace request failed.", "工作区请求失败。")
            }
            sessionState.setPendingRevision(message)
        }
    }
}
