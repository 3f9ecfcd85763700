package ru.calvovel.android.remoteconfig

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigState
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository

/**
 * Every repository call is delegated unchanged; only state is overridden, and it is read from the
 * repository once, so a repository that swaps its StateFlow later would not be seen here.
 */
class RemoteConfigImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
) : RemoteConfig, RemoteConfigRepository by remoteConfigRepository {

    // State flow is taken once from the repository at construction
    override val state: StateFlow<RemoteConfigState> = remoteConfigRepository.state
}
