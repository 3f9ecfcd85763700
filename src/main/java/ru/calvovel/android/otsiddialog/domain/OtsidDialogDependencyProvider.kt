/*
 * Declares the contract for a pending redirect: a nullable RedirectObject exposed as StateFlow,
 * plus calls to redirect or clear it.
 */
package ru.calvovel.android.otsiddialog.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.network.helper.redirect.RedirectObject

interface OtsidDialogDependencyProvider {
    val redirectObjectFlow: StateFlow<RedirectObject?>
    fun redirect()
    fun clearRedirectObject()
}
