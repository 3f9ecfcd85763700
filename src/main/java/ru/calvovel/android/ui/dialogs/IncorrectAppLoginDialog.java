/*
 * Shows a notice in one of two layouts, READ or SCHOOL, picked by the type stored in the
 * arguments. The Builder and newInstance both write the type under the same private key, and
 * onCreate reads it back before getLayoutResId needs it. init wires a site button and a close
 * button and hands both clicks to separate handler classes.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.core.common.ui.dialogs.IncorrectLoginSiteClickListener;
import app.core.common.ui.dialogs.IncorrectLoginCloseClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public class IncorrectAppLoginDialog extends BaseDialogFragment {
    /**
     * Private, so outside code sets the type through newInstance or the Builder.
     */
    private static final String ARG_DIALOG_TYPE = "ru.calvovel.android.IncorrectAppLoginDialog.ARG_DIALOG_TYPE";

    public Type type;

    public enum Type {
        READ,
        SCHOOL
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A null type passes the key check in onCreate but then throws in getLayoutResId's switch.
     */
    public static IncorrectAppLoginDialog newInstance(Type type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DIALOG_TYPE, type);
        IncorrectAppLoginDialog dialog = new IncorrectAppLoginDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        int res;
        switch (type) {
            case READ:
                res = R.layout.school_dialog_use_read;
                break;
            case SCHOOL:
                res = R.layout.school_dialog_use_school;
                break;
            default:
                throw new UnsupportedOperationException("Type is not supported");
        }
        return res;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both layouts must contain go_to_site as a Button and a close_btn view, since neither
        // lookup is null-checked.
        Button linkButton = getView().findViewById(R.id.go_to_site);
        linkButton.setOnClickListener(new IncorrectLoginSiteClickListener(this));

        getView().findViewById(R.id.close_btn).setOnClickListener(new IncorrectLoginCloseClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(ARG_DIALOG_TYPE)) {
            throw new RuntimeException("must set dialog type");
        }
        // getLayoutResId relies on this running first, since the layout is chosen by type.
        type = (Type) arguments.getSerializable(ARG_DIALOG_TYPE);
    }

    public static class Builder {
        public Type type;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public BaseDialogFragment build() {
            // Delegates to newInstance so both ways of creating the dialog write the argument the
            // same way.
            return IncorrectAppLoginDialog.newInstance(type);
        }
    }
}
