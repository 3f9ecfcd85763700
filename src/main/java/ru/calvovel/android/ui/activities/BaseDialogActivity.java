/*
 * Base activity that, on every resume and after the parent's own resume handling, asks the single
 * LTDialogManager instance to try showing a delayed dialog.
 */
package ru.calvovel.android.ui.activities;

import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.dialogs.LTDialogManager;

public abstract class BaseDialogActivity extends BaseActivity{

    @Override
    public void onResume() {
        super.onResume();
        LTDialogManager.getInstance().tryToShowDelayedDialog();
    }
}
