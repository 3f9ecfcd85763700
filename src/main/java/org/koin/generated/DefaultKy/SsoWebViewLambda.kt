/*
 * Replays one ListSection call with the arguments and flags captured at construction, so the
 * composer can run that call again through the Function2<Composer, Int, Unit> interface.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

public class SsoWebViewLambda(
    public val uiState: ListSectionModel,
    public val modifier: Modifier,
    public val primaryColor: Long,
    public val secondaryColor: Long,
    public val accentColor: Long,
    public val borderColor: Long,
    public val shadowColor: Long,
    public val content: Function2<Composer, Int, Unit>,
    public val changedFlags: Int,
    public val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used; the stored changedFlags are passed on with bit 0 set
     * through updateChangedFlags, and defaultFlags go through unchanged.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        ListSection(
            uiState = uiState ,
            modifier = modifier ,
            primaryColor = primaryColor ,
            secondaryColor = secondaryColor ,
            accentColor = accentColor ,
            borderColor = borderColor ,
            shadowColor = shadowColor ,
            content = content ,
            _internal_composer = composer ,
            _internal_defaultFlags = defaultFlags ,
            _internal_changedFlags = updateChangedFlags(changedFlags or 1),
        )
    }
}
