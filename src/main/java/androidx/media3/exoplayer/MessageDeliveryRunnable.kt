/*
 * Runs one of two deferred actions chosen by the constructor: delivering a player message, or
 * invoking a no-argument function.
 */
package androidx.media3.exoplayer

import androidx.media3.common.util.Log

class MessageDeliveryRunnable : Runnable {
    /**
     * 0 marks the player-message case and 1 the function case; run treats any nonzero value as the
     * function case.
     */
    val target2: Int
    val target: Any

    constructor(exoPlayerImplInternal: ExoPlayerImplInternal, playerMessage: PlayerMessage) {
        // The ExoPlayerImplInternal argument is not stored; only the message is kept.
        this.target2 = 0
        this.target = playerMessage
    }

    constructor(function: Function0<*>) {
        this.target2 = 1
        target = function
    }

    override fun run() {
        if (target2 != 0) {
            (target as Function0<*>).invoke()
        } else {
            val playerMessage = target as PlayerMessage
            try {
                ExoPlayerImplInternal.deliverMessage(playerMessage)
            } catch (e: ExoPlaybackException) {
                Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                // Rethrown unchecked because Runnable.run cannot throw the checked playback
                // exception.
                throw RuntimeException(e)
            }
        }
    }
}
