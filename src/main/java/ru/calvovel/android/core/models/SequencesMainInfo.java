/*
 * Exposes a sequence's name, id, book count and top-art image list.
 */
package ru.calvovel.android.core.models;

import java.util.List;

public interface SequencesMainInfo {
    List<String> getTopArtsImages();
    String getSequencesName();
    long getSequenceId();
    int getBooksCount();
}
