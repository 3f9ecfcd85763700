/*
 * Lets the user pick one of their saved cards, or a trailing "another card" entry, and reports the
 * choice to a delegate taken from LTPurchaseManager. The Builder packs balance, purchase item,
 * top-up sum and card number into the fragment arguments, and init checks those arguments before
 * filling the list. Tapping a saved card sends the entered sum (0 for a purchase) and the card to
 * the delegate, then dismisses the dialog. Cancelling reports didCancelPayment.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.network.request.rebils.AnotherCard;
import ru.calvovel.android.network.request.rebils.CardRebill;
import ru.calvovel.android.network.request.rebils.Rebill;
import ru.calvovel.android.subscription.data.UserCardsService;
import ru.calvovel.android.subscription.fragments.dialog_rebill.RebillCardAdapter;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

/**
 * Dialog for using rebills payment system
 */
public class CreditCardRebillDialog extends BasePurchaseDialog implements RebillCardAdapter.Delegate {

    /**
     * Taken from LTPurchaseManager in init and called without a null check in onCancel and
     * onRebillClick, so it must be set there before the user can act.
     */
    public Delegate delegate;
    @NonNull
    public final Lazy<UserCardsService> userCardsService = KoinJavaComponent.inject(UserCardsService.class);

    /**
     * Dialog callbacks
     */
    public interface Delegate {
        void didSelectRebill(float sum, @NonNull CardRebill rebill);

        void didSelectAnotherCard();

        void didCancelPayment();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        delegate.didCancelPayment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        delegate = LTPurchaseManager.getInstance().getCreditCardRebillDelegate();
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException("missing arguments");
        }
        // Only the presence of the key is checked; the card number itself is never read in this
        // class.
        if (!arguments.containsKey("cardNumber")) {
            throw new IllegalArgumentException("missing bookId argument");
        }
        // The sum field exists only in top-up mode, and onRebillClick reads it under the same
        // mIsPurchase condition, so the two checks must stay in step.
        if (!mIsPurchase) {
            mSumEditText = getView().findViewById(R.id.payment_sum_edit_text);
        }
        RecyclerView rebillRecyclerView = getView().findViewById(R.id.rvRebills);
        RebillCardAdapter adapter = new RebillCardAdapter(this);
        rebillRecyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContext());
        // When the list is shorter than the view, items are packed toward the bottom, so the
        // AnotherCard entry added last sits at the bottom edge.
        linearLayoutManager.setStackFromEnd(true);
        rebillRecyclerView.setLayoutManager(linearLayoutManager);
        // The copy keeps the following add off the service's own list. With no saved cards, the
        // adapter still gets one item, AnotherCard.
        List<Rebill> rebills = new ArrayList<>(userCardsService.getValue().getSavedCards());
        rebills.add(AnotherCard.INSTANCE);
        adapter.showRebills(rebills);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_credit_card_rebill;
    }

    @Override
    public String getScreenName() {
        return "CREDIT CARD PAYMENT REBILL DIALOG";
    }

    @Override
    public void onRebillClick(@NotNull Rebill rebill) {
        // Any Rebill type other than these two is ignored and leaves the dialog open.
        if (rebill instanceof CardRebill) {
            float sum = 0;
            if (!mIsPurchase) {
                // An invalid sum returns without notifying the delegate or dismissing, so the user
                // stays on the dialog to correct it.
                if (!isSumValid()) {
                    return;
                }
                // For example, the text "250" becomes 250.0f and is passed to didSelectRebill.
                sum = Float.parseFloat(mSumEditText.getText().toString());
            }
            delegate.didSelectRebill(sum, (CardRebill) rebill);
            dismiss();
        } else if (rebill instanceof AnotherCard){
            delegate.didSelectAnotherCard();
            dismiss();
        }
    }

    /**
     * Dialog builder
     */
    public static class Builder extends MainBuilder {

        public float topUpSum;
        public String cardNumber;

        @Override
        public BaseDialogFragment build() {
            Bundle args = createArguments(mBalance, mBonusBalance, mPurchaseItem);
            args.putFloat("EXTRA_KEY_TOP_UP_SUM", topUpSum);
            // A null cardNumber is still stored under the key, so the containsKey check in init
            // passes.
            args.putString("cardNumber", cardNumber);

            CreditCardRebillDialog dialog = new CreditCardRebillDialog();
            dialog.setArguments(args);

            return dialog;
        }

        public Builder setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder setSum(float sum){
            this.topUpSum = sum;
            return this;
        }
    }
}
