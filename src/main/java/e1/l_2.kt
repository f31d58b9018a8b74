/*
 * Builds a saveable value keyed by a base-36 string. b makes a holder from the restored or
 * initialised value when the composer yields the n_2.a sentinel, reuses the held value while
 * inputs match, and rebuilds its SixValueAction effect when any check fires. c and d copy their
 * inputs and derive the changed bits.
 */
@file:JvmName("l_2")

package e1

import app.ui.e3_2
import app.ui.q_2
import app.ui.s3_2
import java.util.Arrays
import v0.n_2
import v0.r_2

@JvmField
val a: s3_2 = s3_2(3, e3_2(7), q_2(15))

fun a(value: Any?): String = "$value cannot be saved using the " +
    "current SaveableStateRegistry. The default implementation only supports types " +
    "which can be stored inside the Bundle. Please consider implementing a custom " +
    "Saver for this class and pass it to rememberSaveable()."

@Suppress("UNCHECKED_CAST")
fun b(
    inputs: Array<out Any?>,
    saver: k_2,
    init: () -> Any?,
    composer: r_2,
    changed: Int
): Any? {
    // The composite key hash identifies the value in the registry.
    val key = composer.T.toString(36)
    val registry = composer.j(i_2.a) as g_2?
    var holder = composer.O()
    val empty = n_2.a
    if (holder === empty) {
        val restored = registry?.d(key)?.let { saver.c(it) }
        val created = b_2(saver, registry, key, restored ?: init(), inputs)
        composer.j0(created)
        holder = created
    }
    val saveableHolder = holder as b_2
    var value: Any? = null
    // Arrays.equals compares element by element, so a fresh array with equal contents still reuses
    // the stored value.
    if (Arrays.equals(inputs, saveableHolder.h)) {
        value = saveableHolder.g
    }
    if (value == null) {
        value = init()
    }
    // Boolean or does not short-circuit, so every composer.h and composer.f call in this chain
    // runs; only the middle term short-circuits.
    val invalid = composer.h(saveableHolder) or
        (((changed and 0x70) xor 0x30) > 32 && composer.h(saver) || (changed and 0x30) == 32) or
        composer.h(registry) or
        composer.f(key) or
        composer.h(value) or
        composer.h(inputs)
    var effect = composer.O()
    if (invalid || effect === empty) {
        effect = SixValueAction(saveableHolder, saver, registry, key, value, inputs, 0)
        composer.j0(effect)
    }
    v0.b_2.j(effect as () -> Unit, composer)
    return value
}

fun c(inputs: Array<out Any?>, init: () -> Any?, composer: r_2): Any? {
    return b(inputs.copyOf(), a, init, composer, 3456)
}

fun d(inputs: Array<out Any?>, saver: k_2, init: () -> Any?, composer: r_2, changed: Int): Any? {
    // Example: changed 0x80 shifts to 0x400, survives the 0x1c00 mask, and gives 0x580; bits 4 to
    // 6 stay zero, so b always checks saver.
    return b(inputs.copyOf(), saver, init, composer, ((changed shl 3) and 0x1c00) or 0x180)
}
