/*
 * Contract for a serializable chapter whose audio is reached through a uri; index -1 marks the
 * trial chapter.
 */
package ru.calvovel.android.player.additional.booksource;

import android.net.Uri;

import java.io.Serializable;

public interface ChapterSource extends Serializable {
    int CHAPTER_TRIAL = -1;
    Uri getSource();
}
