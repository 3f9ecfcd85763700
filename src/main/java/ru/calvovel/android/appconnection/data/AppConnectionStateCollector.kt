/*
 * Logs every connection state the repository publishes and uses the repository's worker helper to
 * start or cancel the unique background check job. Only the state where the network is up but the
 * service is not reachable launches the job; every other state cancels it.
 */
package ru.calvovel.android.appconnection.data

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.appconnection.domain.AppConnectionStateDomain

internal class AppConnectionStateCollector(
    private val impl: AppConnectionStateRepositoryImpl,
): FlowCollector<AppConnectionStateDomain> {

    override suspend fun emit(value: AppConnectionStateDomain) {
        impl.logger.i(AppConnectionStateRepositoryImpl.APP_CONNECTION_STATE_TAG, value.toString())
        when(value) {
            // Workers stop action
            is AppConnectionStateDomain.Initial,
            is AppConnectionStateDomain.Connected -> {
                impl.checkAppConnectionStateWorkerHelper.cancelWorker()
            }

            is AppConnectionStateDomain.NotConnected -> when(value) {
                is AppConnectionStateDomain.NotConnected.ProxyIsActive,
                is AppConnectionStateDomain.NotConnected.NoNetworkConnection -> {
                    impl.checkAppConnectionStateWorkerHelper.cancelWorker()
                }

                is AppConnectionStateDomain.NotConnected.NetworkAvailableButLitresNot ->  {
                    // The helper uses the KEEP policy, so receiving this state again does not
                    // restart a check that is already queued.
                    impl.checkAppConnectionStateWorkerHelper.launchWorker()
                }
            }
        }
    }
}
