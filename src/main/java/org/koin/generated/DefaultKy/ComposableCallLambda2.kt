/*
 * Holds the arguments of one ShowShimmer call so Compose can run it again later as a (Composer,
 * Int) restart lambda.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableCallLambda2
    constructor(dataHolder: ElkUserInfoMini,
        modifier: Modifier,
        packedValue: Long,
        changedFlags: Int) : (Composer, Int) -> Unit {
    @JvmField val dataHolder: ElkUserInfoMini
    @JvmField val modifier: Modifier
    @JvmField val packedValue: Long
    @JvmField val changedFlags: Int
    init {
        this.dataHolder = dataHolder
        this.modifier = modifier
        this.packedValue = packedValue
        this.changedFlags = changedFlags
    }
    // Restarts the composable with the captured arguments
    override fun invoke(composer: Composer, changed: Int) {
        // The changed parameter is not used; the stored flags get their lowest bit set and pass
        // through updateChangedFlags before ShowShimmer is called again with the captured
        // arguments.
        ShowShimmer(dataHolder, modifier, packedValue, composer, updateChangedFlags(changedFlags or 1))
    }
}
