/*
 * Packages a call to ElkConfig as a function of Composer and Int. Every argument is captured at
 * construction, so the same call can be run again later.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class AppDialogContent(
    private val state: AppDialogUiState,
    private val actions: Function2<Composer, Int, Unit>,
    private val modifier: Modifier,
    private val CmpApp: Long,
    private val CmpApp2: Long,
    private val CmpApp3: Long,
    private val CmpApp4: Long,
    private val CmpApp5: Long,
    private val CmpApp6: Function0<Unit>,
    private val changed: Int,
    private val bindVmClear: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming Int is ignored; instead changed is OR-ed with 1 and passed through
     * updateChangedFlags, while bindVmClear is passed on unchanged.
     */
    override fun invoke(composer: Composer, currentService: Int) {
        ElkConfig(
            state,
            actions,
            modifier,
            CmpApp,
            CmpApp2,
            CmpApp3,
            CmpApp4,
            CmpApp5,
            CmpApp6,
            composer,
            updateChangedFlags(changed or 1),
            bindVmClear,
        )
    }
}
