// The primitive serializers and the descriptor class are library internals, used here as the plugin-generated code does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts ELKDataResponse values to and from any kotlinx.serialization format using a descriptor
 * of 62 optional elements, where the order of declaration fixes each element's index. The
 * descriptor, childSerializers and both branches of deserialize all depend on that one index
 * order, so the name list, the serializer array and the index cases must change together. Reading
 * stores each element in a local nullable variable and records in two Int bit masks which indices
 * arrived. It then passes the masks and the values to the ELKDataResponse constructor. Writing
 * hands the element output to ELKDataResponse.write$Self inside one structure.
 */
object ELKDataResponseSerializer : GeneratedSerializer<ELKDataResponse> {

    /**
     * The third argument is the element count. It sizes the descriptor's element tables, so it has
     * to match the number of addElement calls below (62, indices 0 to 61). The object passes
     * itself as the serializer so the descriptor can take each element's own descriptor from
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.ELKDataResponse", ELKDataResponseSerializer, 62)
            .apply {
                // Each addElement call takes the next index, starting at 0 for title. The true
                // flag marks the element optional, so input without it still decodes and its local
                // variable in deserialize stays null. Inserting or moving a name here shifts every
                // later index, and the change must be repeated in childSerializers and in the when
                // branches.
                addElement("title", true)
                addElement("badge", true)
                addElement("initials", true)
                addElement("icon", true)
                addElement("iconSize", true)
                addElement("valueClick", true)
                addElement("value", true)
                addElement("description", true)
                addElement("titleIcon", true)
                addElement("picture", true)
                addElement("click", true)
                addElement("valueCurrency", true)
                addElement("currency", true)
                // logos is index 13. It is the first of three elements, with buttons and widgets,
                // whose serializer comes from ELKDataResponse.getChildSerializers rather than a
                // fixed primitive or color serializer.
                addElement("logos", true)
                addElement("divider", true)
                addElement("isPaint", true)
                addElement("space", true)
                addElement("elementName", true)
                addElement("widgetName", true)
                addElement("isShowClickable", true)
                addElement("isSingleLine", true)
                addElement("isIconTint", true)
                addElement("subtype", true)
                addElement("height", true)
                addElement("width", true)
                addElement("isLiteELK", true)
                addElement("any1", true)
                addElement("any2", true)
                addElement("any3", true)
                addElement("any4", true)
                addElement("any5", true)
                addElement("any6", true)
                // any7 is index 32, the first element whose presence bit is kept in the second
                // mask (seen1, bit 0) in deserialize. Indices 0 to 31 above use seen0, with any6
                // at index 31 as the last of them.
                addElement("any7", true)
                addElement("any8", true)
                addElement("any9", true)
                addElement("any10", true)
                addElement("templateId", true)
                addElement("adText", true)
                addElement("backTitle", true)
                addElement("backDescription", true)
                addElement("adHideTitle", true)
                addElement("adHideDescription", true)
                addElement("adHideImageUrl", true)
                addElement("weight", true)
                addElement("cardImageUrl", true)
                addElement("titleColor", true)
                addElement("descriptionColor", true)
                addElement("backgroundColor", true)
                addElement("adTextColor", true)
                addElement("adBackgroundColor", true)
                addElement("imageBackgroundColor", true)
                addElement("backTitleColor", true)
                addElement("dotsColor", true)
                addElement("backDescriptionColor", true)
                // buttons and widgets, indices 54 and 55, are the other two list elements decoded
                // through ELKDataResponse.getChildSerializers. They sit between two runs of color
                // elements.
                addElement("buttons", true)
                addElement("widgets", true)
                addElement("avatarBackgroundColorLight", true)
                addElement("avatarBackgroundColorDark", true)
                addElement("avatarTextColorLight", true)
                addElement("avatarTextColorDark", true)
                addElement("phoneNumberColorLight", true)
                // phoneNumberColorDark is the last element, index 61, and maps to bit 29 of seen1.
                // This is why a full seen1 is a mask of exactly the 30 low bits.
                addElement("phoneNumberColorDark", true)
            }

    /**
     * Returns one serializer per element in descriptor index order. The descriptor uses these to
     * describe each element, so position k here must be the serializer for the element with index
     * k. Every entry is wrapped with nullable because every element is read as a nullable value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The array from ELKDataResponse is indexed by element index, and only positions 13, 54
        // and 55 are read from it, for logos, buttons and widgets.
        val childSerializers = ELKDataResponse.getChildSerializers()
        // Traced by index: Int at 4, 16, 23 and 24; Boolean at 15, 19, 20, 21 and 25; ClickAction
        // at 5 and 10; Float at 43; lists at 13, 54 and 55; ELKColorResponse at 45 to 53 and 56 to
        // 61; String everywhere else. Deserialize uses the same serializer for the same index, and
        // the two must stay in step, or the descriptor would describe a shape the decoder does not
        // read.
        return arrayOf(StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                IntSerializer.nullable,
                ClickActionSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                ClickActionSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                childSerializers[13].nullable,
                StringSerializer.nullable,
                BooleanSerializer.nullable,
                IntSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                StringSerializer.nullable,
                IntSerializer.nullable,
                IntSerializer.nullable,
                BooleanSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                FloatSerializer.nullable,
                StringSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                childSerializers[54].nullable,
                childSerializers[55].nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable,
                ELKColorResponseSerializer.nullable)
    }

    /**
     * Builds an ELKDataResponse in one of two modes chosen by the format. It either reads all 62
     * elements straight through in index order, or loops over elements in whatever order the input
     * gives them. Both modes finish with endStructure and the same constructor call, so they
     * differ only in how the masks and values were filled.
     */
    override fun deserialize(decoder: Decoder): ELKDataResponse {
        // The descriptor is read once into a local. The same instance is passed to beginStructure,
        // to every element read and to endStructure, so all calls use one element numbering.
        val serialDesc = descriptor
        // All element reads below go through the returned CompositeDecoder, not through decoder
        // itself.
        val input = decoder.beginStructure(serialDesc)
        // This is fetched on each call rather than kept in a field. As in childSerializers, only
        // entries 13, 54 and 55 are used.
        val childSerializers = ELKDataResponse.getChildSerializers()
        // Presence mask for indices 0 to 31, where bit i set means element i was read. For
        // example, reading only title (0) and icon (3) leaves seen0 = 0b1001 = 9.
        var seen0 = 0
        // Presence mask for indices 32 to 61, stored at bit position index minus 32. If no element
        // is read, both masks stay 0.
        var seen1 = 0
        // Every element starts as null, so an element missing from the input reaches the
        // constructor as null with its mask bit clear.
        var title: String? = null
        var badge: String? = null
        var initials: String? = null
        var icon: String? = null
        var iconSize: Int? = null
        var valueClick: ClickAction? = null
        var value: String? = null
        var description: String? = null
        var titleIcon: String? = null
        var picture: String? = null
        var click: ClickAction? = null
        var valueCurrency: String? = null
        var currency: String? = null
        // Typed as List<*> because the serializer from getChildSerializers is untyped. The value
        // read is cast with as List<*>?, which per Kotlin cast rules throws ClassCastException for
        // a non-null value that is not a List.
        var logos: List<*>? = null
        var divider: String? = null
        var isPaint: Boolean? = null
        var space: Int? = null
        var elementName: String? = null
        var widgetName: String? = null
        var isShowClickable: Boolean? = null
        var isSingleLine: Boolean? = null
        var isIconTint: Boolean? = null
        var subtype: String? = null
        var height: Int? = null
        var width: Int? = null
        var isLiteELK: Boolean? = null
        var any1: String? = null
        var any2: String? = null
        var any3: String? = null
        var any4: String? = null
        var any5: String? = null
        var any6: String? = null
        var any7: String? = null
        var any8: String? = null
        var any9: String? = null
        var any10: String? = null
        var templateId: String? = null
        var adText: String? = null
        var backTitle: String? = null
        var backDescription: String? = null
        var adHideTitle: String? = null
        var adHideDescription: String? = null
        var adHideImageUrl: String? = null
        // weight is the only Float element, at index 43.
        var weight: Float? = null
        var cardImageUrl: String? = null
        var titleColor: ELKColorResponse? = null
        var descriptionColor: ELKColorResponse? = null
        var backgroundColor: ELKColorResponse? = null
        var adTextColor: ELKColorResponse? = null
        var adBackgroundColor: ELKColorResponse? = null
        var imageBackgroundColor: ELKColorResponse? = null
        var backTitleColor: ELKColorResponse? = null
        var dotsColor: ELKColorResponse? = null
        var backDescriptionColor: ELKColorResponse? = null
        // buttons and widgets, like logos, are held as List<*> and filled through the same kind of
        // cast.
        var buttons: List<*>? = null
        var widgets: List<*>? = null
        var avatarBackgroundColorLight: ELKColorResponse? = null
        var avatarBackgroundColorDark: ELKColorResponse? = null
        var avatarTextColorLight: ELKColorResponse? = null
        var avatarTextColorDark: ELKColorResponse? = null
        var phoneNumberColorLight: ELKColorResponse? = null
        var phoneNumberColorDark: ELKColorResponse? = null
        // decodeSequentially lets a format declare that all elements follow in index order with
        // none missing. This branch then reads indices 0 to 61 in turn without reading any index
        // from the input. The calls must stay in ascending index order so each value lands in the
        // right variable.
        if (input.decodeSequentially()) {
            // In sequential mode null is passed as the previous value because each element is read
            // exactly once.
            title = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, null)
            badge = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, null)
            initials = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, null)
            icon = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, null)
            iconSize = input.decodeNullableSerializableElement(serialDesc, 4, IntSerializer, null)
            // valueClick (index 5) and click (index 10) are the two elements read with
            // ClickActionSerializer.
            valueClick = input.decodeNullableSerializableElement(serialDesc, 5, ClickActionSerializer, null)
            value = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, null)
            description = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer, null)
            titleIcon = input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer, null)
            picture = input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer, null)
            click = input.decodeNullableSerializableElement(serialDesc, 10, ClickActionSerializer, null)
            valueCurrency = input.decodeNullableSerializableElement(serialDesc, 11, StringSerializer, null)
            currency = input.decodeNullableSerializableElement(serialDesc, 12, StringSerializer, null)
            // Unlike the fixed serializers, this one is taken from position 13 of the child array,
            // and its result needs a cast back to List<*>?.
            logos = input.decodeNullableSerializableElement(serialDesc, 13, childSerializers[13], null) as List<*>?
            divider = input.decodeNullableSerializableElement(serialDesc, 14, StringSerializer, null)
            isPaint = input.decodeNullableSerializableElement(serialDesc, 15, BooleanSerializer, null)
            space = input.decodeNullableSerializableElement(serialDesc, 16, IntSerializer, null)
            elementName = input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, null)
            widgetName = input.decodeNullableSerializableElement(serialDesc, 18, StringSerializer, null)
            isShowClickable = input.decodeNullableSerializableElement(serialDesc, 19, BooleanSerializer, null)
            isSingleLine = input.decodeNullableSerializableElement(serialDesc, 20, BooleanSerializer, null)
            isIconTint = input.decodeNullableSerializableElement(serialDesc, 21, BooleanSerializer, null)
            subtype = input.decodeNullableSerializableElement(serialDesc, 22, StringSerializer, null)
            height = input.decodeNullableSerializableElement(serialDesc, 23, IntSerializer, null)
            width = input.decodeNullableSerializableElement(serialDesc, 24, IntSerializer, null)
            isLiteELK = input.decodeNullableSerializableElement(serialDesc, 25, BooleanSerializer, null)
            any1 = input.decodeNullableSerializableElement(serialDesc, 26, StringSerializer, null)
            any2 = input.decodeNullableSerializableElement(serialDesc, 27, StringSerializer, null)
            any3 = input.decodeNullableSerializableElement(serialDesc, 28, StringSerializer, null)
            any4 = input.decodeNullableSerializableElement(serialDesc, 29, StringSerializer, null)
            any5 = input.decodeNullableSerializableElement(serialDesc, 30, StringSerializer, null)
            any6 = input.decodeNullableSerializableElement(serialDesc, 31, StringSerializer, null)
            any7 = input.decodeNullableSerializableElement(serialDesc, 32, StringSerializer, null)
            any8 = input.decodeNullableSerializableElement(serialDesc, 33, StringSerializer, null)
            any9 = input.decodeNullableSerializableElement(serialDesc, 34, StringSerializer, null)
            any10 = input.decodeNullableSerializableElement(serialDesc, 35, StringSerializer, null)
            templateId = input.decodeNullableSerializableElement(serialDesc, 36, StringSerializer, null)
            adText = input.decodeNullableSerializableElement(serialDesc, 37, StringSerializer, null)
            backTitle = input.decodeNullableSerializableElement(serialDesc, 38, StringSerializer, null)
            backDescription = input.decodeNullableSerializableElement(serialDesc, 39, StringSerializer, null)
            adHideTitle = input.decodeNullableSerializableElement(serialDesc, 40, StringSerializer, null)
            adHideDescription = input.decodeNullableSerializableElement(serialDesc, 41, StringSerializer, null)
            adHideImageUrl = input.decodeNullableSerializableElement(serialDesc, 42, StringSerializer, null)
            weight = input.decodeNullableSerializableElement(serialDesc, 43, FloatSerializer, null)
            cardImageUrl = input.decodeNullableSerializableElement(serialDesc, 44, StringSerializer, null)
            // Indices 45 to 53 and 56 to 61 share ELKColorResponseSerializer. The list elements 54
            // and 55 interrupt the run, so index arithmetic cannot assume one continuous block of
            // colors.
            titleColor = input.decodeNullableSerializableElement(serialDesc, 45, ELKColorResponseSerializer, null)
            descriptionColor = input.decodeNullableSerializableElement(serialDesc, 46, ELKColorResponseSerializer, null)
            backgroundColor = input.decodeNullableSerializableElement(serialDesc, 47, ELKColorResponseSerializer, null)
            adTextColor = input.decodeNullableSerializableElement(serialDesc, 48, ELKColorResponseSerializer, null)
            adBackgroundColor = input.decodeNullableSerializableElement(serialDesc, 49, ELKColorResponseSerializer, null)
            imageBackgroundColor = input.decodeNullableSerializableElement(serialDesc, 50, ELKColorResponseSerializer, null)
            backTitleColor = input.decodeNullableSerializableElement(serialDesc, 51, ELKColorResponseSerializer, null)
            dotsColor = input.decodeNullableSerializableElement(serialDesc, 52, ELKColorResponseSerializer, null)
            backDescriptionColor = input.decodeNullableSerializableElement(serialDesc, 53, ELKColorResponseSerializer, null)
            // buttons and widgets follow the same pattern as logos, using positions 54 and 55 of
            // the child array.
            buttons = input.decodeNullableSerializableElement(serialDesc, 54, childSerializers[54], null) as List<*>?
            widgets = input.decodeNullableSerializableElement(serialDesc, 55, childSerializers[55], null) as List<*>?
            avatarBackgroundColorLight = input.decodeNullableSerializableElement(serialDesc, 56, ELKColorResponseSerializer, null)
            avatarBackgroundColorDark = input.decodeNullableSerializableElement(serialDesc, 57, ELKColorResponseSerializer, null)
            avatarTextColorLight = input.decodeNullableSerializableElement(serialDesc, 58, ELKColorResponseSerializer, null)
            avatarTextColorDark = input.decodeNullableSerializableElement(serialDesc, 59, ELKColorResponseSerializer, null)
            phoneNumberColorLight = input.decodeNullableSerializableElement(serialDesc, 60, ELKColorResponseSerializer, null)
            phoneNumberColorDark = input.decodeNullableSerializableElement(serialDesc, 61, ELKColorResponseSerializer, null)
            // 1073741823 is 2^30 - 1, which sets the 30 low bits, one for each index 32 to 61.
            // This is exactly what the loop produces when every element in that range arrives.
            seen1 = 1073741823
            // -1 has all 32 bits set, standing for indices 0 to 31. Together with the line above,
            // the sequential path reports every element as present, the same masks a complete
            // non-sequential read gives.
            seen0 = -1
        } else {
            // The loop ends only on DECODE_DONE. Any index outside 0 to 61 that is not DECODE_DONE
            // reaches the else branch and throws UnknownFieldException, which leaves deserialize
            // before endStructure.
            var done = false
            while (!done) {
                // Each branch sets the presence bit before reading. An element that appears with
                // an explicit null is therefore still marked as seen, even though its variable
                // stays null.
                when (val index = input.decodeElementIndex(serialDesc)) {
                    // DECODE_DONE means the input structure has no more elements. Elements never
                    // met keep null and a clear bit.
                    CompositeDecoder.DECODE_DONE -> done = true
                    // Each numbered branch must use the descriptor index and the same serializer
                    // as position k in childSerializers. Index 0 sets bit 0 of seen0, the value 1.
                    0 -> {
                        seen0 = seen0 or (1 shl 0)
                        // The current value is passed as the previous value, and the result
                        // overwrites the variable. For a String element that appears twice, the
                        // later occurrence is what remains.
                        title = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, title)
                    }
                    1 -> {
                        seen0 = seen0 or (1 shl 1)
                        badge = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, badge)
                    }
                    2 -> {
                        seen0 = seen0 or (1 shl 2)
                        initials = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, initials)
                    }
                    3 -> {
                        seen0 = seen0 or (1 shl 3)
                        icon = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, icon)
                    }
                    4 -> {
                        seen0 = seen0 or (1 shl 4)
                        iconSize = input.decodeNullableSerializableElement(serialDesc, 4, IntSerializer, iconSize)
                    }
                    5 -> {
                        seen0 = seen0 or (1 shl 5)
                        valueClick = input.decodeNullableSerializableElement(serialDesc, 5, ClickActionSerializer, valueClick)
                    }
                    6 -> {
                        seen0 = seen0 or (1 shl 6)
                        value = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, value)
                    }
                    7 -> {
                        seen0 = seen0 or (1 shl 7)
                        description = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer, description)
                    }
                    8 -> {
                        seen0 = seen0 or (1 shl 8)
                        titleIcon = input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer, titleIcon)
                    }
                    9 -> {
                        seen0 = seen0 or (1 shl 9)
                        picture = input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer, picture)
                    }
                    10 -> {
                        seen0 = seen0 or (1 shl 10)
                        click = input.decodeNullableSerializableElement(serialDesc, 10, ClickActionSerializer, click)
                    }
                    11 -> {
                        seen0 = seen0 or (1 shl 11)
                        valueCurrency = input.decodeNullableSerializableElement(serialDesc, 11, StringSerializer, valueCurrency)
                    }
                    12 -> {
                        seen0 = seen0 or (1 shl 12)
                        currency = input.decodeNullableSerializableElement(serialDesc, 12, StringSerializer, currency)
                    }
                    13 -> {
                        seen0 = seen0 or (1 shl 13)
                        // This uses the same cast as the sequential branch. Any list already read
                        // is handed to the child serializer as its previous value.
                        logos = input.decodeNullableSerializableElement(serialDesc, 13, childSerializers[13], logos) as List<*>?
                    }
                    14 -> {
                        seen0 = seen0 or (1 shl 14)
                        divider = input.decodeNullableSerializableElement(serialDesc, 14, StringSerializer, divider)
                    }
                    15 -> {
                        seen0 = seen0 or (1 shl 15)
                        isPaint = input.decodeNullableSerializableElement(serialDesc, 15, BooleanSerializer, isPaint)
                    }
                    16 -> {
                        seen0 = seen0 or (1 shl 16)
                        space = input.decodeNullableSerializableElement(serialDesc, 16, IntSerializer, space)
                    }
                    17 -> {
                        seen0 = seen0 or (1 shl 17)
                        elementName = input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, elementName)
                    }
                    18 -> {
                        seen0 = seen0 or (1 shl 18)
                        widgetName = input.decodeNullableSerializableElement(serialDesc, 18, StringSerializer, widgetName)
                    }
                    19 -> {
                        seen0 = seen0 or (1 shl 19)
                        isShowClickable = input.decodeNullableSerializableElement(serialDesc, 19, BooleanSerializer, isShowClickable)
                    }
                    20 -> {
                        seen0 = seen0 or (1 shl 20)
                        isSingleLine = input.decodeNullableSerializableElement(serialDesc, 20, BooleanSerializer, isSingleLine)
                    }
                    21 -> {
                        seen0 = seen0 or (1 shl 21)
                        isIconTint = input.decodeNullableSerializableElement(serialDesc, 21, BooleanSerializer, isIconTint)
                    }
                    22 -> {
                        seen0 = seen0 or (1 shl 22)
                        subtype = input.decodeNullableSerializableElement(serialDesc, 22, StringSerializer, subtype)
                    }
                    23 -> {
                        seen0 = seen0 or (1 shl 23)
                        height = input.decodeNullableSerializableElement(serialDesc, 23, IntSerializer, height)
                    }
                    24 -> {
                        seen0 = seen0 or (1 shl 24)
                        width = input.decodeNullableSerializableElement(serialDesc, 24, IntSerializer, width)
                    }
                    25 -> {
                        seen0 = seen0 or (1 shl 25)
                        isLiteELK = input.decodeNullableSerializableElement(serialDesc, 25, BooleanSerializer, isLiteELK)
                    }
                    26 -> {
                        seen0 = seen0 or (1 shl 26)
                        any1 = input.decodeNullableSerializableElement(serialDesc, 26, StringSerializer, any1)
                    }
                    27 -> {
                        seen0 = seen0 or (1 shl 27)
                        any2 = input.decodeNullableSerializableElement(serialDesc, 27, StringSerializer, any2)
                    }
                    28 -> {
                        seen0 = seen0 or (1 shl 28)
                        any3 = input.decodeNullableSerializableElement(serialDesc, 28, StringSerializer, any3)
                    }
                    29 -> {
                        seen0 = seen0 or (1 shl 29)
                        any4 = input.decodeNullableSerializableElement(serialDesc, 29, StringSerializer, any4)
                    }
                    30 -> {
                        seen0 = seen0 or (1 shl 30)
                        any5 = input.decodeNullableSerializableElement(serialDesc, 30, StringSerializer, any5)
                    }
                    31 -> {
                        // 1 shl 31 sets the sign bit, so once any6 is read seen0 becomes negative.
                        // The masks are bit sets, so test them bitwise, not by sign or size.
                        seen0 = seen0 or (1 shl 31)
                        any6 = input.decodeNullableSerializableElement(serialDesc, 31, StringSerializer, any6)
                    }
                    32 -> {
                        // From index 32 on, the bit moves to seen1 at index minus 32. any7 (32)
                        // sets bit 0, and titleColor (45), for example, sets bit 13.
                        seen1 = seen1 or (1 shl 0)
                        any7 = input.decodeNullableSerializableElement(serialDesc, 32, StringSerializer, any7)
                    }
                    33 -> {
                        seen1 = seen1 or (1 shl 1)
                        any8 = input.decodeNullableSerializableElement(serialDesc, 33, StringSerializer, any8)
                    }
                    34 -> {
                        seen1 = seen1 or (1 shl 2)
                        any9 = input.decodeNullableSerializableElement(serialDesc, 34, StringSerializer, any9)
                    }
                    35 -> {
                        seen1 = seen1 or (1 shl 3)
                        any10 = input.decodeNullableSerializableElement(serialDesc, 35, StringSerializer, any10)
                    }
                    36 -> {
                        seen1 = seen1 or (1 shl 4)
                        templateId = input.decodeNullableSerializableElement(serialDesc, 36, StringSerializer, templateId)
                    }
                    37 -> {
                        seen1 = seen1 or (1 shl 5)
                        adText = input.decodeNullableSerializableElement(serialDesc, 37, StringSerializer, adText)
                    }
                    38 -> {
                        seen1 = seen1 or (1 shl 6)
                        backTitle = input.decodeNullableSerializableElement(serialDesc, 38, StringSerializer, backTitle)
                    }
                    39 -> {
                        seen1 = seen1 or (1 shl 7)
                        backDescription = input.decodeNullableSerializableElement(serialDesc, 39, StringSerializer, backDescription)
                    }
                    40 -> {
                        seen1 = seen1 or (1 shl 8)
                        adHideTitle = input.decodeNullableSerializableElement(serialDesc, 40, StringSerializer, adHideTitle)
                    }
                    41 -> {
                        seen1 = seen1 or (1 shl 9)
                        adHideDescription = input.decodeNullableSerializableElement(serialDesc, 41, StringSerializer, adHideDescription)
                    }
                    42 -> {
                        seen1 = seen1 or (1 shl 10)
                        adHideImageUrl = input.decodeNullableSerializableElement(serialDesc, 42, StringSerializer, adHideImageUrl)
                    }
                    43 -> {
                        seen1 = seen1 or (1 shl 11)
                        weight = input.decodeNullableSerializableElement(serialDesc, 43, FloatSerializer, weight)
                    }
                    44 -> {
                        seen1 = seen1 or (1 shl 12)
                        cardImageUrl = input.decodeNullableSerializableElement(serialDesc, 44, StringSerializer, cardImageUrl)
                    }
                    45 -> {
                        seen1 = seen1 or (1 shl 13)
                        titleColor = input.decodeNullableSerializableElement(serialDesc, 45, ELKColorResponseSerializer, titleColor)
                    }
                    46 -> {
                        seen1 = seen1 or (1 shl 14)
                        descriptionColor = input.decodeNullableSerializableElement(serialDesc, 46, ELKColorResponseSerializer, descriptionColor)
                    }
                    47 -> {
                        seen1 = seen1 or (1 shl 15)
                        backgroundColor = input.decodeNullableSerializableElement(serialDesc, 47, ELKColorResponseSerializer, backgroundColor)
                    }
                    48 -> {
                        seen1 = seen1 or (1 shl 16)
                        adTextColor = input.decodeNullableSerializableElement(serialDesc, 48, ELKColorResponseSerializer, adTextColor)
                    }
                    49 -> {
                        seen1 = seen1 or (1 shl 17)
                        adBackgroundColor = input.decodeNullableSerializableElement(serialDesc, 49, ELKColorResponseSerializer, adBackgroundColor)
                    }
                    50 -> {
                        seen1 = seen1 or (1 shl 18)
                        imageBackgroundColor = input.decodeNullableSerializableElement(serialDesc, 50, ELKColorResponseSerializer, imageBackgroundColor)
                    }
                    51 -> {
                        seen1 = seen1 or (1 shl 19)
                        backTitleColor = input.decodeNullableSerializableElement(serialDesc, 51, ELKColorResponseSerializer, backTitleColor)
                    }
                    52 -> {
                        seen1 = seen1 or (1 shl 20)
                        dotsColor = input.decodeNullableSerializableElement(serialDesc, 52, ELKColorResponseSerializer, dotsColor)
                    }
                    53 -> {
                        seen1 = seen1 or (1 shl 21)
                        backDescriptionColor = input.decodeNullableSerializableElement(serialDesc, 53, ELKColorResponseSerializer, backDescriptionColor)
                    }
                    54 -> {
                        seen1 = seen1 or (1 shl 22)
                        // buttons at index 54 sets seen1 bit 22 (54 - 32), and widgets at 55 sets
                        // bit 23.
                        buttons = input.decodeNullableSerializableElement(serialDesc, 54, childSerializers[54], buttons) as List<*>?
                    }
                    55 -> {
                        seen1 = seen1 or (1 shl 23)
                        widgets = input.decodeNullableSerializableElement(serialDesc, 55, childSerializers[55], widgets) as List<*>?
                    }
                    56 -> {
                        seen1 = seen1 or (1 shl 24)
                        avatarBackgroundColorLight = input.decodeNullableSerializableElement(serialDesc, 56, ELKColorResponseSerializer, avatarBackgroundColorLight)
                    }
                    57 -> {
                        seen1 = seen1 or (1 shl 25)
                        avatarBackgroundColorDark = input.decodeNullableSerializableElement(serialDesc, 57, ELKColorResponseSerializer, avatarBackgroundColorDark)
                    }
                    58 -> {
                        seen1 = seen1 or (1 shl 26)
                        avatarTextColorLight = input.decodeNullableSerializableElement(serialDesc, 58, ELKColorResponseSerializer, avatarTextColorLight)
                    }
                    59 -> {
                        seen1 = seen1 or (1 shl 27)
                        avatarTextColorDark = input.decodeNullableSerializableElement(serialDesc, 59, ELKColorResponseSerializer, avatarTextColorDark)
                    }
                    60 -> {
                        seen1 = seen1 or (1 shl 28)
                        phoneNumberColorLight = input.decodeNullableSerializableElement(serialDesc, 60, ELKColorResponseSerializer, phoneNumberColorLight)
                    }
                    61 -> {
                        // The last element, index 61, sets bit 29. Bits 30 and 31 of seen1 are
                        // never set in either branch.
                        seen1 = seen1 or (1 shl 29)
                        phoneNumberColorDark = input.decodeNullableSerializableElement(serialDesc, 61, ELKColorResponseSerializer, phoneNumberColorDark)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure. It is reached only when every element was
        // read without an exception.
        input.endStructure(serialDesc)
        // The masks come first, followed by all 62 values in index order. For each index, the
        // value and its bit describe the same element. A null title with bit 0 of seen0 set came
        // from an explicit null in the input, while a clear bit means title was absent.
        return ELKDataResponse(seen0 = seen0,
                seen1 = seen1,
                title = title,
                badge = badge,
                initials = initials,
                icon = icon,
                iconSize = iconSize,
                valueClick = valueClick,
                value = value,
                description = description,
                titleIcon = titleIcon,
                picture = picture,
                click = click,
                valueCurrency = valueCurrency,
                currency = currency,
                logos = logos,
                divider = divider,
                isPaint = isPaint,
                space = space,
                elementName = elementName,
                widgetName = widgetName,
                isShowClickable = isShowClickable,
                isSingleLine = isSingleLine,
                isIconTint = isIconTint,
                subtype = subtype,
                height = height,
                width = width,
                isLiteELK = isLiteELK,
                any1 = any1,
                any2 = any2,
                any3 = any3,
                any4 = any4,
                any5 = any5,
                any6 = any6,
                any7 = any7,
                any8 = any8,
                any9 = any9,
                any10 = any10,
                templateId = templateId,
                adText = adText,
                backTitle = backTitle,
                backDescription = backDescription,
                adHideTitle = adHideTitle,
                adHideDescription = adHideDescription,
                adHideImageUrl = adHideImageUrl,
                weight = weight,
                cardImageUrl = cardImageUrl,
                titleColor = titleColor,
                descriptionColor = descriptionColor,
                backgroundColor = backgroundColor,
                adTextColor = adTextColor,
                adBackgroundColor = adBackgroundColor,
                imageBackgroundColor = imageBackgroundColor,
                backTitleColor = backTitleColor,
                dotsColor = dotsColor,
                backDescriptionColor = backDescriptionColor,
                buttons = buttons,
                widgets = widgets,
                avatarBackgroundColorLight = avatarBackgroundColorLight,
                avatarBackgroundColorDark = avatarBackgroundColorDark,
                avatarTextColorLight = avatarTextColorLight,
                avatarTextColorDark = avatarTextColorDark,
                phoneNumberColorLight = phoneNumberColorLight,
                phoneNumberColorDark = phoneNumberColorDark)
    }

    /**
     * Writes value inside one structure described by the same descriptor that deserialize reads,
     * so a round trip uses the same names and indices.
     */
    override fun serialize(encoder: Encoder, value: ELKDataResponse) {
        val serialDesc = descriptor
        // All element output goes through the CompositeEncoder returned here.
        val output = encoder.beginStructure(serialDesc)
        // ELKDataResponse.write$Self writes the elements, given the value, the open encoder and
        // the descriptor. This serializer has no element-by-element writing logic of its own.
        ELKDataResponse.`write$Self`(self = value, output = output, serialDesc = serialDesc)
        // Comes after write$Self so the structure is closed only once the elements have been
        // written.
        output.endStructure(serialDesc)
    }
}
