/*
 * Wraps a chapter id, index and position into a one-argument function that, given a
 * MediaController, sends a play-chapter command through the ControlPlayerRepositoryImpl companion
 * and returns its result.
 */
package ru.calvovel.android.player.shared.data;

import androidx.media3.session.MediaController;

import kotlin.jvm.functions.Function1;

public final class ControlPlayerAction implements Function1 {
    public final long chapterId;
    public final int index;
    public final long position;

    /**
     * The constructor takes index first, but the command call below takes chapterId first.
     */
    public ControlPlayerAction(int index, long chapterId, long position) {
        this.chapterId = chapterId;
        this.index = index;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        long position = this.position;
        return ControlPlayerRepositoryImpl.Companion.sendPlayChapterCommand(this.chapterId, this.index, position, (MediaController) obj);
    }
}
