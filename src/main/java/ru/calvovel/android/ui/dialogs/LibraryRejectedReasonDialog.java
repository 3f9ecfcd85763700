/*
 * Shows a message made of a localized sentence containing a reformatted date, followed by a reason
 * text. The Builder stores the reason and date strings in the arguments. init reads them back and
 * dismisses at once if the arguments or either string is missing. Otherwise it fills the
 * description and routes the OK and close controls to onClick. Both controls only dismiss, and any
 * other click id is logged at debug level.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.utils.Utils;

public class LibraryRejectedReasonDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String EXTRA_KEY_REASON = "reason";
    public static final String EXTRA_KEY_DATE = "date";
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    public String reason;
    public String date;
    public TextView descriptionView;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getScreenName() {
        return "LIBRARY_REJECTED_REASON_DIALOG";
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // The rest of init works on the inflated view, so without one it throws rather than
        // returning quietly.
        if (getView()==null){
            throw new NullPointerException ("getView must't to be null");
        }

        Bundle args = getArguments();
        if (args == null) {
            dismiss();
            return;
        }

        reason = args.getString(EXTRA_KEY_REASON, null);
        date = args.getString(EXTRA_KEY_DATE, null);
        // Only null is treated as missing; an empty reason or date still passes and is shown.
        if (reason == null || date == null) {
            dismiss();
            return;
        }

        getView().findViewById(R.id.btn_reject_reason_ok).setOnClickListener(this);
        getView().findViewById(R.id.iv_reject_reason_close).setOnClickListener(this);

        descriptionView = (TextView) getView().findViewById(R.id.tv_reject_reason_description);
        // The date is reformatted through Utils.getFormattedDate with the dd.MM.yyyy pattern and
        // fills the template. The reason is appended after a single space outside String.format,
        // so the template takes only the date.
        String description = String.format(getString(ru.calvovel.android.audio.R.string.my_books_tab_library_rejected_request_dialog_description),
                Utils.getFormattedDate(date, new SimpleDateFormat("dd.MM.yyyy"), null))
                + " " + reason;
        descriptionView.setText(description);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reject_reason_ok:
            case R.id.iv_reject_reason_close:
                dismiss();
                break;
            default:
                logger.getValue().d("Wrong id  = " + v.getId());
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_library_reject_reason;
    }

    /**
     * Unset fields are stored as null, which init treats as missing and answers by dismissing.
     */
    public static class Builder {
        public String reason;
        public String date;

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public BaseDialogFragment build() {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_KEY_REASON, reason);
            bundle.putString(EXTRA_KEY_DATE, date);
            LibraryRejectedReasonDialog dialog = new LibraryRejectedReasonDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
