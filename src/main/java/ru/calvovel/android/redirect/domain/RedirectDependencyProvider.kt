/*
 * Contract for processing a redirect object and for removing the redirect fragment.
 */
package ru.calvovel.android.redirect.domain

import kotlinx.coroutines.CoroutineScope
import org.koin.core.Koin

interface RedirectDependencyProvider {
    fun processRedirectObject(coroutineScope: CoroutineScope, koin: Koin, onRedirectEnd: () -> Unit)
    fun removeRedirectFragment()
}
