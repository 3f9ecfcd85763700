// Stand-in for the Varioqub remote-config SDK (not served): the settings that the app builds.
package com.yandex.varioqub.config

class VarioqubSettings private constructor(
    val clientId: String,
    val throttleIntervalSeconds: Long,
    val logsEnabled: Boolean,
) {
    class Builder(private val clientId: String) {
        private var throttleIntervalSeconds = 0L
        private var logsEnabled = false

        fun withThrottleInterval(seconds: Long): Builder = apply { throttleIntervalSeconds = seconds }

        fun withLogs(): Builder = apply { logsEnabled = true }

        fun build(): VarioqubSettings = VarioqubSettings(clientId, throttleIntervalSeconds, logsEnabled)
    }
}
