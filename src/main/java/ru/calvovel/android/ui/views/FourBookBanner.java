/*
 * A compound view that shows a time-limited offer of up to three books, with their covers and a
 * countdown in hours and minutes. setOffer is the entry point. It chooses which sections to show
 * from whether the offer is null, has a present or has arts, then fills the book slots through
 * bindBooks and starts the timer. Each cover comes from the local books table, or else from a use
 * case resolved through Koin, and Glide draws it. The countdown reposts itself on the view's
 * Handler once a minute through a TimerRunnable that holds the banner weakly.
 */
package ru.calvovel.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemJavaUseCase;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.BooksDao;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.FourBookOffer;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.utils.GlideApp;

public class FourBookBanner extends LinearLayout {

    /**
     * Set to 0 in the static block and used only as the list index of the first art.
     */
    public static final int defaultIndex;
    public FourBookOffer offer;

    public View timerTitle;
    public View timerTime;
    public View timerTimeText;
    public View offerTitle;
    public View offerBooks;
    public View collectionButton;

    public View actionDescription;

    public View firstBookText;
    public View secondBookText;
    public View thirdBookText;

    public ImageView firstBookImage;
    public ImageView secondBookImage;
    public ImageView thirdBookImage;

    public View progressFirst;
    public View progressSecond;
    public View progressThird;

    public TextView hoursTens;
    public TextView hoursUnits;
    public TextView minutesTens;
    public TextView minutesUnits;
    public TextView hoursText;
    public TextView minutesText;

    /**
     * Replaced each time setOffer starts a countdown, after the previous task's pending posts are
     * removed, so only one tick chain runs.
     */
    public TimerRunnable timerTask;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so ticks
     * run on that thread.
     */
    public Handler handler = new Handler();

    public View mainLayout;

    /**
     * Stays null until setListener is called, so every click handler checks it before use.
     */
    public onViewIteractionListener listener;

    static {
        defaultIndex = 0;
    }

    public FourBookBanner(Context context) {
        this(context, null);
    }

    public FourBookBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FourBookBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public FourBookBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Holds the banner through a WeakReference so a pending delayed post does not keep it alive.
     * Once the banner is collected, run does nothing, and the chain stops because only updateTimer
     * reposts.
     */
    public static class TimerRunnable implements Runnable {
        public WeakReference<FourBookBanner> bannerRef;

        public TimerRunnable(final FourBookBanner banner) {
            bannerRef = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            if (bannerRef != null && bannerRef.get() != null) {
                FourBookBanner banner = bannerRef.get();
                banner.updateTimer();
            }
        }
    }

    /**
     * Runs from every constructor. The layout is inflated with this view as its attached root, so
     * the findViewById lookups that follow resolve its children.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.store_four_book_offer_layout, this);
        mainLayout = findViewById(R.id.main_layout);
        timerTitle = findViewById(R.id.section_timer_title);
        timerTime = findViewById(R.id.section_timer_time);
        timerTimeText = findViewById(R.id.section_timer_time_text);
        offerTitle = findViewById(R.id.section_offer_title);
        offerBooks = findViewById(R.id.section_offer_books);
        collectionButton = findViewById(R.id.collection_button);
        actionDescription = findViewById(R.id.action_descripton);
        actionDescription.setOnClickListener(v -> {
            if (null != listener) {
                listener.onInfoClick();
            }
        });
        firstBookText = findViewById(R.id.first_book_text);
        secondBookText = findViewById(R.id.second_book_text);
        thirdBookText = findViewById(R.id.third_book_text);

        firstBookImage = findViewById(R.id.first_book_image);
        secondBookImage = findViewById(R.id.second_book_image);
        thirdBookImage = findViewById(R.id.third_book_image);

        progressFirst = findViewById(R.id.progress_first);
        progressSecond = findViewById(R.id.progress_second);
        progressThird = findViewById(R.id.progress_third);

        hoursTens = findViewById(R.id.h1);
        hoursUnits = findViewById(R.id.h2);
        minutesTens = findViewById(R.id.m1);
        minutesUnits = findViewById(R.id.m2);
        hoursText = findViewById(R.id.hours_text_view);
        minutesText = findViewById(R.id.minutes_text_view);
    }

    /**
     * First resets all three slots to text-only, so a slot with no matching art keeps its text. It
     * then binds at most three arts and ignores the rest. For example, two arts give covers in the
     * first and second slots while the third still shows text.
     */
    public final void bindBooks() {
        firstBookText.setVisibility(View.VISIBLE);
        secondBookText.setVisibility(View.VISIBLE);
        thirdBookText.setVisibility(View.VISIBLE);

        firstBookImage.setVisibility(View.GONE);
        secondBookImage.setVisibility(View.GONE);
        thirdBookImage.setVisibility(View.GONE);

        progressFirst.setVisibility(View.GONE);
        progressSecond.setVisibility(View.GONE);
        progressThird.setVisibility(View.GONE);
        if (null == offer) return;

        List<String> arts = offer.getArts();
        if (arts.size() > 0) bindBook(arts.get(defaultIndex), firstBookText, firstBookImage, progressFirst);
        if (arts.size() > 1) bindBook(arts.get(1), secondBookText, secondBookImage, progressSecond);
        if (arts.size() > 2) bindBook(arts.get(2), thirdBookText, thirdBookImage, progressThird);
    }

    /**
     * The application context is passed to Glide, so the request follows the application's
     * lifecycle rather than an activity's. The progress view mirrors the load: it is shown on
     * start and hidden on clear or on result.
     */
    public final void loadCover(final String coverUrl, final ImageView imageView, final View progressView) {
        if (null == getContext()) return;
        GlideApp.with(getContext().getApplicationContext())
                .asBitmap()
                .load(coverUrl)
                .fitCenter()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        progressView.setVisibility(View.GONE);
                        super.onLoadCleared(placeholder);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        progressView.setVisibility(View.VISIBLE);
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void setResource(Bitmap resource) {
                        // A null bitmap hides the spinner and leaves the current image as it is.
                        progressView.setVisibility(View.GONE);
                        if (resource == null) return;
                        // The bitmap is wrapped in a RoundedBitmapDrawable; no corner radius or
                        // circular flag is set here.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * A null id leaves the slot in its text state. Otherwise the slot switches to image plus
     * spinner before the cover is looked up.
     */
    public final void bindBook(String bookId, View textView, ImageView imageView, View progressView) {
        if (null == bookId) return;
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        progressView.setVisibility(VISIBLE);
        BooksDao booksDao = DatabaseHelper.getInstance().getBooksDao();
        Book book = null;
        try {
            // A synchronous database read on the calling thread. A non-numeric id's
            // NumberFormatException and any DAO error are both rethrown as RuntimeException.
            book = booksDao.queryForId(Long.valueOf(bookId));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A locally stored book gives its cover URL directly; otherwise the id goes to the use
        // case, whose callback loads the cover.
        if (book != null) {
            loadCover(book.getCoverUrl(), imageView, progressView);
        } else {
            // The use case reads the database, else fetches the book from the server and stores it
            // there; no book (not found or failed) arrives as null.
            KoinJavaComponent.<GetListBookItemJavaUseCase>get(GetListBookItemJavaUseCase.class).invoke(
                    Long.valueOf(bookId),
                    loadedBook -> {
                        // The spinner is hidden once the callback arrives. A missing book gets the
                        // placeholder image, and a found one loads its WebP cover URL, which turns
                        // the spinner back on while loading.
                        progressView.setVisibility(View.GONE);
                        if (loadedBook == null) {
                            imageView.setImageResource(R.drawable.cover_placeholder);
                            return;
                        }
                        loadCover(loadedBook.getCoverUrl().getCoverUrlWebp(), imageView, progressView);
                    }
            );
        }
    }

    /**
     * Computes the remaining time as the valid-till time minus now. At zero or below it returns
     * without reposting, so the countdown stops and the digits keep their last values.
     */
    public final void updateTimer() {
        if (null == offer) return;
        long diff = offer.getValidTillMillis() - LTTimeUtils.getCurrentTime();
        if (diff <= 0) return;
        // one extra minute so the shown time rounds up
        diff += TimeUnit.MINUTES.toMillis(1);

        // Example: 2 h 5 min 30 s remaining is 7,530,000 ms. Adding one minute gives 7,590,000 ms,
        // so h = 2 and 126 minutes % 60 gives m = 6.
        int h = (int) TimeUnit.MILLISECONDS.toHours(diff);
        int m = (int) (TimeUnit.MILLISECONDS.toMinutes(diff) % 60);

        // Splits each value into tens and units digits, so h = 2, m = 6 shows as 0 2 : 0 6.
        int H1 = h / 10;
        int H2 = h % 10;

        int M1 = m / 10;
        int M2 = m % 10;

        hoursTens.setText(String.valueOf(H1));
        hoursUnits.setText(String.valueOf(H2));

        minutesTens.setText(String.valueOf(M1));
        minutesUnits.setText(String.valueOf(M2));

        // The plural form is picked from the whole number, not the units digit.
        hoursText.setText(getResources().getQuantityString(R.plurals.four_book_hours_plural, h));
        minutesText.setText(getResources().getQuantityString(R.plurals.four_book_minutes_plural, m));

        // Schedules the next tick in one minute. Callers remove the previous task's posts first,
        // which keeps the chain single.
        handler.postDelayed(timerTask, 60000);
    }

    public void setListener(@NonNull onViewIteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Three cases are handled. A null offer hides the timer and the button but does not rebind the
     * slots, and the next tick ends the chain because updateTimer returns early. An offer with a
     * present shows everything except the description. An offer without a present but with arts
     * shows everything except the button. An offer with neither leaves the view as it was.
     */
    public void setOffer(FourBookOffer offer) {
        this.offer = offer;
        if (null == offer) {
            timerTitle.setVisibility(GONE);
            timerTime.setVisibility(GONE);
            timerTimeText.setVisibility(GONE);
            collectionButton.setVisibility(GONE);
            actionDescription.setVisibility(VISIBLE);
            offerTitle.setVisibility(VISIBLE);
            offerBooks.setVisibility(VISIBLE);
        } else {
            // With a present, the collection button is shown and reports onCloseClick, while the
            // description is hidden.
            if (offer.hasPresent()) {
                timerTitle.setVisibility(VISIBLE);
                timerTime.setVisibility(VISIBLE);
                timerTimeText.setVisibility(VISIBLE);
                offerTitle.setVisibility(VISIBLE);
                offerBooks.setVisibility(VISIBLE);
                collectionButton.setVisibility(VISIBLE);
                actionDescription.setVisibility(GONE);
                collectionButton.setOnClickListener(v -> {
                            if (this.listener != null) {
                                listener.onCloseClick();
                            }
                        }
                );
                bindBooks();
                if (null != this.offer) {
                    // Drops any pending tick of the old task before creating a new one.
                    // updateTimer then draws at once and posts the next tick.
                    handler.removeCallbacks(timerTask);
                    timerTask = new TimerRunnable(this);
                    updateTimer();
                }
            } else {
                // Same as the present branch, except that the description stays visible and the
                // button is hidden.
                if (offer.hasArts()) {
                    collectionButton.setVisibility(GONE);
                    timerTitle.setVisibility(VISIBLE);
                    timerTime.setVisibility(VISIBLE);
                    timerTimeText.setVisibility(VISIBLE);
                    offerTitle.setVisibility(VISIBLE);
                    offerBooks.setVisibility(VISIBLE);
                    actionDescription.setVisibility(VISIBLE);
                    bindBooks();
                    if (null != this.offer) {
                        handler.removeCallbacks(timerTask);
                        timerTask = new TimerRunnable(this);
                        updateTimer();
                    }
                }
            }
        }
    }

    /**
     * Changes only the inner main layout's width, not the banner's. That layout was inflated into
     * this view, so it carries layout params to edit.
     */
    public void setWidth(int width) {
        ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
        params.width = width;
        mainLayout.setLayoutParams(params);
    }

    /**
     * Click callbacks for the banner. Only onInfoClick and onCloseClick are invoked in this class.
     */
    public interface onViewIteractionListener {

        void onInfoClick();

        void onCloseClick();

        void onClose();
    }
}
