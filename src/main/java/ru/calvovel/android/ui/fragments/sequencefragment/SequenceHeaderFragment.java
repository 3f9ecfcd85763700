/*
 * Shows a book series: a collapsing header with three cover slots, tabs of ebooks and audiobooks,
 * and a buy-the-rest offer with a sticky bottom button. onAttach creates the view model from the
 * arguments written by newInstance, onCreateView binds the views, and onActivityCreated subscribes
 * observers that fill the tabs, covers, nested sequences and purchase offer as data arrives. The
 * offer shown depends on the selected tab, so it is recomputed on every page change, while appbar
 * scrolling decides when the header and sticky button appear. The observer classes read and write
 * this fragment's public fields directly.
 */
package ru.calvovel.android.ui.fragments.sequencefragment;

import app.dispatch2.PurchaseClickListener;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.commons.image.ImageAnimation;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.commons.views.LoadingButtonView;
import ru.calvovel.android.commons.views.recycler.listeners.StickyButtonListener;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider;
import ru.calvovel.android.purchases.common.domain.scenario.IsPurchaseActionsAvailableScenario;
import ru.calvovel.android.ui.views.BookCardHeaderView;
import ru.calvovel.android.utils.BookPriceTextBuilder;
import ru.calvovel.android.utils.PaymentsUtilsKt;
import ru.calvovel.android.utils.compat.FragmentKoinJavaComponentCompat;

/**
 * Fragment to display books inside series
 */
public class SequenceHeaderFragment extends FullScreenPlaceholderFragment implements AppBarLayout.OnOffsetChangedListener {
    public static final String EXTRA_KEY_SHOW_BOOKS_COUNT = "show_books_count";
    public static final int MAX_COVER_BOOKS = 3;

    /**
     * True while headerView is GONE; onOffsetChanged flips it only on a transition, so visibility
     * is set once per change.
     */
    public boolean headerHidden = false;
    /**
     * Set while sequence info is missing; SequenceInfoObserver clears it after expanding the
     * appbar, so the animated expand happens once per load.
     */
    public boolean autoExpandPending = true;

    public TextView sequenceNameView;
    public BookCardHeaderView headerView;

    public Toolbar toolbar;
    public AppBarLayout appBar;
    public ViewPager pager;

    public ViewGroup stickyButtonContainer;
    public StickyButtonListener stickyButtonListener;
    public LoadingButtonView seriesBuyButton;
    public TextView stickyNameView;

    public TabLayout tabLayout;
    public ImageView leftCoverView;
    public ImageView centerCoverView;
    public ImageView rightCoverView;

    public TextView discountLabel;
    public View purchaseInfoView;
    public Button purchaseButton;
    public TextView purchaseInfoTextView;
    public View progressView;

    /**
     * Koin lazies resolve on the first getValue; the logger is used by DataErrorObserver and the
     * image manager by loadCover.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<PurchaseDependencyProvider> purchaseDependencyProvider
            = KoinJavaComponent.inject(PurchaseDependencyProvider.class);
    public final Lazy<IsPurchaseActionsAvailableScenario> isPurchaseActionsAvailableScenario
            = KoinJavaComponent.inject(IsPurchaseActionsAvailableScenario.class);
    public final Lazy<AppNavigator> appNavigator = KoinJavaComponent.inject(AppNavigator.class);
    public final Lazy<ImageManager> imageManager = KoinJavaComponent.inject(ImageManager.class);

    /**
     * Created once in onAttach, before any view exists, because setupViews already reads the
     * sequence title from it.
     */
    public SequenceViewModel viewModel;
    /**
     * Replaced by SequenceInfoObserver on every non-null sequence info and null before the first;
     * onPurchaseInfoChanged reads it to learn the selected tab.
     */
    public BookSequencesTabViewPagerAdapter tabsAdapter;

    /**
     * Stores everything in the argument bundle so the fragment can be rebuilt by the system;
     * onAttach and onCreateView read these keys back, so the key strings must stay in sync.
     */
    public static SequenceHeaderFragment newInstance(
            final @NonNull Class<? extends Fragment> innerClass,
            final @Nullable Bundle innerExtras,
            final @Nullable Integer iconResId,
            final @NonNull String title, Long sequenceId, Boolean isShelve,
            SourceInternal source) {
        SequenceHeaderFragment fragment = new SequenceHeaderFragment();
        Bundle arguments = new Bundle();
        if (iconResId != null) {
            arguments.putInt("FullScreenPlaceholder.extras.iconId", iconResId);
        }
        arguments.putString("FullScreenPlaceholder.extras.title", title);
        // Unboxing a null sequenceId here, or a null isShelve below, throws, so callers must pass
        // both.
        arguments.putLong("SequenceHeaderFragment.extras.sequenceId", sequenceId);
        arguments.putString("FullScreenPlaceholder.extras.innerClassName", innerClass.getName());
        if (innerExtras != null) {
            arguments.putBundle("FullScreenPlaceholder.extras.innerExtras", innerExtras);
        }
        arguments.putBoolean("isShelve", isShelve);
        arguments.putParcelable("SourceInternal", source);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View getParentView(LayoutInflater inflater, ViewGroup container) {
        // Uses the same layout as onCreateView.
        return inflater.inflate(ru.calvovel.android.R.layout.fragment_sequence_placeholder, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Observers are bound to the view lifecycle, so a recreated view gets a fresh set instead
        // of duplicates, and they run only after onCreateView has bound the views they touch.
        viewModel.getSequenceInfo().observe(getViewLifecycleOwner(), new SequenceInfoObserver(this));
        viewModel.getError().observe(getViewLifecycleOwner(), new DataErrorObserver(this));

        viewModel.getSequencePurchaseInfo().observe(getViewLifecycleOwner(), this::onPurchaseInfoChanged);
        viewModel.getSubsequenceInfo().observe(getViewLifecycleOwner(), new NestedSequencesObserver(this));
    }

    /**
     * Chooses which offer to show from the selected tab: the pair's first element is the ebook
     * offer and the second the audiobook offer, each used only if it still has books to buy;
     * otherwise every purchase view is hidden.
     */
    public final void onPurchaseInfoChanged(@Nullable Pair<PurchaseInfo, PurchaseInfo> data) {
        if (data == null) {
            return;
        }
        CharSequence pageTitle = null;

        // Before the first sequence info there is no adapter and no title, so the offer stays
        // hidden.
        if(tabsAdapter != null) {
            pageTitle = tabsAdapter.getPageTitle(pager.getCurrentItem());
        }
        // Compares against the adapter's plain titles, not the tab text, which
        // SequenceInfoObserver rewrites with book counts.
        if(pageTitle != null && pageTitle.equals(getString(R.string.search_header_ebooks))
                && data.getFirst() != null && !data.getFirst().getBookIdsToBuy().isEmpty()) {
            bindPurchaseInfo(data.getFirst());
        } else if(pageTitle != null && pageTitle.equals(getString(R.string.search_header_audiobooks))
                && data.getSecond() != null && !data.getSecond().getBookIdsToBuy().isEmpty()) {
            bindPurchaseInfo(data.getSecond());
        } else {
            discountLabel.setVisibility(View.GONE);
            purchaseInfoView.setVisibility(View.GONE);

            purchaseButton.setVisibility(View.GONE);
            stickyButtonContainer.setVisibility(View.GONE);
        }
    }

    public final void bindPurchaseInfo(@NonNull PurchaseInfo purchaseInfo) {
        String purchaseInfoTitle;
        CharSequence buyAllButtonTitle;
        // Decides the price source: with all payments enabled the regular final and base prices
        // are used, otherwise only the in-app prices, with no fallback to the regular ones.
        boolean isAllPaymentsEnabledForGpBuild = PaymentsUtilsKt.isAllPaymentsEnabledForGpBuild();

        Float rawPrice = purchaseInfo.getFinalPrice();
        Float inAppFirstPrice = purchaseInfo.getFinalInAppPrice();
        Float priceToBuy = null;
        if (!isAllPaymentsEnabledForGpBuild) {
            priceToBuy = (inAppFirstPrice != null) ? inAppFirstPrice : priceToBuy;
        } else {
            priceToBuy = rawPrice;
        }

        Float base = purchaseInfo.getBasePrice();
        Float inAppBase = purchaseInfo.getBaseInAppPrice();
        Float basePrice = null;
        if (isAllPaymentsEnabledForGpBuild) {
            basePrice = base;
        } else {
            basePrice = (inAppBase != null) ? inAppBase : basePrice;
        }

        // A missing price in the chosen source returns early, leaving the purchase views as they
        // were.
        if (basePrice == null || priceToBuy == null) {
            return;
        }

        // A null discount also returns before anything is shown; a discount of 15 renders the
        // label -15%.
        Integer discount = PaymentsUtilsKt.calculateDiscount(priceToBuy, basePrice);
        if (discount == null) {
            return;
        }

        // Both the inline offer and the sticky container become visible; onOffsetChanged then
        // shows the sticky bar only when the appbar is fully collapsed.
        discountLabel.setVisibility(View.VISIBLE);
        purchaseInfoView.setVisibility(View.VISIBLE);

        purchaseButton.setVisibility(View.VISIBLE);
        stickyButtonContainer.setVisibility(View.VISIBLE);

        discountLabel.setText("-" + discount + "%");

        // Owning some books of the series switches the wording: the title reports how many are
        // owned and the button how many are left to buy; otherwise the title advertises the
        // discount percentage.
        if (purchaseInfo.getMyBooksCount() > 0) {
            // The count of books to buy is passed twice, once to pick the plural form and once as
            // the format argument.
            String booksString = getResources().getQuantityString(R.plurals.book_sequence_purchase, purchaseInfo.getBookIdsToBuy().size(), purchaseInfo.getBookIdsToBuy().size());
            SpannableString styledBooksString = new SpannableString(booksString);
            purchaseInfoTitle =
                    String.format(getString(R.string.buy_not_my_books_sequence_without_sale),
                            new SpannableString(
                                    getResources().getQuantityString(R.plurals.book_sequence, purchaseInfo.getMyBooksCount(), purchaseInfo.getMyBooksCount())
                            )
                    );
            buyAllButtonTitle =
                    String.format(getString(R.string.buy_several_books_button), styledBooksString);
        } else {
            String booksString = getResources().getQuantityString(R.plurals.book_sequence_purchase, purchaseInfo.getBookIdsToBuy().size(), purchaseInfo.getBookIdsToBuy().size());
            SpannableString styledBooksString = new SpannableString(booksString);
            purchaseInfoTitle =
                    String.format(getString(R.string.get_sale_for_sequence_purchase),
                            "" + discount);
            buyAllButtonTitle =
                    String.format(getString(R.string.buy_several_books_for), styledBooksString);
        }
        purchaseInfoTextView.setText(purchaseInfoTitle);

        // The asterisk marks a price shown without an in-app product name while only in-app
        // payments are allowed.
        boolean showAsterisk = !isAllPaymentsEnabledForGpBuild && purchaseInfo.getFinalInAppName() == null;

        // The same styled text, an uppercased start plus final and base price, goes on both buy
        // buttons.
        CharSequence text =
                new BookPriceTextBuilder()
                        .setStartText(buyAllButtonTitle.toString().toUpperCase())
                        .setPrice(priceToBuy)
                        .setBasePrice(basePrice)
                        .addAsterisk(showAsterisk)
                        .build(requireContext());
        purchaseButton.setText(text);
        seriesBuyButton.setText(text);
        seriesBuyButton.setButtonsBackground(R.drawable.btn_green);

        // One listener instance serves both buttons so they start the same purchase for this
        // offer.
        View.OnClickListener buyAllClickListener = new PurchaseClickListener(1, this, purchaseInfo);
        seriesBuyButton.setOnClickListener(buyAllClickListener);
        purchaseButton.setOnClickListener(buyAllClickListener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // onAttach can run again for the same instance; the check keeps the existing view model
        // and its loaded data.
        if (viewModel == null) {
            // Arguments come from newInstance; requireArguments throws if the fragment was created
            // without them.
            SequenceViewModelParam params = new SequenceViewModelParam(
                    requireArguments().getLong("SequenceHeaderFragment.extras.sequenceId"),
                    requireArguments().getString("FullScreenPlaceholder.extras.title"),
                    (SourceInternal) requireArguments().getParcelable("SourceInternal"));
            viewModel = (SequenceViewModel) FragmentKoinJavaComponentCompat.getSequenceViewModel(this, params).getValue();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate layout and initiate fragment components
        View parentView = inflater.inflate(ru.calvovel.android.R.layout.fragment_sequence_placeholder, container, false);
        // Views must be bound here, before onActivityCreated subscribes observers that use them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            setupViews(arguments, parentView);
        } else {
            throw new IllegalStateException("missing extras for Sequence Header Fragment");
        }

        // newInstance always stores the inner class name, so this only fails for fragments built
        // another way.
        String innerClassName = arguments.getString("FullScreenPlaceholder.extras.innerClassName");
        if (innerClassName == null) {
            throw new IllegalArgumentException("missing title argument");
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Re-evaluates the current offer because onPurchaseInfoChanged picks ebook or
                // audiobook data by the selected tab; without this a tab switch would keep the
                // previous tab's offer.
                onPurchaseInfoChanged(viewModel.getSequencePurchaseInfo().getValue());
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return parentView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in setupViews, which runs for every new view, so a discarded
        // appbar stops calling back.
        appBar.removeOnOffsetChangedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Collapsed fraction: a range of 300 and an offset of -150 give 0.5, full collapse gives
        // 1. A zero range makes it NaN or infinite, which matches neither header branch below.
        float percentage = (float) Math.abs(verticalOffset) / maxScroll;

        // Assumes the appbar sits in a CoordinatorLayout with an AppBarLayout.Behavior; otherwise
        // the cast or the call below fails.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        // The sticky bar appears only when the behavior's offset equals the whole scroll range,
        // i.e. full collapse, and bindPurchaseInfo has made the container visible.
        if (Math.abs(appBarLayout.getTotalScrollRange()) == Math.abs(behavior.getTopAndBottomOffset())
                && stickyButtonContainer.getVisibility() == View.VISIBLE) {
            stickyButtonListener.showBottomContainerWithAnimation(() -> {
                // keep the list above the sticky button
                pager.setPadding(pager.getPaddingLeft(), pager.getPaddingTop(), pager.getPaddingRight(),
                        stickyButtonContainer.getHeight());
                return Unit.INSTANCE;
            });
        } else {
            // Hiding runs on every offset change outside full collapse, including when no offer
            // exists.
            stickyButtonListener.hideBottomContainerWithAnimation();
            // reset the pager's bottom padding
            if (pager.getPaddingBottom() != 0) {
                pager.setPadding(pager.getPaddingLeft(), pager.getPaddingTop(), pager.getPaddingRight(), 0);
            }
        }

        // The header view shows only at full collapse (1) and hides for anything less, such as
        // 0.5.
        if (percentage == 1f && headerHidden) {
            headerView.setVisibility(View.VISIBLE);
            headerHidden = !headerHidden;
        } else if (percentage < 1f && !headerHidden) {
            headerView.setVisibility(View.GONE);
            headerHidden = !headerHidden;
        }
    }

    @Override
    public void setupViews(Bundle extras, View parentView) {
        // init views and add listeners
        toolbar = parentView.findViewById(ru.calvovel.android.R.id.toolbar);
        appBar = parentView.findViewById(ru.calvovel.android.R.id.appbar);
        pager = parentView.findViewById(ru.calvovel.android.R.id.vp_sequence_details);
        progressView = parentView.findViewById(ru.calvovel.android.R.id.progress);
        tabLayout = parentView.findViewById(ru.calvovel.android.R.id.tabs);
        stickyButtonContainer = parentView.findViewById(ru.calvovel.android.R.id.stickyButtonContainer);
        // The listener animates the sticky container that onOffsetChanged shows and hides.
        stickyButtonListener = new StickyButtonListener(stickyButtonContainer);
        seriesBuyButton = parentView.findViewById(ru.calvovel.android.R.id.btnSeriesBuyActionButton);
        stickyNameView = parentView.findViewById(ru.calvovel.android.R.id.tvStickyBottomSequenceName);
        sequenceNameView = parentView.findViewById(ru.calvovel.android.R.id.sequenceName);
        // Reads the title from the view model, so onAttach must already have created it.
        String title = viewModel.getSequenceTitle();
        // stickyNameView may be absent from the layout and is checked; sequenceNameView is used
        // unchecked.
        if (stickyNameView != null) {
            stickyNameView.setText(title);
        }

        sequenceNameView.setText(title);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        appBar.addOnOffsetChangedListener(this);
        // Portrait starts with the appbar expanded, landscape collapsed; SequenceInfoObserver
        // later collapses it while loading and expands it once info arrives.
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            appBar.setExpanded(true);
        } else {
            appBar.setExpanded(false);
        }

        purchaseInfoView = parentView.findViewById(ru.calvovel.android.R.id.purchase_info);
        discountLabel = parentView.findViewById(ru.calvovel.android.R.id.discount_label);
        leftCoverView = parentView.findViewById(ru.calvovel.android.R.id.bookCoverLeft);
        centerCoverView = parentView.findViewById(ru.calvovel.android.R.id.bookCoverCenter);
        rightCoverView = parentView.findViewById(ru.calvovel.android.R.id.bookCoverRight);
        purchaseButton = parentView.findViewById(ru.calvovel.android.R.id.purchase_button);
        purchaseInfoTextView = parentView.findViewById(ru.calvovel.android.R.id.purchase_info_view);
        headerView = parentView.findViewById(ru.calvovel.android.R.id.toolbar_header_view);

        extras.getBoolean("isShelve", false);
        // On a recreated view the header is shown again only if onOffsetChanged had not hidden it.
        if (!headerHidden) {
            headerView.setVisibility(View.VISIBLE);
        }
        // The pager stays hidden behind the progress view until SequenceInfoObserver receives
        // non-null info.
        pager.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

    }

    /**
     * Loads one cover asynchronously with a cross-fade and a placeholder colour; returns without
     * loading when the fragment has no context, i.e. is detached.
     */
    public final void loadCover(ArtCover cover, ImageView file) {
        if (getContext() == null) {
            return;
        }
        imageManager.getValue().loadAsync(cover, file, getContext())
                .transition(ImageAnimation.CrossFadeAnimation.INSTANCE)
                .fitCenter()
                .placeholder(R.color.book_card_view_placeholder)
                .into(file);
    }
}
