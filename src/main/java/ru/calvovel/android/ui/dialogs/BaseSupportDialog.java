/*
 * Base for write-to-support dialogs built on one shared layout. A subclass supplies the title
 * text, the description text and the action for the write button. init fills the texts and routes
 * both buttons to onClick. Every click closes the dialog.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.logger.Logger;

public abstract class BaseSupportDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Resolved from Koin only on first use, which is the unknown-id log in onClick.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    @Override
    public void init(Bundle savedInstanceState) {
        // init needs the fragment's view already created and fails fast otherwise.
        if(getView() == null) {
            throw new NullPointerException("getView must't to be null");
        }
        getView().findViewById(R.id.btn_write_support_dialog).setOnClickListener(this);
        getView().findViewById(R.id.iv_support_dialog_close).setOnClickListener(this);
        TextView textView = (TextView) getView().findViewById(R.id.tv_description_write_support);
        textView.setText(getDescriptionId());
        // Makes link spans in the description text tappable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) getView().findViewById(R.id.tv_title_write_support)).setText(getTitleId());
    }

    public abstract CharSequence getTitleId();

    public abstract CharSequence getDescriptionId();

    public abstract void onWriteSupportClicked();

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_write_support;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The write button runs the subclass action first. The close button only dismisses. Any
        // other id is logged.
        if (id == R.id.btn_write_support_dialog) {
            onWriteSupportClicked();
        } else if (id != R.id.iv_support_dialog_close) {
            logger.getValue().d("Wrong id  = " + v.getId());
        }
        // Reached on every path, so the dialog closes after any click, including one with an
        // unknown id.
        dismiss();
    }
}
