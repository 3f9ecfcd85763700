/*
 * Reads and writes ElkSection as a five-element structure (type, load, loadLite, data, property),
 * each optional and nullable. Decoding fills locals either in fixed order or by element index,
 * records which elements appeared in a bitmask, and passes the mask with the values to the
 * ElkSection constructor. Encoding delegates field writing to ElkSection.writeSelf between
 * beginning and ending the structure.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ElkDataSerializers : GeneratedSerializer<ElkSection> {
  /**
   * Element order here fixes the indices 0 to 4 used in deserialize and must match
   * childSerializers; the true flag marks each element optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.Item", this, 5).apply {
        addElement("type", true)
        addElement("load", true)
        addElement("loadLite", true)
        addElement("data", true)
        addElement("property", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, ELKDataResponseSerializer.nullable, ItemPropertySerializer.nullable)

  override fun deserialize(decoder: Decoder): ElkSection {
    val descriptor = descriptor
    val result = decoder.beginStructure(descriptor)
    // one bit per element that was present in the input
    var bitMask: Int
    var type: String? = null
    var load: String? = null
    var loadLite: String? = null
    var data: ELKDataResponse? = null
    var property: ItemProperty? = null
    // Sequential mode means the decoder supplies every element in order, so all five are read once
    // and the mask is set to 31, binary 11111.
    if (result.decodeSequentially()) {
      type = result.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
      load = result.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
      loadLite = result.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
      data = result.decodeNullableSerializableElement(descriptor, 3, ELKDataResponseSerializer, null)
      property = result.decodeNullableSerializableElement(descriptor, 4, ItemPropertySerializer, null)
      bitMask = 31
    } else {
      bitMask = 0
      var aborted = false
      while (!aborted) {
        // Elements may arrive in any order or be missing; -1 ends the structure, and any index
        // above 4 throws UnknownFieldException. For input holding only type and data, the mask
        // ends as 0x1 or 0x8 = 9.
        when (val index = result.decodeElementIndex(descriptor)) {
          -1 -> {
            aborted = true
          }

          0 -> {
            // The earlier value is passed so that a repeated key is decoded against it.
            type = result.decodeNullableSerializableElement(descriptor, 0, String.serializer(), type)
            bitMask = bitMask or 0x1
          }

          1 -> {
            load = result.decodeNullableSerializableElement(descriptor, 1, String.serializer(), load)
            bitMask = bitMask or 0x2
          }

          2 -> {
            loadLite = result.decodeNullableSerializableElement(descriptor, 2, String.serializer(), loadLite)
            bitMask = bitMask or 0x4
          }

          3 -> {
            data = result.decodeNullableSerializableElement(descriptor, 3, ELKDataResponseSerializer, data)
            bitMask = bitMask or 0x8
          }

          4 -> {
            property = result.decodeNullableSerializableElement(descriptor, 4, ItemPropertySerializer, property)
            bitMask = bitMask or 0x10
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure must follow all element reads and come before the result is built.
    result.endStructure(descriptor)
    return ElkSection(bitMask, type, load, loadLite, data, property)
  }

  override fun serialize(encoder: Encoder, value: ElkSection) {
    val descriptor = descriptor
    val result = encoder.beginStructure(descriptor)
    ElkSection.writeSelf(value, result, descriptor)
    result.endStructure(descriptor)
  }
}
