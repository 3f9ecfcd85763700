/*
 * Shows a slide-up upsell panel inside the reader for one book. The panel can offer to buy,
 * download, take as a gift, request from a library or get the book by subscription, plus a card
 * for its audio version. loadData fills the panel once: it registers the view with the purchase,
 * library and download observers, loads the cover, and asks BelverexService twice for the current
 * belverex, once to configure the subscription button and once to configure the buy button.
 * Purchase, download and library callbacks then toggle a loading state through
 * setPurchaseInProgress, which uses progressMode to pick the button that shows it. The audio card
 * is driven by UpsellBookListViewModel, which is obtained only once the view is attached to a
 * window.
 */
package ru.calvovel.android.reader.upsale.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.android.compat.ViewModelCompat;
import org.koin.androidx.scope.ScopeActivity;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemJavaUseCase;
import ru.calvovel.android.bookinfo.domain.usecase.IsPaperBookCardEnabledUseCase;
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithoutDetailsFoundationUseCase;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.commons.utils.PaymentsUtilsKt;
import ru.calvovel.android.commons.views.ViewBookCardListenButton;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.models.Belverex;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.core.models.book.domain.MiniBookDomain;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.observers.library.LibraryAudioListener;
import ru.calvovel.android.core.observers.library.LibraryObserver;
import ru.calvovel.android.core.observers.purchase.PurchaseListener;
import ru.calvovel.android.core.observers.purchase.PurchaseObserver;
import ru.calvovel.android.downloader.book.DownloadBookScenario;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider;
import ru.calvovel.android.reader.upsale.R;
import ru.calvovel.android.reader.upsale.UpsellBookListViewModel;
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider;
import ru.calvovel.android.remoteconfig.RemoteConfig;
import ru.calvovel.android.requestdata.domain.RequestDataStrategy;
import ru.calvovel.android.shared.library.LibraryManager;
import ru.calvovel.android.subscription.belverex.BelverexService;
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler;

import rx.Observable;

/**
 * Implements three listener interfaces; each non-empty callback compares the event's hubId with
 * book.getHubId() and ignores events for other books.
 */
public class BookReaderFragmentUpsale extends BaseReaderUpsale<BookInfoDomain> implements PurchaseListener, LibraryAudioListener,
        LTBookDownloadManager.Delegate {

    /**
     * Passed as the source tag when a library request is sent from this panel.
     */
    public static final String READER_FRAGMENT_UPSALE = "ReaderFragmentUpsale";
    public static final String UPSELL_VIEW_MODEL_NAMED = "BookReaderFragmentUpsale.upsale_view_model";
    /**
     * Scroll container that onPanelAttached hands to the sliding panel as its scrollable child.
     */
    protected ScrollView mBodyView;
    public ViewGroup buyLayout;
    public Button buyButton;
    public ImageView coverImage;
    /**
     * Null until the first loadData with a non-null book; loadData configures the panel only while
     * this is still null, so later calls are ignored once a book is set.
     */
    public BookInfoDomain book;
    /**
     * Set in loadData and read on detach and on purchase success, so the exit and success
     * analytics events fire only for a panel that loadData populated.
     */
    public boolean upsaleShown = false;
    /**
     * Sent with each upsell analytics event; loadData reports it with the show event, so it must
     * be assigned before loadData to appear there.
     */
    public String analyticsPostfix;
    public ViewBookCardListenButton getByLitresSubscriptionButton;

    /**
     * The Lazy fields resolve their Koin dependency on the first getValue(), while the get(...)
     * fields resolve during construction, so those must already be registered when the view is
     * created.
     */
    public final Lazy<GetListBookItemJavaUseCase> getListBookItemUseCase = KoinJavaComponent.<GetListBookItemJavaUseCase>inject(GetListBookItemJavaUseCase.class);
    public final UpsellDependencyProvider upsellDependencyProvider = KoinJavaComponent.get(UpsellDependencyProvider.class);
    public final PurchaseDependencyProvider purchaseDependencyProvider = KoinJavaComponent.get(PurchaseDependencyProvider.class);
    public final Lazy<DownloadBookScenario> downloadBookScenario = KoinJavaComponent.inject(DownloadBookScenario.class);
    public final LibraryManager libraryManager = KoinJavaComponent.get(LibraryManager.class);
    public final PaymentsUtilsKt paymentsUtils = KoinJavaComponent.get(PaymentsUtilsKt.class);
    public final BelverexService belverexService = KoinJavaComponent.get(BelverexService.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<BookListUiEffectHandler> bookListUiEffectHandler = KoinJavaComponent.inject(BookListUiEffectHandler.class);
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<RemoteConfig> remoteConfig = KoinJavaComponent.inject(RemoteConfig.class);
    public final AppNavigator appNavigator = KoinJavaComponent.get(AppNavigator.class);
    public final Lazy<GetBookWithoutDetailsFoundationUseCase> getBookWithoutDetailsUseCase = KoinJavaComponent.inject(GetBookWithoutDetailsFoundationUseCase.class);
    public final Lazy<IsPaperBookCardEnabledUseCase> isPaperBookCardEnabledUseCase = KoinJavaComponent.inject(IsPaperBookCardEnabledUseCase.class);
    // 0 - progress on the buy button, 1 - progress on the subscription button
    public int progressMode = 0;
    public View audioBookLayout;
    public RecyclerView audioVersionRecyclerView;
    /**
     * Indicator that takes the buy button's place while progressMode is 0.
     */
    public View purchaseProgress;
    public final Lazy<ImageManager> imageManager = KoinJavaComponent.inject(ImageManager.class);


    /**
     * Assigned in onAttachedToWindow; setupAudioBookCardClick calls getValue() on it, so that
     * setup must run after attachment.
     */
    public Lazy<UpsellBookListViewModel> viewModel;

    /**
     * Each constructor stores the context in mContext before init, because later button setup
     * reads mContext for strings, drawables and the activity cast.
     */
    public BookReaderFragmentUpsale(Context context) {
        super(context);
        mContext = context;
        init(mContext);
    }

    public BookReaderFragmentUpsale(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(mContext);
    }

    public BookReaderFragmentUpsale(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(mContext);
    }

    @Override
    public final void onPanelAttached() {
        // mSlidingUpPanelLayout comes from the base class; giving it the scroll view lets the
        // panel tell inner scrolling apart from dragging the panel itself.
        mSlidingUpPanelLayout.setScrollableView(mBodyView);
    }

    /**
     * Mode 0 swaps the buy button for purchaseProgress, using INVISIBLE so the button keeps its
     * space while the indicator shows. Mode 1 uses the subscription button's own loading state.
     * Any other mode value makes this call do nothing.
     */
    public final void setPurchaseInProgress(boolean inProgress) {
        if (progressMode == 0) {
            if (inProgress) {
                purchaseProgress.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.INVISIBLE);
            } else {
                purchaseProgress.setVisibility(View.GONE);
                buyButton.setVisibility(View.VISIBLE);
            }
        } else if (progressMode == 1) {
            if (inProgress) {
                getByLitresSubscriptionButton.showLoading();
            } else {
                getByLitresSubscriptionButton.hideLoading();
            }
        }
    }

    @Override
    public void init(Context context) {
        LayoutInflater li = LayoutInflater.from(context);
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // the findViewById calls below resolve them.
        li.inflate(R.layout.book_reader_fragment_upsale, this, true);
        coverImage = findViewById(R.id.book_cover);
        buyButton = findViewById(R.id.upsale_buy_button_reader);
        buyLayout = findViewById(R.id.upsale_buy_layout);
        audioBookLayout = findViewById(R.id.audio_book_layout);
        purchaseProgress = findViewById(R.id.purchase_progress);
        // Kept hidden until setupAudioBookCardClick reveals it once the book's audio data arrives.
        audioBookLayout.setVisibility(GONE);
        audioVersionRecyclerView = findViewById(R.id.rv_audio_version_fragment_upsale);
        getByLitresSubscriptionButton = findViewById(R.id.get_by_litres_subscription_action_button);
        // Preconfigured here; its visibility and click action are set later by the subscription
        // setup method when the first belverex callback runs.
        getByLitresSubscriptionButton.setButtonsBackground(R.drawable.btn_action_purple);
        getByLitresSubscriptionButton.getMainBtn().setText(context.getString(R.string.get_by_subscription).toUpperCase());
        getByLitresSubscriptionButton.getMainBtn().setTextColor(R.color.white);
        mBodyView = findViewById(R.id.upsale_scroll);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Casts the context to ScopeActivity, so the host must be such an activity or this throws
        // ClassCastException; the returned Lazy creates the view model only when first read.
        viewModel = ViewModelCompat.viewModel((ScopeActivity) getContext(), UpsellBookListViewModel.class);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Tracks an exit only if loadData populated the panel.
        if (upsaleShown) {
            Analytics.INSTANCE.getAppAnalytics().trackUpsaleExitFromFragment(analyticsPostfix);
        }
    }

    @Override
    public void onDownloadCancelled(long hubId, boolean residual) {
        // Cancellation and failure restore the button, while start and completion leave the
        // loading state on.
        if (book.getHubId() == hubId) {
            setPurchaseInProgress(false);
        }
    }

    @Override
    public void onDownloadCompleted(long hubId) {
        if (book.getHubId() == hubId) {
            setPurchaseInProgress(true);
        }
    }

    @Override
    public void onDownloadFailed(long hubId, int code) {
        if (book.getHubId() == hubId) {
            setPurchaseInProgress(false);
        }
    }

    @Override
    public void onDownloadStarted(long hubId) {
        if (book.getHubId() == hubId) {
            setPurchaseInProgress(true);
        }
    }

    @Override
    public void onPurchaseComplete(long hubId, PurchaseItemType itemType) {
        if (hubId == book.getHubId() && upsaleShown) {
            Analytics.INSTANCE.getAppAnalytics().trackUpsaleBuyBookSuccess(analyticsPostfix);
        }
    }

    @Override
    public void onPurchaseFailed(long hubId, @NonNull PurchaseItemType itemType) {
        // Restores the same controls that setPurchaseInProgress(false) would, chosen by
        // progressMode.
        if (book.getHubId() == hubId) {
            if (progressMode == 0) {
                purchaseProgress.setVisibility(View.GONE);
                buyButton.setVisibility(View.VISIBLE);
            } else if (progressMode == 1) {
                getByLitresSubscriptionButton.hideLoading();
            }
        }
    }

    @Override
    public void onPurchaseStart(long hubId, PurchaseItemType itemType) {
        if (book.getHubId() == hubId) {
            setPurchaseInProgress(true);
        }
    }

    @Override
    public void requestStatusDidChange(long hubId) {
        // After a library request changes status, the list-item use case is queried for this
        // hubId. Its callback clears the loading state without using the returned status, purchase
        // or gift flags.
        if (book.getHubId() == hubId) {
            getListBookItemUseCase.getValue().invoke(hubId, (status, isPurchased, isInGifts) -> setPurchaseInProgress(false));
        }
    }

    @Override
    public void errorRequestStatusDidChange(long hubId, int requestCode, String message) {

    }

    @Override
    public void bookTimeExpired(long hubId) {

    }

    /**
     * Load data with subscribe
     *
     * @param observable item to observe
     */
    @Override
    public void loadData(Observable<BookInfoDomain> observable) {
        // Each non-null book emitted is passed on to loadData(BookInfoDomain).
        observable.subscribe(book -> {
            if (book != null) {
                loadData(book);
            } else {
                observable.subscribe();
            }
        }, throwable -> {
        });
    }

    /**
     * Display upsale screen for book
     *
     * @param book book to show
     */
    @Override
    public void loadData(BookInfoDomain book) {
        // The guard makes the panel set itself up only once; listeners are registered and the show
        // event is tracked before the argument is checked for null.
        if (this.book == null) {
            PurchaseObserver.INSTANCE.addListener(this);
            LibraryObserver.INSTANCE.addListener(this);
            LTBookDownloadManager.INSTANCE.addDelegate(this);
            upsaleShown = true;
            Analytics.INSTANCE.getAppAnalytics().trackUpsaleShow(analyticsPostfix);
            if (book != null) {
                this.book = book;
                // The subscription button and the buy button are configured in separate belverex
                // callbacks. When both run, the subscription callback may hide buyLayout for
                // subscription-exclusive books, regardless of what the buy callback shows.
                belverexService.getBelverexJava(belverex -> onGetByLitresSubscriptionBelverex(this, belverex));
                // The cover loads asynchronously and is scaled with fitCenter into coverImage.
                imageManager.getValue().loadAsync(this.book.getCoverUrl(), coverImage, mContext).fitCenter().into(coverImage);

                BelverexService belverexService = KoinJavaComponent.get(BelverexService.class);
                // Second belverex request; its callback rebuilds the buy button's text, colour and
                // click action.
                belverexService.getBelverexJava(belverex -> onBuyButtonBelverex(this, belverex));


                // Fetches the book by forcing a network request; the result goes to
                // setupAudioBookCardClick, which expands the panel and shows the audio card.
                getBookWithoutDetailsUseCase.getValue()
                        .invokeJavaSync(book.getHubId(), RequestDataStrategy.FORCE_NETWORK, miniBook -> onAudioBookCardClick(this, miniBook));
            }
        }
    }

    /**
     * Runs as the first belverex callback from loadData and reads book, so it relies on loadData
     * having set it first.
     */
    private void setupGetByLitresSubscriptionButtonInternal(@Nullable Belverex belverex) {
        // The subscription button appears only when an belverex exists, it still has a positive
        // max-price book count, and the book can be taken by subscription. For
        // subscription-exclusive books the regular buy layout is hidden completely.
        if (belverex != null && belverex.getMaxPriceBooksCount() > 0 && book.getBookAvailableByBelverex()) {
            if (book.isBelverexExclusive()) {
                buyLayout.setVisibility(GONE);
            }
            getByLitresSubscriptionButton.setVisibility(VISIBLE);
            getByLitresSubscriptionButton.getMainBtn().setMainOnClickListener(view -> {
                // Marks the subscription button as the one that shows loading, so purchase and
                // download callbacks update it instead of the buy button.
                progressMode = 1;
                setPurchaseInProgress(true);
                // Passes the remaining subscription books: with max 3 and purchased 1, checkout
                // receives 2. The hosting activity is then finished.
                appNavigator.toPlusBookCheckout(book, belverex.getMaxPriceBooksCount() - belverex.getPurchasedBooksCount());
                ((AppCompatActivity) getContext()).finish();
            });
        } else {
            getByLitresSubscriptionButton.setVisibility(GONE);
        }
    }

    /**
     * Picks one of three paths: download for an owned book, purchase-style offers, or library
     * obtain or request. Each path fills buyButtonText and clickListener, which are applied
     * together at the end.
     */
    private void setupBuyButtonInternal(Belverex belverex) {
        boolean isBelverexExclusive = this.book.isBelverexExclusive();
        // True only for a present belverex whose max count is above 0, so null and 0 both give
        // false.
        boolean isBelverexCount = belverex != null && belverex.getMaxPriceBooksCount() > 0;
        // "Spent" means that an belverex exists and its max count is exactly 0. A null belverex
        // counts as neither having books left nor having spent them.
        boolean isAllBelverexCountSpent = belverex != null && belverex.getMaxPriceBooksCount() == 0;
        BookInfoDomain book = this.book;
        CharSequence buyButtonText = null;
        OnClickListener clickListener = null;

        if (book != null && book.isMine()) {
            buyButton.setVisibility(View.VISIBLE);
            buyButton.setBackgroundResource(R.drawable.btn_orange);
            buyButtonText = mContext.getString(R.string.action_download);
            // For an owned book the button downloads it through the scenario, using the host
            // activity.
            clickListener = button -> downloadBookScenario.getValue().download(book.getHubId(), (Activity) getContext());
        } else if (!authProvider.getValue().isAuthorized() || !AccountManager.isLibraryUser(AccountManager.getInstance().getUser()) || this.book == null || !this.book.isAvailableInLibrary() || (isBelverexExclusive && (isBelverexCount || belverex == null))) {
            // Checked first, so the provider's offer takes priority over gifts and paid purchase.
            if (purchaseDependencyProvider.isAvailableFourBookPresent(book)) {
                buyButtonText = getContext().getString(R.string.action_take_as_free);
                buyButton.setVisibility(View.VISIBLE);
                buyButton.setBackgroundResource(R.drawable.btn_dark_orchid);
                // The left compound drawable comes from the provider, which is why
                // compoundDrawables[0] is counted in the padding below.
                buyButton.setCompoundDrawablesWithIntrinsicBounds(upsellDependencyProvider.provideGiftIconDrawableId(), 0, 0, 0);

                Button btn = buyButton;
                Context context = getContext();
                // The padding is measured against the button's current text and width. The new
                // text is only applied at the end of this method, and getWidth() returns 0 before
                // layout, so the result depends on when the belverex callback arrives.
                String textButton = btn.getText().toString();
                Rect boundsText = new Rect();
                btn.getPaint().getTextBounds(textButton, 0, textButton.length(), boundsText);
                int imagePadding = ExtensionsKt.dpToPx(context, 100.0F);
                Drawable[] compoundDrawables = btn.getCompoundDrawables();
                // Worked example: width 600 px, text bounds 200 px, a 48 px left icon and
                // imagePadding of 300 px give 600 - 200 - 348 = 52, halved to 26 px on each side.
                int widthButton = btn.getWidth() - boundsText.width();
                if (compoundDrawables[0] != null) widthButton -= imagePadding + compoundDrawables[0].getIntrinsicWidth();
                if (compoundDrawables[2] != null) widthButton -= imagePadding + compoundDrawables[2].getIntrinsicWidth();
                widthButton = widthButton / 2;
                btn.setPaddingRelative(widthButton, btn.getPaddingTop(), widthButton, btn.getPaddingBottom());

                clickListener = button -> {
                    // Logs a RuntimeException through the logger's error method as a click marker;
                    // the exception is not thrown.
                    logger.getValue().e(new RuntimeException("select_fourth_book_button_click"));
                    // Opens the selector, then the host activity is finished.
                    appNavigator.toFourthBookSelector();
                    ((AppCompatActivity) getContext()).finish();
                };
            } else if (book.isInGifts()) {
                buyButtonText = getContext().getString(R.string.action_take_as_free);
                buyButton.setVisibility(VISIBLE);
                buyButton.setBackgroundResource(R.drawable.btn_orange);
                clickListener = button -> {
                    this.setPurchaseInProgress(true);
                    appNavigator.toGetGift(this.book);
                };
            } else {
                SourceInternal.EbookTrialUpsale ebookSoruce = SourceInternal.EbookTrialUpsale.INSTANCE;
                // A subscription-exclusive book whose belverex count is not spent goes to
                // subscription checkout. If there is no belverex, the button offers one at the
                // monthly price from remote config.
                if (this.book.isBelverexExclusive() && !isAllBelverexCountSpent) {
                    if (belverex != null) {
                        // Tints with the theme's purple surface attribute, resolved from this
                        // view's context.
                        buyButton.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(BookReaderFragmentUpsale.this, R.attr.colorAccentPurpleSurface)));
                        buyButtonText = mContext.getString(R.string.get_by_subscription).toUpperCase();
                        // Uses the same checkout and remaining-count calculation as the
                        // subscription button.
                        clickListener = v -> {
                            this.setPurchaseInProgress(true);
                            appNavigator.toPlusBookCheckout(
                                    book, belverex.getMaxPriceBooksCount() - belverex.getPurchasedBooksCount()
                            );
                            ((AppCompatActivity) getContext()).finish();
                        };
                    } else {
                        buyButton.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(BookReaderFragmentUpsale.this, R.attr.colorAccentPurpleSurface)));
                        // The remote-config double is rounded to the nearest whole number before
                        // formatting, so 299.5 becomes 300.
                        long ONE_MOON_IN_RUB = Math.round(remoteConfig.getValue().getDouble("android_belverex_1_month_price"));
                        buyButtonText = mContext.getString(R.string.belverex_get_for_price, ONE_MOON_IN_RUB).toUpperCase();
                        clickListener = v -> {
                            this.setPurchaseInProgress(true);
                            // Opens the belverex checkout with the trial-upsale source, then
                            // finishes the activity.
                            appNavigator.toBookCheckoutForBelverex(this.book, ebookSoruce);
                            ((AppCompatActivity) getContext()).finish();
                        };
                    }
                } else {
                    float price;
                    float priceBase;
                    boolean showAsterisk;
                    // In-app prices are used only when not all payments are enabled for the GP
                    // build and the book has an in-app name; otherwise the regular prices are
                    // used.
                    if (!paymentsUtils.isAllPaymentsEnabledForGpBuild() && this.book.getInAppName() != null) {
                        price = this.book.getInAppPrice();
                    } else {
                        price = this.book.getPrice();
                    }
                    if (!paymentsUtils.isAllPaymentsEnabledForGpBuild() && this.book.getInAppName() != null) {
                        priceBase = this.book.getInAppBasePrice();
                    } else {
                        priceBase = this.book.getBasePrice();

                    }
                    // The asterisk appears only when payments are restricted and the book has no
                    // in-app name, which is the case where regular prices are shown under
                    // restricted payments.
                    if (paymentsUtils.isAllPaymentsEnabledForGpBuild() || this.book.getInAppName() != null) {
                        showAsterisk = false;
                    } else {
                        showAsterisk = true;
                    }
                    PaymentsUtilsKt.BaseBookPriceTextBuilder builder;
                    builder = paymentsUtils.getBookPriceTextBuilder();
                    builder.setPrice(price).addAsterisk(showAsterisk);
                    // Drafts get a different leading label; both labels are uppercased.
                    if (this.book.isDraft()) {
                        builder.setStartText(mContext.getString(R.string.draft_bookcard_action_buy_and_read).toUpperCase());
                    } else {
                        builder.setStartText(mContext.getString(R.string.fragment_upsale_button_text_2).toUpperCase());
                    }
                    // A base price is added only for a discount: a price of 199 with a base of 299
                    // sets it, while an equal or lower base leaves it out.
                    if (price < priceBase) {
                        builder.setBasePrice(priceBase);
                    }

                    buyButtonText = builder.build(getContext());
                    clickListener = v -> {
                        this.setPurchaseInProgress(true);
                        // This path keeps the activity open after starting checkout.
                        appNavigator.toBookCheckout(book, ebookSoruce);
                    };
                }
            }
        } else if (this.book.isAvailableInLibrary()) {
            // The orange background is set first and replaced with gray when a request is already
            // pending.
            buyButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_orange));
            if (this.book.isRequestedFromLibrary()) {
                buyButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_gray));
                buyButtonText = mContext.getString(R.string.action_cancel_in_reader);
                // The library paths also rewrite the header text to explain the action.
                TextView textView = findViewById(R.id.upsale_header_text);
                textView.setText(mContext.getResources().getString(R.string.info_cancel_in_reader));
                clickListener = v -> {
                    // The cancel runs only after requireAuthorization lets the user through, then
                    // the activity is finished.
                    authProvider.getValue().requireAuthorization(() -> {
                        this.setPurchaseInProgress(true);
                        downloadBookScenario.getValue().cancelRequest(this.book.getHubId(), (Activity) getContext());
                        ((AppCompatActivity) getContext()).finish();
                    });
                };
            } else {
                // "instant" availability downloads at once; any other value, including null, sends
                // a library request instead.
                if ("instant".equals(this.book.getLibraryAvailability())) {
                    buyButtonText = mContext.getString(R.string.action_obtain_from_reader);
                    TextView textView = findViewById(R.id.upsale_header_text);
                    textView.setText(mContext.getResources().getString(R.string.info_obtain_from_upsale));
                    clickListener = v -> downloadBookScenario.getValue().download(this.book.getHubId(), (Activity) getContext());
                } else {
                    TextView textView = findViewById(R.id.upsale_header_text);
                    textView.setText(mContext.getResources().getString(R.string.info_request_in_upsale));
                    buyButtonText = mContext.getString(R.string.action_request_in_reader);
                    clickListener = v -> {
                        // The request is also gated by requireAuthorization and finishes the
                        // activity afterwards.
                        authProvider.getValue().requireAuthorization(() -> {
                            this.setPurchaseInProgress(true);
                            // READER_FRAGMENT_UPSALE identifies this panel as the request source.
                            downloadBookScenario.getValue().request(this.book.getHubId(), READER_FRAGMENT_UPSALE, (Activity) getContext());
                            AppCompatActivity activity = (AppCompatActivity) getContext();
                            activity.finish();
                        });
                    };
                }
            }
        }

        // Text and click action change only when a listener was chosen. The wrapper resets
        // progressMode to 0 so loading shows on the buy button rather than the subscription
        // button.
        if (clickListener != null) {
            final OnClickListener listener = clickListener;
            buyButton.setOnClickListener(view -> {
                progressMode = 0;
                listener.onClick(view);
            });
            buyButton.setText(buyButtonText);
        }
    }

    /**
     * Returns Unit.INSTANCE so it fits the Kotlin callback that getBelverexJava takes; it only
     * forwards to setupBuyButtonInternal.
     */
    public static Unit onBuyButtonBelverex(BookReaderFragmentUpsale _this, Belverex it) {
        _this.setupBuyButtonInternal(it);
        return Unit.INSTANCE;
    }

    /**
     * Callback for the book fetched in loadData; forwards the result to setupAudioBookCardClick.
     */
    public static void onAudioBookCardClick(BookReaderFragmentUpsale _this, MiniBookDomain it) {
        _this.setupAudioBookCardClick(it);
    }

    /**
     * Same Unit-returning shape as onBuyButtonBelverex, forwarding to the subscription button
     * setup.
     */
    public static Unit onGetByLitresSubscriptionBelverex(BookReaderFragmentUpsale _this, Belverex it) {
        _this.setupGetByLitresSubscriptionButtonInternal(it);
        return Unit.INSTANCE;
    }

    /**
     * Each call creates a new layout manager, a new adapter and a new pair of flow observers.
     */
    private void setupAudioBookCardClick(@Nullable BookInfoDomain book) {
        // Expands the panel so the audio card becomes visible.
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        audioBookLayout.setVisibility(VISIBLE);
        audioVersionRecyclerView.setVisibility(VISIBLE);
        audioVersionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (book != null) {
            // Only a non-null book is pushed to the view model; the adapter and observers are set
            // up either way.
            viewModel.getValue().updateBook(book);
        }
        // Item actions from the single-book adapter are sent back to the view model.
        CompositeAdapter adapter = upsellDependencyProvider.provideSingleBookAdapter(item -> viewModel.getValue().onItemAction(item));
        audioVersionRecyclerView.setAdapter(adapter);

        // Each new tile state submits its items to the adapter; mContext is cast to
        // AppCompatActivity to scope the observation.
        BookReaderFragmentUpsaleCompat.observeUiState((AppCompatActivity) mContext, viewModel.getValue().getTilesFlow(),
                booksState -> {
                    adapter.submitList(booksState.items());
                    return null;
                }
        );
        // One-off UI effects are handed to the effect handler together with the host activity.
        BookReaderFragmentUpsaleCompat.observeUiState((AppCompatActivity) mContext, viewModel.getValue().getUiEffectFlow(),
                effect -> bookListUiEffectHandler.getValue().handle((AppCompatActivity) mContext, effect)
        );


    }
}
