// PluginGeneratedSerialDescriptor объявлен в kotlinx.serialization как internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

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

/**
 * Reads and writes ElkRoot as a 13-element structure whose indices 0–12 are shared by the
 * descriptor, childSerializers, deserialize and serialize; adding, removing or reordering an
 * element means changing the same index in all four places.
 */
public object ELKRootSerializer : GeneratedSerializer<ElkRoot> {
    /**
     * Formats see the serial name given here, not the Kotlin class name, and the count 13 must
     * equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.ELKRoot", this, 13).apply {
        addElement("partnerProperty", isOptional=true)
        addElement("versionPart", isOptional=true)
        addElement("load", isOptional=true)
        addElement("loadLite", isOptional=true)
        addElement("widgetName", isOptional=true)
        addElement("isLiteELK", isOptional=true)
        addElement("widgets", isOptional=true)
        // rootType is the only element marked required; all others may be absent from the input.
        addElement("rootType", isOptional=false)
        addElement("type", isOptional=true)
        addElement("statusAnalytic", isOptional=true)
        addElement("widgetTypeAnalytic", isOptional=true)
        addElement("widgetNameAnalytic", isOptional=true)
        addElement("avatarAnalytic", isOptional=true)
    }

    /**
     * One serializer per element in index order; isLiteELK and type are non-nullable, while
     * widgets and rootType reuse the serializers kept in ElkRoot.serializers at the same indices 6
     * and 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PartnerPropertySerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer(),
        ElkRoot.serializers[6],
        ElkRoot.serializers[7],
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * Collects each element into a local, records which ones were actually read in a bit mask, and
     * hands both the values and the mask to the ElkRoot constructor.
     */
    override fun deserialize(decoder: Decoder): ElkRoot {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        
        // Locals start at null or false; an element missing from the input leaves its local at
        // this starting value and its mask bit clear.
        var partnerProperty: PartnerProperty? = null
        var versionPart: String? = null
        var load: String? = null
        var loadLite: String? = null
        var widgetName: String? = null
        // isLiteELK starts at false rather than null because its element is decoded as a primitive
        // boolean.
        var isLiteELK = false
        var widgets: List<BaseElement>? = null
        var rootType: ContainerKind? = null
        var type: String? = null
        var statusAnalytic: String? = null
        var widgetTypeAnalytic: String? = null
        var widgetNameAnalytic: String? = null
        var avatarAnalytic: String? = null

        // Bit n is set once element n has been read; for example, input holding only rootType and
        // type yields (1 shl 7) or (1 shl 8) = 384.
        var index = 0
        var complete = false

        // When the format promises every element in descriptor order, each one is read once by its
        // index without asking for the next index, and the mask is then set to all 13 bits.
        if (compositeDecoder.decodeSequentially()) {

            partnerProperty = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 0, PartnerPropertySerializer, null)
            versionPart = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 1, String.serializer(), null)
            load = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 2, String.serializer(), null)
            loadLite = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 3, String.serializer(), null)
            widgetName = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 4, String.serializer(), null)
            // isLiteELK and type are read with primitive element calls, so in this branch neither
            // can end up null.
            isLiteELK = compositeDecoder.decodeBooleanElement(descriptor, 5)
            widgets = compositeDecoder.decodeSerializableElement(
                descriptor, 6, ElkRoot.serializers[6] as KSerializer<List<BaseElement>>, null)
            rootType = compositeDecoder.decodeSerializableElement(
                descriptor, 7, ElkRoot.serializers[7] as KSerializer<ContainerKind>, null)
            type = compositeDecoder.decodeStringElement(this.descriptor, 8)
            statusAnalytic = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 9, String.serializer(), null)
            widgetTypeAnalytic = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 10, String.serializer(), null)
            widgetNameAnalytic = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 11, String.serializer(), null)
            avatarAnalytic = compositeDecoder.decodeNullableSerializableElement(
                descriptor, 12, String.serializer(), null)
            // Все 13 полей прочитаны
            index = 8191
        } else {
            // Otherwise elements may arrive in any order, and the loop runs until the decoder
            // reports there are none left.
            while (!complete) {
                // -1 ends the loop; any other index outside 0–12 throws UnknownFieldException.
                when (val property = compositeDecoder.decodeElementIndex(descriptor)) {
                    0 -> {
                        // A repeated key decodes the element again, passing the value read so far
                        // as the previous value, and sets the same bit again.
                        partnerProperty = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 0, PartnerPropertySerializer, partnerProperty)
                        index = index or (1 shl 0)
                    }
                    1 -> {
                        versionPart = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 1, String.serializer(), versionPart)
                        index = index or (1 shl 1)
                    }
                    2 -> {
                        load = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 2, String.serializer(), load)
                        index = index or (1 shl 2)
                    }
                    3 -> {
                        loadLite = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 3, String.serializer(), loadLite)
                        index = index or (1 shl 3)
                    }
                    4 -> {
                        widgetName = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 4, String.serializer(), widgetName)
                        index = index or (1 shl 4)
                    }
                    5 -> {
                        // The boolean is read directly, so a later duplicate simply overwrites the
                        // earlier value.
                        isLiteELK = compositeDecoder.decodeBooleanElement(descriptor, 5)
                        index = index or (1 shl 5)
                    }
                    6 -> {
                        // widgets and rootType use the serializers from ElkRoot.serializers; the
                        // casts only fix the static type for the call.
                        widgets = compositeDecoder.decodeSerializableElement(
                            descriptor, 6, ElkRoot.serializers[6] as KSerializer<List<BaseElement>>, widgets)
                        index = index or (1 shl 6)
                    }
                    7 -> {
                        rootType = compositeDecoder.decodeSerializableElement(
                            descriptor, 7, ElkRoot.serializers[7] as KSerializer<ContainerKind>, rootType)
                        index = index or (1 shl 7)
                    }
                    8 -> {
                        type = compositeDecoder.decodeStringElement(descriptor, 8)
                        index = index or (1 shl 8)
                    }
                    9 -> {
                        statusAnalytic = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 9, String.serializer(), statusAnalytic)
                        index = index or (1 shl 9)
                    }
                    10 -> {
                        widgetTypeAnalytic = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 10, String.serializer(), widgetTypeAnalytic)
                        index = index or (1 shl 10)
                    }
                    11 -> {
                        widgetNameAnalytic = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 11, String.serializer(), widgetNameAnalytic)
                        index = index or (1 shl 11)
                    }
                    12 -> {
                        avatarAnalytic = compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 12, String.serializer(), avatarAnalytic)
                        index = index or (1 shl 12)
                    }
                    -1 -> complete = true
                    else -> throw UnknownFieldException(property)
                }
            }
        }

        // endStructure is called on both branches after every element has been read and before the
        // object is built.
        compositeDecoder.endStructure(descriptor)
        // The mask is passed first, so the constructor receives which elements were present
        // alongside their values; a missing rootType leaves bit 7 clear and rootType null.
        return ElkRoot(
            index,
            partnerProperty = partnerProperty,
            versionPart = versionPart,
            load = load,
            loadLite = loadLite,
            widgetName = widgetName,
            isLiteELK = isLiteELK,
            widgets = widgets,
            rootType = rootType,
            type = type,
            statusAnalytic = statusAnalytic,
            widgetTypeAnalytic = widgetTypeAnalytic,
            widgetNameAnalytic = widgetNameAnalytic,
            avatarAnalytic = avatarAnalytic
        )
    }

    /**
     * Writes each optional element only when the encoder asks for defaults or when the value
     * differs from its default: null for partnerProperty and the strings, false for isLiteELK, an
     * empty list for widgets and "Root" for type.
     */
    override fun serialize(encoder: Encoder, value: ElkRoot) {
        val compositeEncoder = encoder.beginStructure(this.descriptor)
        
        // For example, with an encoder that skips defaults, a null partnerProperty writes nothing
        // for index 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || 
            value.partnerProperty != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0, PartnerPropertySerializer, value.partnerProperty)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || 
            value.versionPart != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1, String.serializer(), value.versionPart)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || 
            value.load != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 2, String.serializer(), value.load)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || 
            value.loadLite != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 3, String.serializer(), value.loadLite)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || 
            value.widgetName != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 4, String.serializer(), value.widgetName)
        }
        // isLiteELK is written whenever it is true, since false is its default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || 
            value.isLiteELK != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 5, value.isLiteELK)
        }
        // The check uses list equality, so any empty list counts as the default and is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || 
            value.widgets != emptyList<BaseElement>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor, 6, ElkRoot.serializers[6] as KSerializer<List<BaseElement>>, value.widgets)
        }

        // rootType has no default check and is always written, matching its required flag in the
        // descriptor.
        compositeEncoder.encodeSerializableElement(
            descriptor, 7, ElkRoot.serializers[7] as KSerializer<ContainerKind>, value.rootType)

        // type is skipped only when it equals "Root" and defaults are not requested; any other
        // value is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || 
            value.type != "Root") {
            compositeEncoder.encodeStringElement(descriptor, 8, value.type)
        }
        // The four analytics strings at indices 9–12 follow the same null-default rule as indices
        // 1–4.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || 
            value.statusAnalytic != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 9, String.serializer(), value.statusAnalytic)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || 
            value.widgetTypeAnalytic != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 10, String.serializer(), value.widgetTypeAnalytic)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || 
            value.widgetNameAnalytic != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 11, String.serializer(), value.widgetNameAnalytic)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || 
            value.avatarAnalytic != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 12, String.serializer(), value.avatarAnalytic)
        }

        // Closing the structure after the last element lets the format finish the object.
        compositeEncoder.endStructure(descriptor)
    }
}
