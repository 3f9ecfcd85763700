/*
 * Captures the arguments of a phoneBlockPhoneText call so it can be run later as a composable
 * lambda.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposableContentLambda(
    val text: String,
    val modifier: Modifier,
    val amount: Long,
    val changed: Int,
    val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * The stored changed value gets its lowest bit set and goes through updateChangedFlags, while
     * flags is passed on as stored.
     */
    override fun invoke(composer: Composer, count: Int): Unit = phoneBlockPhoneText(
        text,
        modifier,
        amount,
        composer,
        updateChangedFlags(changed or 0b0001),
        flags
    )
}
