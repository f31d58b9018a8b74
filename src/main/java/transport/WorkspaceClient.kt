package transport

/** Where app.workspace2.RequestRegistry sends workspace requests and their cancels: the session to the CLI. */
interface WorkspaceClient {
    suspend fun send(payload: protocol.Payload)

    suspend fun cancel(projectId: String, requestId: String)
}
