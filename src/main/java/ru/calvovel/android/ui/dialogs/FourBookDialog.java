/*
 * Shows one of three layouts for a multi-book offer, chosen from the offer's state when the dialog
 * is built. Builder.build turns the offer into a Type stored in the arguments; onCreate reads it,
 * and getLayoutResId picks the layout from it, so type must be set before the view is inflated.
 * init reads the current offer again from LTOffersManager and, in the buy-book form, fills up to
 * two book slots plus a count of books still needed. Each slot shows a cover from the local books
 * table, or else asks a use case to fetch the book, with callbacks that finish the slot.
 */
package ru.calvovel.android.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.sql.SQLException;
import java.util.List;

import app.core.common.ui.dialogs.FourBookDescriptionClickListener;
import app.core.common.ui.dialogs.FourBookOkClickListener;
import app.core.common.ui.dialogs.FourBookLaterClickListener;
import app.core.common.ui.dialogs.FourBookRequestSuccessCallback;
import app.core.common.ui.dialogs.FourBookRequestErrorCallback;
import app.core.common.ui.dialogs.FourBookCloseClickListener;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemJavaUseCase;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.BooksDao;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.FourBookOffer;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.utils.GlideApp;

public class FourBookDialog extends BaseDialogFragment {

    public enum Type {
        FOUR_BOOK_OFFER_INFO,
        FOUR_BOOK_HAS_PRESENT,
        FOUR_BOOK_BUY_BOOK
    }

    /**
     * Target book count; the buy form shows BOOKS_TO_PRESENT minus the chosen books as the number
     * still needed.
     */
    public static final int BOOKS_TO_PRESENT = 3;

    /**
     * Plain literal key, unlike the other dialogs' keys, which are built through
     * AppConfigurationHelper.
     */
    public static final String ARG_DIALOG_TYPE = "ru.calvovel.android.FourBookDialog.ARG_DIALOG_TYPE";

    public Type type;

    public FourBookOffer offer;

    /**
     * The slot views below are looked up only for FOUR_BOOK_BUY_BOOK and stay null for the other
     * types.
     */
    public View firstBookText;
    public View secondBookText;

    public TextView buyBookText;

    public ImageView firstBookImage;
    public ImageView secondBookImage;

    public View progressFirst;
    public View progressSecond;

    public FourBookDialog() {
        super();
        setPriority(20);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getLayoutResId() {
        // Runs after onCreate has set type; a null type would throw here before any layout is
        // chosen.
        switch (type) {
            case FOUR_BOOK_OFFER_INFO:
                return R.layout.dialog_fragment_four_book_offer_description;
            case FOUR_BOOK_HAS_PRESENT:
                return R.layout.dialog_fragment_four_book_has_present;
            case FOUR_BOOK_BUY_BOOK:
                return R.layout.dialog_fragment_four_book_buy_book;
            default:
                throw new UnsupportedOperationException("Type is not supported");
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The offer shown is fetched again from the manager; the Builder's offer only decides the
        // type and is not passed on.
        offer = LTOffersManager.INSTANCE.getFourBookOffer();
        getView().findViewById(R.id.dialog_close_btn).setOnClickListener(new FourBookCloseClickListener(this));

        View okBtn = getView().findViewById(R.id.ok_button);
        // Each layout has only some of these buttons, so every lookup is null-checked before a
        // handler is attached.
        if (okBtn != null) {
            okBtn.setOnClickListener(new FourBookOkClickListener(this));
        }
        View laterBtn = getView().findViewById(R.id.later_button);
        if (laterBtn != null) {
            laterBtn.setOnClickListener(new FourBookLaterClickListener(this));
        }
        View descBtn = getView().findViewById(R.id.action_description);
        if (descBtn != null) {
            descBtn.setOnClickListener(new FourBookDescriptionClickListener(this));
        }
        if (type == Type.FOUR_BOOK_BUY_BOOK) {
            firstBookText = getView().findViewById(R.id.first_book_text);
            secondBookText = getView().findViewById(R.id.second_book_text);
            buyBookText = getView().findViewById(R.id.buy_book_text);
            firstBookImage = getView().findViewById(R.id.first_book_image);
            secondBookImage = getView().findViewById(R.id.second_book_image);
            progressFirst = getView().findViewById(R.id.progress_first);
            progressSecond = getView().findViewById(R.id.progress_second);

            // Each slot starts as placeholder text; showBook switches a slot to image and spinner
            // only when it has a book id.
            firstBookText.setVisibility(View.VISIBLE);
            secondBookText.setVisibility(View.VISIBLE);
            firstBookImage.setVisibility(View.GONE);
            secondBookImage.setVisibility(View.GONE);
            progressFirst.setVisibility(View.GONE);
            progressSecond.setVisibility(View.GONE);

            if (offer != null) {
                // arts is read without a null check, so an offer reaching this point must carry a
                // list.
                List<String> arts = offer.getArts();
                // Only the first two ids are shown, one per slot; a third or later id has no slot.
                if (arts.size() > 0) {
                    showBook(arts.get(0), firstBookText, firstBookImage, progressFirst);
                }
                if (arts.size() > 1) {
                    showBook(arts.get(1), secondBookText, secondBookImage, progressSecond);
                }
                // The first count selects the plural form and the second fills in the number: with
                // one book chosen, 3 − 1 = 2 are still needed; with two, 1.
                buyBookText.setText(getContext().getResources().getQuantityString(R.plurals.four_book_buy_more_books,
                        BOOKS_TO_PRESENT - arts.size(), BOOKS_TO_PRESENT - arts.size()));
            }
        }
    }

    /**
     * Glide is bound to the application context, so the request is not cancelled along with the
     * dialog; setResource therefore checks isAdded before touching resources and views.
     */
    public final void loadCover(String url, ImageView imageView, final View progress) {
        if (getContext() != null) {
            GlideApp.with(getContext().getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .fitCenter()
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        public void setResource(Bitmap resource) {
                            // getResources needs the fragment attached, and a null bitmap leaves
                            // the spinner and image as they are.
                            if (isAdded() && resource != null) {
                                progress.setVisibility(View.GONE);
                                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                imageView.setImageDrawable(drawable);
                            }
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            // The spinner shows while the cover loads and hides again in
                            // onLoadCleared, or in setResource on success.
                            progress.setVisibility(View.VISIBLE);
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            progress.setVisibility(View.GONE);
                            super.onLoadCleared(placeholder);
                        }
                    });
        }
    }

    /**
     * A null id returns at once, leaving the slot's placeholder text visible.
     */
    public final void showBook(String artId, View title, @NonNull final ImageView image, @NonNull final View progress) {
        if (artId == null) {
            return;
        }
        title.setVisibility(View.GONE);
        image.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        BooksDao booksDao = DatabaseHelper.getInstance().getBooksDao();
        Book book;
        try {
            // The id must parse as a long; a parse or database failure is rethrown unchecked and
            // stops init.
            book = booksDao.queryForId(Long.valueOf(artId));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A book already in the local table gets its cover loaded directly and its title set as
        // the image's accessibility description.
        if (book != null) {
            loadCover(book.getCoverUrl(), image, progress);
            image.setContentDescription(book.getTitle());
        } else {
            // Fallback drawable handed to the error callback; getActivity must be non-null here,
            // as it is when init runs on an attached dialog.
            Drawable progressDrawable = ContextCompat.getDrawable(getActivity(),
                    R.drawable.smallbook_orange);
            // Books not stored locally are requested through the use case obtained from Koin; the
            // success callback holds this dialog, the slot views and the error callback, which
            // carries the fallback drawable and the id.
            KoinJavaComponent.<GetListBookItemJavaUseCase>get(GetListBookItemJavaUseCase.class).invoke(Long.valueOf(artId),
                    new FourBookRequestSuccessCallback(FourBookDialog.this, progress, image,
                    new FourBookRequestErrorCallback(progress, image, progressDrawable, artId))
            );
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Builder.build always sets a type, so this check fails only for dialogs created without
        // the Builder.
        if (arguments == null || !arguments.containsKey(ARG_DIALOG_TYPE)) {
            throw new RuntimeException("must set dialog type");
        }
        type = (Type) arguments.getSerializable(ARG_DIALOG_TYPE);
    }

    @Override
    public String getScreenName() {
        return "FOUR BOOK OFFER DIALOG";
    }

    public static class Builder {
        public FourBookOffer offer;

        public Builder setValidFourBookOffer(FourBookOffer offer) {
            this.offer = offer;
            return this;
        }

        public BaseDialogFragment build() {
            Bundle bundle = new Bundle();
            // Precedence: no offer, or an offer with neither books nor a present, gives the info
            // form; a present wins over chosen books; only chosen books give the buy form. For
            // example, an offer with two books and a present opens the present form.
            if (offer == null || !(offer.hasArts() || offer.hasPresent())) {
                bundle.putSerializable(ARG_DIALOG_TYPE, Type.FOUR_BOOK_OFFER_INFO);
            } else if (offer.hasPresent()) {
                bundle.putSerializable(ARG_DIALOG_TYPE, Type.FOUR_BOOK_HAS_PRESENT);
            } else if (offer.hasArts()) {
                bundle.putSerializable(ARG_DIALOG_TYPE, Type.FOUR_BOOK_BUY_BOOK);
            }
            FourBookDialog dialog = new FourBookDialog();
            // STYLE_NO_TITLE removes the dialog's title area; theme 0 keeps the default theme.
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
