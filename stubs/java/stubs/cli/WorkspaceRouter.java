// Stand-in for the CLI's workspace request dispatch: routes each `workspace_request` to the stand-in's
// file, git or shell operations and sends the `workspace_response` (errors as `failure`).
package stubs.cli;

import java.nio.file.Path;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Tries the git, shell and file handlers in turn for the request's op and sends one
 * workspace_response holding success or a non-retryable failure; an unknown op gets a
 * workspaceUnsupported message instead.
 */
final class WorkspaceRouter {
    private WorkspaceRouter() {
    }

    static void route(Payloads.Decoded p, Path folder, String projectId, Consumer<Object> send, ShellOps shells) {
        String requestId = p.str("request_id");
        Map<?, ?> operation = p.get("operation") instanceof Map ? (Map<?, ?>) p.get("operation") : Map.of();
        String op = String.valueOf(operation.get("op"));
        Map<?, ?> args = operation.get("args") instanceof Map ? (Map<?, ?>) operation.get("args") : Map.of();
        Object result;
        try {
            // git and shell operations go here, beside the file ones
            if (GitOps.handles(op)) {
                result = success(op, new GitOps(folder).run(op, args));
            } else if (ShellOps.handles(op)) {
                result = success(op, shells.run(op, args));
            } else if (WorkspaceOps.handles(op)) {
                result = success(WorkspaceOps.kindOf(op), WorkspaceOps.answer(folder, op, args));
            } else {
                send.accept(Payloads.workspaceUnsupported(requestId, projectId, op));
                return;
            }
        } catch (GitOps.Failure e) {
            result = Payloads.tagged("failure", Payloads.fields("code", e.code, "message", e.getMessage(), "retryable", false));
        } catch (WorkspaceOps.OpError e) {
            result = Payloads.tagged("failure", Payloads.fields("code", e.code, "message", e.getMessage(), "retryable", false));
        }
        send.accept(Payloads.tagged("workspace_response", Payloads.fields(
                "request_id", requestId, "project_id", projectId, "result", result)));
    }

    private static Object success(String kind, Object value) {
        return Payloads.tagged("success", Payloads.fields("kind", kind, "value", value));
    }
}
