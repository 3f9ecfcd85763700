package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HostLauncher(
    val host: ResolvedServiceC
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The service starts before the log uid is cleared and before the empty event is sent.
        host.service.start()
        (host.storage as StorageImpl).clearLogUid()
        (host.authState as AuthStateImpl).javaClass
        // Each cast throws ClassCastException if a field holds another implementation.
        val stand = host.stand as StandImpl
        (stand.scopes as ScopesImpl).ioScope.launch(
            block = EmitEmptyEventSuspend(stand)
        )
    }
}
