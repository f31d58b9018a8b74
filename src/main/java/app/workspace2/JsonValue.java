package app.workspace2;

/**
 * A JSON-like value of the workspace protocol: StringValue, BoolValue, UIntValue, IntValue,
 * ByteArrayValue, ArrayValue, MapValue or NullValue (one to one with the MessagePack values).
 */
public interface JsonValue {
}
