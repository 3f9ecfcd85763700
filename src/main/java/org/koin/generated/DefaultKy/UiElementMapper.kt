/*
 * Turns parsed ElkSection records into ELKData UI models by choosing a model class from each
 * section's type string. Each mapper copies fields from the section's optional data block, and
 * turns nested widgets into subElements by calling toElkDataList, which calls toElkData again for
 * each child. Types with no fixed branch are looked up as templates in a registry obtained lazily,
 * and the section's data is copied onto them. A section that yields no model is logged and returns
 * null, and list mapping drops it, so one bad entry does not stop its siblings from rendering.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Kotlin's default lazy is synchronized, so getInstance runs at most once, and only when the first
 * section with an unmatched type reaches the else branch.
 */
private val customElements: Lazy<ElementRegistryImpl> = lazy {
    ElementRegistryProvider.getInstance()
}

/**
 * Keeps input order and drops every section that maps to null; for [Hotkey, unregistered type,
 * Spacer] the result has two entries, and an empty list gives an empty list.
 */
fun List<ElkSection>.toElkDataList(): List<ELKData> = mapNotNull { it.toElkData() }

/**
 * Returns null only when type is null or no branch or registry template matches; recursion depth
 * follows how deeply widgets are nested.
 */
fun ElkSection.toElkData(): ELKData? {
    // Matching is exact and case-sensitive, so "hotkey" goes to the registry lookup. In the fixed
    // branches, isLiteElk falls back to false when data or the flag is missing. subElements is
    // null when data or widgets is null, and an empty list when widgets is empty.
    val customElement = when (type) {
        "Hotkey" -> HotKey(
            title = data?.title,
            icon = data?.icon,
            click = data?.click,
            id = id,
            name = name,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "TextInfo" -> InputElementData(
            title = data?.title,
            description = data?.description,
            id = id,
            name = name,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "Spacer" -> ELKSpacer(
            height = data?.height,
            width = data?.width,
            id = id,
            name = name,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "ChipMedium" -> toChipModel(this)

        "InfoCard" -> InfoCardModel(
            id = id,
            name = name,
            title = data?.title,
            description = data?.description,
            titleIcon = data?.titleIcon,
            logos = data?.logos,
            value = data?.value,
            currency = data?.currency,
            valueCurrency = data?.valueCurrency,
            isSingleLine = data?.isSingleLine,
            isIconTint = data?.isIconTint,
            isShowClickable = data?.isShowClickable,
            click = data?.click,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "InfoCardLong" -> InfoCardLongModel(
            id = id,
            name = name,
            title = data?.title,
            description = data?.description,
            value = data?.value,
            icon = ComponentFactory.createIcon(data),
            titleIcon = data?.titleIcon ?: data?.picture,
            click = data?.click,
            widgetName = data?.widgetName,
            isIconTint = data?.isIconTint,
            isShowClickable = data?.isShowClickable,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "ListSection" -> ListSectionModel(
            id = id,
            name = name,
            title = data?.title,
            icon = data?.icon,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "SliderSection" -> SliderSectionData(
            id = id,
            name = name,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList(),
            offersUrl = itemProperty?.offersUrl,
            autoScroll = itemProperty?.autoScroll,
            showTime = itemProperty?.showTime
        )

        "TableSection" -> TableSectionModel(
            id = id,
            name = name,
            title = data?.title,
            icon = data?.icon,
            divider = data?.divider,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "PersonalOfferTypeMedium" -> toPersonalOfferTypeModel(this)

        "UserInfo" -> UserInfoModel(
            id = id,
            name = name,
            title = data?.title,
            icon = data?.icon,
            badge = data?.badge,
            initials = data?.initials,
            value = data?.value,
            iconSize = data?.iconSize,
            click = data?.valueClick,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "UserInfoMini" -> UserInfoMiniModel(
            id = id,
            name = name,
            title = data?.title,
            icon = data?.icon,
            badge = data?.badge,
            iconSize = data?.iconSize,
            initials = data?.initials,
            value = data?.value,
            avatarImage = ComponentFactory.createAvatar(data),
            isShowClickable = data?.isShowClickable,
            avatarBackgroundColorLight = data?.avatarBackgroundColorLight?.toColorModel(),
            avatarBackgroundColorDark = data?.avatarBackgroundColorDark?.toColorModel(),
            avatarTextColorLight = data?.avatarTextColorLight?.toColorModel(),
            avatarTextColorDark = data?.avatarTextColorDark?.toColorModel(),
            phoneNumberColorLight = data?.phoneNumberColorLight?.toColorModel(),
            phoneNumberColorDark = data?.phoneNumberColorDark?.toColorModel(),
            click = data?.valueClick,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "PhoneBlock" -> PhoneBlockModel(
            id = id,
            name = name,
            value = data?.value,
            icon = data?.icon,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            click = data?.click ?: data?.valueClick,
            subElements = data?.widgets?.toElkDataList()
        )

        "HotkeyPrime" -> HotKeyPrime(
            title = data?.title,
            icon = data?.icon,
            click = data?.click,
            id = id,
            name = name,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "ScrollSection" -> ELKScrollSection(
            title = data?.title,
            icon = data?.icon,
            id = id,
            name = name,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "NoScrollSection" -> NoScrollSection(
            title = data?.title,
            icon = data?.icon,
            id = id,
            name = name,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        "ItemDataButton" -> ItemDataButtonBlock(
            title = data?.title,
            icon = data?.icon,
            isPaint = data?.isPaint ?: true,
            click = data?.click,
            id = id,
            name = name,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            subElements = data?.widgets?.toElkDataList()
        )

        // A null type skips the registry lookup but still reaches the warning below, which logs it
        // as an unknown type.
        null -> null
        else -> customElements.value.getElement(type)?.copy(
            title = data?.title,
            badge = data?.badge,
            initials = data?.initials,
            icon = data?.icon,
            iconSize = data?.iconSize,
            value = data?.value,
            description = data?.description,
            titleIcon = data?.titleIcon,
            picture = data?.picture,
            valueCurrency = data?.valueCurrency,
            currency = data?.currency,
            logos = data?.logos,
            divider = data?.divider,
            isPaint = data?.isPaint,
            space = data?.space,
            isShowClickable = data?.isShowClickable,
            isSingleLine = data?.isSingleLine,
            isIconTint = data?.isIconTint,
            subtype = data?.subtype,
            height = data?.height,
            width = data?.width,
            templateId = data?.templateId,
            adText = data?.adText,
            backTitle = data?.backTitle,
            backDescription = data?.backDescription,
            weight = data?.weight,
            cardImageUrl = data?.cardImageUrl,
            titleColor = data?.titleColor?.toColorModel(),
            descriptionColor = data?.descriptionColor?.toColorModel(),
            backgroundColor = data?.backgroundColor?.toColorModel(),
            adTextColor = data?.adTextColor?.toColorModel(),
            adBackgroundColor = data?.adBackgroundColor?.toColorModel(),
            imageBackgroundColor = data?.imageBackgroundColor?.toColorModel(),
            backTitleColor = data?.backTitleColor?.toColorModel(),
            dotsColor = data?.dotsColor?.toColorModel(),
            backDescriptionColor = data?.backDescriptionColor?.toColorModel(),
            buttons = data?.buttons?.toElkDataList(),
            id = id,
            name = name,
            widgetName = data?.widgetName,
            isLiteElk = data?.isLiteELK ?: false,
            any1 = data?.any1,
            any2 = data?.any2,
            any3 = data?.any3,
            any4 = data?.any4,
            any5 = data?.any5,
            any6 = data?.any6,
            any7 = data?.any7,
            any8 = data?.any8,
            any9 = data?.any9,
            any10 = data?.any10,
            subElements = data?.widgets?.toElkDataList()
        )?.apply {
            // click and valueClick are set after copy rather than passed to it. Inside apply the
            // implicit receiver is the copied element, so the label is needed to read the
            // ElkSection's data. Every named copy argument above replaces the template's value,
            // even with null, so the template keeps only the values it is not given here.
            click = this@toElkData.data?.click
            valueClick = this@toElkData.data?.valueClick
        }
    }

    // The fixed branches and both helper functions always build a model, so this path is taken
    // only for a null type or a type the registry does not know.
    if (customElement == null) {
        ShvoLogger.warn("UI_PARSER", "We couldn't parse unknown type - $type")
        return null
    }

    return customElement
}

fun toPersonalOfferTypeModel(elkSection: ElkSection): ELKOfferMedium {
    // The buttons list is used when it maps to at least one element; otherwise widgets are used.
    // For example, buttons = [] with widgets = [chip] gives [chip]. Null buttons also fall back,
    // because null?.isNotEmpty() == true is false. So does a buttons list whose every entry maps
    // to null, since mapping leaves it empty.
    val buttons = elkSection.data?.buttons?.toElkDataList().takeIf { it?.isNotEmpty() == true }
        ?: elkSection.data?.widgets?.toElkDataList()
    // Buttons are kept only when one of them is the advertiser info chip
    val adTemplate = buttons?.filterIsInstance<ELKChip>()?.find { button ->
        button.title?.lowercase() == "о рекламодателе"
    }
    // Several fields are renamed on the way: backTitle becomes adTitle, backDescription becomes
    // adDescription, imageBackgroundColor becomes adBackgroundImage, and adHideImageUrl becomes
    // adHideImage. No subElements are set, so widgets reach this model only as the fallback
    // buttons list. When the advertiser chip is present, the whole list is kept, not just that
    // chip. The title check lowercases it, so a capitalised title still matches, and only ELKChip
    // entries are checked.
    return ELKOfferMedium(
        id = elkSection.id,
        name = elkSection.name,
        title = elkSection.data?.title,
        templateId = elkSection.data?.templateId,
        description = elkSection.data?.description,
        adText = elkSection.data?.adText,
        adTitle = elkSection.data?.backTitle,
        adDescription = elkSection.data?.backDescription,
        cardImageUrl = elkSection.data?.cardImageUrl,
        titleColor = elkSection.data?.titleColor?.toColorModel(),
        descriptionColor = elkSection.data?.descriptionColor?.toColorModel(),
        backgroundColor = elkSection.data?.backgroundColor?.toColorModel(),
        adTextColor = elkSection.data?.adTextColor?.toColorModel(),
        adBackgroundColor = elkSection.data?.adBackgroundColor?.toColorModel(),
        adBackgroundImage = elkSection.data?.imageBackgroundColor?.toColorModel(),
        adTitleColor = elkSection.data?.backTitleColor?.toColorModel(),
        adDotsColor = elkSection.data?.dotsColor?.toColorModel(),
        adDescriptionColor = elkSection.data?.backDescriptionColor?.toColorModel(),
        weight = elkSection.data?.weight,
        adHideTitle = elkSection.data?.adHideTitle,
        adHideDescription = elkSection.data?.adHideDescription,
        adHideImage = elkSection.data?.adHideImageUrl,
        widgetName = elkSection.data?.widgetName,
        isLiteElk = elkSection.data?.isLiteELK ?: false,
        click = elkSection.data?.click,
        buttons = if (adTemplate == null) null else buttons
    )
}

/**
 * Only title, icon, two colours and click are read from data, so other data fields on a ChipMedium
 * section are ignored. Nested widgets still become subElements through the same recursive mapping.
 */
fun toChipModel(elkSection: ElkSection): ELKChip = ELKChip(
    title = elkSection.data?.title,
    icon = elkSection.data?.icon,
    titleColor = elkSection.data?.titleColor?.toColorModel(),
    backgroundColor = elkSection.data?.backgroundColor?.toColorModel(),
    click = elkSection.data?.click,
    id = elkSection.id,
    name = elkSection.name,
    widgetName = elkSection.data?.widgetName,
    isLiteElk = elkSection.data?.isLiteELK ?: false,
    subElements = elkSection.data?.widgets?.toElkDataList()
)
