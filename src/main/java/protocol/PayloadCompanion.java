package protocol;

/**
 * Companion of Payload. The known payload type names are ProtocolMessageTypes.MESSAGE_TYPES.
 */
public final class PayloadCompanion {
    public static final PayloadCompanion $$INSTANCE = new PayloadCompanion();

    private PayloadCompanion() {
    }
}
