/*
 * Turns server response models into UI-side ELKData models, either building a fresh root or
 * refreshing an item already on screen. toUIRoot builds a root from a RootELKResponse, while
 * toELKData picks a per-type merge function based on the subtype of the existing item. Each merge
 * function builds a new item of the same subtype, taking every field the response supplies and
 * keeping the old item's value for each field it leaves null. Nested widgets go through
 * toUIDataList, and the caller's load string is always written to timeLoad.
 */
package zaltafen.sdk.ui.models.utils

import zaltafen.sdk.ui.models.root.ELKData
import zaltafen.sdk.ui.models.root.ELKDataResponse
import zaltafen.sdk.ui.models.root.ELKRootTypes
import zaltafen.sdk.ui.models.root.RootELKResponse

/**
 * Unlike the merge functions, load may be null here and there is no old root to fall back on. Null
 * sections therefore become an empty widget list, not null.
 */
fun RootELKResponse.toUIRoot(load: String?, rootType: ELKRootTypes): ELKData.Root {
    return ELKData.Root(
        property = this.property,
        timeLoad = load,
        widgets = this.sections?.toUIDataList() ?: listOf(),
        rootType = rootType
    )
}

// Root and Spacer have nothing to update, so they yield null.
fun ELKDataResponse.toELKData(elkData: ELKData, load: String): ELKData? {
    // There is no else branch, so this when must cover every ELKData subtype. Adding a subtype
    // will not compile until a branch is added here.
    return when (elkData) {
        is ELKData.Root -> null
        is ELKData.HotKey -> toHotKey(load, elkData)
        is ELKData.HotKeyPrime -> toHotKeyPrime(load, elkData)
        is ELKData.ListSection -> toListSection(load, elkData)
        is ELKData.InfoCard -> toInfoCard(load, elkData)
        is ELKData.InfoCardLong -> toInfoCardLong(load, elkData)
        is ELKData.NoScrollSection -> toNoScrollSection(load, elkData)
        is ELKData.PhoneBlock -> toPhoneBlock(load, elkData)
        is ELKData.ScrollSection -> toScrollSection(load, elkData)
        is ELKData.TableSection -> toTableSection(load, elkData)
        is ELKData.Spacer -> null
        is ELKData.UserInfo -> toUserInfo(load, elkData)
        is ELKData.UserInfoMini -> toUserInfoMini(load, elkData)
        is ELKData.ItemDataButtonBlock -> toButtonBlock(load, elkData)
    }
}

/**
 * Merging uses the elvis operator, so a null in the response means "unchanged", and a response can
 * never clear a field to null. For example, with response title null and old title "A", the result
 * keeps "A".
 */
fun ELKDataResponse.toHotKey(load: String, oldData: ELKData.HotKey): ELKData.HotKey {
    // The click field takes click first, then valueClick, then the old click. With click null and
    // valueClick "v", the result is "v". Only when both are null is the old click kept.
    return ELKData.HotKey(
        icon = this.icon ?: oldData.icon,
        title = this.title ?: oldData.title,
        click = this.click ?: this.valueClick ?: oldData.click,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets,
        timeLoad = load,
        elementName = this.elementName ?: oldData.elementName,
        widgetName = this.widgetName ?: oldData.widgetName
    )
}

/**
 * InfoCard carries the widest set of currency and value fields. Each one falls back to the old
 * card on its own, so a response may update value without touching currency.
 */
fun ELKDataResponse.toInfoCard(
    load: String,
    oldData: ELKData.InfoCard
): ELKData.InfoCard {
    // A non-null widgets list, even an empty one, is converted and replaces the old widgets. The
    // old widgets are kept only when the response list is null or its conversion yields null.
    return ELKData.InfoCard(
        title = this.title ?: oldData.title,
        description = this.description ?: oldData.description,
        titleIcon = this.titleIcon ?: oldData.titleIcon,
        logos = this.logos ?: oldData.logos,
        value = this.value ?: oldData.value,
        currency = this.currency ?: oldData.currency,
        valueCurrency = this.valueCurrency ?: oldData.valueCurrency,
        buttonTitle = this.buttonTitle ?: oldData.buttonTitle,
        click = this.click ?: this.valueClick ?: oldData.click,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets,
        timeLoad = load,
        widgetName = this.widgetName ?: oldData.widgetName,
        elementName = this.elementName ?: oldData.elementName
    )
}

/**
 * isShowClickable is a nullable response flag. An explicit false in the response overrides the old
 * value, because only null falls through the elvis.
 */
fun ELKDataResponse.toInfoCardLong(
    load: String,
    oldData: ELKData.InfoCardLong
): ELKData.InfoCardLong {
    return ELKData.InfoCardLong(
        title = this.title ?: oldData.title,
        titleIcon = this.titleIcon ?: oldData.titleIcon,
        description = this.description ?: oldData.description,
        value = this.value ?: oldData.value,
        isShowClickable = this.isShowClickable ?: oldData.isShowClickable,
        click = this.click ?: this.valueClick ?: oldData.click,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets,
        timeLoad = load,
        widgetName = this.widgetName ?: oldData.widgetName,
        elementName = this.elementName ?: oldData.elementName
    )
}

/**
 * ListSection, NoScrollSection and ScrollSection merge the same fields: title, icon, widgets and
 * the two names. Changing one of them usually calls for the same change in the other two.
 */
fun ELKDataResponse.toListSection(
    load: String,
    oldData: ELKData.ListSection
): ELKData.ListSection {
    return ELKData.ListSection(
        title = this.title ?: oldData.title,
        icon = this.icon ?: oldData.icon,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets,
        timeLoad = load,
        widgetName = this.widgetName ?: oldData.widgetName,
        elementName = this.elementName ?: oldData.elementName
    )
}

fun ELKDataResponse.toNoScrollSection(
    load: String,
    oldData: ELKData.NoScrollSection
): ELKData.NoScrollSection {
    return ELKData.NoScrollSection(
        title = this.title ?: oldData.title,
        icon = this.icon ?: oldData.icon,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets,
        timeLoad = load,
        widgetName = this.widgetName ?: oldData.widgetName,
        elementName = this.elementName ?: oldData.elementName
    )
}

/**
 * HotKeyPrime is merged field for field like HotKey. The two remain separate functions only
 * because they return different subtypes.
 */
fun ELKDataResponse.toHotKeyPrime(
    load: String,
    oldData: ELKData.HotKeyPrime
): ELKData.HotKeyPrime {
    return ELKData.HotKeyPrime(
        icon = this.icon ?: oldData.icon,
        title = this.title ?: oldData.title,
        click = this.click ?: this.valueClick ?: oldData.click,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets,
        timeLoad = load,
        elementName = this.elementName ?: oldData.elementName,
        widgetName = this.widgetName ?: oldData.widgetName
    )
}

/**
 * PhoneBlock has no title. value and icon are the only display fields it refreshes besides click
 * and widgets.
 */
fun ELKDataResponse.toPhoneBlock(
    load: String,
    oldData: ELKData.PhoneBlock
): ELKData.PhoneBlock {
    return ELKData.PhoneBlock(
        value = this.value ?: oldData.value,
        icon = this.icon ?: oldData.icon,
        timeLoad = load,
        click = this.click ?: this.valueClick ?: oldData.click,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets,
        elementName = this.elementName ?: oldData.elementName,
        widgetName = this.widgetName ?: oldData.widgetName
    )
}

fun ELKDataResponse.toScrollSection(
    load: String,
    oldData: ELKData.ScrollSection
): ELKData.ScrollSection {
    return ELKData.ScrollSection(
        title = this.title ?: oldData.title,
        icon = this.icon ?: oldData.icon,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets,
        timeLoad = load,
        widgetName = this.widgetName ?: oldData.widgetName,
        elementName = this.elementName ?: oldData.elementName
    )
}

/**
 * TableSection adds divider to the section fields, with the same null-means-keep rule.
 */
fun ELKDataResponse.toTableSection(
    load: String,
    oldData: ELKData.TableSection
): ELKData.TableSection {
    return ELKData.TableSection(
        title = this.title ?: oldData.title,
        icon = this.icon ?: oldData.icon,
        divider = this.divider ?: oldData.divider,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets,
        timeLoad = load,
        widgetName = this.widgetName ?: oldData.widgetName,
        elementName = this.elementName ?: oldData.elementName
    )
}

/**
 * The profile fields badge, iconSize and initials are each overlaid on their own. A response that
 * carries only initials still keeps the old icon and badge.
 */
fun ELKDataResponse.toUserInfo(load: String, oldData: ELKData.UserInfo): ELKData.UserInfo {
    return ELKData.UserInfo(
        title = this.title ?: oldData.title,
        icon = this.icon ?: oldData.icon,
        badge = this.badge ?: oldData.badge,
        iconSize = this.iconSize ?: oldData.iconSize,
        initials = this.initials ?: oldData.initials,
        value = this.value ?: oldData.value,
        click = this.click ?: this.valueClick ?: oldData.click,
        timeLoad = load,
        elementName = this.elementName ?: oldData.elementName,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets
    )
}

/**
 * UserInfoMini extends the UserInfo merge with space and isShowClickable.
 */
fun ELKDataResponse.toUserInfoMini(
    load: String,
    oldData: ELKData.UserInfoMini
): ELKData.UserInfoMini {
    return ELKData.UserInfoMini(
        title = this.title ?: oldData.title,
        icon = this.icon ?: oldData.icon,
        badge = this.badge ?: oldData.badge,
        iconSize = this.iconSize ?: oldData.iconSize,
        initials = this.initials ?: oldData.initials,
        value = this.value ?: oldData.value,
        space = this.space ?: oldData.space,
        isShowClickable = this.isShowClickable ?: oldData.isShowClickable,
        click = this.click ?: this.valueClick ?: oldData.click,
        timeLoad = load,
        elementName = this.elementName ?: oldData.elementName,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets
    )
}

/**
 * isPaint follows the same rule as every other field: only a null in the response keeps the old
 * value, and false is applied.
 */
fun ELKDataResponse.toButtonBlock(
    load: String,
    oldData: ELKData.ItemDataButtonBlock
): ELKData.ItemDataButtonBlock {
    return ELKData.ItemDataButtonBlock(
        title = this.title ?: oldData.title,
        icon = this.icon ?: oldData.icon,
        isPaint = this.isPaint ?: oldData.isPaint,
        click = this.click ?: this.valueClick ?: oldData.click,
        timeLoad = load,
        elementName = this.elementName ?: oldData.elementName,
        widgetName = this.widgetName ?: oldData.widgetName,
        widgets = this.widgets?.toUIDataList() ?: oldData.widgets
    )
}
