/*
 * Adapts the RedirectHelper singleton for the dialog module. It exposes the helper's redirect flow
 * and forwards redirect and clear requests, fetching the helper instance again on every access.
 */
package ru.calvovel.android.di.provider

import kotlinx.coroutines.flow.StateFlow

import ru.calvovel.android.network.helper.redirect.RedirectObject
import ru.calvovel.android.otsiddialog.domain.OtsidDialogDependencyProvider
import ru.calvovel.android.utils.redirect.RedirectHelper

class OtsidDialogDependencyProviderImpl: OtsidDialogDependencyProvider {
    override val redirectObjectFlow: StateFlow<RedirectObject?>
        get() = RedirectHelper.getInstance().redirectObjectFlow as StateFlow<RedirectObject?>

    override fun redirect() {
        RedirectHelper.getInstance().redirect(null)
    }

    override fun clearRedirectObject() {
        RedirectHelper.getInstance().clearRedirect()
    }
}
