/*
 * Contract for anything that gives a chapter's location as a Uri.
 */
package litres.android.ui.clearcode.repository.book.booksource;

import android.net.Uri;

public interface ChapterSource {
    int CHAPTER_TRIAL = -1;

    Uri getSource();
}
