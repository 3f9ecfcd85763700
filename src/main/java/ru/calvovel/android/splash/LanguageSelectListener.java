/*
 * Handles the choose button: passes the language at the carousel's centre to the dialog's
 * listener, then dismisses the dialog.
 */
package ru.calvovel.android.splash;

import android.view.View;

import com.mig35.carousellayoutmanager.CarouselLayoutManager;

public final class LanguageSelectListener implements View.OnClickListener {
    public final CarouselLayoutManager layoutManager;
    public final ChooseContentLanguageDialog dialog;

    public LanguageSelectListener(ChooseContentLanguageDialog dialog, CarouselLayoutManager layoutManager) {
        super();
        this.dialog = dialog;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onClick(View view) {
        // The centre index is valid for languages because the adapter shows that same list.
        this.dialog.listener.onLanguageSelect(this.dialog.languages.get(this.layoutManager.getCenterItemPosition()));
        this.dialog.dismiss();
    }
}
