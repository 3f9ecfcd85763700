/*
 * Captures one customElement call's arguments so Compose can restart it with a fresh Composer. The
 * optional content lambda is forwarded as is.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.root.ELKCustomElement

class CustomElementLambda(
    private val element: ELKCustomElement,
    private val modifier: Modifier,
    private val content: (Function2<Composer, Int, Unit>)?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // force is unused. changed has its lowest bit set before updateChangedFlags, while
        // defaults passes through untouched.
        customElement(
            element,
            modifier,
            content,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
