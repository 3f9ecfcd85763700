package ru.calvovel.android.news.data.parser

import ru.calvovel.android.core.di.app.AppConfiguration

/**
 * The push engine channel the app's news messages come on: the listen app's messages come on
 * "android-push-listen", every other app's on "android-push-read".
 */
enum class EngineChannel(val value: String) {
    READ("android-push-read"),
    LISTEN("android-push-listen");

    /**
     * True when the message's engine_channel is this channel; a missing channel never matches.
     */
    fun isSame(channel: String?): Boolean = value == channel

    companion object {
        fun of(appConfiguration: AppConfiguration): EngineChannel =
            if (appConfiguration == AppConfiguration.Listen) LISTEN else READ
    }
}
