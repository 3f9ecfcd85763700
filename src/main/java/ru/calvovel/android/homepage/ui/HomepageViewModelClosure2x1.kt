/*
 * Suspending function object that, given Unit, starts loading tabs on the view model.
 */
package ru.calvovel.android.homepage.ui

internal class HomepageViewModelClosure2x1(private val model: HomepageViewModel) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(p1: Unit) {
        model.startLoadingTabs()
    }
}
