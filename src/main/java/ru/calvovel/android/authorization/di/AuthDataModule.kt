/*
 * Declares the authorization data layer as Koin singletons. Each instance is built lazily on first
 * request from the scope it is resolved in. Definitions given as objects take their constructor
 * arguments from that scope.
 */
package ru.calvovel.android.authorization.di

import androidx.compose.material3.DefinitionOrContentLambda
import factories.DefinitionCreatorLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.analytics.AuthAnalyticsImpl
import ru.calvovel.android.authorization.data.AttachContactTypeRepositoryImpl
import ru.calvovel.android.authorization.data.SocNetAuthRepositoryImpl
import ru.calvovel.android.authorization.domain.AttachContactTypeRepository
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.SessionRepository
import ru.calvovel.android.authorization.domain.SocNetAuthRepository
import ru.calvovel.android.core.di.account.AuthProvider

fun authDataModule(): Module = module {
    // Resolvable both as AuthRepositoryImpl and, through bind, as AuthRepository, and both lookups
    // return the same instance.
    single(definition = AuthDataModuleAuthDataModuleLambdaInlinedSingleOfClosure0x1()) bind AuthRepository::class
    // Has no bind, so AuthFeedbackHelper can be fetched only by its own class.
    single(definition = AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x1())
    single(definition = AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x2()) bind AuthProvider::class
    // The rest of the module's body (the merged hub's auth data case, DispatchingFunction1 9).
    single { SocNetAuthRepositoryImpl(socNetAuthApi = get(), authSidHolder = get()) } bind SocNetAuthRepository::class
    // The cast fixes the definition's result type, so Koin keys the singleton as AuthAnalyticsImpl
    // and then binds it to AuthAnalytics.
    @Suppress("UNCHECKED_CAST")
    single(definition = DefinitionOrContentLambda(11) as Definition<AuthAnalyticsImpl>) bind AuthAnalytics::class
    // One shared holder: AuthProviderImpl receives this same instance through its definition.
    single { AuthStatusHolder() }
    @Suppress("UNCHECKED_CAST")
    single(definition = app.di.DefinitionDispatcher(5) as Definition<AttachContactTypeRepositoryImpl>) bind AttachContactTypeRepository::class
    single(definition = DefinitionCreatorLambda(10)) bind SessionRepository::class
}
