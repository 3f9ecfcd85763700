/*
 * Gives the account module its collaborators from Koin. Each property uses `by inject()`, so its
 * binding is looked up on first read, not when AccountDependency is built.
 */
package ru.calvovel.android.account.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.account.socnet.SocNetHelper
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.navigator.AppNavigator

class AccountDependency : KoinComponent {

    /**
     * If a type has no Koin binding, the error is thrown on the first read of that property.
     */
    val accountDependencyProvider: AccountDependencyProvider by inject()

    val appNavigator: AppNavigator by inject()

    val commonDependencyProvider: CommonDependencyProvider by inject()

    val socNetHelper: SocNetHelper by inject()

    val appConfigurationProvider: AppConfigurationProvider by inject()
}
