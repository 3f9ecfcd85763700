/*
 * Exposes the app-wide coroutine scope and Application instance from the app class's static
 * members. The getters read them again on every access rather than caching them.
 */
package ru.calvovel.android.di.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.LitresApp
import ru.calvovel.android.commons.di.ApplicationContextProvider
import ru.calvovel.android.commons.di.ApplicationScopeProvider

class ApplicationScopeHolder : ApplicationScopeProvider, ApplicationContextProvider {
    override val applicationScope: CoroutineScope
        get() = LitresApp.applicationScope

    override val application: Application
        get() = LitresApp.getInstance()
}
