/*
 * Holds an ELKSpacer as a Composer-taking function; invoking it renders the spacer via
 * DividerElementRenderer, passing the stored changed flags with bit one set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ELKContentLambda(
    private val spacer: ELKSpacer,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        DividerElementRenderer.render(spacer, composer, updateChangedFlags(this.changedFlags or 0b0001))
    }
}
