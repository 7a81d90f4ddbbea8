/*
 * Helper functions with no shared state, each doing one step: returning a DivKit converter or
 * logger, building a Firebase field descriptor, writing an ExoPlayer sample, packing or scaling
 * integers, or joining text for logging and assertions. Several ignore most of their arguments, so
 * callers may pass any value there.
 */
package app.helpers

// R8 outlines of library code (DivKit parsers, ExoPlayer, Firebase encoders) that came out of
// AppHelpers.kt and app/text/Helpers.kt; nothing in the app calls them, so the build leaves this file out.

import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.yandex.div.internal.Assert
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import org.json.JSONObject
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.ReflectionFactory
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

/**
 * The Int is boxed before the lookup, so a list holding Long 1 does not contain 1; listName is not
 * read.
 */
fun listContains(list: List<*>, listName: String, element: Int): Boolean =
    list.contains(element)

/**
 * Returns the shared converter object whatever arguments are passed, as do the other converter
 * getters.
 */
fun stringToColorConverter(environment: ParsingEnvironment, objName: String, obj: JSONObject, environmentName: String): Function1<*, *> =
    STRING_TO_COLOR_INT

fun numberToIntConverter(environment: ParsingEnvironment, objName: String, obj: JSONObject, environmentName: String): Function1<*, *> =
    NUMBER_TO_INT

fun numberToDoubleConverter(environment: ParsingEnvironment, objName: String, obj: JSONObject, environmentName: String): Function1<*, *> =
    NUMBER_TO_DOUBLE

fun writeSample(output: TrackOutput, array: ParsableByteArray, length: Int) {
    output.c(length, array)
}

/**
 * The 0x80 bit is always set: packFlags(1, 2, 4) gives 0x87, which is 135.
 */
fun packFlags(flagsA: Int, flagsB: Int, flagsC: Int): Int =
    flagsA or flagsB or flagsC or 0x80

/**
 * Int arithmetic wraps on overflow, so large bit patterns times the multiplier can come out
 * negative.
 */
fun hashFloat(value: Float, offset: Int, multiplier: Int): Int =
    (java.lang.Float.floatToIntBits(value) + offset) * multiplier

/**
 * Multiplies before dividing, and the division truncates: scaleAndOffset(7, 3, 2, 1) is 21 / 2 +
 * 1, which is 11.
 */
fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int =
    value * multiplier / divisor + offset

fun buildFieldDescriptor(protobuf: AtProtobuf, builder: FieldDescriptor.Builder): FieldDescriptor {
    val annotation = protobuf.build()
    // The map is created on first use so the put below has somewhere to go.
    if (builder.properties == null) {
        builder.properties = HashMap()
    }
    // Keyed by annotation class, so a second annotation of the same class replaces the first.
    builder.properties.put(annotation.annotationClass.java, annotation)
    // The descriptor gets a read-only copy, so later edits to the builder do not reach it.
    val map: Map<Class<*>, Any> =
        if (builder.properties == null) Collections.emptyMap()
        else Collections.unmodifiableMap(HashMap(builder.properties))
    return FieldDescriptor(builder.name, map)
}

fun getParsingLogger(environment: ParsingEnvironment, environmentName: String, obj: JSONObject, objName: String): ParsingErrorLogger =
    environment.logger

fun getLoggerFromObject(obj: JSONObject, objName: String, environment: ParsingEnvironment, environmentName: String): ParsingErrorLogger =
    environment.logger

/**
 * An index outside the list throws IndexOutOfBoundsException.
 */
fun getListItem(list: List<*>, listName: String, function: Function1<*, *>, functionName: String, index: Int): Any? =
    list.get(index)

fun getFirstItem(list: List<*>, listName: String, function: Function1<*, *>, functionName: String, items: List<*>): Any? =
    items.w()

/**
 * A null value is appended as the text "null".
 */
fun concatToString(value: Any?, prefix: String): String =
    StringBuilder(prefix).append(value).toString()

/**
 * Appends the list's toString: [1, 2] and ';' on an empty builder give "[1, 2];".
 */
fun appendListAndChar(builder: StringBuilder, list: List<*>, suffix: Char): String {
    builder.append(list)
    builder.append(suffix)
    return builder.toString()
}

fun appendClassName(factory: ReflectionFactory, type: Class<*>, builder: StringBuilder): String {
    builder.append(factory.b(type))
    return builder.toString()
}

fun anyToBooleanConverter(environment: ParsingEnvironment, objName: String, obj: JSONObject, environmentName: String): Function1<*, *> =
    ANY_TO_BOOLEAN

fun logInt(value: Int, prefix: String, tag: String) {
    val message = StringBuilder(prefix).append(value).toString()
    Log.f(tag, message)
}

/**
 * Returns normally only for null.
 */
fun throwIfNotNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * No separators are added: 3, "x", 4, "y" append "3x4y".
 */
fun appendAll(builder: StringBuilder, first: Int, second: String, third: Int, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

inline fun failWithLong(n: Long, prefix: String, suffix: String) {
    Assert.fail(StringBuilder(prefix).append(n).append(suffix).toString())
}
