package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.playerx.domain.usecase.CancelDownloadScopeUseCase

/**
 * A factory object for obtaining an instance of [CancelDownloadScopeUseCase] from the Koin scope of an Android component.
 * This factory is responsible for retrieving the [CancelDownloadScopeUseCase] instance
 * from the Koin scope associated with the provided Android component callbacks.
 *
 * @property callbacks ComponentCallbacks of the Android component from which the Koin scope is obtained.
 * @property qualifier Optional qualifier to specify a particular [CancelDownloadScopeUseCase] instance.
 * @property parameters Optional provider of [ParametersHolder] to pass parameters to the instance.
 *
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure24(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CancelDownloadScopeUseCase {

    /**
     * Invokes a factory that obtains an instance of [CancelDownloadScopeUseCase] from the Koin scope of the provided Android component.
     *
     * @return An instance of [CancelDownloadScopeUseCase] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): CancelDownloadScopeUseCase {
        // The lookup is deferred and repeated on every call, so the component's Koin scope must be
        // ready when invoke runs. This class keeps nothing, and sharing depends on how
        // CancelDownloadScopeUseCase is declared. If no definition matches the qualifier, Koin
        // throws here. Parameters are built only during this lookup.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
