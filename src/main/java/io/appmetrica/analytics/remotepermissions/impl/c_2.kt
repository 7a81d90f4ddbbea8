/*
 * Converts a collection of strings to a field of byte arrays encoded as UTF-8, and back again. A
 * null field gives an empty set, and duplicate strings collapse into one.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

internal class c_2 : ProtobufConverter<a, f_2> {
    override fun fromModel(model: a): f_2 {
        return f_2().apply {
            a = model.a.map { it.toByteArray() }.toTypedArray()
        }
    }

    override fun toModel(proto: f_2): a {
        return a(proto.a?.map { String(it) }?.toSet() ?: setOf())
    }
}
