// Stand-in for the Varioqub remote-config SDK (not served): why a fetch failed.
package com.yandex.varioqub.config

enum class FetchError {
    REQUEST_THROTTLED,
    NETWORK_ERROR,
}
