/*
 * Read-only view of a series: its id, name, book count and top books.
 */
package ru.calvovel.catalit.models;

import java.util.List;

public interface CatalitSequencesMainInfo {
    long getSequenceId();

    String getSequencesName();

    int getBooksCount();

    List<CatalitBook> getTopArts();
}
