/*
 * Shows an update prompt whose title and description come from the UpdateDialogManager singleton.
 * The update button opens the link from Utils.getLink() in any activity that can view it, and
 * every click closes the dialog.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.managers.UpdateDialogManager;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

public class UpdateDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView titleView;
    public TextView descriptionView;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_update_app;
    }

    @Override
    public String getScreenName() {
        return "UPDATE DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // init relies on the base class having already inflated getLayoutResId(); a missing view
        // fails here with this message rather than later at a findViewById call.
        Objects.requireNonNull(getView(), "getView must't to be null");

        getView().findViewById(R.id.update).setOnClickListener(this);
        getView().findViewById(R.id.remind_later).setOnClickListener(this);
        titleView = getView().findViewById(R.id.title_text);
        descriptionView = getView().findViewById(R.id.description_text);

        UpdateDialogManager manager = UpdateDialogManager.getInstance();
        titleView.setText(manager.getTitle());
        descriptionView.setText(manager.getDescription());
        // This can only turn the description on, so without the manager's request the description
        // keeps the visibility it already has.
        if (manager.isNeedDescription()) {
            descriptionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utils.getLink()));
                // The intent is started from the application object rather than an activity, and
                // Android requires the new-task flag for that.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // resolveActivity returns null when nothing installed can view the URI, and
                // starting it anyway would throw, so a snackbar is shown instead.
                if (intent.resolveActivity(LitresApp.getInstance().getPackageManager()) != null) {
                    LitresApp.getInstance().startActivity(intent);
                } else {
                    Utils.showSnackbarMessage(LitresApp.getInstance(), R.string.rate_google_play_not_found);
                }
                break;
            case R.id.remind_later:
                break;
            default:
                Timber.d("Wrong id  = " + view.getId());
                break;
        }
        // Reached on every path, including remind_later and unknown ids, so any click on a
        // registered view closes the dialog.
        dismiss();
    }

    public static class Builder {
        public BaseDialogFragment build() {
            return new UpdateDialog();
        }
    }
}
