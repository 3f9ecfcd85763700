/*
 * Info dialog about a draft (ongoing) book. The Builder stores the book type and a composed
 * purchase text in the arguments bundle. onCreate reads them back into fields. init then picks the
 * title and body strings from the draft-rebranding flag and the book type, and shows the purchase
 * text only when rebranding is off. In the Builder, call setBookType before setTextPurchase,
 * because setTextPurchase reads bookType to choose its audio or text wording.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;

import org.koin.java.KoinJavaComponent;

import app.ui.clicklisteners.ChapterMenuClickListener;
import ru.calvovel.android.belverex.fragments.subscription.MultiActionClickListener;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase;
import ru.calvovel.android.utils.Utils;

public class DraftAboutDialog extends BaseDialogFragment {

    /**
     * Implemented by screens that open this dialog; the dialog closes itself, so it calls nothing
     * back.
     */
    public interface DialogListener {
    }
    /**
     * Bundle keys shared by Builder.build and onCreate.
     */
    public static final String ARG_PURCHASE_DRAFT_TEXT = "DraftAboutDialog.ARG_PURCHASE_DRAFT_TEXT";
    public static final String ARG_BOOK_TYPE= "DraftAboutDialog.ARG_BOOK_TYPE";
    /**
     * A single static formatter, built with the default locale when the class loads.
     * setTextPurchase uses it to format the deal end date.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
    /**
     * Filled from the arguments in onCreate, before init runs.
     */
    public String purchaseDraftText;
    public int bookType;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without a view nothing is set and the layout keeps its default texts.
        if (getView() == null) {
            return;
        }
        // The rebranding flag is fetched from Koin on each init.
        boolean isDraftRebrandingEnabled = KoinJavaComponent.<IsDraftRebrandingEnabledUseCase>get(IsDraftRebrandingEnabledUseCase.class).invoke();
        int titleId = isDraftRebrandingEnabled
                ? R.string.ongoing_book_about_dialog_title
                : R.string.draft_dialog_title;

        ((TextView) getView().findViewById(ru.calvovel.android.R.id.tv_title_draft_dialog)).setText(titleId);

        View tvPurchaseBody = getView().findViewById(ru.calvovel.android.R.id.tv_body_buy_draft_dialog);
        // With rebranding on, the purchase paragraph is hidden. Otherwise it shows the stored
        // text, which is null if setTextPurchase was never called.
        if (isDraftRebrandingEnabled) {
            tvPurchaseBody.setVisibility(View.GONE);
        } else {
            tvPurchaseBody.setVisibility(View.VISIBLE);
            ((TextView) tvPurchaseBody).setText(purchaseDraftText);
        }

        // The cancel button is hidden, so only the OK button can be pressed.
        getView().findViewById(ru.calvovel.android.R.id.tv_cancel_draft_dialog).setVisibility(View.GONE);

        ((TextView) getView().findViewById(ru.calvovel.android.R.id.tv_ok_draft_dialog)).setText(R.string.ok_button);

        // The OK click goes to ChapterMenuClickListener with code 1.
        getView().findViewById(ru.calvovel.android.R.id.tv_ok_draft_dialog).setOnClickListener(new ChapterMenuClickListener(this, 1));

        getView().findViewById(ru.calvovel.android.R.id.tv_cancel_draft_dialog).setOnClickListener(new MultiActionClickListener(this, 1));
        // The body is chosen from two yes/no inputs. For example, bookType 2 with rebranding off
        // gives audio_draft_dialog_body, and bookType 0 with rebranding on gives
        // ongoing_book_about_dialog_description.
        int bodyTextId;
        // book type 2 is an audiobook
        if (bookType == 2) {
            if (isDraftRebrandingEnabled) {
                bodyTextId = R.string.ongoing_book_about_dialog_description_for_audio;
            } else {
                bodyTextId = R.string.audio_draft_dialog_body;
            }
        } else {
            if (isDraftRebrandingEnabled) {
                bodyTextId = R.string.ongoing_book_about_dialog_description;
            } else {
                bodyTextId = R.string.draft_dialog_body;
            }
        }
        ((TextView) getView().findViewById(ru.calvovel.android.R.id.tv_body_draft_dialog)).setText(bodyTextId);
    }

    @Override
    public int getLayoutResId() {
        return ru.calvovel.android.R.layout.dialog_info_about_draft;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BaseBundle bundleArgs = getArguments();
        // Arguments are required, so create the dialog through Builder.build rather than the bare
        // constructor.
        if (bundleArgs == null) throw new RuntimeException("must set type");

        purchaseDraftText = bundleArgs.getString(ARG_PURCHASE_DRAFT_TEXT);
        // If the key is absent, getInt returns 0, which selects the non-audio texts.
        bookType = bundleArgs.getInt(ARG_BOOK_TYPE);

    }

    public static class Builder {
        public int bookType;
        public String purchaseText;
        public int type;

        /**
         * The draft type the dialog is opened for.
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Only bookType and purchaseText are written to the bundle.
         */
        public BaseDialogFragment build() {
            DraftAboutDialog dialog = new DraftAboutDialog();
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_BOOK_TYPE, bookType);
            bundle.putString(ARG_PURCHASE_DRAFT_TEXT, purchaseText);
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * Builds the purchase paragraph from a lead-in sentence, the formatted end date and a
         * weekly chapter-frequency phrase.
         */
        public Builder setTextPurchase(String endDealDate, Context context, int expectedChaptersCount) {
            String emptyString = "";
            // A null end date leaves the period empty, which leaves two spaces side by side in the
            // joined text.
            String period = endDealDate != null ? Utils.getFormattedDate(endDealDate, dateFormat, null) : emptyString;
            String purchaseText;
            // Reads bookType as set so far, so the audio wording appears only if setBookType(2)
            // was called first.
            if (bookType == 2) {
                purchaseText = context.getString(R.string.audio_draft_dialog_purchase_text);
            } else {
                purchaseText = context.getString(R.string.draft_dialog_purchase_text);
            }

            String frequencyWord = context.getString(R.string.draft_bookcard_frequency);
            String frequencyAverage =
                    context.getString(R.string.draft_bookcard_frequency_text);
            // getQuantityString picks the plural form for expectedChaptersCount and also uses that
            // count as the format argument. For example, 3 yields the form the locale uses for 3,
            // with 3 inserted.
            String frequencyText = context.getResources()
                    .getQuantityString(R.plurals.draft_bookcard_frequency_week,
                            expectedChaptersCount, expectedChaptersCount);

            // The parts are joined with single spaces and end with a full stop: lead-in, period,
            // frequency word, frequency average, frequency phrase.
            this.purchaseText = purchaseText + " " + period + " " + frequencyWord + " "
                    + frequencyAverage + " " + frequencyText + ".";

            return this;
        }

        public Builder setBookType(int bookType) {
            this.bookType = bookType;
            return this;
        }
    }

}
