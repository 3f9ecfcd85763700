/*
 * Internal enumeration of four avatar status kinds, visible only within this module.
 */
package sid.sdk.elk.utils.types

internal enum class ELKAvatarStatusType {
    ICON, INITIALS, DEFAULT, NOTHING
}
