/*
 * Captures every argument of an InfoCardContent call so it can be replayed later as a (Composer,
 * Int) function. The changed argument passed in is ignored: flags with bit 1 set goes through
 * updateChangedFlags, and changedFlags is forwarded as is.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress(names = ["NAME_SHADOWING"])
internal class ComposableContent(
    private val title: kotlin.String,
    private val modifier: Modifier,
    private val timestamp: kotlin.Long,
    private val subtitle: kotlin.String,
    private val enabled: kotlin.Boolean,
    private val style: ClickAction2,
    private val onChange: kotlin.Function1<kotlin.Any?, kotlin.Unit>,
    private val flags: kotlin.Int,
    private val changedFlags: kotlin.Int,
) : kotlin.Function2<Composer, kotlin.Int, kotlin.Unit> {
    @kotlin.Suppress(names = ["PARAMETER_NAME_CHANGED_ON_OVERRIDE"])
    override fun invoke(composer: Composer, changed: kotlin.Int): kotlin.Unit = InfoCardContent(
        title,
        modifier,
        timestamp,
        subtitle,
        enabled,
        style,
        onChange,
        composer,
        updateChangedFlags(flags.or(other = 1)),
        changedFlags,
    )
}
