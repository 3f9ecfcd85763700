package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

/**
 * A factory object for obtaining an instance of [AudioDownloadStateRepository] from the Koin scope of an Android component.
 * This factory is responsible for retrieving the [AudioDownloadStateRepository] instance
 * from the Koin scope associated with the provided Android component callbacks.
 *
 * @property callbacks ComponentCallbacks of the Android component from which the Koin scope is obtained.
 * @property qualifier Optional qualifier to specify a particular [AudioDownloadStateRepository] instance.
 * @property parameters Optional provider of [ParametersHolder] to pass parameters to the instance.
 *
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AudioDownloadStateRepository{

    /**
     * Invokes a factory that obtains an instance of [AudioDownloadStateRepository] from the Koin scope of the provided Android component.
     *
     * @return An instance of [AudioDownloadStateRepository] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): AudioDownloadStateRepository {
        // The lookup runs on every invoke; this class keeps no reference to the result, so
        // instance lifetime depends entirely on how AudioDownloadStateRepository is declared in
        // Koin. If no definition matches the type and qualifier, Koin throws here. The parameters
        // lambda is evaluated only during this lookup.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
