/*
 * Maps server responses onto UI element models. toElement builds an ElkRoot from a root response
 * plus the caller's access token, device id and container kind, converting the response sections
 * into element data. updateData takes a fresh ELKDataResponse and an existing ELKData element and
 * picks a branch by the element's concrete type. Each branch returns a copy in which every
 * non-null response field overrides the old value and every null field keeps it. Custom elements
 * are passed to copyCustomElement, which applies the same merge to a wider set of fields and then
 * sets the click fields on the new copy.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

/**
 * The device id is stored as the root's guid, and okPartnerProperty is always null here.
 * partnerProperty and rootType are passed through unchanged. When sections is null, orEmpty yields
 * an empty list, so listElkData is never null. Otherwise toElkDataList converts the sections in
 * their order.
 */
fun RootElkResponse.toElement(
    accessToken: String,
    deviceId: String,
    rootType: ContainerKind
) = ElkRoot(
    partnerProperty = partnerProperty,
    guid = deviceId,
    accessToken = accessToken,
    okPartnerProperty = null,
    listElkData = sections?.toElkDataList().orEmpty(),
    rootType = rootType
)

/**
 * Returns a merged copy of elkData, using the response value wherever it is non-null. For example,
 * a null response title with an old title of "Pay" keeps "Pay", while a response title of "Send"
 * replaces it. In every copying branch, load comes from the argument and loadLite is always kept
 * from the old element. Response widgets replace the old list as a whole rather than item by item.
 * Most branches pick click, then valueClick, then the old click; ELKChip skips valueClick. The
 * ElkRoot branch yields null, so the result is nullable. With no else branch, each new ELKData
 * subtype needs its own case here.
 */
fun ELKDataResponse.updateData(
        elkData: ELKData,
        load: String
)= when (elkData){
    is ELKCustomElement -> copyCustomElement(load, elkData)
    is ElkColors -> elkData.copy(
        title = title ?: elkData.title,
        titleIcon = titleIcon ?: picture ?: elkData.titleIcon,
        icon = toIconModel(elkData.icon),
        description = description ?: elkData.description,
        value = value ?: elkData.value,
        click = click ?: valueClick ?: elkData.click,
        isIconTint = isIconTint ?: elkData.isIconTint,
        isShowClickable = isShowClickable ?: elkData.isShowClickable,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets,
        load = load,
        loadLite = elkData.loadLite,
    )
    is HotKey -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        click = click ?: valueClick ?: elkData.click,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is HotKeyPrime -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        click = click ?: valueClick ?: elkData.click,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is InputElementData -> elkData.copy(
        title = title ?: elkData.title,
        description = description ?: elkData.description,
        icon = icon ?: elkData.icon,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is ItemDataButtonBlock -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        click = click ?: valueClick ?: elkData.click,
        paint = paint ?: elkData.paint,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        liteElk = isLiteELK ?: elkData.liteElk,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is ListSectionModel -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is ELKChip -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        titleColor = titleColor?.toColorModel() ?: elkData.titleColor,
        backgroundColor = backgroundColor?.toColorModel() ?: elkData.backgroundColor,
        click = click ?: elkData.click,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        liteElk = isLiteELK ?: elkData.liteElk,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is ELKOfferMedium -> {
        // If the response has widgets, their converted list is used; otherwise the element's
        // existing widgets are used, and these may be null. The check below looks only at the
        // ELKChip items in that list. It lowercases each chip title before comparing it with a
        // fixed string. A null list, no chips or null titles all make the result false, because a
        // null compared to true is false.
        val offerWidgets =
            widgets
                ?.toElkDataList()
                ?: elkData.widgets
        // Widgets are kept only when they contain the "about the advertiser" chip
        val hasNativeAdChip =
            offerWidgets
                ?.filterIsInstance<ELKChip>()
                ?.any { chip ->
                    chip.title?.lowercase() == "\u043e \u0440\u0435\u043a\u043b\u0430\u043c\u043e\u0434\u0430\u0442\u0435\u043b\u0435"
                } == true
        // Unlike the other branches, widgets do not simply take the response list or the old one.
        // When no matching chip was found, takeIf sets widgets to null and drops even the old
        // widgets. So an offer whose new response lists chips without a match loses all its
        // widgets. The other fields follow the usual merge, and each color goes through
        // toColorModel only when the response supplies it. The response's isLiteELK lands in
        // isLiteELK, while some other branches map the same value onto fields named liteElk,
        // liteELK or isLite.
        elkData.copy(
            title = title ?: elkData.title,
            description = description ?: elkData.description,
            adText = adText ?: elkData.adText,
            cardImageUrl = cardImageUrl ?: elkData.cardImageUrl,
            titleColor = titleColor?.toColorModel() ?: elkData.titleColor,
            descriptionColor = descriptionColor?.toColorModel() ?: elkData.descriptionColor,
            adTextColor = adTextColor?.toColorModel() ?: elkData.adTextColor,
            adBackgroundColor = adBackgroundColor?.toColorModel() ?: elkData.adBackgroundColor,
            imageBackgroundColor = imageBackgroundColor?.toColorModel() ?: elkData.imageBackgroundColor,
            backTitleColor = backTitleColor?.toColorModel() ?: elkData.backTitleColor,
            backDescriptionColor = backDescriptionColor?.toColorModel() ?: elkData.backDescriptionColor,
            backgroundColor = backgroundColor?.toColorModel() ?: elkData.backgroundColor,
            dotsColor = dotsColor?.toColorModel() ?: elkData.dotsColor,
            backTitle = backTitle ?: elkData.backTitle,
            backDescription = backDescription ?: elkData.backDescription,
            weight = weight ?: elkData.weight,
            adHideTitle = adHideTitle ?: elkData.adHideTitle,
            adHideDescription = adHideDescription ?: elkData.adHideDescription,
            adHideImageUrl = adHideImageUrl ?: elkData.adHideImageUrl,
            click = click ?: valueClick ?: elkData.click,
            load = load,
            loadLite = elkData.loadLite,
            widgetName = widgetName ?: elkData.widgetName,
            isLiteELK = isLiteELK ?: elkData.isLiteELK,
            widgets = offerWidgets.takeIf { hasNativeAdChip }
        )
    }
    is ELKSpacer -> elkData.copy(
        height = height ?: elkData.height,
        width = width ?: elkData.width,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is SliderSectionData -> elkData.copy(
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        liteELK = isLiteELK ?: elkData.liteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is ELKScrollSection -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        liteElk = isLiteELK ?: elkData.liteElk,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is ELKTableSection -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        divider = divider ?: elkData.divider,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLite = isLiteELK ?: elkData.isLite,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is NoScrollSection -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        liteELK =  isLiteELK ?: elkData.liteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is PhoneBlock -> elkData.copy(
        value = value ?: elkData.value,
        icon = icon ?: elkData.icon,
        click = click ?: valueClick ?: elkData.click,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is ELKUserInfo -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        badge = badge ?: elkData.badge,
        iconSize = iconSize ?: elkData.iconSize,
        initials = initials ?: elkData.initials,
        value = value ?: elkData.value,
        click = click ?: valueClick ?: elkData.click,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is ElkRoot -> null
    is ELKUserInfoMini -> elkData.copy(
        title = title ?: elkData.title,
        icon = icon ?: elkData.icon,
        badge = badge ?: elkData.badge,
        iconSize = iconSize ?: elkData.iconSize,
        initials = initials ?: elkData.initials,
        value = value ?: elkData.value,
        space = space ?: elkData.space,
        subtype = toLoadState(elkData.subtype),
        isShowClickable = isShowClickable ?: elkData.isShowClickable,
        avatarBackgroundColorLight = avatarBackgroundColorLight?.toColorModel() ?: elkData.avatarBackgroundColorLight,
        avatarBackgroundColorDark = avatarBackgroundColorDark?.toColorModel() ?: elkData.avatarBackgroundColorDark,
        avatarTextColorLight = avatarTextColorLight?.toColorModel() ?: elkData.avatarTextColorLight,
        avatarTextColorDark = avatarTextColorDark?.toColorModel() ?: elkData.avatarTextColorDark,
        phoneNumberColorLight = phoneNumberColorLight?.toColorModel() ?: elkData.phoneNumberColorLight,
        phoneNumberColorDark = phoneNumberColorDark?.toColorModel() ?: elkData.phoneNumberColorDark,
        click = click ?: valueClick ?: elkData.click,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
    is InputElement -> elkData.copy(
        title = title ?: elkData.title,
        titleIcon = titleIcon ?: elkData.titleIcon,
        logos = logos ?: elkData.logos,
        currency = currency ?: elkData.currency,
        valueCurrency = valueCurrency ?: elkData.valueCurrency,
        isSingleLine = isSingleLine ?: elkData.isSingleLine,
        isIconTint = isIconTint ?: elkData.isIconTint,
        isShowClickable = isShowClickable ?: elkData.isShowClickable,
        description = description ?: elkData.description,
        value = value ?: elkData.value,
        click = click ?: valueClick ?: elkData.click,
        load = load,
        loadLite = elkData.loadLite,
        widgetName = widgetName ?: elkData.widgetName,
        isLiteELK = isLiteELK ?: elkData.isLiteELK,
        widgets = widgets?.toElkDataList() ?: elkData.widgets
    )
}


/**
 * Merges a response into an ELKCustomElement, which has the widest set of fields: text fields,
 * colors, sizes, the generic any1 to any10 slots, and both a buttons list and a widgets list. Each
 * list, when present, is converted through toElkDataList. Every field follows the response-or-old
 * rule. The response's paint maps onto isPaint, and subtype is copied as it is, with no
 * conversion. As in updateData, load comes from the argument and loadLite always stays from
 * oldData.
 */
fun ELKDataResponse.copyCustomElement(
    load: String,
    oldData: ELKCustomElement
) = oldData.copy(
    title = title ?: oldData.title,
    badge = badge ?: oldData.badge,
    initials = initials ?: oldData.initials,
    icon = icon ?: oldData.icon,
    iconSize = iconSize ?: oldData.iconSize,
    value = value ?: oldData.value,
    description = description ?: oldData.description,
    titleIcon = titleIcon ?: oldData.titleIcon,
    picture = picture ?: oldData.picture,
    valueCurrency = valueCurrency ?: oldData.valueCurrency,
    currency  = currency ?: oldData.currency,
    logos = logos ?: oldData.logos,
    divider = divider ?: oldData.divider,
    isPaint = paint ?: oldData.isPaint,
    space = space ?: oldData.space,
    isShowClickable = isShowClickable ?: oldData.isShowClickable,
    isSingleLine = isSingleLine ?: oldData.isSingleLine,
    isIconTint =  isIconTint ?: oldData.isIconTint,
    subtype = subtype ?: oldData.subtype,
    height = height ?: oldData.height,
    width =  width ?: oldData.width,
    templateId = templateId ?: oldData.templateId,
    adText = adText ?: oldData.adText,
    backTitle = backTitle ?: oldData.backTitle,
    backDescription = backDescription ?: oldData.backDescription,
    weight = weight ?: oldData.weight,
    cardImageUrl = cardImageUrl ?: oldData.cardImageUrl,
    titleColor = titleColor?.toColorModel() ?: oldData.titleColor,
    descriptionColor = descriptionColor?.toColorModel() ?: oldData.descriptionColor,
    backgroundColor = backgroundColor?.toColorModel() ?: oldData.backgroundColor,
    adTextColor = adTextColor?.toColorModel() ?: oldData.adTextColor,
    adBackgroundColor = adBackgroundColor?.toColorModel() ?: oldData.adBackgroundColor,
    imageBackgroundColor = imageBackgroundColor?.toColorModel() ?: oldData.imageBackgroundColor,
    backTitleColor = backTitleColor?.toColorModel() ?: oldData.backTitleColor,
    backDescriptionColor = backDescriptionColor?.toColorModel() ?: oldData.backDescriptionColor,
    dotsColor = dotsColor?.toColorModel() ?: oldData.dotsColor,
    load = load,
    loadLite = oldData.loadLite,
    widgetName = widgetName ?: oldData.widgetName,
    isLiteELK = isLiteELK ?: oldData.isLiteELK,
    any1 = any1 ?: oldData.any1,
    any2 = any2 ?: oldData.any2,
    any3 = any3 ?: oldData.any3,
    any4 = any4 ?: oldData.any4,
    any5 = any5 ?: oldData.any5,
    any6 = any6 ?: oldData.any6,
    any7 = any7 ?: oldData.any7,
    any8 = any8 ?: oldData.any8,
    any9 = any9 ?: oldData.any9,
    any10 = any10 ?: oldData.any10,
    buttons = buttons?.toElkDataList() ?: oldData.buttons,
    widgets = widgets?.toElkDataList() ?: oldData.widgets,
).also {
    // click is assigned on the copy that copy() has just built, so oldData itself is left
    // unchanged. Here click falls back only to the old click and never to valueClick. For example,
    // with a null response click, a response valueClick of "x" and an old click of "a", the result
    // has click "a" and valueClick "x". The HotKey branch of updateData would instead give click
    // "x".
    it.click = click ?: oldData.click
    // valueClick is kept as a separate field here rather than folded into click. A null response
    // value keeps the old valueClick, so both click targets survive a partial update.
    it.valueClick = valueClick ?: oldData.valueClick
}
