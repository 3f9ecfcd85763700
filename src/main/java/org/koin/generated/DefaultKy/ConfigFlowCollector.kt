package org.koin.generated.DefaultKy

import sid.sdk.global.models.StandName

class ConfigFlowCollector(
    val observer: ConfigObserver,
) : suspend (StandName?, String?) -> Unit {
    override suspend fun invoke(standName: StandName?, config: String?) {
        // Locking on the observer keeps the restart and the reset of initialized together, so
        // concurrent emissions cannot interleave them.
        synchronized(observer) {
            // Any earlier check is cancelled and a new one is started.
            observer.checkConfigUseCase.startCheck(
                callConfig = RestartJob(observer)
            )
            if (observer.initialized) {
                observer.initialized = false
            }
        }
    }
}
