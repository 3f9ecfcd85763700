/*
 * Shows a PIN code passed in the arguments and lets the user copy it by tapping it. The Builder
 * stores the code under EXTRA_KEY_PIN_CODE. init dismisses at once when the arguments or the code
 * are missing; otherwise it shows the code and routes the OK button, the close icon and the code
 * view to onClick. OK and close dismiss, tapping the code copies it without closing the dialog,
 * and any other id is logged.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.utils.UiUtils;

public class PinCodeMobileDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String EXTRA_KEY_PIN_CODE = "pinCode";
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    /**
     * Set in init and read again by onClick when copying to the clipboard.
     */
    public String pinCode;
    public TextView pinCodeView;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getScreenName() {
        return "PIN MOBILE DIALOG";
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (getView()==null){
            throw new NullPointerException ("getView must't to be null");
        }

        Bundle args = getArguments();
        if (args == null) {
            dismiss();
            return;
        }

        pinCode = args.getString(EXTRA_KEY_PIN_CODE, null);
        // Only null counts as missing; an empty code is still shown.
        if (pinCode == null) {
            dismiss();
            return;
        }

        getView().findViewById(R.id.btn_pin_mobile_ok).setOnClickListener(this);
        getView().findViewById(R.id.iv_pin_mobile_close).setOnClickListener(this);

        pinCodeView = (TextView) getView().findViewById(R.id.tv_pin_mobile_code);
        // The code view is clickable and shares the same listener, which is what makes tapping it
        // copy the code.
        pinCodeView.setOnClickListener(this);
        pinCodeView.setText(pinCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pin_mobile_ok:
            case R.id.iv_pin_mobile_close:
                dismiss();
                break;
            case R.id.tv_pin_mobile_code:
                // Copies the value stored in init, and the dialog stays open.
                UiUtils.setTextToClipboard(getContext(), pinCode);
                break;
            default:
                logger.getValue().d("Wrong id  = " + v.getId());
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_pin_mobile;
    }

    public static class Builder {
        public String pinCode;

        public Builder setPinCode(String pinCode) {
            this.pinCode = pinCode;
            return this;
        }

        public BaseDialogFragment build() {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_KEY_PIN_CODE, pinCode);
            PinCodeMobileDialog dialog = new PinCodeMobileDialog();
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
