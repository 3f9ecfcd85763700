/*
 * Behaves like LTAllMyBookList, including its archive-shelf handling and sort preference name, but
 * starts its sorted list from the audio descriptors of LTMyBookList only.
 */
package ru.calvovel.android.models.BookLists;

import java.util.ArrayList;

import ru.calvovel.android.models.BookSortDescriptor;

public class LTAudioShelfBookList extends LTAllMyBookList {
    public LTAudioShelfBookList(LTMyBookList books) {
        super(books);
    }

    @Override
    public LTBookSortDescList initDescList(LTMyBookList myBooks, LTShelfBookList.SortOrder sortOrder) {
        return new LTBookSortDescList(new ArrayList<BookSortDescriptor>(myBooks.getAudioDescriptors()), sortOrder, false);
    }


}
