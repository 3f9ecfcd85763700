/*
 * Shows a dialog that offers to get a book for free, with the number of free books left, or to pay
 * for it, and reports the choice through a Delegate that LTPurchaseManager supplies for the
 * current purchase item. Builder puts the base purchase arguments and the free-book count into the
 * fragment arguments. init reads that count back, wires both buttons and fills the title. A cancel
 * calls didCancelObtaining on the same delegate, which init sets.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.android.ui.listeners.dialogs.purchase.GetForFreeClickListener;
import app.android.ui.listeners.dialogs.purchase.BuyClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public class SelectPartnerPaymentDialog extends BasePurchaseDialog {

    /**
     * Assigned only in init; onCancel calls through it, so it holds nothing until init has run.
     */
    public Delegate delegate;

    public SelectPartnerPaymentDialog() {
        // empty construct
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle state) {
        Bundle args = getArguments();

        // Arguments must exist and hold the free-book count; if either is missing, init throws
        // IllegalArgumentException before any view is touched.
        if (args == null) {
            throw new IllegalArgumentException("missing arguments");
        } else if (!args.containsKey(Builder.FREE_BOOKS_COUNT_KEY)) {
            throw new IllegalArgumentException("missing bookId argument");
        }

        // The delegate is looked up per purchase item, so mPurchaseItem must already be set by the
        // base class when init runs.
        delegate = LTPurchaseManager.getInstance().getSelectPartnerDialogDelegate(mPurchaseItem);
        int freeBooksCount = args.getInt(Builder.FREE_BOOKS_COUNT_KEY);

        Button getForFree = mDialog.findViewById(R.id.get_for_free_button);
        getForFree.setOnClickListener(new GetForFreeClickListener(this));
        Button buy = mDialog.findViewById(R.id.buy_button);
        buy.setOnClickListener(new BuyClickListener(this));
        TextView booksLeftText = mDialog.findViewById(R.id.books_left_view);
        // getQuantityString picks the plural form by freeBooksCount and also passes it as the
        // format argument, so a count of 3 selects the form for 3 and inserts 3 into it.
        booksLeftText.setText(mContext.getResources().getQuantityString(R.plurals.payment_partner_select_title,
                freeBooksCount, freeBooksCount));
    }

    @Override
    public void setupHeaderTopUp() {
        // empty method
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        delegate.didCancelObtaining();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, getTheme());
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_select_partner_payment;
    }

    @Override
    public String getScreenName() {
        return "SELECT PARTNER PAYMENT DIALOG";
    }

    public interface Delegate {
        void didSelectForFree();

        void didSelectToPay();

        void didCancelObtaining();
    }

    public static class Builder extends MainBuilder {
        private static final String EXTRA_KEY_TOP_UP_SUM = "EXTRA_KEY_TOP_UP_SUM";
        /**
         * Package-visible through the enclosing class so init reads the same key that build()
         * writes.
         */
        private static final String FREE_BOOKS_COUNT_KEY = "freeBooksCount";

        public float topUpSum;
        /**
         * Stays 0 if setFreeBooksCount is never called; build still writes the key, so init's key
         * check passes and the title uses the zero form.
         */
        public int freeBooksCount;

        public Builder setSum(float sum) {
            this.topUpSum = sum;
            return this;
        }

        public Builder setFreeBooksCount(int freeBooksCount) {
            this.freeBooksCount = freeBooksCount;
            return this;
        }

        @Override
        public BaseDialogFragment build() {
            // The common balance and purchase arguments come first, and the dialog's own keys are
            // added to the same Bundle.
            Bundle args = createArguments(mBalance, mBonusBalance, mPurchaseItem);
            args.putFloat(EXTRA_KEY_TOP_UP_SUM, topUpSum);
            args.putInt(FREE_BOOKS_COUNT_KEY, freeBooksCount);
            SelectPartnerPaymentDialog fragment = new SelectPartnerPaymentDialog();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
