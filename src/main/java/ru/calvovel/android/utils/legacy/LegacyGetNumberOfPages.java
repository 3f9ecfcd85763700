package ru.calvovel.android.utils.legacy;

import androidx.annotation.NonNull;

import ru.calvovel.android.core.models.book.Progress;
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;

public class LegacyGetNumberOfPages {

    /**
     * Количество знаков // 1600 + {количество картинок} * 0,6, округлённое вверх до десятков
     *
     * @param bookInfo   book info
     * @param loadedOnly использовать ожидаемый объём черновика
     * @return number of pages
     */
    public static long getNumberOfPages(@NonNull DetailedBookDomain bookInfo, boolean loadedOnly) {
        if (bookInfo.getTextSize() > 0) {
            long sizeText;
            if (loadedOnly) {
                Progress progress = bookInfo.getProgress();
                if (progress instanceof Progress.DraftProgress) {
                    sizeText = ((Progress.DraftProgress) progress).getExpectedChars();
                } else {
                    // no draft progress, fall back to the full text size
                    sizeText = bookInfo.getTextSize();
                }
            } else {
                sizeText = bookInfo.getTextSize();
            }
            if (bookInfo.getClassifier().isPdf()) {
                return sizeText;
            } else {
                float sizeByImages = 0.6f * bookInfo.getImagesCount();
                long res = (long) Math.ceil(sizeText / 1600f + sizeByImages);
                long addToZeroRes = (10 - res % 10) % 10;
                return res + addToZeroRes;
            }

        }
        return 0;
    }
}
