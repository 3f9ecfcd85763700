package ru.calvovel.android.ui.dialogs.user;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.Utils;

/**
 * The terms link of the sign-up dialogs: opens the offer (terms of use) page in another app, as
 * GetMailDialogBase.initTermOfService does.
 */
public class TermsClickableSpan extends ClickableSpan {

    public final BaseDialogFragment dialog;

    public TermsClickableSpan(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View view) {
        Utils.openUrlInOtherApp(view.getContext(), Utils.getOfertaUrl());
    }
}
