/*
 * Internal enumeration of three ELK event kinds, visible only within this module.
 */
package sid.sdk.elk.utils.types

internal enum class ELKEventType {
    SHOW, CLICK, ERROR
}
