/*
 * Splits a book's second count into whole hours and minutes of a new DraftTime, using
 * getDraftExpChars() for the full time and getTextSize() for the recorded time. The DraftTime is
 * returned with no fields set unless the book is audio, has a positive text size and a non-zero
 * expected value.
 */
package ru.calvovel.android.utils.legacy;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.utils.time.DraftTime;

public class LegacyTimeOfPages {

    public static DraftTime getFullTimeOfPages(DetailedBookDomain draft) {
        DraftTime pack = new DraftTime();
        if (draft.getTextSize() > 0 && draft.getExpectedPagesOrSeconds() != 0 && draft.isAudio()) {
            // Example: 7500 gives 7500 / 3600 = 2 hours, and 7500 % 3600 = 300, so 300 / 60 = 5
            // minutes. Leftover seconds are dropped.
            long hour = draft.getDraftExpChars() / TimeUnit.HOURS.toSeconds(1L);
            long minutes = (draft.getDraftExpChars() % TimeUnit.HOURS.toSeconds(1L)) / TimeUnit.MINUTES.toSeconds(1L);
            pack.setHour((int) hour);
            pack.setMinutes((int) minutes);
        }
        return pack;
    }

    public static DraftTime getRecordedTimeOfPages(DetailedBookDomain draft) {
        DraftTime pack = new DraftTime();
        if (draft.getTextSize() > 0
                && draft.isAudio()
                && draft.getExpectedPagesOrSeconds() != 0) {
            long hour = draft.getTextSize() / TimeUnit.HOURS.toSeconds(1L);
            long minutes = (draft.getTextSize() % TimeUnit.HOURS.toSeconds(1L)) / TimeUnit.MINUTES.toSeconds(1L);
            pack.setHour((int) hour);
            pack.setMinutes((int) minutes);
        }
        return pack;
    }

}
