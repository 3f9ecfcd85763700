/*
 * Shows the about screen: a support line whose address part can be tapped, the app name with a
 * build label, and a back arrow. Tapping the address closes the dialog and then starts a support
 * email. Dialogs are made only through the builder, which returns a fresh instance.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Locale;

import callbacks.app.android.ui.dialogs.DismissClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.Utils;

public class AboutDialog extends BaseDialogFragment {
    public static String ABOUT_DIALOG = "ABOUT DIALOG";
    public AboutDialog() {
        // Required empty public constructor
        super();
        // Priority 25.
        setPriority(25);
    }

    public static AboutDialog.Builder newBuilder() {
        return new AboutDialog.Builder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_about;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        TextView supportView = getView().findViewById(R.id.about_support_view);
        final Resources resources = getContext().getResources();
        final String supportedEmail = Utils.getEmailForSupport();
        // The address is the last part of the formatted string, which the span range below relies
        // on.
        String textSupport = String.format("%s %s", resources.getString(R.string.about_text_support), supportedEmail);
        SpannableString str = new SpannableString(textSupport);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                dismiss();
                Utils.sendEmailToSupport();
            }
        };
        // The span starts where the address starts. For example, a 9-character label, a space and
        // a 16-character address make 26 characters, so the span covers 10 to 26.
        str.setSpan(clickableSpan, textSupport.length() - supportedEmail.length(), textSupport.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView appVersion = getView().findViewById(R.id.app_version);
        appVersion.setText(String.format(Locale.getDefault(),
                "%s %s",
                mContext.getString(R.string.about_dialog_app_name),
                "3.46-gp"));

        getView().findViewById(R.id.back_arrow).setOnClickListener(new DismissClickListener(this));

        supportView.setText(str);
        // ClickableSpan receives taps only when the TextView uses a link movement method.
        supportView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    @Override
    public String getScreenName() {
        return ABOUT_DIALOG;
    }

    public static class Builder {

        public BaseDialogFragment build() {
            return new AboutDialog();
        }
    }
}
