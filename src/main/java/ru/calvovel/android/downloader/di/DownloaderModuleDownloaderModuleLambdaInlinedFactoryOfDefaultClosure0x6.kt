/*
 * Assembles a new LegacyGetAudioArtUrlUseCase per request from nine collaborators resolved by
 * constructor parameter type.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.domain.LegacyGetAudioArtUrlUseCase

/**
 * Factory for [LegacyGetAudioArtUrlUseCase] use case.
 */
class DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> Any {

    /**
     * Its inputs cover URL generation, the download dependency provider, domain lookup, the
     * current user and stored credentials, the book list, preferences, an MD5-with-timestamp
     * helper and non-fatal reporting. Each one must have a binding, or this call throws.
     */
    override fun invoke(scope: Scope, i: ParametersHolder): Any {
        return LegacyGetAudioArtUrlUseCase(
            bookUrlGenerator = scope.get(),
            downloadDependencyProvider = scope.get(),
            domainHelper = scope.get(),
            requiredGetUserUseCase = scope.get(),
            bookListManager = scope.get(),
            preferences = scope.get(),
            sendNonFatalUseCase = scope.get(),
            userCredentialsRepository = scope.get(),
            getMd5WithTimestampUseCase = scope.get(),
        )
    }
}
