/*
 * Shows a dialog for one gifted book: it fetches the book by id, shows its title and cover, and
 * its confirm button posts an event to open that book in the reader. The Builder puts the id into
 * the arguments, onCreate reads it back, and init binds the views, sets the click handlers and
 * starts the lookup. The cover is loaded through Universal Image Loader, and the progress view is
 * hidden once loading succeeds, fails or is cancelled.
 */
package ru.calvovel.android.ui.dialogs.coupon;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.models.PLSuccess;
import ru.calvovel.android.core.models.book.domain.MiniBookDomain;
import ru.calvovel.android.ui.events.OpenReaderFragmentEvent;
import ru.calvovel.android.utils.EventBusUtils;

public class OneBookGiftDilaog extends BaseDialogFragment {

    /**
     * Resolved lazily through Koin on first getValue() in init.
     */
    public final Lazy<BookInfoRepository> bookInfoRepository = KoinJavaComponent.inject(BookInfoRepository.class);

    /**
     * Read from the arguments in onCreate; both the button and the lookup depend on it.
     */
    public long bookId;

    public ImageView cover;
    public TextView title;
    public View progress;

    public OneBookGiftDilaog() {
        setPriority(35);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_one_book_gift;
    }

    @Override
    public String getScreenName() {
        return "ONE BOOK GIFT DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        cover = (ImageView) getView().findViewById(R.id.dialog_coupon_one_book_image_view);
        title = (TextView) getView().findViewById(R.id.dialog_coupon_one_book_title);
        final Button btnOk = (Button) getView().findViewById(R.id.dialog_coupon_one_book_ok);
        progress = getView().findViewById(R.id.dialog_coupon_one_book_progress);

        getView().findViewById(R.id.back_arrow)
                .setOnClickListener(v -> dismiss());

        btnOk.setOnClickListener(v -> {
                    // Posts the id directly, so the button works even if the lookup fails or is
                    // still pending.
                    EventBusUtils.post(new OpenReaderFragmentEvent(bookId));
                    dismiss();
                }
        );

        bookInfoRepository.getValue().getBookById(bookId, false, true,
                result -> {
                    // Any other result leaves the title, the cover and the progress view
                    // unchanged.
                    if (result instanceof PLSuccess) {
                        // An unchecked cast that assumes a successful result carries a
                        // MiniBookDomain.
                        final MiniBookDomain book = ((PLSuccess<MiniBookDomain>) result).getData();
                        title.setText(book.getTitle());
                        // No target view is passed, so the bitmap is set by hand in
                        // onLoadingComplete.
                        ImageLoader.getInstance().loadImage(book.getImageUrl(), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                // Hides the spinner on failure too, so the dialog stays usable
                                // with an empty cover.
                                progress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                progress.setVisibility(View.GONE);
                                cover.setImageBitmap(loadedImage);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                progress.setVisibility(View.GONE);
                            }
                        });
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle data = getArguments();
        // Only the key's presence is checked; a stored id of any value is accepted.
        if (data == null || !data.containsKey(Builder.ARG_DIALOG_BOOK_ID)) {
            throw new IllegalArgumentException("bookId must  be not null");
        }
        bookId = data.getLong(Builder.ARG_DIALOG_BOOK_ID);
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {

        /**
         * Private, yet readable from the enclosing class's onCreate, because Java lets an outer
         * class see its nested class's private members.
         */
        private static final String ARG_DIALOG_BOOK_ID = "OneBookGiftDilaogARG_DIALOG_BOOK_ID";

        public long bookId;

        public Builder setId(long id) {
            this.bookId = id;
            return this;
        }

        /**
         * Unlike the other coupon dialogs, no setStyle call is made here, so the base dialog style
         * stays in effect.
         */
        public BaseDialogFragment build() {
            final Bundle bundle = new Bundle();
            bundle.putLong(ARG_DIALOG_BOOK_ID, bookId);
            OneBookGiftDilaog dilaog = new OneBookGiftDilaog();
            dilaog.setArguments(bundle);
            return dilaog;
        }
    }
}
