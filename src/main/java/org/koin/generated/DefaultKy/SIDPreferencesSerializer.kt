/*
 * Reads and writes SIDPreferences as a ten-element structure with kotlinx.serialization. The
 * descriptor fixes each element's name and index, and childSerializers lists the serializer for
 * each index in that same order. deserialize uses those indexes to route each decoded element into
 * a local variable, setting one bit per element in a mask. After the structure ends, the mask and
 * the ten values go to the SIDPreferences constructor. serialize hands the writing of elements to
 * SIDPreferences.`write$Self`.
 */
package org.koin.generated.DefaultKy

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

import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDDimensions
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDFonts
import sid.sdk.global.models.SIDNetwork
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.SIDTexts

object SIDPreferencesSerializer : GeneratedSerializer<SIDPreferences> {
    /**
     * Element positions are the indexes used everywhere below: texts is 0 and elkErrorType is 9.
     * The count 10 must match the ten addElement calls, and the true flag marks each element as
     * optional, so a format may omit any of them.
     */
    final override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDPreferences", this, 10).apply {
            addElement("texts", true)
            addElement("themeColor", true)
            addElement("primaryColor", true)
            addElement("secondaryColor", true)
            addElement("warningColor", true)
            addElement("widgetBackgroundColor", true)
            addElement("fonts", true)
            addElement("dimensions", true)
            addElement("network", true)
            addElement("elkErrorType", true)
        }

    /**
     * Entry i is the serializer for element i, so letting this array and the descriptor drift
     * apart would pair values with the wrong serializer. Indexes 1 to 5 share SIDColorSerializer.
     */
    final override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            SidTextsSerializerHolder,
            SIDColorSerializer,
            SIDColorSerializer,
            SIDColorSerializer,
            SIDColorSerializer,
            SIDColorSerializer,
            SIDFontsSerializer,
            SIDDimensionsSerializer,
            SIDNetworkSerializer,
            (SIDPreferences.`$childSerializers`[9] as KSerializer<SIDErrorTypes>).nullable,
        )

    /**
     * Both branches fill the same ten locals and the same mask, then share endStructure and the
     * constructor call.
     */
    final override fun deserialize(decoder: Decoder): SIDPreferences {
        // Bit n is set when element n is read: texts sets 1, network sets 256 and errorType sets
        // 512. A payload with only texts and fonts leaves 1 or 64 = 65.
        var bitMask = 0
        // Each local stays null until its element is decoded, so an absent element reaches the
        // constructor as null with its bit clear.
        var texts: SIDTexts? = null
        var themeColor: SIDColor? = null
        var primaryColor: SIDColor? = null
        var secondaryColor: SIDColor? = null
        var warningColor: SIDColor? = null
        var widgetBackgroundColor: SIDColor? = null
        var fonts: SIDFonts? = null
        var dimensions: SIDDimensions? = null
        var network: SIDNetwork? = null
        var errorType: SIDErrorTypes? = null
        val serialDesc: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDesc)
        // Only entry 9 of this table is used here, for the nullable error type.
        val set: Array<KSerializer<*>> = SIDPreferences.`$childSerializers`
        // The decoder chooses sequential mode. In that mode every element is read once, in index
        // order 0 to 9, with no earlier value to merge.
        if (compositeDecoder.decodeSequentially()) {
            texts =
                compositeDecoder.decodeSerializableElement<SIDTexts>(
                    serialDesc,
                    0,
                    SidTextsSerializerHolder,
                    null,
                )
            themeColor =
                compositeDecoder.decodeSerializableElement<SIDColor>(
                    serialDesc,
                    1,
                    SIDColorSerializer,
                    null,
                )
            primaryColor =
                compositeDecoder.decodeSerializableElement<SIDColor>(
                    serialDesc,
                    2,
                    SIDColorSerializer,
                    null,
                )
            secondaryColor =
                compositeDecoder.decodeSerializableElement<SIDColor>(
                    serialDesc,
                    3,
                    SIDColorSerializer,
                    null,
                )
            warningColor =
                compositeDecoder.decodeSerializableElement<SIDColor>(
                    serialDesc,
                    4,
                    SIDColorSerializer,
                    null,
                )
            widgetBackgroundColor =
                compositeDecoder.decodeSerializableElement<SIDColor>(
                    serialDesc,
                    5,
                    SIDColorSerializer,
                    null,
                )
            fonts =
                compositeDecoder.decodeSerializableElement<SIDFonts>(
                    serialDesc,
                    6,
                    SIDFontsSerializer,
                    null,
                )
            dimensions =
                compositeDecoder.decodeSerializableElement<SIDDimensions>(
                    serialDesc,
                    7,
                    SIDDimensionsSerializer,
                    null,
                )
            network =
                compositeDecoder.decodeSerializableElement<SIDNetwork>(
                    serialDesc,
                    8,
                    SIDNetworkSerializer,
                    null,
                )
            // This is the nullable decode, so an explicit null is accepted for this element alone.
            errorType =
                compositeDecoder.decodeNullableSerializableElement<SIDErrorTypes>(
                    serialDesc,
                    9,
                    set[9] as KSerializer<SIDErrorTypes?>,
                    null,
                )
            // All ten bits are set, 2^10 - 1 = 1023, because sequential decoding reads every
            // element.
            bitMask = 1023
        } else {
            var decoding = true
            // Loops until the decoder reports that no elements remain, and elements may arrive in
            // any order.
            while (decoding) {
                // -1 means the structure is finished. Any index outside 0..9 is rejected with
                // UnknownFieldException.
                val index: Int = compositeDecoder.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        decoding = false
                    }
                    0 -> {
                        // The value read so far is passed back as the previous value, so a
                        // repeated key reaches the serializer with the earlier result instead of
                        // starting fresh.
                        texts =
                            compositeDecoder.decodeSerializableElement<SIDTexts>(
                                serialDesc,
                                0,
                                SidTextsSerializerHolder,
                                texts,
                            )
                        // OR keeps the bits from earlier elements, and a repeated element sets the
                        // same bit again without changing the mask.
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        themeColor =
                            compositeDecoder.decodeSerializableElement<SIDColor>(
                                serialDesc,
                                1,
                                SIDColorSerializer,
                                themeColor,
                            )
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        primaryColor =
                            compositeDecoder.decodeSerializableElement<SIDColor>(
                                serialDesc,
                                2,
                                SIDColorSerializer,
                                primaryColor,
                            )
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        secondaryColor =
                            compositeDecoder.decodeSerializableElement<SIDColor>(
                                serialDesc,
                                3,
                                SIDColorSerializer,
                                secondaryColor,
                            )
                        bitMask = bitMask or 8
                    }
                    4 -> {
                        warningColor =
                            compositeDecoder.decodeSerializableElement<SIDColor>(
                                serialDesc,
                                4,
                                SIDColorSerializer,
                                warningColor,
                            )
                        bitMask = bitMask or 16
                    }
                    5 -> {
                        widgetBackgroundColor =
                            compositeDecoder.decodeSerializableElement<SIDColor>(
                                serialDesc,
                                5,
                                SIDColorSerializer,
                                widgetBackgroundColor,
                            )
                        bitMask = bitMask or 32
                    }
                    6 -> {
                        fonts =
                            compositeDecoder.decodeSerializableElement<SIDFonts>(
                                serialDesc,
                                6,
                                SIDFontsSerializer,
                                fonts,
                            )
                        bitMask = bitMask or 64
                    }
                    7 -> {
                        dimensions =
                            compositeDecoder.decodeSerializableElement<SIDDimensions>(
                                serialDesc,
                                7,
                                SIDDimensionsSerializer,
                                dimensions,
                            )
                        bitMask = bitMask or 128
                    }
                    8 -> {
                        network =
                            compositeDecoder.decodeSerializableElement<SIDNetwork>(
                                serialDesc,
                                8,
                                SIDNetworkSerializer,
                                network,
                            )
                        bitMask = bitMask or 256
                    }
                    9 -> {
                        errorType =
                            compositeDecoder.decodeNullableSerializableElement<SIDErrorTypes>(
                                serialDesc,
                                9,
                                set[9] as KSerializer<SIDErrorTypes?>,
                                errorType,
                            )
                        // 512 is bit 9, the highest, and together with bits 0 to 8 it makes 1023.
                        bitMask = bitMask or 512
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Must run after every element is read and before the object is built, in both paths.
        compositeDecoder.endStructure(serialDesc)
        // The mask is passed first, then the ten values in element index order, then null. Several
        // arguments share the SIDColor type, so the compiler would not catch a swap, and this
        // order must stay aligned with the descriptor.
        return SIDPreferences(bitMask,
            texts,
            themeColor,
            primaryColor,
            secondaryColor,
            warningColor,
            widgetBackgroundColor,
            fonts,
            dimensions,
            network,
            errorType,
            null)
    }

    /**
     * The same descriptor opens and closes the structure, matching deserialize.
     */
    final override fun serialize(encoder: Encoder, `value`: SIDPreferences) {
        val serialDesc: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDesc)
        // The model's own write method emits the elements, and the begin and end calls here
        // bracket it and must stay paired.
        SIDPreferences.`write$Self`(`value`, compositeEncoder, serialDesc)
        compositeEncoder.endStructure(serialDesc)
    }
}
