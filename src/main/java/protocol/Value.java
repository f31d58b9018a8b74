package protocol;

/**
 * A MessagePack value: Str, IntVal, UIntVal, BoolVal, BytesValue, ArrayValue, MapVal or NullValue.
 */
public sealed interface Value permits Str, IntVal, UIntVal, BoolVal, BytesValue, ArrayValue, MapVal, NullValue {
}
