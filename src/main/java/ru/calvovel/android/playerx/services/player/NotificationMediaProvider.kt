/*
 * Customises the media notification built by Media3's default provider. The session's buttons are
 * filtered and reordered into a fixed layout: previous, rewind, play/pause, fast-forward and next.
 * They are then added to the notification as actions, and the compact view positions are chosen.
 * Buttons are classified by their player command or by the custom action string of their session
 * command. orderedButtonList runs before any action is added, because the returned indices refer
 * to the reordered list.
 */
package ru.calvovel.android.playerx.services.player

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession

import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

@UnstableApi
internal class NotificationMediaProvider(
    private val context: Context
) : DefaultMediaNotificationProvider(context) {

    /**
     * Only an exact match of the custom action string identifies a rewind button; a button without
     * a session command never matches.
     */
    private fun isBackIncrement(commandButton: CommandButton): Boolean {
        return commandButton.sessionCommand?.customAction == "ru.calvovel.android.custom.rewind"
    }

    private fun isNextIncrement(commandButton: CommandButton): Boolean {
        return commandButton.sessionCommand?.customAction == "ru.calvovel.android.custom.fast_forward"
    }

    private fun isPlayOrPause(commandButton: CommandButton): Boolean {
        return commandButton.playerCommand == Player.COMMAND_PLAY_PAUSE
    }

    private fun isSeekNext(commandButton: CommandButton) : Boolean {
        return commandButton.playerCommand == Player.COMMAND_SEEK_TO_NEXT || commandButton.playerCommand == Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM
    }

    private fun isSeekPrevious(commandButton: CommandButton) : Boolean {
        return commandButton.playerCommand == Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM || commandButton.playerCommand == Player.COMMAND_SEEK_TO_PREVIOUS
    }

    /**
     * Each button takes the first role it matches, and a later button with the same role replaces
     * the earlier one. Buttons with no role are dropped, so the result holds at most five buttons
     * in the fixed order, with absent roles skipped.
     */
    private fun orderedButtonList(buttons: MutableList<CommandButton>) : MutableList<CommandButton> {
        val orderedButtons = mutableListOf<CommandButton>()
        var seekPrev : CommandButton? = null
        var back : CommandButton? = null
        var playPause : CommandButton? = null
        var next : CommandButton? = null
        var seekNext : CommandButton? = null
        buttons.forEach { commandButton ->
            when {
                isPlayOrPause(commandButton) -> playPause = commandButton
                isBackIncrement(commandButton) -> back = commandButton
                isNextIncrement(commandButton) -> next = commandButton
                isSeekPrevious(commandButton) -> seekPrev = commandButton
                isSeekNext(commandButton) -> seekNext = commandButton
            }
        }
        seekPrev?.let {prev -> orderedButtons.add(prev) }
        back?.let { back -> orderedButtons.add(back) }
        playPause?.let { orderedButtons.add(it) }
        next?.let { next -> orderedButtons.add(next) }
        seekNext?.let { next -> orderedButtons.add(next) }
        return orderedButtons
    }

    override fun addNotificationActions(
        mediaSession: MediaSession,
        mediaButtons: ImmutableList<CommandButton>,
        builder: NotificationCompat.Builder,
        actionFactory: MediaNotification.ActionFactory
    ): IntArray {
        // Slot k holds the action index shown at compact position k, or -1 while that slot is
        // unset.
        val playPauseIndicies = intArrayOf(-1, -1, -1)
        // Fallback compact view positions: back increment, play/pause, next increment.
        val defaultIndices = intArrayOf(-1, -1, -1)
        var compactViewCommandCount = 0
        var orderedButtons = orderedButtonList(mediaButtons.toMutableList())

        for (i in orderedButtons.indices) {
            val commandButton = orderedButtons[i]
            // Buttons with a session command become custom actions; the rest must carry a valid
            // player command, or checkState throws IllegalStateException.
            if (commandButton.sessionCommand != null) {
                builder.addAction(
                    actionFactory.createCustomActionFromCustomCommandButton(
                        mediaSession,
                        commandButton
                    )
                )
            } else {
                Preconditions.checkState(commandButton.playerCommand != Player.COMMAND_INVALID)

                builder.addAction(
                    actionFactory.createMediaAction(
                        mediaSession,
                        IconCompat.createWithResource(context, commandButton.iconResId),
                        commandButton.displayName,
                        commandButton.playerCommand
                    )
                )
            }
            // Remember which buttons should be shown in the compact view.
            if (compactViewCommandCount < 3) {
                // A button marked with a compact index from 0 to 2 takes that slot directly;
                // unmarked buttons only record a fallback position, which is used only when no
                // button is marked.
                val index = commandButton.extras.getInt(COMMAND_KEY_COMPACT_VIEW_INDEX, -1)
                if (index >= 0 && index < 3) {
                    compactViewCommandCount++
                    playPauseIndicies[index] = i
                } else if (isBackIncrement(commandButton)) {
                    defaultIndices[0] = i
                } else if (isPlayOrPause(commandButton)) {
                    defaultIndices[1] = i
                } else if (isNextIncrement(commandButton)) {
                    defaultIndices[2] = i
                }
            }
        }
        // Fallbacks are packed to the left in order; for example, the ordered buttons previous,
        // play/pause, fast-forward and next give fallbacks -1, 1, 2, which pack to 1, 2, -1.
        if (compactViewCommandCount == 0) {
            var i = 0
            for (j in 0..2) {
                if (defaultIndices[j] != -1) {
                    playPauseIndicies[i] = defaultIndices[j]
                    i++
                }
            }
        }
        // The result is cut at the first unset slot, so the example above returns 1, 2, and a
        // single mark at slot 1 gives an empty array.
        for (i in 0..2) {
            if (playPauseIndicies[i] == -1) {
                return playPauseIndicies.copyOf(i)
            }
        }
        return playPauseIndicies
    }

    companion object {
        private const val COMPACT_BUTTON_COUNT = 3
    }
}
