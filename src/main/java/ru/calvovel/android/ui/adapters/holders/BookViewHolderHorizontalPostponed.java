/*
 * Binds a postponed-book row that can switch into a multi-select buying mode. The postponed list's
 * getCurrentStateForBuyingView decides the mode: non-zero means buying. In buying mode a checkbox
 * adds the book to, or removes it from, the list's wants-to-buy map, and the usual purchase views
 * are hidden. build records which of those views were visible so setRegularState can restore them
 * later. The holder registers itself with the postponed list as a delegate. Its purchase callbacks
 * switch the MainActivity buy button on and off.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.book.ui.holders.LTMyBooksViewHolder;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.FourBookOffer;
import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTPostponedBookList;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.bookcard.book.BookFragment;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.utils.BookHelper;

public class BookViewHolderHorizontalPostponed extends LTMyBooksViewHolder implements LTPostponedBookList.DelegatePostponedBooks {
    /**
     * Upper limit on how many distinct books the wants-to-buy map may hold when a new book is
     * checked.
     */
    public int maxBooksToBuy = 99;

    public CheckBox buyCheckBox;
    /**
     * For each purchase-related view, whether it was visible after the last build. setRegularState
     * re-shows only those marked true.
     */
    public Map<View, Boolean> viewVisibilityStates;

    public BookViewHolderHorizontalPostponed(View view, String fromScreen, String listName) {
        super(view, fromScreen, listName);
        LTBookListManager.getInstance().getPostponedBookList().addDelegatePostponedBooks(this);

        ViewStub viewStub = view.findViewById(R.id.stub_cb_buy_book);
        // The checkbox is inflated once from the stub, in the constructor.
        buyCheckBox = (CheckBox) viewStub.inflate();

        viewVisibilityStates = new HashMap<>();
        viewVisibilityStates.put(mCartImage, false);
        viewVisibilityStates.put(mPresentImage, false);
        viewVisibilityStates.put(mLibraryIcon, false);
        viewVisibilityStates.put(mActionsBtn, false);
        viewVisibilityStates.put(mFormatTextView, false);

        buyCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            final LTPostponedBookList postponedBookList = LTBookListManager.getInstance()
                    .getPostponedBookList();
            // The limit applies only to newly added books. For example, with 99 ids already
            // stored, checking a new book is refused, while re-checking a stored one is allowed.
            if (isChecked && !postponedBookList.getIdsWantsToBuy().containsKey(mBook.getHubId())
                    && postponedBookList.getIdsWantsToBuy().size() >= maxBooksToBuy) {
                // Unchecking here triggers this listener again with isChecked false, which takes
                // the delete branch.
                buyCheckBox.setChecked(false);
                showSnack(LitresApp.getInstance().getString(R.string.max_books_to_buy_error, maxBooksToBuy));
            } else {
                if (isChecked) {
                    postponedBookList.addToWantsToBuy(mBook.getHubId(), mBook.getPrice());
                } else {
                    postponedBookList.deleteFromWantsToBuy(mBook.getHubId());
                }
            }
        });
    }

    public final boolean canBeBoughtOrGifted() {
        // True only for a paid book that is either not marked "soon in market" or can be gifted,
        // and that can be gifted or is already in gifts. For example, a paid, available book that
        // cannot be gifted and is not in gifts gives false.
        return !mBook.isFree() && (!mBook.isSoonInMarket() || BookHelper.canGetAsGift(mBook)) && (BookHelper.canGetAsGift(mBook) || mBook.isInGifts());

    }

    /**
     * Hides all five tracked views and clears their click handlers. The recorded visibility is
     * left unchanged so it can be restored.
     */
    public final void hideBuyingViews() {
        for (Map.Entry<View, Boolean> curView : viewVisibilityStates.entrySet()) {
            curView.getKey().setVisibility(View.GONE);
            curView.getKey().setOnClickListener(null);
        }
    }

    @Override
    public void setRegularState() {
        // If the box was checked, this fires the change listener, which removes the book from the
        // wants-to-buy map.
        buyCheckBox.setChecked(false);

        for (Map.Entry<View, Boolean> curView : viewVisibilityStates.entrySet()) {
            if (curView.getValue()) curView.getKey().setVisibility(View.VISIBLE);
        }

        buyCheckBox.setVisibility(View.GONE);

        // The click handlers cleared by hideBuyingViews are set up again before the row click is
        // replaced below.
        _setupClickListeners();

        mView.setOnClickListener(v -> {
            AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
            if (activity != null) {
                long bookId = mBook.getHubId();
                try {
                    // Custom books do not open a card. If the lookup throws SQLException, the
                    // trace is printed and the card still opens.
                    if (BookHelper.getBook(bookId).isCustomBook()) {
                        return;
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                BookFragment fragment = BookFragment.newInstance(bookId, false, mBook.getCoverUrl(),
                        mBook.getTitle(), mBook.isAudio(), String.format("list_%s", "new_liked"));
                ((BaseNavigation) activity).pushFragment(fragment);
                Analytics.INSTANCE.getAppAnalytics().trackOpen(bookId, "Postponed books");
            }
        });
    }

    public final void setBuyButtonClickable(boolean state) {
        AppCompatActivity activity = LitresApp.getInstance().getCurrentActivity();
        // Only a MainActivity has the postponed-list buy button. Any other activity is left
        // unchanged.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setClickableForBuyingButtonPostponed(state);
        }
    }

    /**
     * Read-progress updates are ignored for this row.
     */
    @Override
    public void setReadProgress(long hubId, int progress) {
    }

    @Override
    public void _showActionsPopup() {
        // The actions popup is allowed only outside buying mode.
        if (LTBookListManager.getInstance().getPostponedBookList().getCurrentStateForBuyingView() == 0)
            super._showActionsPopup();
    }

    @Override
    public void build(Context context, BookMainInfo b, long shelfId) {
        super.build(context, b, shelfId);

        // This must run after super.build, which sets the views, and before setBuyingState, which
        // hides them. Otherwise it would record them as hidden. Updating the value of an existing
        // key does not change the map's structure during the loop.
        for (Map.Entry<View, Boolean> curView : viewVisibilityStates.entrySet()) {
            viewVisibilityStates.put(curView.getKey(), curView.getKey().getVisibility() == View.VISIBLE);
        }

        Set<Long> bookIdsWantsToBuy = LTBookListManager.getInstance().getPostponedBookList().getIdsWantsToBuy().keySet();
        // In buying mode, the checkbox is set to match the stored selection, because recycled
        // holders carry the previous book's state.
        if (LTBookListManager.getInstance().getPostponedBookList().getCurrentStateForBuyingView() != 0) {
            setBuyingState();
            if (bookIdsWantsToBuy.contains(b.getHubId())) {
                buyCheckBox.setChecked(true);
            } else {
                buyCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public void fourBookOfferChange(FourBookOffer offer) {
        super.fourBookOfferChange(offer);

        // After the superclass handles the offer change, buying mode is applied again so the
        // purchase views stay hidden.
        if (LTBookListManager.getInstance().getPostponedBookList().getCurrentStateForBuyingView() != 0) {
            setBuyingState();
        }
    }

    @Override
    public void onPurchaseComplete(long bookId, @NotNull PurchaseItem.ItemType itemType) {
        super.onPurchaseComplete(bookId, itemType);

        setBuyButtonClickable(true);
    }

    @Override
    public void onPurchaseFailed(long bookId, @NotNull PurchaseItem.ItemType itemType) {
        super.onPurchaseFailed(bookId, itemType);

        // Clears the list's currently-buying flag on failure before the buy button is enabled
        // again.
        LTBookListManager.getInstance().getPostponedBookList().setIsCurrentlyBuying(false);
        setBuyButtonClickable(true);
    }

    @Override
    public void onPurchaseStart(long bookId, PurchaseItem.ItemType itemType) {
        super.onPurchaseStart(bookId, itemType);

        // The buy button stays disabled from purchase start until onPurchaseComplete or
        // onPurchaseFailed enables it again.
        setBuyButtonClickable(false);
    }

    @Override
    public void setBuyingState() {
        // The checkbox is offered only for a book that is not a pre-order, whose cart icon was
        // visible at the last build, and that can be bought or gifted. Otherwise the row is not
        // clickable at all.
        if (!isPreOrderBook && viewVisibilityStates.get(mCartImage) && canBeBoughtOrGifted()) {
            buyCheckBox.setVisibility(View.VISIBLE);
            // A tap anywhere on the row flips the checkbox, which triggers its change listener.
            mView.setOnClickListener(view -> buyCheckBox.setChecked(!buyCheckBox.isChecked()));
        } else {
            buyCheckBox.setVisibility(View.GONE);
            mView.setOnClickListener(null);
        }

        hideBuyingViews();
    }
}
