/*
 * Static helpers for data classes and composables: integer hash folds, string building for
 * toString output, a one-entry pair list, and a Compose step that stores a composite key hash. Of
 * the 34 public methods, 20 only forward their arguments to another method here, so changing
 * hashInt, hashLong, hashString, hashBoolean, concat, concatInts, openToString, appendAll,
 * appendAndBuild or setCompositeKeyHash changes every method that forwards to it. The class holds
 * no state. The builder helpers all work on one caller-held StringBuilder: openToString creates
 * it, appendAll extends it, and appendAndBuild or finish produces the String.
 */
package support;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers that the code shrinker outlined from many data classes and composables: hash folds,
 * toString pieces and the composite-key-hash update of a layout node. Shared here under one name.
 */
public final class ObjectSupport {
    /**
     * The private constructor means the class can't be instantiated; every member is static.
     */
    private ObjectSupport() {
    }

    // Hash folds of data classes: (acc + hash(value)) * multiplier.
    public static int hashInt(int value, int acc, int multiplier) {
        // Worked example: hashInt(3, 10, 31) gives (3 + 10) * 31 = 403. The int multiplication
        // wraps silently on overflow, like any hashCode fold.
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int hashLong(int acc, int multiplier, long value) {
        // Long.hashCode XORs the high and low 32-bit halves, so 1L << 32 hashes to 1, the same as
        // 1L.
        return (Long.hashCode(value) + acc) * multiplier;
    }

    public static int mixLong(int acc, int multiplier, long value) {
        return hashLong(acc, multiplier, value);
    }

    public static int hashString(int acc, int multiplier, String value) {
        // A null value throws NullPointerException here, unlike concat, which accepts null.
        return (value.hashCode() + acc) * multiplier;
    }

    public static int mixString(int acc, int multiplier, String value) {
        return hashString(acc, multiplier, value);
    }

    public static int addHash(int acc, int multiplier, String value) {
        return hashString(acc, multiplier, value);
    }

    public static int hashBoolean(int acc, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so hashBoolean(0, 31, true) is
        // 38161.
        return (Boolean.hashCode(value) + acc) * multiplier;
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return hashBoolean(acc, multiplier, value);
    }

    public static int addBooleanHash(int acc, int multiplier, boolean value) {
        return hashBoolean(acc, multiplier, value);
    }

    // toString pieces.
    public static String concat(String prefix, Object value, String suffix) {
        // String concatenation writes a null value or suffix as the text null instead of failing.
        return prefix + value + suffix;
    }

    public static String fieldString(String prefix, Object value, String suffix) {
        return concat(prefix, value, suffix);
    }

    public static String concatInts(int first, int second, String prefix, String middle) {
        // The output order differs from the parameter order: (2, 5, "from ", " to ") gives "from 2
        // to 5".
        return prefix + first + middle + second;
    }

    public static String describeRange(int first, int second, String prefix, String middle) {
        return concatInts(first, second, prefix, middle);
    }

    public static String formatRangeMessage(int first, int second, String prefix, String middle) {
        return concatInts(first, second, prefix, middle);
    }

    public static String formatMismatch(int first, int second, String prefix, String middle) {
        return concatInts(first, second, prefix, middle);
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String repeatString(int count, String text) {
        // With a count of zero or less the loop never runs.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(text);
        }
        return builder.toString();
    }

    public static StringBuilder openToString(String start, Object first, String second, Object third, String fourth) {
        // The returned builder already holds all five pieces and is meant to be passed on to
        // appendAll or appendAndBuild.
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder;
    }

    public static StringBuilder beginToString(String start, Object first, String second, Object third, String fourth) {
        return openToString(start, first, second, third, fourth);
    }

    public static StringBuilder startBuilder(String start, Object first, String second, Object third, String fourth) {
        return openToString(start, first, second, third, fourth);
    }

    public static StringBuilder builderOf(String start, Object first, String second, Object third, String fourth) {
        return openToString(start, first, second, third, fourth);
    }

    public static void appendAll(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendFields(StringBuilder builder, Object first, String second, Object third, String fourth) {
        appendAll(builder, first, second, third, fourth);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // The builder keeps its contents after toString, so appending to it again extends the same
        // text.
        return builder.toString();
    }

    public static String closeString(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, Object value, char suffix) {
        // This overload appends the suffix as a single character.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A one-entry list of key and value: the body of a one-entry map. */
    public static java.util.List<kotlin.Pair<Object, Object>> pairOf(Object key, Object value) {
        // The list from singletonList is immutable, so calling add or set on it throws
        // UnsupportedOperationException.
        return java.util.Collections.singletonList(new kotlin.Pair<Object, Object>(key, value));
    }

    /** A layout node's composite key hash: remembered, and applied to the node when it changes. */
    public static void setCompositeKeyHash(int hash, Composer composer, int key, Function2 setter) {
        // While inserting, the slot has no earlier value to compare, so the hash is always stored.
        // Otherwise the remembered value is compared with the boxed hash using equals, not
        // identity.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            composer.updateRememberedValue(Integer.valueOf(hash));
            // The setter gets the key, not the hash, through composer.apply. When the hash is
            // unchanged, this step is skipped, so recomposing with the same hash does no node
            // work.
            composer.apply(Integer.valueOf(key), setter);
        }
    }

    public static void updateKeyHash(int hash, Composer composer, int key, Function2 setter) {
        setCompositeKeyHash(hash, composer, key, setter);
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, int key, Function2 setter) {
        setCompositeKeyHash(hash, composer, key, setter);
    }

    public static void applyKeyHash(int hash, Composer composer, int key, Function2 setter) {
        setCompositeKeyHash(hash, composer, key, setter);
    }

    public static void setInt(int hash, Composer composer, int key, Function2 setter) {
        setCompositeKeyHash(hash, composer, key, setter);
    }
}
