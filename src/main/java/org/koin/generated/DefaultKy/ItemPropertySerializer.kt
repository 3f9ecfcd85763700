/*
 * Serializes ItemProperty as a structure of three optional fields, offersUrl, autoScroll and
 * showTime, each a nullable String, Boolean or Float. Encoding hands the open structure to
 * ItemProperty.writeSelf. Decoding reads elements either sequentially or by index. It records in a
 * bitmask which fields were present and passes that mask, with the values, to the ItemProperty
 * constructor.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@InternalSerializationApi
internal object ItemPropertySerializer : GeneratedSerializer<ItemProperty> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.ItemProperty", ItemPropertySerializer, 3).apply {
    // The true flag marks each element optional, so it may be absent from input.
    addElement("offersUrl", true)
    addElement("autoScroll", true)
    addElement("showTime", true)
  }

  override fun serialize(encoder: Encoder, value: ItemProperty) {
    val structEncoder = encoder.beginStructure(descriptor)
    ItemProperty.writeSelf(value, structEncoder, descriptor)
    structEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): ItemProperty {
    val struct = decoder.beginStructure(descriptor)
    var bits0 = 0
    var field0: String? = null
    var field1: Boolean? = null
    var field2: Float? = null
    // Sequential mode reads all three in declared order and marks every field present with mask
    // 0b111.
    if (struct.decodeSequentially()) {
      field0 = struct.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field0)
      field1 = struct.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), field1)
      field2 = struct.decodeNullableSerializableElement(descriptor, 2, Float.serializer(), field2)
      bits0 = 0b111
    } else {
      // Indexed mode uses bits 0, 1 and 2 for offersUrl, autoScroll and showTime. If only
      // autoScroll and showTime arrive, the mask is 0b110, so the constructor learns offersUrl was
      // missing.
      while(true) {
        val index = struct.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            field0 = struct.decodeNullableSerializableElement(descriptor, 0, String.serializer(), field0)
            bits0 = bits0 or 0b1
          }
          1 -> {
            field1 = struct.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), field1)
            bits0 = bits0 or 0b10
          }
          2 -> {
            field2 = struct.decodeNullableSerializableElement(descriptor, 2, Float.serializer(), field2)
            bits0 = bits0 or 0b100
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    struct.endStructure(descriptor)
    return ItemProperty(bits0, field0, field1, field2)
  }

  /**
   * Element serializers in descriptor order, each nullable to match the decoding above.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    Boolean.serializer().nullable,
    Float.serializer().nullable,
  )
}
