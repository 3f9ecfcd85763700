/*
 * Turns ads back on through the held controller when disposed; a null controller makes it do
 * nothing.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.runtime.DisposableEffectResult
import ru.calvovel.android.commons.ui.AdsReadFreeController

class DravaZoListScreenHandleReadFreeAdsVisibilityLambdaInlinedOnDisposeClosure0x0x1(
    val controller: AdsReadFreeController?
) : DisposableEffectResult {

    override fun dispose() {
        controller?.setAdsVisibility(true)
    }
}
