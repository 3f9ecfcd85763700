package ru.calvovel.android.bookcard.presentation.ui;

import android.view.View;

import ru.calvovel.android.ui.activities.CaptchaTestActivity;

/**
 * Toolbar navigation click listener; variant fixes the type of target. Variant 2 is the captcha
 * test screen's up arrow, which closes it as its fragment's back button does (RESULT_CANCELED).
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int variant;
    public final Object target;

    public NavigationClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 2:
                ((CaptchaTestActivity) this.target).onFragmentBackButtonClicked();
                return;
            default:
                return;
        }
    }
}
