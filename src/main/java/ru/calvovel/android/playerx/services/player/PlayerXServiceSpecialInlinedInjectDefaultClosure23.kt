package ru.calvovel.android.playerx.services.player

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.player.shared.domain.repository.PlayerServiceStatusRepository

/**
 * A factory object that provides instances of [PlayerServiceStatusRepository] from the Koin scope associated with an Android component.
 *
 * @property callbacks Android component callbacks used to access the Koin scope.
 * @property qualifier Optional qualifier for identifying the specific [PlayerServiceStatusRepository] instance.
 * @property parameters Optional function that returns a [ParametersHolder] to pass parameters during instance creation.
 *
 * @see ComponentCallbacks
 * @see org.koin.core.scope.Scope.get
 */
class PlayerXServiceSpecialInlinedInjectDefaultClosure23(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PlayerServiceStatusRepository{

    /**
     * Invokes a factory that obtains an instance of [PlayerServiceStatusRepository] from the Koin scope of the provided Android component.
     *
     * @return An instance of [PlayerServiceStatusRepository] retrieved from the Koin scope.
     *
     * @see ComponentCallbacks.getKoinScope
     * @see org.koin.core.scope.Scope.get
     */
    override fun invoke(): PlayerServiceStatusRepository {
        // Each invoke resolves PlayerServiceStatusRepository from the component's scope again;
        // this class keeps no copy. A null parameters function means no parameters are passed. A
        // missing or mismatched qualifier surfaces as a Koin exception at this call, not when this
        // object is built.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
