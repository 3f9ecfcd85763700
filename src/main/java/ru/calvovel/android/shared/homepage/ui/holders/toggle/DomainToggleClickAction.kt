/*
 * Click callback for the domain toggle: each invocation sets the passed-in reference to true, then
 * reports a toggle click with true and the given source to analytics.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle

import java.util.concurrent.atomic.AtomicReference

import ru.calvovel.android.core.models.analytic.SourceInternal

class DomainToggleClickAction(
    private val wasClicked: AtomicReference<Boolean?>,
    private val viewModel: DomainToggleViewModel,
    private val source: SourceInternal,
) : () -> Unit {
    override fun invoke() {
        wasClicked.set(true)
        viewModel.homepageAnalytic.sendDomainToggleClick(true, source)
    }
}
