/*
 * Restart lambda for the shimmer content. Each time the composer calls it, it reruns
 * OfferMediumShimmerContent with the captured arguments, sets the lowest changed bit through
 * updateChangedFlags and ignores the flags it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Лямбда перезапуска: повторно вызывает содержимое шиммера при рекомпозиции
class ComposeContentLambda3(
    private val changed: Int,
    private val defaultFlags: Int,
    private val numberOfShimmers: Long,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        OfferMediumShimmerContent(
            updateChangedFlags(changed or 1),
            defaultFlags,
            numberOfShimmers,
            composer,
            modifier
        )

    }
}
