/*
 * Converts strings to byte arrays and back, with UTF-8 on both sides.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

class c_2 : ProtobufConverter<a_2, f_2> {

    override fun fromModel(model: a_2): f_2 = f_2().apply {
        a = model.a.map(String::toByteArray).toTypedArray()
    }

    /**
     * A null array gives an empty set.
     */
    override fun toModel(protoModel: f_2): a_2 = a_2(
        protoModel.a?.map { String(it) }?.toSet().orEmpty()
    )
}
