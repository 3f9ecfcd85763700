package ru.calvovel.android.appconnection.domain

/**
 * Whether the app reaches its service. Each state after [Initial] names the [source] that set it,
 * for the log.
 */
sealed interface AppConnectionStateDomain {

    fun isNotConnected(): Boolean = this is NotConnected

    data object Initial : AppConnectionStateDomain

    sealed interface Connected : AppConnectionStateDomain {

        data class AppConnectedToLitres(val source: Source) : Connected {
            enum class Source {
                PROXY_FLOW_NO_PROXY,
                PROXY_FLOW_UNKNOWN,
                AFTER_CHECK_APP_CONNECTION_STATE,
                HANDLE_SUCCESS_RESPONSE,
            }
        }
    }

    sealed interface NotConnected : AppConnectionStateDomain {

        data class ProxyIsActive(val source: Source) : NotConnected {
            enum class Source {
                PROXY_FLOW,
                CHECK_APP_CONNECTION_STATE,
                HANDLE_SUCCESS_RESPONSE,
            }
        }

        data class NoNetworkConnection(val source: Source) : NotConnected {
            enum class Source {
                NETWORK_LISTENER,
                HANDLE_RESPONSE_EXCEPTION,
            }
        }

        /** The device is online but the service does not answer. */
        data object NetworkAvailableButLitresNot : NotConnected
    }
}
