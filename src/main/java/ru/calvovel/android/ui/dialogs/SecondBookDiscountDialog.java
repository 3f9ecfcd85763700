/*
 * Shows a time-limited second-book discount offer. It first checks that the current offer from
 * LTOffersManager exists, is unexpired and matches the offer id passed in the arguments. It then
 * fills in a countdown, a clickable link in the description, a coloured discount title and a pager
 * of offered books. The books come from LTBookListManager; the dialog registers as the list's
 * mutation delegate, so refreshes switch between loading, content and error states. User actions
 * go to the host activity, which onAttach requires to implement DialogActionListener, and most of
 * them then dismiss. A static flag records that an instance was built and not yet dismissed.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.Serializable;

import me.relex.circleindicator.CircleIndicator;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTMutableBookList;
import ru.calvovel.android.models.SecondBookDiscountOffer;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.network.catalit.LTOffersManager;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.ui.views.TimerCounterView;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.PaymentsUtilsKt;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

/**
 * Second book discount {@link BaseDialogFragment}
 */
public class SecondBookDiscountDialog extends BaseDialogFragment implements LTBookList.MutationDelegate {
    /**
     * The argument key is prefixed with the class simple name.
     */
    public static final String ARG_OFFER_ID = SecondBookDiscountDialog.class.getSimpleName() + ".ARG_OFFER_ID";
    /**
     * Static, so it is shared by all instances. It is set true when newInstance builds a dialog,
     * not when the dialog appears, and set false in onDismiss.
     */
    private static boolean sShown = false;
    public static final String SECOND_BOOK_DISCOUNT = "Second Book Discount";
    private static final String SECOND_BOOK_DISCOUNT_DIALOG = "SECOND BOOK DISCOUNT DIALOG";

    public static boolean isShown() {
        return sShown;
    }

    /**
     * Taken from the host context in onAttach and cleared in onDetach. The button and link
     * handlers call it without a null check; only the page click checks it.
     */
    DialogActionListener mListener;
    private View mBookContentView;
    private FixedViewPager mViewPager;
    private CircleIndicator mIndicator;
    private Button mBuyBtn;
    /**
     * Read from the arguments in onCreate, then compared with the current offer's id in init and
     * onStart.
     */
    private long mOfferId;
    /**
     * Progress bar for loading books
     */
    private View mLoadingLayout;
    /**
     * Books offered for the second book discount
     */
    private LTMutableBookList booksForSecondBookDialog;

    /**
     * The host activity must implement this; onAttach casts the context to it.
     */
    public interface DialogActionListener extends Serializable {
        void onMyBooksClick();

        void onBuyButtonClick(Book book);

        void onBookClick(long hubId);

        void onChangeOtherButtonClick();
    }

    public SecondBookDiscountDialog() {
        // Priority 20 is handed to the base class; FirstPurchaseDialog passes 30.
        setPriority(20);
    }

    /**
     * Factory method to create second book discount {@link BaseDialogFragment}
     *
     * @return second book discount dialog {@link BaseDialogFragment}
     */
    private static SecondBookDiscountDialog newInstance(Bundle arguments) {
        SecondBookDiscountDialog dialog = new SecondBookDiscountDialog();
        // The shown flag is raised here, at creation time, so isShown() is true even before the
        // dialog is displayed.
        sShown = true;
        dialog.setArguments(arguments);
        return dialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private SecondBookDiscountOffer mSecondBookDiscountOffer;

    @Override
    public void show() {
        // The analytics event is sent after the base show call, once per show.
        super.show();
        AnalyticsHelper
                .getInstance(LitresApp.getInstance())
                .trackEvent(
                        "Dialogs",
                        SECOND_BOOK_DISCOUNT,
                        SECOND_BOOK_DISCOUNT
                );
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mSecondBookDiscountOffer = LTOffersManager.getInstance().getSecondBookDiscountOffer();
        // If the offer is missing, its validTill time is already past, or its id differs from
        // mOfferId, init returns before wiring any view, so no listeners or texts are set. onStart
        // applies the same test and dismisses.
        if (mSecondBookDiscountOffer == null || mSecondBookDiscountOffer.getValidTillMillis() < LTTimeUtils.getCurrentTime()
                || mSecondBookDiscountOffer.getId() != mOfferId) {
            return;
        }

        // Captured so the lambdas below can reach the dialog's listener and dismiss.
        final SecondBookDiscountDialog dialog = this;

        getView().findViewById(R.id.dialog_close_btn).setOnClickListener(v -> dialog.dismiss());
        mBuyBtn = getView().findViewById(R.id.dialog_second_book_buy_btn);
        mViewPager = getView().findViewById(R.id.view_pager);
        mBookContentView = getView().findViewById(R.id.content);
        View changeOtherBtn = getView().findViewById(R.id.dialog_second_book_choose_other_btn);
        // The button is null-checked, so a layout without it still initialises.
        if (changeOtherBtn != null) {
            changeOtherBtn.setOnClickListener(v -> {
                dialog.mListener.onChangeOtherButtonClick();
                dialog.dismiss();
            });
        }

        mLoadingLayout = getView().findViewById(R.id.dialog_second_book_progress_main);
        mIndicator = getView().findViewById(R.id.indicator);

        TextView descView = getView().findViewById(R.id.dialog_second_book_text_desc);

        // Screens narrower than 360dp (smallest width) get 2 description lines; all others get 4.
        if (getView().getResources().getConfiguration().smallestScreenWidthDp < 360) {
            descView.setMaxLines(2);
        } else {
            descView.setMaxLines(4);
        }

        TextView discountDesc = getView().findViewById(R.id.dialog_second_book_discount_title);
        TimerCounterView timerView = getView().findViewById(R.id.dialog_second_book_counter);
        // When the countdown to the offer's validTill time finishes, the timer listener dismisses
        // the dialog.
        timerView.setListener(this::dismiss);
        timerView.setFinishTime(mSecondBookDiscountOffer.getValidTillMillis());
        timerView.startTimer();

        String myBooksText = getString(R.string.second_book_dialog_to_my_books);
        String myBooksTextEnding = String.format(getString(R.string.second_book_dialog_desc), myBooksText);

        // The link text is substituted into the description format and then located with indexOf,
        // so both spans cover exactly that text. For example, if the link text is 6 characters at
        // index 10, the spans cover 10 to 16.
        int start = myBooksTextEnding.indexOf(myBooksText);
        int end = start + myBooksText.length();
        SpannableString ss = new SpannableString(myBooksTextEnding);
        ss.setSpan(new UnderlineSpan(), start, end, 0);

        // Tapping the link tells the host to open its books, redraws the text view and dismisses.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mListener.onMyBooksClick();
                widget.invalidate();
                dismiss();
            }
        }, start, end, 0);
        descView.setText(ss);
        descView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link would
        // not respond.
        descView.setMovementMethod(LinkMovementMethod.getInstance());

        String discountSize = String.format(getString(R.string.second_book_dialog_buy_second_book_title), mSecondBookDiscountOffer.getDiscountSize());
        int sStart = discountSize.indexOf(String.valueOf(mSecondBookDiscountOffer.getDiscountSize()));
        // The end index adds 1 to cover the character right after the number. For example,
        // discount 25 found at index 9 gives sEnd = 9 + 2 + 1 = 12.
        int sEnd = sStart + String.valueOf(mSecondBookDiscountOffer.getDiscountSize()).length() + 1;
        SpannableString discountDescSpannable = new SpannableString(discountSize);
        discountDescSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorSecondary)), sStart, sEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        discountDesc.setText(discountDescSpannable);

        // Must run after mBookContentView and mLoadingLayout are looked up, because it toggles
        // their visibility.
        prepareBookInfo();
        AnalyticsHelper.getInstance(getContext()).trackDiscountDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Only the offer id is checked here; Builder.build always puts it, so dialogs made by the
        // Builder pass. The listener is checked separately in onAttach.
        if (args == null || !args.containsKey(ARG_OFFER_ID)) {
            throw new RuntimeException("must set listener and offerId");
        }
        mOfferId = args.getLong(ARG_OFFER_ID);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at attach time, with a
            // ClassCastException carrying an explanatory message.
            mListener = (DialogActionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling dialog must implement DialogActionListener interface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later callbacks do not reach a detached host; the page click handler
        // checks for this null.
        mListener = null;
    }


    /**
     * Prepares {@link View} for showing and passes books data to {@link View}
     */
    private void prepareBookInfo() {
        showLoading();
        // The list is obtained for this offer id and the offer's arts. Registering as delegate
        // routes refresh results to willChangeContent and didChangeContent.
        booksForSecondBookDialog = LTBookListManager.getInstance().getBooksForSecondBookDialog(mOfferId, mSecondBookDiscountOffer.getArts());
        booksForSecondBookDialog.addDelegate(this);

        // The list reloads when it is empty or was last reloaded before the offer was added. The
        // added timestamp is in seconds and is multiplied by 1000 to compare with milliseconds.
        // For example, added = 100 gives 100,000 ms, so a reload at 90,000 ms triggers a refresh.
        if (booksForSecondBookDialog.size() == 0 || booksForSecondBookDialog.lastReloadTime() < mSecondBookDiscountOffer.getAddedTimestamp() * 1000L) {
            showLoading();
            booksForSecondBookDialog.refresh(true);
        } else {
            // Cached books are shown at once; this branch is only reached when size is not 0,
            // which the index-0 read in setBookInfo relies on.
            setBookInfo(booksForSecondBookDialog);
            showContent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same validity test as init, so an offer that expired or changed while the dialog was
        // stopped closes it.
        if (mSecondBookDiscountOffer == null || mSecondBookDiscountOffer.getValidTillMillis() < LTTimeUtils.getCurrentTime()
                || mSecondBookDiscountOffer.getId() != mOfferId) {
            dismiss();
        }
    }

    /**
     * Passes books from {@code bookList} to views
     *
     * @param bookList list of books
     */
    private void setBookInfo(LTBookList bookList) {

        final SecondBookDiscountDialog instance = this;

        // A page tap forwards the book's hub id only when there is a current activity and a
        // listener; otherwise nothing happens and the dialog stays open.
        BooksAdapter adapter = new BooksAdapter(bookList, book -> {
            BaseActivity activity = (BaseActivity) LitresApp.getInstance().getCurrentActivity();
            if (activity != null && instance.mListener != null) {
                instance.mListener.onBookClick(book.getHubId());
                dismiss();
            }
        });

        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Book book = booksForSecondBookDialog.bookAtIndex(position).getBook();
                initBuyButton(book);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIndicator.setViewPager(mViewPager);
        // Both callers check that the list is non-empty first, so index 0 exists here.
        Book book = booksForSecondBookDialog.bookAtIndex(0).getBook();
        initBuyButton(book);

        showContent();
    }

    private void initBuyButton(Book book) {
        if (mBuyBtn != null) {
            final SecondBookDiscountDialog instance = this;
            // Each call replaces the previous click listener, so the tap buys the book that was
            // bound last.
            mBuyBtn.setOnClickListener(v -> {
                instance.mListener.onBuyButtonClick(book);
                instance.dismiss();
            });
        }
        String price = PaymentsUtilsKt.getFormattedPrice(book.getPrice());
        String buyBtnString = getContext().getString(R.string.second_book_dialog_action_buy_for);
        // The label is the buy text plus the formatted price, upper-cased with the default locale.
        buyBtnString = String.format("%s %s", buyBtnString, price).toUpperCase();

        mBuyBtn.setText(buyBtnString);
    }

    /**
     * Hides progress bar and show content views
     */
    private void showContent() {
        mBookContentView.setVisibility(View.VISIBLE);
        mLoadingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides content view and starts showing progress bar
     */
    private void showLoading() {
        mBookContentView.setVisibility(View.INVISIBLE);
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * If an error occurred, shows text info about it
     */
    private void showError() {
        // Skipped when the dialog is detached or not visible, so background list updates show no
        // message.
        if (getActivity() == null || !isVisible()) return;
        showErrorTextMessage(R.string.second_book_dialog_load_book_error);
    }

    @Override
    public void onDestroyView() {
        if (booksForSecondBookDialog != null) {
            // The delegate is removed before the views go away, so later list callbacks no longer
            // reach this dialog's released views.
            booksForSecondBookDialog.removeDelegate(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Lowers the static flag, allowing isShown() to report false again.
        sShown = false;
    }

    @Override
    public void willChangeContent() {
        // Fired before a reload, so the pager is hidden behind the progress view.
        showLoading();
    }

    @Override
    public void didChangeContent() {
        // After a reload, an empty list is treated as an error instead of binding index 0.
        if (booksForSecondBookDialog.size() > 0) {
            setBookInfo(booksForSecondBookDialog);
            showContent();
        } else {
            showError();
        }
    }

    @Override
    public void didChangeBook(int i, long l, LTBookList.ChangeType changeType) {

    }

    @Override
    public void didClearContent() {
        // A cleared list leaves nothing to show, so the error message is shown.
        showError();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_second_book_discount;
    }

    @Override
    public String getScreenName() {
        return SECOND_BOOK_DISCOUNT_DIALOG;
    }

    public static class Builder {
        /**
         * Defaults to 0 if setOfferId is never called. The key is still written in either case, so
         * the onCreate check passes.
         */
        private long mOfferId;

        public Builder setOfferId(long offerId) {
            mOfferId = offerId;
            return this;
        }

        public BaseDialogFragment build() {
            Bundle bundle = new Bundle();
            bundle.putLong(ARG_OFFER_ID, mOfferId);
            return newInstance(bundle);
        }
    }

    /**
     * PagerAdapter to show views
     */
    private static class BooksAdapter extends PagerAdapter {
        LTBookList mBooks;
        OnViewPagerClickListener mListener;

        BooksAdapter(@NonNull LTBookList books, @NonNull OnViewPagerClickListener listener) {
            mBooks = books;
            mListener = listener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BooksAdapter adapter = this;
            Book book = mBooks.bookAtIndex(position).getBook();
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View layout = inflater
                    .inflate(R.layout.view_pager_book_item, container, false);
            // The page click passes this page's book to the listener supplied by setBookInfo.
            layout.setOnClickListener(v -> adapter.mListener.OnViewClick(book));

            ImageView image = layout.findViewById(R.id.dialog_second_book_image);
            RatingBar rBar = layout.findViewById(R.id.dialog_second_book_rating_bar);
            TextView title = layout.findViewById(R.id.dialog_second_book_title);
            TextView authors = layout.findViewById(R.id.dialog_second_book_authors_view);
            TextView ratingCounter = layout.findViewById(R.id.dialog_second_book_book_voted_count);
            View progress = layout.findViewById(R.id.dialog_second_book_progress_image);

            rBar.setVisibility(View.VISIBLE);
            // The rating is rounded to a whole number before being shown in the rating bar.
            rBar.setRating(Math.round(book.getRating()));
            // The vote counter is made visible and filled only when the vote count is positive;
            // otherwise it keeps the layout's default visibility.
            if (book.getVotesCount() > 0) {
                ratingCounter.setVisibility(View.VISIBLE);
                ratingCounter.setText(String.format("%d", book.getVotesCount()));
            }
            String author = book.getAuthors();
            if (authors != null) {
                // Only the first author is kept when there are several. For example, "A, B"
                // becomes "A" followed by a space and the "etc" string.
                int indComma = author.indexOf(',');
                if (indComma >= 0) {
                    author = author.substring(0, indComma) + " " + container.getContext().getString(R.string.book_card_authors_etc);
                }
                authors.setText(author);
            }
            title.setText(book.getTitle());
            // Glide loads the cover with the application context. The progress view shows while
            // loading and hides on a loaded bitmap or on clear.
            GlideApp.with(container.getContext().getApplicationContext())
                    .asBitmap()
                    .load(book.getCoverUrl())
                    .fitCenter()
                    .into(new BitmapImageViewTarget(image) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The bitmap is wrapped in a RoundedBitmapDrawable and the progress
                            // view is hidden only when both a context and a bitmap are present.
                            if (container.getContext() != null) {
                                if (resource != null) {
                                    progress.setVisibility(View.GONE);
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(container.getContext().getResources(), resource);
                                    image.setImageDrawable(circularBitmapDrawable);
                                }
                            }
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            progress.setVisibility(View.VISIBLE);
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            progress.setVisibility(View.GONE);
                            super.onLoadCleared(placeholder);
                        }
                    });

            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added for this position.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = mBooks.bookAtIndex(position).getTitle();
            return title;
        }

        @Override
        public int getCount() {
            return mBooks.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view.equals(o);
        }
    }

    /**
     * Reports a tap on a pager page together with that page's book.
     */
    private interface OnViewPagerClickListener {
        void OnViewClick(Book book);
    }
}
