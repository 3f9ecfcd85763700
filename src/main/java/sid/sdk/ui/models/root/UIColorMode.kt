package sid.sdk.ui.models.root

/**
 * Colour mode of the SDK's screens: AUTO follows the system setting.
 */
enum class UIColorMode {
    AUTO,
    DARK,
    LIGHT,
}
