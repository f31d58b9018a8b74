// Stand-in for the RelayCat CLI's workspace request handling: answers workspace_request payloads of the git and shell
// ops (GitOps, ShellOps) with workspace_response {request_id, project_id, result: {success: {kind, value}} |
// {failure: {code, message, retryable}}}, and passes the workspace_shell terminal stream to ShellOps.
package stubs.cli;

import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;

final class WorkspaceRouter {

    private final GitOps git;
    private final ShellOps shells;

    WorkspaceRouter(Path folder, Consumer<Object> send, ScheduledExecutorService exec) {
        this.git = new GitOps(folder);
        this.shells = new ShellOps(folder, send, exec);
    }

    /** The workspace_response for a git or shell op, or null for other ops. */
    Object respond(Payloads.Decoded p) {
        Map<?, ?> operation = (Map<?, ?>) p.get("operation");
        String op = String.valueOf(operation.get("op"));
        Map<?, ?> args = operation.get("args") instanceof Map ? (Map<?, ?>) operation.get("args") : Map.of();
        Object result;
        try {
            Object value;
            if (GitOps.handles(op)) {
                value = git.run(op, args);
            } else if (ShellOps.handles(op)) {
                value = shells.run(op, args);
            } else {
                return null;
            }
            result = Payloads.tagged("success", Payloads.fields("kind", op, "value", value));
        } catch (GitOps.Failure e) {
            result = Payloads.tagged("failure", Payloads.fields("code", e.code, "message", e.getMessage(),
                    "retryable", e.code.equals("timeout")));
        }
        return Payloads.tagged("workspace_response", Payloads.fields("request_id", p.str("request_id"),
                "project_id", p.str("project_id"), "result", result));
    }

    void onStream(Map<?, ?> body) {
        if (ShellOps.STREAM_ID.equals(body.get("stream_id"))) {
            shells.onStream(body);
        }
    }

    void close() {
        shells.close();
    }
}
