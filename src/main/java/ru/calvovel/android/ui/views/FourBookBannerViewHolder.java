/*
 * Shows the store's four-book banner: depending on the bound offer it reveals a countdown, up to
 * three book cover slots and a button that opens a collection, or a description that opens a
 * dialog. The init methods read offecBlock rather than onBind's argument, so setItem must store
 * the same block before onBind for the covers, timer and button to work. Each cover slot looks up
 * its book in the local database and, if the book is absent, requests it from the catalog client
 * and caches the result before Glide loads the cover. The countdown redraws once a minute through
 * mHandler and a TimeCounter that holds this holder only weakly.
 */
package ru.calvovel.android.ui.views;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.db.dao.BooksDao;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.FourBookOffer;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.dialogs.FourBookDialog;
import ru.calvovel.android.ui.fragments.BookCollectionFragment;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter;
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock;
import ru.calvovel.android.core.utils.LTTimeUtils;

import timber.log.Timber;

public class FourBookBannerViewHolder extends MainTabStoreAdapter.MainStoreHolder<MainBlock.FourBooksBanner> {

    /**
     * Refresh interval of the countdown; one minute matches the minute resolution of the display.
     */
    private static final long COUNT_DELAY_MILLIS = 60 * 1000l;

    private View mMainLayout;
    private View mTimerSection;
    private View mOfferSection;
    private View mCollectionButton;
    private View mOfferDesc;

    private View mFirstBookText;
    private View mSecondBookText;
    private View mThirdBookText;
    private ImageView mFirstBookImage;
    private ImageView mSecondBookImage;
    private ImageView mThirdBookImage;
    private View mFirstBookProgress;
    private View mSecondBookProgress;
    private View mThirdBookProgress;

    private View mEmptySection;

    private TextView h1;
    private TextView h2;
    private TextView m1;
    private TextView m2;

    private TextView hoursTextView;
    private TextView minutesTextView;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the holder, so
     * ticks run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The runnable currently scheduled; it is kept so that a rebind can remove it before a new one
     * is posted.
     */
    private TimeCounter mTimeCounter;

    private MainBlock.FourBooksBanner offecBlock;

    public FourBookBannerViewHolder(View v) {
        super(v);

        mMainLayout = v.findViewById(R.id.main_layout);
        mTimerSection = v.findViewById(R.id.section_timer);
        mOfferSection = v.findViewById(R.id.section_offer);
        mCollectionButton = v.findViewById(R.id.collection_button);
        mOfferDesc = v.findViewById(R.id.action_descripton);
        // Closes an already open FourBookDialog first so that a repeated click shows one dialog,
        // then opens a fresh one.
        mOfferDesc.setOnClickListener(v1 -> {
            if (LTDialogManager.getInstance().getCurrentDialog() instanceof FourBookDialog) {
                LTDialogManager.getInstance().closeCurrentDialog();
            }
            LTDialogManager.getInstance().showDialog(FourBookDialog.newBuilder().build());
        });

        mFirstBookText = v.findViewById(R.id.first_book_text);
        mSecondBookText = v.findViewById(R.id.second_book_text);
        mThirdBookText = v.findViewById(R.id.third_book_text);
        mFirstBookImage = v.findViewById(R.id.first_book_image);
        mSecondBookImage = v.findViewById(R.id.second_book_image);
        mThirdBookImage = v.findViewById(R.id.third_book_image);
        mFirstBookProgress = v.findViewById(R.id.progress_first);
        mSecondBookProgress = v.findViewById(R.id.progress_second);
        mThirdBookProgress = v.findViewById(R.id.progress_third);

        h1 = v.findViewById(R.id.h1);
        h2 = v.findViewById(R.id.h2);
        m1 = v.findViewById(R.id.m1);
        m2 = v.findViewById(R.id.m2);

        hoursTextView = v.findViewById(R.id.hours_text_view);
        minutesTextView = v.findViewById(R.id.minutes_text_view);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = width;
        itemView.setLayoutParams(params);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = height;
        itemView.setLayoutParams(params);
    }


    /**
     * Resets all three slots to text placeholders with cleared tags before filling them, so a
     * recycled holder never keeps covers from a previous offer; slots without an art id stay as
     * text, e.g. two arts leave the third slot as text.
     */
    private void initOfferSection() {
        mFirstBookText.setVisibility(View.VISIBLE);
        mSecondBookText.setVisibility(View.VISIBLE);
        mThirdBookText.setVisibility(View.VISIBLE);
        mFirstBookText.setTag(null);
        mSecondBookText.setTag(null);
        mThirdBookText.setTag(null);
        mFirstBookImage.setVisibility(View.GONE);
        mSecondBookImage.setVisibility(View.GONE);
        mThirdBookImage.setVisibility(View.GONE);
        mFirstBookProgress.setVisibility(View.GONE);
        mSecondBookProgress.setVisibility(View.GONE);
        mThirdBookProgress.setVisibility(View.GONE);


        if (offecBlock == null || offecBlock.getFourBookOffer() == null) {
            return;
        }

        // Art ids beyond the third are ignored.
        List<String> arts = offecBlock.getFourBookOffer().getArts();
        if (arts.size() > 0) {
            setImageToBanner(arts.get(0), mFirstBookText, mFirstBookImage, mFirstBookProgress);
        }

        if (arts.size() > 1) {
            setImageToBanner(arts.get(1), mSecondBookText, mSecondBookImage, mSecondBookProgress);
        }

        if (arts.size() > 2) {
            setImageToBanner(arts.get(2), mThirdBookText, mThirdBookImage, mThirdBookProgress);
        }
    }

    /**
     * Switches the slot to image mode and tags its text view with the art id; that tag is how the
     * asynchronous callbacks recognize that the slot still belongs to this id.
     */
    private void setImageToBanner(String artid, View text, ImageView image, final View progress) {
        if (artid == null) {
            return;
        }

        text.setVisibility(View.GONE);
        text.setTag(artid);
        image.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);

        BooksDao dao = DatabaseHelper.getInstance().getBooksDao();
        Book book = null;
        try {
            // Long.valueOf throws NumberFormatException for a non-numeric id, and a database error
            // is rethrown unchecked, so both propagate out of the bind.
            book = dao.queryForId(Long.valueOf(artid));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        if (book != null) {
            loadImage(book.getCoverUrl(), image, progress);
            image.setContentDescription(book.getTitle());
        } else {
            // The callbacks capture the views passed in and skip a response whose art id no longer
            // matches the slot's tag after the holder is rebound.
            LTCatalitClient.getInstance().requestBook(artid, LTCurrencyManager.getInstance().getCurrency(),
                    response -> {
                        if (!artid.equals(text.getTag())) {
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        // The placeholder background is set before the empty check, so even an
                        // empty response leaves a book-shaped slot.
                        image.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.smallbook_orange));
                        if (response == null || response.getBooks().isEmpty()) {
                            Timber.w("Error loading book. No book found for id %s", artid);
                            return;
                        }

                        try {
                            // A failed save is only logged; the cover still loads from the
                            // response and the next bind will request the book again.
                            dao.createOrUpdateBooks(response.getBooks());
                        } catch (SQLException e) {
                            Timber.d(e, "Error saving books");
                        }

                        Book responseBook = response.getBooks().get(0);
                        image.setContentDescription(responseBook.getTitle());
                        // The cover is loaded only when the first returned book's hub id matches
                        // the requested id; otherwise the slot keeps the placeholder background
                        // with the title as its description.
                        if (responseBook.getHubId() != Long.valueOf(artid)) {
                            return;
                        }
                        loadImage(responseBook.getCoverUrl(), image, progress);
                    }, (errorCode, errorMessage) -> {
                        if (!artid.equals(text.getTag())) {
                            return;
                        }
                        progress.setVisibility(View.GONE);
                        image.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.smallbook_orange));
                        Timber.w("Error while loading book for redirect id=%s", artid);
                    });
        }
    }

    /**
     * Does nothing without a context; Glide is given the application context, so the request
     * follows the application lifecycle rather than an activity's.
     */
    private void loadImage(String url, ImageView imageView, final View progress) {
        if (itemView.getContext() == null) {
            return;
        }
        GlideApp.with(itemView.getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .fitCenter()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        // A null bitmap only hides the progress indicator.
                        progress.setVisibility(View.GONE);
                        if (bitmap == null) {
                            return;
                        }
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(itemView.getResources(), bitmap);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // The progress view stays visible for the whole load and is hidden when a
                        // result is set or when Glide clears the request, for example when the
                        // view is reused.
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

    /**
     * Without an offer it returns before touching the counter; a counter already scheduled then
     * fires once more, finds no offer in setTime and stops rescheduling.
     */
    private void initTimerSection() {
        if (offecBlock == null || offecBlock.getFourBookOffer() == null) {
            return;
        }
        // stop the counter of a previous bind before starting a new one
        if (mTimeCounter != null) {
            mHandler.removeCallbacks(mTimeCounter);
        }
        // A new instance per bind, with the previous one removed above, keeps a single tick chain
        // per holder.
        mTimeCounter = new TimeCounter(this);
        mHandler.removeCallbacks(mTimeCounter);
        // Renders immediately; setTime schedules each following tick itself.
        setTime();
    }

    private void setTime() {
        if (offecBlock == null || offecBlock.getFourBookOffer() == null) {
            return;
        }
        // Example: 90 min 30 s remaining becomes 91 min 30 s after the added minute, giving hours
        // 1 and minute 31, shown as digits 0, 1, 3, 1.
        long difference = offecBlock.getFourBookOffer().getValidTillMillis() - LTTimeUtils.getCurrentTime();
        // An expired offer updates nothing and posts no next tick, so counting stops and the
        // digits keep their last values.
        if (difference <= 0) {
            return;
        }
        // Rounds a partial minute up, so with 30 s left the display still shows 00:01 rather than
        // 00:00.
        difference += TimeUnit.MINUTES.toMillis(1);

        int hours = (int) TimeUnit.MILLISECONDS.toHours(difference);
        int minute = (int) (TimeUnit.MILLISECONDS.toMinutes(difference) % 60);

        // Each field holds one digit while hours are below 100; at 100 or more hours h1 receives
        // two digits.
        int hourDigit0 = hours / 10;
        int hourDigit1 = hours % 10;
        int minuteDigit0 = minute / 10;
        int minuteDigit1 = minute % 10;

        h1.setText(String.valueOf(hourDigit0));
        h2.setText(String.valueOf(hourDigit1));
        m1.setText(String.valueOf(minuteDigit0));
        m2.setText(String.valueOf(minuteDigit1));

        // The plural form is chosen from the whole number, so the locale's plural rules apply
        // in full. For example, 11 and 21 hours select different forms.
        hoursTextView.setText(itemView.getResources().getQuantityString(R.plurals.four_book_hours_plural, hours));
        minutesTextView.setText(itemView.getResources().getQuantityString(R.plurals.four_book_minutes_plural, minute));

        // Each tick reposts the same TimeCounter instance, which is what lets initTimerSection
        // remove the chain with one removeCallbacks call.
        mHandler.postDelayed(mTimeCounter, COUNT_DELAY_MILLIS);
    }

    /**
     * Holds the holder weakly, so a pending message does not keep a discarded holder alive; once
     * the holder is collected, run does nothing and the chain ends.
     */
    private static class TimeCounter implements Runnable {
        WeakReference<FourBookBannerViewHolder> holderRef;

        TimeCounter(FourBookBannerViewHolder holder) {
            this.holderRef = new WeakReference<>(holder);
        }

        @Override
        public void run() {
            if (holderRef != null && holderRef.get() != null) {
                holderRef.get().setTime();
            }
        }
    }

    /**
     * The listener reads offecBlock at click time and pushes a BookCollectionFragment for the
     * offer's collection onto the current activity, which the cast requires to be a BaseActivity.
     */
    private void initCollectionButton() {
        mCollectionButton.setOnClickListener(v -> {
            if (offecBlock == null || offecBlock.getFourBookOffer() == null) {
                return;
            }
            if (LitresApp.getInstance().getCurrentActivity() == null) {
                return;
            }
            FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance(BookCollectionFragment.class,
                    BookCollectionFragment.getArguments(offecBlock.getFourBookOffer().getCollectionId()),
                    R.drawable.ic_ab_back,
                    itemView.getContext().getString(R.string.choose_present));
            ((BaseActivity) LitresApp.getInstance().getCurrentActivity()).pushFragment(fragment);
        });
    }

    @Override
    public void setItem(@Nullable MainBlock.FourBooksBanner item) {
        // Only stores the block; views change in onBind.
        this.offecBlock = item;
    }

    @Nullable
    @Override
    public MainBlock.FourBooksBanner getItem() {
        return offecBlock;
    }

    /**
     * Handles three cases: no offer, an offer with a present (button shown, description hidden)
     * and an offer with arts only (description shown, no button); an offer with neither keeps the
     * visibility of the previous bind. data must not be null, since it is dereferenced at once.
     */
    @Override
    public void onBind(MainBlock.FourBooksBanner data) {
        FourBookOffer offer = data.getFourBookOffer();

        if (offer == null) {
            mTimerSection.setVisibility(View.GONE);
            mCollectionButton.setVisibility(View.GONE);
            mOfferDesc.setVisibility(View.VISIBLE);
            if (mEmptySection != null) {
                mEmptySection.setVisibility(View.VISIBLE);
                mOfferSection.setVisibility(View.GONE);
            } else {
                mOfferSection.setVisibility(View.VISIBLE);
            }
        } else if (offer.hasPresent()) {
            mTimerSection.setVisibility(View.VISIBLE);
            mOfferSection.setVisibility(View.VISIBLE);
            mCollectionButton.setVisibility(View.VISIBLE);
            mOfferDesc.setVisibility(View.GONE);
            initCollectionButton();
            initOfferSection();
            if (mEmptySection != null) {
                mEmptySection.setVisibility(View.GONE);
            }
            initTimerSection();
        } else if (offer.hasArts()) {
            mCollectionButton.setVisibility(View.GONE);
            mTimerSection.setVisibility(View.VISIBLE);
            mOfferSection.setVisibility(View.VISIBLE);
            mOfferDesc.setVisibility(View.VISIBLE);
            if (mEmptySection != null) {
                mEmptySection.setVisibility(View.GONE);
            }
            initOfferSection();
            initTimerSection();
        }
    }
}
