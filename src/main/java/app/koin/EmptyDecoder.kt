package app.koin

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** Decoder that has no elements; every structure it decodes ends immediately. */
object EmptyDecoder : AbstractDecoder() {
    /**
     * With an empty module, no contextual or polymorphic serializer can be looked up through this
     * decoder.
     */
    override val serializersModule: SerializersModule = EmptySerializersModule()
    /**
     * Always reporting done means any structure reads as having no elements at all.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = CompositeDecoder.DECODE_DONE
}
