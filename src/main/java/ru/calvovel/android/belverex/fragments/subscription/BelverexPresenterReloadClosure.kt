package ru.calvovel.android.belverex.fragments.subscription

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the presenter items while showing progress, then opens the purchased dialog
 * or the login screen depending on the flags.
 */
class BelverexPresenterReloadClosure(
    private val presenter: BelverexPresenter,
    private val showCongratulations: Boolean,
    private val showAlreadyHasBelverex: Boolean,
    private val showLogin: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * Progress is hidden only if reloadItems returns normally; an exception leaves it showing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view?.showProgress()
        presenter.reloadItems(showCongratulations)
        presenter.view?.hideProgress()

        val belverex = presenter.belverex

        // The purchased dialog takes precedence over login, so login is never opened when both
        // flags are set and an belverex exists.
        if (belverex != null && showAlreadyHasBelverex) {
            val dateCalendar = belverex.gracePeriod
            presenter.navigator.openBelverexPurchasedDialog(dateCalendar)
        } else if (showLogin) {
            presenter.navigator.openLoginScreen(presenter.accountService.pendingEmail, presenter.currentSourceInternal)
        }
    }
}
