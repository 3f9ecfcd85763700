/*
 * Binds an offer banner that has three layouts chosen from the offer's state, up to three book
 * slots and a countdown to the offer's expiry that updates once a minute. onBind picks the layout.
 * bindBookSlots resets the slots and passes each art id to bindBook, which reads the book from the
 * local database or requests it from the network; loadCover then fetches the cover with Glide. The
 * countdown views live in a ViewStub, so inflateViews must run before startTimer or updateTimer
 * touch them. startTimer replaces the posted TimerRunnable, which calls updateTimer, and
 * updateTimer reposts that runnable on the shared handler until the offer has expired.
 */
package ru.calvovel.android.store.holders;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import project.app.android.store.listeners.ActionDescriptionClickListener;
import project.app.android.store.listeners.BookRequestErrorListener;
import project.app.android.store.listeners.BookRequestSuccessListener;
import project.app.android.store.listeners.CollectionButtonClickListener;

import ru.calvovel.android.commons.glide.GlideUtilsKt;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.BooksDao;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.FourBookOffer;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.store.R;
import ru.calvovel.android.store.adapters.MainTabStoreAdapter;
import ru.calvovel.android.store.data.MainBlock;
import ru.calvovel.android.store.di.StoreDependencyProvider;

/**
 * "Четыре книги" offer banner ViewHolder
 */
public class FourBookBannerViewHolder extends MainTabStoreAdapter.MainStoreHolder<MainBlock.FourBooksBanner> {
    public static final int initialPosition = 0;
    /**
     * The bound item, stored by setItem. bindBookSlots, startTimer and updateTimer read this field
     * rather than the onBind argument, and each does nothing while it or its offer is null.
     */
    @Nullable
    public MainBlock.FourBooksBanner banner;

    /**
     * collectionButton and the three timer views below are looked up only in inflateViews, so they
     * stay null until the stub has been inflated; onBind checks timerTitleView for that reason.
     */
    public View collectionButton;
    public View actionDescriptionView;
    public View offerTitleView;
    public View timerTitleView;
    public View timerTimeView;
    public View timerTimeTextView;
    public View offerBooksView;

    public View firstBookTextView;
    public View secondBookTextView;
    public View thirdBookTextView;

    public ImageView firstBookImage;
    public ImageView secondBookImage;
    public ImageView thirdBookImage;

    public View firstProgress;
    public View secondProgress;
    public View thirdProgress;

    public TextView hoursLabel;
    public TextView minutesLabel;

    /**
     * Holds the timer layout until inflateViews inflates it; it is then set to null, which marks
     * the stub as already inflated.
     */
    public ViewStub timeStub;

    /**
     * Each of these four views shows one digit of the countdown, filled by updateTimer from the
     * hour and minute counts.
     */
    public TextView hourTensText;

    public TextView hourOnesText;

    public TextView minuteTensText;

    public TextView minuteOnesText;

    public StoreDependencyProvider dependencyProvider;
    public AppNavigator navigator;

    /**
     * Bound to the looper of the thread that constructs the holder, so every countdown tick posted
     * here runs on that thread.
     */
    public Handler handler = new Handler();

    /**
     * The runnable currently posted on handler; startTimer removes it before replacing it, so a
     * rebind does not leave the previous chain posted.
     */
    public TimerRunnable updateTimerTask;

    /**
     * Looks up only the views that are always present; the timer views sit inside the ViewStub and
     * are found later. The description click listener is attached once here rather than on every
     * bind.
     */
    public FourBookBannerViewHolder(View itemView, StoreDependencyProvider dependencyProvider, AppNavigator navigator){
        super(itemView);

        this.dependencyProvider = dependencyProvider;
        this.navigator = navigator;

        offerTitleView = itemView.findViewById(R.id.section_offer_title);
        offerBooksView = itemView.findViewById(R.id.section_offer_books);
        actionDescriptionView = itemView.findViewById(R.id.action_descripton);

        actionDescriptionView.setOnClickListener(new ActionDescriptionClickListener(dependencyProvider));

        firstBookTextView = itemView.findViewById(R.id.first_book_text);
        secondBookTextView = itemView.findViewById(R.id.second_book_text);
        thirdBookTextView = itemView.findViewById(R.id.third_book_text);

        firstBookImage = itemView.findViewById(R.id.first_book_image);
        secondBookImage = itemView.findViewById(R.id.second_book_image);
        thirdBookImage = itemView.findViewById(R.id.third_book_image);

        firstProgress = itemView.findViewById(R.id.progress_first);
        secondProgress = itemView.findViewById(R.id.progress_second);
        thirdProgress = itemView.findViewById(R.id.progress_third);

        timeStub = itemView.findViewById(R.id.four_book_offer_time_stub);
    }

    /**
     * Resets all three slots to the text placeholder with image and progress hidden, then binds
     * one slot per art id in order. With two arts, for example, slots one and two are bound and
     * the third keeps its text; arts after the third are not shown. The reset runs even without an
     * offer, so a recycled holder shows no old covers.
     */
    public final void bindBookSlots(){
        firstBookTextView.setVisibility(View.VISIBLE);
        secondBookTextView.setVisibility(View.VISIBLE);
        thirdBookTextView.setVisibility(View.VISIBLE);

        firstBookImage.setVisibility(View.GONE);
        secondBookImage.setVisibility(View.GONE);
        thirdBookImage.setVisibility(View.GONE);

        firstProgress.setVisibility(View.GONE);
        secondProgress.setVisibility(View.GONE);
        thirdProgress.setVisibility(View.GONE);

        if (banner == null || banner.getFourBookOffer() == null){
            return;
        }

        List<String> arts = banner.getFourBookOffer().getArts();
        if (arts.size() > 0){
            bindBook(arts.get(0), firstBookTextView, firstBookImage, firstProgress);
        }
        if (arts.size() > 1){
            bindBook(arts.get(1), secondBookTextView, secondBookImage, secondProgress);
        }
        if (arts.size() > 2){
            bindBook(arts.get(2), thirdBookTextView, thirdBookImage, thirdProgress);
        }
    }

    /**
     * Inflates the timer stub at most once, then looks up the timer views; on later calls the
     * lookups find the same views in the already-inflated layout.
     */
    public final void inflateViews(){
        if (timeStub != null){
            timeStub.inflate();
            timeStub = null;
        }

        hourTensText = itemView.findViewById(R.id.h1);
        hourOnesText = itemView.findViewById(R.id.h2);
        minuteTensText = itemView.findViewById(R.id.m1);
        minuteOnesText = itemView.findViewById(R.id.m2);
        collectionButton = itemView.findViewById(R.id.collection_button);
        timerTitleView = itemView.findViewById(R.id.section_timer_title);
        timerTimeView = itemView.findViewById(R.id.section_timer_time);
        timerTimeTextView = itemView.findViewById(R.id.section_timer_time_text);
        hoursLabel = itemView.findViewById(R.id.hours_text_view);
        minutesLabel = itemView.findViewById(R.id.minutes_text_view);
    }

    /**
     * Replaces any posted countdown with a fresh runnable and draws the current time at once;
     * updateTimer then reposts it each minute. Requires inflateViews to have run first.
     */
    public final void startTimer(){
        if (banner == null || banner.getFourBookOffer() == null) {
            return;
        }

        handler.removeCallbacks(updateTimerTask);
        updateTimerTask = new TimerRunnable(this);
        updateTimer();
    }

    /**
     * Reaches the holder through a weak reference, so a callback waiting on the handler does not
     * keep the holder reachable; once the holder is gone the run is skipped and, since nothing
     * reposts, the chain ends.
     */
    public static class TimerRunnable implements Runnable {
        public WeakReference<FourBookBannerViewHolder> holderRef;

        public TimerRunnable(FourBookBannerViewHolder holder){
          this.holderRef  = new WeakReference<>(holder);
        }

        @Override
        public void run() {
            if (null == holderRef || null == this.holderRef.get()) {
                return;
            }

            FourBookBannerViewHolder holder = this.holderRef.get();
            holder.updateTimer();
        }
    }

    /**
     * Loads the cover as a bitmap with the application context, so the request follows the
     * application's lifecycle rather than a screen's, and shows progressView while it runs.
     * Returns without loading when the item view has no context.
     */
    public final void loadCover(final String imageUrl, final ImageView imageView, final View progressView) {
        if (itemView.getContext() == null) {
            return;
        }

        Glide.with(itemView.getContext().getApplicationContext())
                .asBitmap()
                .load(GlideUtilsKt.toGlideUrl(imageUrl))
                .fitCenter()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // A null bitmap leaves the progress view showing.
                        if(resource == null) {
                            return;
                        }
                        progressView.setVisibility(View.GONE);
                        // Overriding setResource without calling super replaces the default bitmap
                        // display with a RoundedBitmapDrawable built from the view's resources.
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(itemView.getResources(), resource);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }

                    @Override
                    public void onLoadStarted(final Drawable placeholder) {
                        progressView.setVisibility(View.VISIBLE);
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // Hides progress when Glide clears the request, so a cancelled load leaves
                        // no spinner behind.
                        progressView.setVisibility(View.GONE);
                        super.onLoadCleared(placeholder);
                    }
                });
    }

    /**
     * Switches a slot from the text placeholder to an image with progress, then resolves its
     * cover. A null id leaves the slot as bindBookSlots reset it. The id must be a decimal number,
     * because Long.valueOf throws NumberFormatException otherwise; a database error is rethrown as
     * a RuntimeException.
     */
    public final void bindBook(String artId, View textView, ImageView imageView, View progressView){
        if (artId == null) {
            return;
        }

        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);

        final BooksDao booksDao = DatabaseHelper.getInstance().getBooksDao();
        Book book;
        try {
            book = booksDao.queryForId(Long.valueOf(artId));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        // A book missing from the database is requested in the current currency; the listeners
        // receive this holder, the slot views, the DAO and the id to finish the slot.
        if (book == null){
            Currency currency = LTCurrencyManager.getInstance().getCurrency();
            LTCatalitClient.getInstance().requestBook(artId, currency, new BookRequestSuccessListener(this, progressView, imageView, booksDao, artId),
                    new BookRequestErrorListener(this, progressView, imageView, artId));
        } else {
            // A stored book gets its cover loaded at once and its title set as the image's content
            // description.
            loadCover(book.getCoverUrl(), imageView, progressView);
            imageView.setContentDescription(book.getTitle());
        }
    }

    /**
     * Draws the time left until the offer's validTillMillis as two hour digits and two minute
     * digits with plural labels, then schedules updateTimerTask one minute later. Once the time
     * has run out it returns before posting, which ends the countdown and leaves the last drawn
     * values. The digit and label views must already exist, so inflateViews must have run.
     */
    public final void updateTimer(){
        if (banner == null || banner.getFourBookOffer() == null) {
            return;
        }

        long validTime = banner.getFourBookOffer().getValidTillMillis() - LTTimeUtils.getCurrentTime();
        if (validTime <= 0) {
            return;
        }

        // The extra minute counts a partial minute as a full one: 1 h 30 min 30 s is 5,430,000 ms,
        // plus 60,000 gives 5,490,000, which yields 1 hour and 91 % 60 = 31 minutes, shown as 0 1
        // and 3 1.
        validTime += TimeUnit.MINUTES.toMillis(1);//add one minute before splitting into hours and minutes

        int hours = (int) TimeUnit.MILLISECONDS.toHours(validTime);
        // Minutes are taken modulo 60 because the whole hours are already counted in hours.
        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(validTime) % 60);

        // Each count is split into a tens digit and a ones digit, so 7 hours is shown as 0 and 7.
        int hourTens = hours / 10;
        int hourOnes = hours % 10;
        int minuteTens = minutes / 10;
        int minuteOnes = minutes % 10;

        hourTensText.setText(String.valueOf(hourTens));
        hourOnesText.setText(String.valueOf(hourOnes));
        minuteTensText.setText(String.valueOf(minuteTens));
        minuteOnesText.setText(String.valueOf(minuteOnes));

        // The plural form is chosen from the whole number, so the locale's plural rules apply
        // in full. For example, 11 and 21 hours select different forms.
        hoursLabel.setText(itemView.getResources().getQuantityString(R.plurals.four_book_hours_plural, hours));
        minutesLabel.setText(itemView.getResources().getQuantityString(R.plurals.four_book_minutes_plural, minutes));

        // A one-minute interval matches the minute resolution of the display.
        final long updateTimerInterval = 1000 * 60;
        handler.postDelayed(updateTimerTask, updateTimerInterval);
    }

    /**
     * Changes the existing layout params in place and sets them again so the view is laid out
     * anew; itemView must already have layout params.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams viewParams = itemView.getLayoutParams();
        viewParams.height = height;
        itemView.setLayoutParams(viewParams);
    }

    /**
     * Same as setHeight, but for the width.
     */
    public void setWidth(int width) {
        ViewGroup.LayoutParams viewParams = itemView.getLayoutParams();
        viewParams.width = width;
        itemView.setLayoutParams(viewParams);
    }

    @Nullable
    @Override
    public MainBlock.FourBooksBanner getItem() {
        return banner;
    }

    /**
     * Must receive the item before onBind, since the slot and timer code reads this field.
     */
    @Override
    public void setItem(@Nullable MainBlock.FourBooksBanner item) {
        this.banner = item;
    }

    /**
     * Chooses one of three layouts from the offer. Without an offer the description and book list
     * show, and the timer views and button are hidden if the stub was inflated. An offer with a
     * present adds the timer and the collection button and hides the description; an offer with
     * arts shows the timer and the description without the button. An offer with neither leaves
     * every view as it was.
     */
    @Override
    public void onBind(@NotNull MainBlock.FourBooksBanner item) {
        FourBookOffer offer = item.getFourBookOffer();
        if (offer == null){
            actionDescriptionView.setVisibility(View.VISIBLE);
            offerTitleView.setVisibility(View.VISIBLE);
            offerBooksView.setVisibility(View.VISIBLE);
            // The timer views exist only if an earlier bind inflated the stub, so they can be
            // hidden only then.
            if (timerTitleView != null){
                timerTitleView.setVisibility(View.GONE);
                timerTimeView.setVisibility(View.GONE);
                timerTimeTextView.setVisibility(View.GONE);
                collectionButton.setVisibility(View.GONE);
            }
            bindBookSlots();

        } else if (offer.hasPresent()){
            inflateViews();
            timerTitleView.setVisibility(View.VISIBLE);
            timerTimeView.setVisibility(View.VISIBLE);
            timerTimeTextView.setVisibility(View.VISIBLE);
            offerTitleView.setVisibility(View.VISIBLE);
            offerBooksView.setVisibility(View.VISIBLE);
            collectionButton.setVisibility(View.VISIBLE);
            actionDescriptionView.setVisibility(View.GONE);
            // A new click listener is set on each such bind, replacing the previous one.
            collectionButton.setOnClickListener(new CollectionButtonClickListener(this));
            bindBookSlots();
            startTimer();

        } else if (offer.hasArts()){
            inflateViews();
            collectionButton.setVisibility(View.GONE);
            timerTitleView.setVisibility(View.VISIBLE);
            timerTimeView.setVisibility(View.VISIBLE);
            timerTimeTextView.setVisibility(View.VISIBLE);
            offerTitleView.setVisibility(View.VISIBLE);
            offerBooksView.setVisibility(View.VISIBLE);
            actionDescriptionView.setVisibility(View.VISIBLE);
            bindBookSlots();
            startTimer();
        }
    }
}
