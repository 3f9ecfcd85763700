/*
 * Supplies a Koin factory body that builds a new LogoutScenario on every call by resolving its
 * collaborators from the given scope. The scope arrives as the first argument and a
 * ParametersHolder as the second. The holder only feeds the helper that yields the key for the
 * first lookup, and every resolution is made with null parameters. The database scenario, the user
 * and account objects, the caches, preferences, analytics, logger and dispatcher provider all come
 * from this one scope, so each must be registered there before a logout scenario is requested.
 */
package ru.calvovel.android.cleardata.di;

import androidx.compose.runtime.PackageInfoOrParametersCallbacks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import ru.calvovel.android.account.UserAccountScope;
import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.account.domain.credentials.ClearUserAuthCredentialsUseCase;
import ru.calvovel.android.account.domain.user.DeleteUserUseCase;
import ru.calvovel.android.account.domain.user.GetUserUseCase;
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider;
import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository;
import ru.calvovel.android.cleardata.domain.ClearDatabaseLogoutScenario;
import ru.calvovel.android.cleardata.domain.LogoutScenario;
import ru.calvovel.android.cleardata.domain.usecase.DropPushTokenScenario;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.datasource.ProtoDataStore;
import ru.calvovel.android.downloadedbook.domain.DeleteDownloadedBooksUseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkFoundationDependency;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.playersettings.usecase.ClearPlayerSettingsUseCase;
import ru.calvovel.android.purchases.pendingorders.domain.usecase.ClearPendingOrdersUseCase;
import ru.calvovel.android.readeronboarding.domain.ClearSettingsOnboardingDataUseCase;
import ru.calvovel.android.shared.adsfree.domain.usecase.ClearAdsFreeStatusCacheUseCase;
import ru.calvovel.android.shared.lastopenedbook.domain.LastOpenedBookRepository;
import ru.calvovel.android.subscription.belverex.domain.usecase.ClearCachedBelverexUseCase;
import ru.calvovel.android.subscription.litres.domain.usecase.ClearLitresSubscriptionUseCase;

/**
 * A factory for creating instances of LogoutScenario with all required dependencies injected by Koin.
 */
public final class LogoutScenarioFactory implements Function2 {
/**
 * Returns a fresh instance each time rather than a shared one. Koin's get throws when a requested
 * definition is missing, so a single unregistered type makes the whole construction fail.
 */
@Override
public final Object invoke(Object obj, Object obj2) {
    // The cast assumes Koin passes the scope first; the second argument is cast to
    // ParametersHolder only inside the first lookup.
    Scope scope = (Scope) obj;
    // Arguments are positional and must follow the LogoutScenario constructor order exactly. There
    // are 26 of them: 25 are resolved with a null qualifier and null parameters, the first through
    // the helper and the rest by Kotlin class. In twelfth place is a no-argument reference bound
    // to this scope's get method, which the scenario can call later instead of receiving a
    // resolved value now. Each lookup result is cast to its expected type.
    return new LogoutScenario((ClearDatabaseLogoutScenario) scope.get(PackageInfoOrParametersCallbacks.d(scope, "$this$factory", (ParametersHolder) obj2, "it", ClearDatabaseLogoutScenario.class), null, null), (DeleteUserUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeleteUserUseCase.class), null, null), (GetUserUseCase) scope.get(Reflection.getOrCreateKotlinClass(GetUserUseCase.class), null, null), (LTDomainHelper) scope.get(Reflection.getOrCreateKotlinClass(LTDomainHelper.class), null, null), (AppConfigurationProvider) scope.get(Reflection.getOrCreateKotlinClass(AppConfigurationProvider.class), null, null), (AccountDependencyProvider) scope.get(Reflection.getOrCreateKotlinClass(AccountDependencyProvider.class), null, null), (AuthorizationNotifyProvider) scope.get(Reflection.getOrCreateKotlinClass(AuthorizationNotifyProvider.class), null, null), (UserAccountScope) scope.get(Reflection.getOrCreateKotlinClass(UserAccountScope.class), null, null), (NetworkFoundationDependency) scope.get(Reflection.getOrCreateKotlinClass(NetworkFoundationDependency.class), null, null), (LTPreferences) scope.get(Reflection.getOrCreateKotlinClass(LTPreferences.class), null, null), (AppAnalytics) scope.get(Reflection.getOrCreateKotlinClass(AppAnalytics.class), null, null), new ClearDataModuleClearDataModuleClosure1x3x1(0, scope, Scope.class, "get", "get(Lorg/koin/core/qualifier/Qualifier;Lkotlin/jvm/functions/Function0;)Ljava/lang/Object;", 0), (Logger) scope.get(Reflection.getOrCreateKotlinClass(Logger.class), null, null), (ProtoDataStore) scope.get(Reflection.getOrCreateKotlinClass(ProtoDataStore.class), null, null), (NotSyncedBookCompleteStatusRepository) scope.get(Reflection.getOrCreateKotlinClass(NotSyncedBookCompleteStatusRepository.class), null, null), (DeleteDownloadedBooksUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeleteDownloadedBooksUseCase.class), null, null), (ClearLitresSubscriptionUseCase) scope.get(Reflection.getOrCreateKotlinClass(ClearLitresSubscriptionUseCase.class), null, null), (ClearSettingsOnboardingDataUseCase) scope.get(Reflection.getOrCreateKotlinClass(ClearSettingsOnboardingDataUseCase.class), null, null), (ClearPlayerSettingsUseCase) scope.get(Reflection.getOrCreateKotlinClass(ClearPlayerSettingsUseCase.class), null, null), (ClearCachedBelverexUseCase) scope.get(Reflection.getOrCreateKotlinClass(ClearCachedBelverexUseCase.class), null, null), (ClearAdsFreeStatusCacheUseCase) scope.get(Reflection.getOrCreateKotlinClass(ClearAdsFreeStatusCacheUseCase.class), null, null), (ClearPendingOrdersUseCase) scope.get(Reflection.getOrCreateKotlinClass(ClearPendingOrdersUseCase.class), null, null), (DropPushTokenScenario) scope.get(Reflection.getOrCreateKotlinClass(DropPushTokenScenario.class), null, null), (ClearUserAuthCredentialsUseCase) scope.get(Reflection.getOrCreateKotlinClass(ClearUserAuthCredentialsUseCase.class), null, null), (LastOpenedBookRepository) scope.get(Reflection.getOrCreateKotlinClass(LastOpenedBookRepository.class), null, null), (CoroutineDispatcherProvider) scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider.class), null, null));
}
}
