/*
 * Converts AndroidVersionSdkData to and from kotlinx.serialization formats by hand, using one
 * descriptor with three optional elements: two strings and a set of strings. Decoding records
 * which elements arrived in a bit mask and passes it to the class's constructor as seen1. Encoding
 * leaves the writing of each field to AndroidVersionSdkData.write.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AndroidVersionSdkDataSerializer : GeneratedSerializer<AndroidVersionSdkData> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "sid.sdk.config.domain.models.AndroidVersionSdkData",
    this,
    3
  ).apply {
    // The true flag marks each element optional, so the input may leave out any of the three.
    addElement("current", true)
    addElement("warning", true)
    addElement("error", true)
  }

  /**
   * The order must match the descriptor's element indices 0, 1 and 2.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(), String.serializer(), AndroidVersionSdkData.typeSerializers[2],
  )

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): AndroidVersionSdkData {
    val setSerializer = AndroidVersionSdkData.typeSerializers[2] as KSerializer<Set<String>>
    // Bit mask of the decoded elements: 0x1 for current, 0x2 for warning and 0x4 for error.
    var result: Int = 0
    var local0: String? = null
    var local1: String? = null
    var local2: Set<String>? = null
    decoder.decodeStructure(descriptor) {
      if (decodeSequentially()) {
        local0 = decodeStringElement(descriptor, 0)
        local1 = decodeStringElement(descriptor, 1)
        local2 = decodeSerializableElement(descriptor, 2, setSerializer, null)
        // Sequential decoding reads every element in order, so all three bits are set: 0x1 or 0x2
        // or 0x4 = 7.
        result = 7
      } else {
        loop@ while (true) {
          when (val elementIndex = decodeElementIndex(descriptor)) {
            0 -> local0 = decodeStringElement(descriptor, 0).also { result = result or 0x1 }
            1 -> local1 = decodeStringElement(descriptor, 1).also { result = result or 0x2 }
            // The previous set is passed in, so a repeated key is decoded against it. For input
            // that holds only warning, result ends as 0x2.
            2 -> local2 = decodeSerializableElement(descriptor, 2, setSerializer, local2).also { result = result or 0x4 }
            CompositeDecoder.DECODE_DONE -> break@loop
            else -> throw UnknownFieldException(elementIndex)
          }
        }
      }
    }

    return AndroidVersionSdkData(
      seen1 = result,
      current = local0,
      warning = local1,
      error = local2,
    )
  }

  override fun serialize(encoder: Encoder, value: AndroidVersionSdkData) {
    encoder.encodeStructure(descriptor) {
      AndroidVersionSdkData.write(value, this, descriptor)
    }
  }
}
