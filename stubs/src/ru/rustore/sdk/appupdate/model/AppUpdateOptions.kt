// Stand-in: RuStore in-app updates (ru.rustore.sdk:appupdate), which no registry serves.
package ru.rustore.sdk.appupdate.model

/** Options of an update flow; [appUpdateType] 0 is the default (delayed) update. */
class AppUpdateOptions private constructor(val appUpdateType: Int) {
    class Builder {
        private var appUpdateType = 0

        fun appUpdateType(type: Int): Builder = apply { appUpdateType = type }

        fun build(): AppUpdateOptions = AppUpdateOptions(appUpdateType)
    }
}
