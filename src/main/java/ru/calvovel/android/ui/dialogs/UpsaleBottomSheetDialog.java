/*
 * Shows a bottom-sheet dialog offering follow-up books for the book whose id arrives in the
 * fragment arguments. onCreate validates that id, builds the presenter and starts two asynchronous
 * lookups that fill in the user's rating and the book name. onViewCreated shows a loader, loads
 * the upsale data on a serial background executor, then on the main thread installs a fresh
 * UpsellAdapter in place of the loader; a scroll listener fades a toolbar in or out. Cancelling
 * the sheet logs analytics and, while no rating is known, requests a rate-book dialog. The load
 * subscription is cancelled in onDestroyView and the presenter released in onDestroy.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.bookinfo.domain.usecase.GetBookRatingUseCase;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.design.dialog.DialogEinkKt;
import ru.calvovel.android.di.provider.BookListUpsaleListenersImpl;
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FinishBookDialogs;
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider;
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider;
import ru.calvovel.android.slider.SliderDependencyProvider;
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper;
import ru.calvovel.android.store.adapters.UpsellAdapter;
import ru.calvovel.android.store.data.MainBlock;
import ru.calvovel.android.store.data.UpSaleData;
import ru.calvovel.android.store.di.UpSaleDependencyProvider;
import ru.calvovel.android.store.helpers.UpsaleDataHelper;
import ru.calvovel.android.store.holders.UpsellHeaderHolder;
import ru.calvovel.android.store.presenter.UpSalePresenter;
import ru.calvovel.android.ui.activities.MainActivity;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpsaleBottomSheetDialog extends BottomSheetDialogFragment implements UpSalePresenter.UpsaleView, UpsellHeaderHolder.OnCloseUpsellClickedListener {
    /**
     * Argument keys are written by newInstance and read back in onCreate.
     */
    private static final String ARGUMENT_BOOK_ID = "UpsaleBottomSheetDialog.ARGUMENT_BOOK_ID";
    private static final String ARGUMENT_SOURCE_INTERNAL = "UpsaleBottomSheetDialog.ARGUMENT_SOURCE_INTERNAL";
    /**
     * Fade duration in milliseconds for the toolbar's show and hide animations.
     */
    public static final int TOOLBAR_ANIMATION_DURATION = 300;
    
    /**
     * Both views are assigned in onViewCreated and stay null before it.
     */
    public RecyclerView recyclerView;
    public View loaderView;
    
    /**
     * Created in onCreate and released in onDestroy.
     */
    public UpSalePresenter presenter;
    
    public long bookId;
    public BookListUpsaleListenersImpl bookListListeners;
    
    /**
     * These dependencies are resolved from Koin when the fragment is constructed, while the Lazy
     * ones below resolve on their first getValue call.
     */
    public final StoreDependencyProvider storeDependencies = KoinJavaComponent.get(StoreDependencyProvider.class);
    public final PurchaseDependencyProvider purchaseDependencies = KoinJavaComponent.get(PurchaseDependencyProvider.class);
    public final SliderDependencyProvider sliderDependencies = KoinJavaComponent.get(SliderDependencyProvider.class);
    public final AppNavigator navigator = KoinJavaComponent.get(AppNavigator.class);
    /**
     * Stays Unknown when the arguments carry no source.
     */
    public SourceInternal sourceInternal = SourceInternal.Unknown.INSTANCE;
    public final UpSaleDependencyProvider upSaleDependencies = KoinJavaComponent.get(UpSaleDependencyProvider.class);

    public final Lazy<Logger> loggerLazy = KoinJavaComponent.inject(Logger.class);
    public final Lazy<ImageManager> imageManagerLazy = KoinJavaComponent.inject(ImageManager.class);
    public final Lazy<ArtSliderItemMapper> sliderItemMapperLazy = KoinJavaComponent.inject(ArtSliderItemMapper.class);
    public final Lazy<ShowDialogUseCase> showDialogUseCaseLazy = KoinJavaComponent.inject(ShowDialogUseCase.class);
    public final Lazy<ReaderUpsaleAnalytics> readerUpsaleAnalyticsLazy = KoinJavaComponent.inject(ReaderUpsaleAnalytics.class);
    public final Lazy<GetBookRatingUseCase> bookRatingUseCaseLazy = KoinJavaComponent.inject(GetBookRatingUseCase.class);
    /**
     * Stays null until the rating lookup started in onCreate reports back; onCancel uses null to
     * decide whether to ask for a rating.
     */
    public Integer rating = null;
    @Nullable
    public String sourceName = null;
    @Nullable
    private Subscription upsaleSubscription = null;

    /**
     * A missing or negative bookId makes onCreate throw IllegalArgumentException.
     */
    public static UpsaleBottomSheetDialog newInstance(long bookId, SourceInternal sourceInternal) {
        Bundle args = new Bundle();
        UpsaleBottomSheetDialog fragment = new UpsaleBottomSheetDialog();
        args.putLong(ARGUMENT_BOOK_ID, bookId);
        args.putParcelable(ARGUMENT_SOURCE_INTERNAL, sourceInternal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBlocksLoaded(@NotNull List<? extends MainBlock> blocks) {
        ((UpsellAdapter) recyclerView.getAdapter()).addUpsellLists(blocks);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Logged on every cancel, whether it comes from back, an outside tap, either close button
        // or a failed load.
        Analytics.INSTANCE.getAppAnalytics().trackEvent(
                "Player",
                "Upsale close",
                ""
        );
        // Requests the rating dialog only while the fragment still has a fragment manager and no
        // rating has arrived, either because the lookup found none or because it has not finished
        // yet.
        if (getFragmentManager() != null && rating == null) {
            Analytics.INSTANCE.getAppAnalytics().trackEvent(
                    "Player",
                    "Upsale rate book dialog shown",
                    ""
            );
            // Falls back to an empty name when the name lookup has not filled sourceName.
            showDialogUseCaseLazy.getValue().invoke(new FinishBookDialogs.RateBook(bookId, sourceName != null ? sourceName : "", sourceInternal));
        }
        super.onCancel(dialog);
    }
    
    @Override
    public void onCloseClicked() {
        // Goes through cancel rather than dismiss so that onCancel still logs the close and may
        // request the rating dialog.
        getDialog().cancel();
    }
    
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            throw new IllegalArgumentException("You must set bookId");
        }
        
        // The default of -1 makes an absent key fail the check below, while an id of 0 passes.
        long bookId = getArguments().getLong(ARGUMENT_BOOK_ID, -1);
        if (bookId < 0) {
            throw new IllegalArgumentException("You must set bookId");
        }
        // The presenter gets the main and IO dispatchers, and onCreate(this, null) binds this
        // fragment as its view.
        presenter = new UpSalePresenter(Dispatchers.getMain(), Dispatchers.getIO(), storeDependencies, purchaseDependencies);
        presenter.onCreate(this, null);
        
        // Resets this preference to 0 each time the dialog is created.
        LTPreferences.getInstance().putLong("ru.calvovel.android.POSTPONE_BOOK_LIST", 0);
        
        this.bookId = getArguments().getLong(ARGUMENT_BOOK_ID);
        // Keeps the Unknown default when no source was passed.
        if (getArguments().getParcelable(ARGUMENT_SOURCE_INTERNAL) != null) {
            this.sourceInternal = getArguments().getParcelable(ARGUMENT_SOURCE_INTERNAL);
        }

        final UpsaleClickedListener upsaleItemClickedListener = id -> {
        };

        bookListListeners = new BookListUpsaleListenersImpl(upsaleItemClickedListener, navigator, readerUpsaleAnalyticsLazy.getValue());

        // The lookup runs in the lifecycle's coroutine scope and is cancelled when the fragment is
        // destroyed; its two callbacks fill rating and sourceName independently.
        bookRatingUseCaseLazy.getValue().invokeFromJava(LifecycleKt.getCoroutineScope(getLifecycle()), bookId,
                getUserRatingUseCaseResult -> {
                    this.rating = getUserRatingUseCaseResult.getRating();
                    return Unit.INSTANCE;
                }, getBookNameUseCaseResult -> {
                    // Takes the name only when the result is a Left, otherwise stores an empty
                    // string.
                    this.sourceName = getBookNameUseCaseResult.getName().isLeft ? getBookNameUseCaseResult.getName().getLeft() : "";
                    return Unit.INSTANCE;
                });
    }
    
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background and no title leave only the inflated layout visible;
        // requestFeature has to come before the content view is set.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_upsale, container);
    }
    
    public void onDestroy() {
        // presenter can still be null here if onCreate threw before creating it.
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Drops the listener set, which holds the navigator and analytics references.
        bookListListeners = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (upsaleSubscription != null) {
            // Unsubscribing keeps a late result from touching views that have already been
            // destroyed.
            upsaleSubscription.unsubscribe();
            upsaleSubscription = null;
        }
        super.onDestroyView();
    }
    
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogEinkKt.applyEinkBackground(view);
        
        recyclerView = view.findViewById(R.id.recycler);
        TextView upsaleTitleView = view.findViewById(R.id.tv_upsale_title);
        TextView listenNextBookView = view.findViewById(R.id.tv_listen_next_book);
        TextView bookTitleView = view.findViewById(R.id.tv_book_title);
        ImageView bookImageView = view.findViewById(R.id.img_book);
        Button buyButton = view.findViewById(R.id.btn_buy);
        ImageView postponeImageView = view.findViewById(R.id.postpone_image);
        loaderView = view.findViewById(R.id.loader);
        
        view.findViewById(R.id.toolbar_close).setOnClickListener(v -> getDialog().cancel());
        // Makes the sheet's peek height match its parent's height once the first layout is done.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new PeekHeightSyncListener(view));
        
        final View appBar = view.findViewById(R.id.appbar);
        // The toolbar starts hidden and appears only after the list has scrolled past its first
        // item.
        appBar.setAlpha(0f);
        appBar.setVisibility(View.GONE);
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            // Remembers the current state so an animation starts only on a change, not on every
            // scroll callback.
            public boolean appBarVisible = false;
            
            @Override
            public final void onScrollChanged() {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // For example, when scrolling back until item 0 is the first visible one, a
                // visible toolbar fades out; at position 3, a hidden one fades in.
                if (firstVisibleItemPosition == 0) {
                    if (appBarVisible) {
                        appBarVisible = false;
                        // The toolbar is set to GONE only after the fade ends, so the fade stays
                        // visible.
                        appBar.animate().alpha(0f).setDuration(TOOLBAR_ANIMATION_DURATION).withEndAction(() -> appBar.setVisibility(View.GONE)).start();
                    }
                } else {
                    if (!appBarVisible) {
                        appBarVisible = true;
                        // Made visible first, because a GONE view would not show its alpha
                        // animation.
                        appBar.setVisibility(View.VISIBLE);
                        appBar.animate().alpha(1f).setDuration(TOOLBAR_ANIMATION_DURATION).start();
                    }
                }
            }
        });
        
        // The loader stays on screen until updateHeaderBlocks swaps it for the list.
        recyclerView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        
        UpsaleDataHelper helper = new UpsaleDataHelper(upSaleDependencies, bookId);
        // The serial executor runs this load in order with other AsyncTask work, and results are
        // delivered on the main thread because they update views.
        upsaleSubscription = helper.getPreparedFullData()
                .subscribeOn(Schedulers.from(AsyncTask.SERIAL_EXECUTOR))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        upSaleData -> {
                            // On the first load no UpsellAdapter is set yet, so this call does
                            // nothing; the adapter is created on the next line.
                            updateNextBookData(upSaleData);
                            updateHeaderBlocks(upSaleData.getUpsaleLists());
                        },
                        error -> {
                            // A failed load cancels the dialog, which also runs onCancel's
                            // analytics and the rating request.
                            getDialog().cancel();
                        }
                );
    }
    
    @Override
    public void openBookCard(BookInfoDomain book, @Nullable Runnable openBookCallback) {
        // Opens the card only when MainActivity is in front; otherwise nothing happens and the
        // sheet stays open.
        if (LitresApp.getInstance().getCurrentActivity() instanceof MainActivity) {
            navigator.openBookCardFragment(book.getHubId(), false, sourceInternal, book.isAnyAudio(), "upsale", book.isAdultContent());
            if(openBookCallback != null){
                openBookCallback.run();
            }
            // dismiss, unlike cancel, skips onCancel, so opening a book logs no close event and
            // requests no rating.
            dismiss();
        }
    }
    
    @Override
    public void updateHeaderBlocks(@NotNull List<MainBlock> blocks) {
        // Returns when the fragment is detached, because the layout manager needs a Context.
        if (getContext() == null) {
            return;
        }
        // A new adapter is built on each call and replaces any previous one along with its
        // content.
        UpsellAdapter adapter = new UpsellAdapter(bookListListeners, storeDependencies, purchaseDependencies, sliderDependencies, this, presenter, null, loggerLazy.getValue(), sliderItemMapperLazy.getValue(), imageManagerLazy.getValue());
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.setContent(blocks);
        recyclerView.setAdapter(adapter);
        // Swaps the loader for the list once its content is set.
        loaderView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateNextBookData(@NotNull UpSaleData upSaleData) {
        // Updates the next-book item only when an UpsellAdapter is installed and does nothing
        // otherwise.
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof UpsellAdapter) {
            ((UpsellAdapter)recyclerView.getAdapter()).updateNextBookItem();
        }
    }
    
}
