package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * Параметры цвета. <br></br>
 *
 * @param light - [Int] светлый цвет
 * @param dark - [Int] темный цвет
 */
@Serializable
public data class SIDColor(
    val light: Int? = null,
    val dark: Int? = null
) {

    /**
     * Null arguments keep the current value, so fields cannot be cleared; unchanged arguments
     * return this instance.
     */
    public fun copyNotNull(newLight: Int? = light, newDark: Int? = dark): SIDColor =
        if (newLight == light && newDark == dark) this
        else SIDColor(
            light = if (newLight == null) light else newLight,
            dark = if (newDark == null) dark else newDark
        )
}
