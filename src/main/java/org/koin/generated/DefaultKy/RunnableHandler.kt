package org.koin.generated.DefaultKy

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.util.LinkedHashMap

/**
 * [Handler] implementation that works with [Runnable]'s.
 *
 * Designed to work with the declared what keys.
 *
 * @param looper The looper that the handler utilizes.
 */
class RunnableHandler(looper: Looper) : Handler(looper), MessageHandlerContract {

    /**
     * Maps a message what value to the runnable it triggers.
     */
    val runnables = LinkedHashMap<Int, Runnable>()

    override fun handleMessage(msg: Message) {
        val what = msg.what
        // Unregistered what values go to the base Handler; a registered key mapped to null does
        // nothing.
        if (runnables.containsKey(what)) {
            runnables[what]?.run()
        } else {
            super.handleMessage(msg)
        }
    }
}
