/*
 * Read-only view of a sequence: its id, name, book count and image strings.
 */
package ru.calvovel.android.models;

import java.util.List;

public interface SequencesMainInfo {

    long getSequenceId();

    String getSequencesName();

    int getBooksCount();

    List<String> getTopArtsImages();
}
