/*
 * Shared base for the purchase and balance top-up dialogs. A static helper packs balance, bonus
 * balance and an optional purchase item into arguments, and onViewCreated reads them back,
 * choosing purchase mode exactly when an item was given. In purchase mode it loads up to three of
 * the item's books from the database, may swap in a discounted price, and fills a single-book or
 * multi-cover header with price, amount still to pay and balances. In top-up mode it shows the
 * currency symbol and focuses the sum field, which isSumValid later checks through getEnteredSum,
 * reporting problems via complain.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ru.calvovel.android.R;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.BookPriceTextBuilder;
import ru.calvovel.android.utils.GlideApp;

import timber.log.Timber;

public abstract class BasePurchaseDialog extends BaseDialogFragment {

    /**
     * Argument keys shared by createArguments, the subclass builders and onViewCreated; renaming a
     * key on one side only makes onViewCreated miss that argument.
     */
    public static final String EXTRA_KEY_IS_PURCHASE =
            "EXTRA_KEY_IS_PURCHASE";
    public static final String EXTRA_KEY_BALANCE =
            "balance";
    public static final String EXTRA_KEY_BONUS_BALANCE =
            "bonus_balance";
    public static final String EXTRA_KEY_PURCHASE_ITEM =
            "EXTRA_KEY_PURCHASE_ITEM";
    public static final String EXTRA_KEY_TOP_UP_SUM =
            "EXTRA_KEY_TOP_UP_SUM";

    /**
     * Smallest top-up sum accepted by isSumValid, enforced only while the current currency equals
     * LTCurrencyManager.DEFAULT_CURRENCY.
     */
    public static final int MIN_SUM = 10;

    public Dialog mDialog;
    /**
     * Books loaded in onViewCreated in purchase mode, in the order of the item's ids and capped at
     * three; stays empty in top-up mode.
     */
    public ArrayList<Book> mBooks = new ArrayList<>();

    /**
     * Null in top-up mode; getPriceFormattedText and the header setup read it without a null
     * check, and this class calls them only in purchase mode.
     */
    @Nullable
    public PurchaseItem mPurchaseItem;
    /**
     * Both balances are subtracted from the final price to get the amount still to pay; the bonus
     * balance falls back to 0 when its argument is absent.
     */
    public float mBalance;
    public float mBonusBalance;
    /**
     * Pre-filled top-up sum, read only in top-up mode and only when its key is present; otherwise
     * stays 0.
     */
    public float mSum;
    public boolean mIsPurchase = false;

    /**
     * Sum input field, never assigned in this class; subclasses must set it before isSumValid or
     * getEnteredSum run, while complain tolerates null.
     */
    public EditText mSumEditText;

    public BasePurchaseDialog() {
        setPriority(35);
    }

    /**
     * Purchase mode is derived from the item: a null item yields a top-up dialog, in which
     * onViewCreated ignores both balances. The item is stored with putParcelable, so PurchaseItem
     * must be Parcelable.
     */
    public static Bundle createArguments(float balance, float bonusBalance, PurchaseItem item) {
        Bundle args = new Bundle();
        args.putFloat(BasePurchaseDialog.EXTRA_KEY_BONUS_BALANCE,
                bonusBalance);
        args.putFloat(BasePurchaseDialog.EXTRA_KEY_BALANCE,
                balance);
        args.putBoolean(BasePurchaseDialog.EXTRA_KEY_IS_PURCHASE,
                item != null);
        args.putParcelable(BasePurchaseDialog.EXTRA_KEY_PURCHASE_ITEM,
                item);
        return args;
    }

    /**
     * Moves focus to the sum field when one is bound, so the user can correct the value at once,
     * then shows the message for the given string resource id.
     */
    public void complain(int messageId) {
        if (mSumEditText != null) {
            mSumEditText.setFocusableInTouchMode(true);
            mSumEditText.requestFocus();
        }

        showErrorTextMessage(messageId);
    }

    /**
     * The empty check throws the unchecked NumberFormatException, not ParseException, so callers
     * that catch only ParseException must test for empty text first, as isSumValid does. A comma
     * selects French number rules, where it is the decimal separator, otherwise US rules apply;
     * for example "12,5" and "12.5" both give 12.5. NumberFormat.parse reads the longest valid
     * prefix and throws ParseException only when no number starts the text.
     */
    public float getEnteredSum() throws ParseException {
        if (mSumEditText.length() == 0) {
            throw new NumberFormatException("empty");
        }

        String sumstr = mSumEditText.getText().toString();

        NumberFormat nf = sumstr.contains(",") ?
                NumberFormat.getInstance(Locale.FRANCE) :
                NumberFormat.getInstance(Locale.US);
        Number number = nf.parse(sumstr);
        return number.floatValue();
    }

    /**
     * Builds the price line for the current item; when the final price is below the base price,
     * the greyed, struck-through base price and a greyed currency symbol are prepended. For
     * example base 199 and final 149 give "199.0", a space, the symbol, a space, then the
     * builder's text for 149, since String.valueOf renders a float with a decimal part. Requires
     * mPurchaseItem to be non-null.
     */
    public CharSequence getPriceFormattedText() {
        CharSequence priceText = new BookPriceTextBuilder()
                .setPrice(mPurchaseItem.getFinalPrice())
                .build(requireContext());
        if (mPurchaseItem.getFinalPrice() < mPurchaseItem.getBasePrice()) {
            SpannableString originalPriceString =
                    new SpannableString(String.valueOf(mPurchaseItem.getBasePrice()));
            originalPriceString.setSpan(new StrikethroughSpan(),
                    0,
                    originalPriceString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            originalPriceString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.disabled)),
                    0,
                    originalPriceString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            String basePriceSymbol = LTCurrencyManager.getInstance().getCurrency().getSymbol();
            SpannableString basePriceSymbolSpan = new SpannableString(basePriceSymbol);
            basePriceSymbolSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.disabled)),
                    0,
                    basePriceSymbolSpan.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText = TextUtils.concat(originalPriceString, " ",
                    basePriceSymbolSpan, " ", priceText);
        }
        return priceText;
    }

    /**
     * Returns false after reporting through complain for empty text, unparsable text, or, in the
     * default currency only, a sum below MIN_SUM; in that last case the field is also reset to
     * "10". In other currencies any parsable value passes.
     */
    public boolean isSumValid() {
        String sumString = mSumEditText.getText().toString();
        Timber.d("sum is: " + sumString);
        if (TextUtils.isEmpty(sumString)) {
            complain(R.string.top_up_enter_sum);
            return false;
        }
        try {
            float sum = getEnteredSum();
            if (LTCurrencyManager.DEFAULT_CURRENCY.equals(LTCurrencyManager.getInstance().getCurrency())) {
                if (sum < MIN_SUM) {
                    complain(R.string.top_up_wrong_sum);
                    mSumEditText.setText(String.valueOf(MIN_SUM));
                    return false;
                }
            }
        } catch (ParseException e) {
            complain(R.string.top_up_wrong_sum);
            return false;
        }

        return true;
    }

    /**
     * Does not call super, so the base class's back-button setup does not run for these dialogs.
     */
    @Override
    public void setupBackButtonListener() {
        // do nothing!
    }

    @Override
    public void onViewCreated(View origin, @Nullable Bundle savedInstanceState) {
        // Arguments are mandatory; a dialog created without them fails here before any header is
        // filled.
        Bundle extras = getArguments();
        if (extras == null) {
            throw new IllegalArgumentException("missing arguments");
        }

        mIsPurchase = extras.getBoolean(EXTRA_KEY_IS_PURCHASE, false);

        // Balance and item keys are required in purchase mode, while the bonus balance is
        // optional.
        if (mIsPurchase) {
            if (!extras.containsKey(EXTRA_KEY_BALANCE)) {
                throw new IllegalArgumentException("missing balance argument");
            }
            if (!extras.containsKey(EXTRA_KEY_PURCHASE_ITEM)) {
                throw new IllegalArgumentException("missing purchase item argument");
            }

            mPurchaseItem = extras.getParcelable(EXTRA_KEY_PURCHASE_ITEM);
            mBalance = extras.getFloat(EXTRA_KEY_BALANCE);
            mBonusBalance = extras.getFloat(EXTRA_KEY_BONUS_BALANCE);

            List<Long> bookIds;

            // A TTS audio book is resolved from the item's own id; other items supply all their
            // ids, of which only the first three are loaded.
            if (mPurchaseItem.getItemType() == PurchaseItem.ItemType.TTS_AUDIO_BOOK) {
                bookIds = Collections.singletonList(mPurchaseItem.getId());
            } else {
                bookIds = mPurchaseItem.getAllIds();
            }
            final int booksToShowInDialogLimit = 3;
            int toShow = Math.min(bookIds.size(), booksToShowInDialogLimit);
            try {
                // Each book is read from the database on the calling thread. A book priced above
                // 50 takes the offers manager's discounted price when it differs from the base
                // price, and that value also becomes the in-app price and part of the in-app name,
                // e.g. 149 formats as "0149", giving "rub_014900".
                for (Long bookId : bookIds.subList(0, toShow)) {
                    Book book = DatabaseHelper.getInstance().getBooksDao().queryForId(bookId);
                    if (book.getPrice() > 50) {
                        float purchasePrice = LTOffersManager.getDiscountBookPrice(book);
                        if (purchasePrice != book.getBasePrice()) {
                            book.setPrice(purchasePrice);
                            book.setInAppPrice(purchasePrice);
                            book.setInAppName("rub_" + new DecimalFormat("0000").format(purchasePrice) + "00");
                        }
                    }
                    mBooks.add(book);
                }
            } catch (SQLException e) {
                Timber.e(e, "unable to query the book");
                throw new RuntimeException(e);
            }
        } else {
            if (extras.containsKey(EXTRA_KEY_TOP_UP_SUM)) {
                mSum = extras.getFloat(EXTRA_KEY_TOP_UP_SUM);
            }
        }

        FragmentActivity activity = getActivity();
        View headerBook = origin.findViewById(R.id.purchase_dialog_header);
        // Purchase mode shows the purchase header and hides the top-up one; the purchase header
        // may be absent from a layout, but the top-up header must exist or this throws.
        if (mIsPurchase) {
            if (headerBook != null) headerBook.setVisibility(View.VISIBLE);
            origin.findViewById(R.id.top_up_dialog_header).setVisibility(View.GONE);

            // Non-book items get the multi-cover header: titles from the loaded books, up to three
            // covers and the same price and balance rows as setupBookHeaderPurchase.
            if (mPurchaseItem.isBook()) {
                setupBookHeaderPurchase(activity);
            } else {
                TextView title = (TextView) getView().findViewById(R.id.title_label);
                if (title != null) {
                    // Titles are joined with ", " and the trailing separator is cut, so "A, B, "
                    // becomes "A, B"; the label is one ellipsized line because the joined list can
                    // be long.
                    if (mPurchaseItem.isSeveralBooks()) {
                        StringBuilder bookTitles = new StringBuilder();
                        for (Book b : mBooks) {
                            bookTitles.append(b.getTitle());
                            bookTitles.append(", ");
                        }
                        bookTitles.delete(bookTitles.length() - 2, bookTitles.length());
                        title.setMaxLines(1);
                        title.setEllipsize(TextUtils.TruncateAt.END);
                        title.setText(bookTitles);
                    } else {
                        // For a single non-book item the title comes from the first sequence of
                        // the first loaded book.
                        title.setText(mBooks.get(0).getSequences().get(0).getTitle());
                    }
                }

                // Covers go into cover_image3, cover_image2 and cover_image for the first, second
                // and third book, each only when that book was loaded and the view exists.
                ImageView cover = (ImageView) getView().findViewById(R.id.cover_image3);
                if (cover != null) {
                    cover.setVisibility(View.VISIBLE);
                    GlideApp.with((Activity)activity)
                            .asBitmap()
                            .load(mBooks.get(0).getCoverUrl())
                            .fitCenter()
                            .into(cover);
                }

                if (mBooks.size() > 1) {
                    cover = (ImageView) getView().findViewById(R.id.cover_image2);
                    if (cover != null) {
                        cover.setVisibility(View.VISIBLE);
                        GlideApp.with((Activity)activity)
                                .asBitmap()
                                .load(mBooks.get(1).getCoverUrl())
                                .fitCenter()
                                .into(cover);
                    }
                }

                if (mBooks.size() > 2) {
                    cover = (ImageView) getView().findViewById(R.id.cover_image);
                    if (cover != null) {
                        cover.setVisibility(View.VISIBLE);
                        GlideApp.with((Activity)activity)
                                .asBitmap()
                                .load(mBooks.get(2).getCoverUrl())
                                .fitCenter()
                                .into(cover);
                    }
                }

                TextView priceLabel = (TextView) getView().findViewById(R.id.price_label);
                if (priceLabel != null) {
                    priceLabel.setText(getPriceFormattedText());
                }

                // Amount the user still pays after both balances, floored at zero: final 300 with
                // balance 100 and bonus 50 gives 150, while final 100 with balance 120 gives -20
                // and so 0.
                float payment = mPurchaseItem.getFinalPrice() - mBalance - mBonusBalance;
                payment = payment < 0 ? 0f : payment;

                TextView paymentLabel = (TextView) getView().findViewById(R.id.payment_label);
                paymentLabel.setText(new BookPriceTextBuilder().setPrice(payment).build(requireContext()));

                // Each balance row and its caption are shown with the formatted amount only when
                // that amount is positive, and hidden otherwise.
                if (mBonusBalance > 0) {
                    getView().findViewById(R.id.from_user_bonus_balance).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.user_bonus_balance).setVisibility(View.VISIBLE);
                    TextView bonusBalanceLabel = (TextView) getView().findViewById(R.id.user_bonus_balance);
                    bonusBalanceLabel.setText(new BookPriceTextBuilder().setPrice(mBonusBalance).build(requireContext()));
                } else {
                    getView().findViewById(R.id.from_user_bonus_balance).setVisibility(View.GONE);
                    getView().findViewById(R.id.user_bonus_balance).setVisibility(View.GONE);
                }

                if (mBalance > 0) {
                    getView().findViewById(R.id.from_user_balance).setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.user_balance).setVisibility(View.VISIBLE);
                    TextView balanceLabel = (TextView) getView().findViewById(R.id.user_balance);
                    balanceLabel.setText(new BookPriceTextBuilder().setPrice(mBalance).build(requireContext()));
                } else {
                    getView().findViewById(R.id.from_user_balance).setVisibility(View.GONE);
                    getView().findViewById(R.id.user_balance).setVisibility(View.GONE);
                }
            }
        } else {
            origin.findViewById(R.id.top_up_dialog_header).setVisibility(View.VISIBLE);
            if (headerBook != null) headerBook.setVisibility(View.GONE);

            setupHeaderTopUp();
        }

        // super runs last, after mIsPurchase, the balances and mBooks are filled, so anything it
        // triggers sees that state.
        super.onViewCreated(origin, savedInstanceState);
    }

    /**
     * Single-book header: title and cover of the first loaded book, then the price, the amount
     * still to pay and the balance rows, computed the same way as in onViewCreated.
     */
    public void setupBookHeaderPurchase(Activity activity) {
        TextView title = (TextView) getView().findViewById(R.id.title_label);
        if (title != null) {
            title.setText(mBooks.get(0).getTitle());
        }

        ImageView cover = (ImageView) getView().findViewById(R.id.cover_image);
        if (cover != null) {
            GlideApp.with(activity)
                    .asBitmap()
                    .load(mBooks.get(0).getCoverUrl())
                    .fitCenter()
                    .into(cover);
        }

        TextView priceLabel = (TextView) getView().findViewById(R.id.price_label);
        if (priceLabel != null) {
            priceLabel.setText(getPriceFormattedText());
        }

        float payment = mPurchaseItem.getFinalPrice() - mBalance - mBonusBalance;
        payment = payment < 0 ? 0f : payment;

        TextView paymentLabel = (TextView) getView().findViewById(R.id.payment_label);
        paymentLabel.setText(new BookPriceTextBuilder().setPrice(payment).build(requireContext()));


        if (mBonusBalance > 0) {
            getView().findViewById(R.id.from_user_bonus_balance).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.user_bonus_balance).setVisibility(View.VISIBLE);
            TextView bonusBalanceLabel = (TextView) getView().findViewById(R.id.user_bonus_balance);
            bonusBalanceLabel.setText(new BookPriceTextBuilder().setPrice(mBonusBalance).build(requireContext()));
        } else {
            getView().findViewById(R.id.from_user_bonus_balance).setVisibility(View.GONE);
            getView().findViewById(R.id.user_bonus_balance).setVisibility(View.GONE);
        }

        if (mBalance > 0) {
            getView().findViewById(R.id.from_user_balance).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.user_balance).setVisibility(View.VISIBLE);
            TextView balanceLabel = (TextView) getView().findViewById(R.id.user_balance);
            balanceLabel.setText(new BookPriceTextBuilder().setPrice(mBalance).build(requireContext()));
        } else {
            getView().findViewById(R.id.from_user_balance).setVisibility(View.GONE);
            getView().findViewById(R.id.user_balance).setVisibility(View.GONE);
        }
    }

    /**
     * Top-up header: shows the current currency's symbol for the app's current locale and focuses
     * the sum field; it does not assign mSumEditText.
     */
    public void setupHeaderTopUp() {
        TextView tv = (TextView) getView().findViewById(R.id.tv_currency);
        tv.setText(LTCurrencyManager.getInstance().getCurrency()
                .getSymbol(LTLocaleHelper.getInstance().getCurrentLocale()));

        EditText sumEditText = (EditText) getView().findViewById(R.id.payment_sum_edit_text);
        sumEditText.setFocusableInTouchMode(true);
        sumEditText.requestFocus();
    }


    /**
     * Collects the values createArguments needs; each setter returns this cast to the type
     * inferred at the call site, so chains can continue with a subclass builder's own setters.
     */
    public abstract static class MainBuilder {
        public float mBalance;
        public float mBonusBalance;
        public PurchaseItem mPurchaseItem;

        @Nullable
        public <T extends MainBuilder> T setPurchaseItem(PurchaseItem mPurchaseItem) {
            this.mPurchaseItem = mPurchaseItem;
            return (T) this;
        }

        public <T extends MainBuilder> T setUserBalance(float mBalance) {
            this.mBalance = mBalance;
            return (T) this;
        }

        public <T extends MainBuilder> T setUserBonusBalance(float mBonusBalance) {
            this.mBonusBalance = mBonusBalance;
            return (T) this;
        }

        /**
         * CreditCardDialog.Builder implements this by passing the collected values to
         * createArguments and attaching them to a new dialog.
         */
        public abstract BaseDialogFragment build();
    }
}
