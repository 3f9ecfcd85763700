/*
 * Serializable source of a chapter's Uri, with a constant marking the trial chapter.
 */
package ru.calvovel.android.core.models.player;

import android.net.Uri;

import java.io.Serializable;

public interface ChapterSource extends Serializable {
    int CHAPTER_TRIAL = -1;

    Uri getSource();
}
