/*
 * Registers app-wide managers in Koin. Six singletons return existing instances from getInstance,
 * two are constructed by Koin, one comes from a closure class, and ExtendedUi is a factory. binds
 * lets one instance answer lookups under several types.
 */
package ru.calvovel.android.di

import org.koin.core.definition.Definition
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.commons.baseui.extended.ExtendedUi
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.di.activity.ResourceManagerImpl
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.managers.AuthorsSubscriptionManager
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.extended.ExtendedUiImpl

fun managerModule() = module {
    // The singletons of the merged module body (app/koin/modules/KoinModuleLambda case 11): the
    // process-wide managers are served as they are, the rest built from the scope.
    single { LTCurrencyManager.getInstance() }
    // binds exposes this one AccountManager under all three listed types, so a lookup for
    // AuthorizationNotifyProvider or UserNotifyProvider returns the same object.
    single { AccountManager.getInstance() } binds
        arrayOf(AccountManager::class, AuthorizationNotifyProvider::class, UserNotifyProvider::class)
    single { LTDialogManager.getInstance() }
    // Unlike the getInstance entries, Koin itself constructs this manager once, on first lookup;
    // it is then shared under both LTPurchaseManager and PurchaseUiManager.
    single { LTPurchaseManager() } binds arrayOf(LTPurchaseManager::class, PurchaseUiManager::class)
    // The purchase manager's progress UI; a new one per lookup, as CommonDependencyProvider gives it.
    factory<ExtendedUi> { ExtendedUiImpl() }
    single { LTBookListManager.getInstance() }
    single { CollectionManager.getInstance() }
    @Suppress("UNCHECKED_CAST")
    single<AuthorsSubscriptionManager>(definition = ManagerModuleManagerModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<AuthorsSubscriptionManager>)
    // Registered under ResourceManager only, so a lookup by ResourceManagerImpl finds nothing;
    // get() resolves the constructor argument by its parameter type.
    single<ResourceManager> { ResourceManagerImpl(get()) }
    single { LTUserPicManager.getInstance() }
}
