/*
 * Supplies a title and description string to BaseSupportDialog. When the write-support action
 * fires, it opens the support screen through the lazily injected AppNavigator and then dismisses.
 */
package ru.calvovel.android.ui.dialogs;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.navigator.AppNavigator;

public class ReaderNotFoundDialog extends BaseSupportDialog {
    public final Lazy<AppNavigator> appNavigator = KoinJavaComponent.inject(AppNavigator.class);
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public CharSequence getTitleId() {
        return getString(R.string.reader_not_found_write_support_title);
    }

    @Override
    public CharSequence getDescriptionId() {
        return getString(R.string.reader_not_found_write_support_description);
    }

    @Override
    public void onWriteSupportClicked() {
        // Reuses the dialog's title string as the first argument to openSupportFragment, and
        // dismisses only after navigation has been requested.
        appNavigator.getValue().openSupportFragment(getString(R.string.reader_not_found_write_support_title), false);
        dismiss();
    }

    public static class Builder {
        public BaseDialogFragment build() {
            return new ReaderNotFoundDialog();
        }
    }
}
