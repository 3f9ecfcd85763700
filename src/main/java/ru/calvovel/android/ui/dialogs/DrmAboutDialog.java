/*
 * Shows an explanation dialog whose title and body text depend on whether the content is audio,
 * and whose buttons depend on a type flag. Builder.build stores the type and the audio flag in the
 * arguments; onCreate requires both keys and reads them back, and init applies them to the
 * inflated view. For BUY_TYPE the OK and cancel buttons get their own handlers; any other type
 * hides cancel and turns OK into a plain acknowledgement. onAttach takes the listener from
 * MainActivity's current fragment when that fragment is a BookFragment.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.di.helpers.AppConfigurationHelper;

import app.core.common.ui.dialogs.DrmCancelClickListener;
import app.core.common.ui.dialogs.DrmOkClickListener;
import app.core.common.ui.dialogs.DrmInfoOkClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.bookcard.book.BookFragment;

public class DrmAboutDialog extends BaseDialogFragment {
    public static final String ARG_TYPE = AppConfigurationHelper.buildArgumentKey(DrmAboutDialog.class, new StringBuilder(), ".ARG_TYPE");
    public static final String ARG_IS_AUDIO = AppConfigurationHelper.buildArgumentKey(DrmAboutDialog.class, new StringBuilder(), ".ARG_IS_AUDIO");
    /**
     * init tests only for BUY_TYPE, so any other value, including this one, gives the
     * single-button form.
     */
    public static final int REGULAR_TYPE = 0;
    public static final int BUY_TYPE = 1;
    public int type;
    public boolean isAudio;
    /**
     * Null unless the dialog is attached to MainActivity while its current fragment is a
     * BookFragment.
     */
    public DialogListener listener;

    public interface DialogListener {
        void onBuyBookBtnSelect();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With no view yet, none of the texts or buttons are set.
        if (getView() != null) {
            if (isAudio) {
                ((TextView) getView().findViewById(R.id.tv_title_drm_dialog)).setText(R.string.drm_dialog_title_audio);
                ((TextView) getView().findViewById(R.id.tv_body_drm_dialog_first_part)).setText(R.string.drm_dialog_body_drm_part_audio);
            } else {
                ((TextView) getView().findViewById(R.id.tv_title_drm_dialog)).setText(R.string.drm_dialog_title);
                ((TextView) getView().findViewById(R.id.tv_body_drm_dialog_first_part)).setText(R.string.drm_dialog_body_drm_part);
            }
            if (type == BUY_TYPE) {
                getView().findViewById(R.id.tv_ok_drm_dialog).setOnClickListener(new DrmOkClickListener(this));
                getView().findViewById(R.id.tv_cancel_drm_dialog).setOnClickListener(new DrmCancelClickListener(this));
            } else {
                // The regular form removes the cancel button and relabels OK, whose handler
                // differs from the one used in the buy form.
                getView().findViewById(R.id.tv_cancel_drm_dialog).setVisibility(View.GONE);
                ((TextView) getView().findViewById(R.id.tv_ok_drm_dialog)).setText(R.string.ok_button);
                getView().findViewById(R.id.tv_ok_drm_dialog).setOnClickListener(new DrmInfoOkClickListener(this));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            if (activity.getCurrentFragment() != null && activity.getCurrentFragment() instanceof BookFragment) {
                listener = (DialogListener) activity.getCurrentFragment();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Builder.build always writes both keys, so a dialog built without calling the setters
        // gets type 0 (REGULAR_TYPE) and isAudio false; only a dialog made without the Builder can
        // fail this check.
        if (arguments == null || !arguments.containsKey(ARG_TYPE) || !arguments.containsKey(ARG_IS_AUDIO)) {
            throw new RuntimeException("must set type");
        }
        type = arguments.getInt(ARG_TYPE);
        isAudio = arguments.getBoolean(ARG_IS_AUDIO);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_info_about_drm;
    }

    public static class Builder {
        public int type;
        public boolean isAudio;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setIsAudio(boolean isAudio) {
            this.isAudio = isAudio;
            return this;
        }

        /**
         * Unlike ChooseContentLanguageDialog's builder, this one does not call
         * setCancelable(false), so the dialog keeps the default cancelable behavior.
         */
        public BaseDialogFragment build() {
            Bundle args = new Bundle();
            args.putInt(ARG_TYPE, type);
            args.putBoolean(ARG_IS_AUDIO, isAudio);
            BaseDialogFragment dialog = new DrmAboutDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
