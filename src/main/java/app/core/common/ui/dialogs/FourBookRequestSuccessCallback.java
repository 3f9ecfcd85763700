package app.core.common.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import ru.calvovel.android.bookinfo.domain.repository.OnBookInfoLoaded;
import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.core.models.book.domain.MiniBookDomain;
import ru.calvovel.android.ui.dialogs.FourBookDialog;

/**
 * A book of the four-book offer arrived (from the database, else the server): its cover goes into
 * the slot; no book (not found or failed) goes to the error callback.
 */
public final class FourBookRequestSuccessCallback implements OnBookInfoLoaded {

    private final FourBookDialog dialog;
    private final View progress;
    private final ImageView image;
    private final FourBookRequestErrorCallback errorCallback;

    public FourBookRequestSuccessCallback(FourBookDialog dialog, View progress, ImageView image,
                                          FourBookRequestErrorCallback errorCallback) {
        this.dialog = dialog;
        this.progress = progress;
        this.image = image;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onBookInfoLoaded(MiniBookDomain bookInfo) {
        if (bookInfo == null) {
            errorCallback.run();
            return;
        }
        ArtCover cover = bookInfo.getCoverUrl();
        String url = cover.getCoverUrlWebp().isEmpty() && cover.getCoverUrlJpg() != null
                ? cover.getCoverUrlJpg() : cover.getCoverUrlWebp();
        dialog.loadCover(url, image, progress);
        image.setContentDescription(bookInfo.getTitle());
    }
}
