package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ShimmerBlockLambda(
    val modifier: Modifier,
    val cornerRadius: Float,
    val width: Int,
    val height: () -> Unit,
    val n: Int,
    val operations: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The incoming changed value is ignored; the stored n is forced to include bit 1 so the call
     * is treated as recomposed.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        BrowserImageButton(
            modifier,
            cornerRadius,
            width,
            height,
            composer,
            updateChangedFlags(n or 1),
            operations
        )
    }
}
