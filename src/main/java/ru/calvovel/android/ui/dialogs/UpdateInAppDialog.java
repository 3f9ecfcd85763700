/*
 * Prompts for an in-app update using the same layout as the link-based dialog, but sets no text,
 * so the title and description read as the layout defines them. The description is always shown.
 * Pressing update hands off to the UpdateInAppDialogManager singleton, which starts or completes
 * the update. Each button press is logged to analytics before the dialog closes.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;

import timber.log.Timber;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public class UpdateInAppDialog extends BaseDialogFragment implements View.OnClickListener {

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_update_app;
    }

    @Override
    public String getScreenName() {
        return "UPDATE IN-APP DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Objects.requireNonNull(getView(), "getView must't to be null");
        getView().findViewById(R.id.update).setOnClickListener(this);
        getView().findViewById(R.id.remind_later).setOnClickListener(this);

        // Unlike the link-based dialog, this does not depend on a manager flag: the description is
        // made visible on every init.
        getView().findViewById(R.id.description_text).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update:
                // Runs before the event is tracked, and startForInAppUpdate reports its own
                // failures through snackbars, so the click is logged whether or not the flow
                // starts.
                UpdateInAppDialogManager.getInstance().startForInAppUpdate();
                Analytics.INSTANCE.getAppAnalytics()
                        .trackEvent("Dialogs", "Clicked update", "In-App update dialog");
                break;
            case R.id.remind_later:
                Analytics.INSTANCE.getAppAnalytics()
                        .trackEvent("Dialogs", "Clicked remind later", "In-App update dialog");
                break;
            default:
                Timber.d("Wrong id  = " + view.getId());
                break;
        }
        dismiss();
    }

    public static class Builder {
        public BaseDialogFragment build() {
            return new UpdateInAppDialog();
        }
    }
}
