/*
 * Emits its stored color mode into the owner's color-mode flow on each call.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.UIColorMode

class ColorModeEmitter(
    val owner: ElementRegistryImpl,
    val colorMode: UIColorMode,
) {
    suspend fun emit() {
        owner._colorModeFlow.emit(colorMode)
    }
}
