/*
 * Encodes and decodes OffersResponse as a structure with one optional, nullable element named
 * offers. Decoding reads either sequentially or by element index and records in a bitmask which
 * fields arrived. The mask and the value both go to the OffersResponse constructor. Encoding hands
 * element writing to OffersResponse.write$Self between beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object OffersSerializer : GeneratedSerializer<OffersResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "sid.sdk.ui.models.root.Offers",
      this,
      1,
  ).apply {
    // The true flag marks offers as optional, so input without it still decodes. In that case the
    // constructor gets seen1 = 0.
    addElement("offers", true)
  }

  /**
   * Wraps the class's own element serializer in nullable so that a null offers value can be
   * written and read.
   */
  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf((OffersResponse.`$childSerializers`[0] as KSerializer<Any>).nullable)

  public override fun deserialize(decoder: Decoder): OffersResponse {
    var seen1: Int
    val descriptor: SerialDescriptor = this.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    @Suppress("UNCHECKED_CAST")
    val offersSerializer = OffersResponse.`$childSerializers`[0] as KSerializer<List<*>?>
    var offers: List<*>?
    offers = null
    seen1 = 0
    var reading: Boolean
    // Only formats that supply every element in order take this path, so the single element is
    // read once and bit 0 is set directly.
    if (input.decodeSequentially()) {
      offers = input.decodeNullableSerializableElement(
          descriptor,
          0,
          offersSerializer,
          null,
      )
      seen1 = 1
    } else {
      reading = true
      while (reading) {
        // An index of -1 ends the structure, and any index other than 0 throws. If 0 repeats, the
        // earlier value is passed in as the previous one.
        when (val index: Int = input.decodeElementIndex(descriptor)) {
          -1 -> {
            reading = false
          }
          0 -> {
            offers = input.decodeNullableSerializableElement(
                descriptor,
                0,
                offersSerializer,
                offers,
            )
            // Bit 0 means offers was present in the input, even when the decoded value is null.
            seen1 = seen1 or 1
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    return OffersResponse(seen1, offers)
  }

  public override fun serialize(encoder: Encoder, `value`: OffersResponse) {
    val descriptor: SerialDescriptor = this.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    OffersResponse.`write$Self`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
