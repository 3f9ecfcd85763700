/*
 * Internal enumeration of five ELK widget kinds, visible only within this module.
 */
package sid.sdk.elk.utils.types

internal enum class ELKWidgetType {
    ROOT, USER_INFO_MINI, INFO_CARD, INFO_CARD_LONG, OFFER
}
