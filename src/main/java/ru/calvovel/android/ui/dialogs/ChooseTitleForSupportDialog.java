/*
 * Shows a dialog that lists support letter titles and, when one is picked, closes itself and
 * starts a support email with that title. Callers build it through Builder, which stores the
 * titles under ARG_LETTER_TITLES. init later reads them back and fills a vertical RecyclerView
 * with ChooseTitleForSupportLetterAdapter. It registers this dialog as the adapter's listener, so
 * a tap on a row lands in onTitleChosen.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.ui.adapters.ChooseTitleForSupportLetterAdapter;
import ru.calvovel.android.utils.Utils;

public class ChooseTitleForSupportDialog extends BaseDialogFragment implements ChooseTitleForSupportLetterAdapter.TitleChooseListener {

    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    public ChooseTitleForSupportDialog() {
        setPriority(25);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle args) {
        if (getView() == null) {
            throw new IllegalStateException("view must be not null");
        }
        if (getArguments() == null || !getArguments().containsKey(ARG_LETTER_TITLES)) {
            throw new IllegalArgumentException("args must containes ARG_LETTER_TITLES");
        }
        ArrayList<String> titles = getArguments().getStringArrayList(ARG_LETTER_TITLES);
        getView().findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView rvContent = getView().findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(new ChooseTitleForSupportLetterAdapter(titles, this));
        // Dividers go between rows using the padded divider drawable instead of the platform
        // default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(), DividerItemDecoration.VERTICAL
        );
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_with_padding));
        rvContent.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onTitleChosen(String title) {
        dismiss();
        Utils.sendEmailToSupport(title, logger.getValue());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_theme_for_support;
    }

    public static class Builder {
        public final Bundle args = new Bundle();

        /**
         * Titles are kept in the builder's args Bundle; without this call the built dialog throws
         * in init.
         */
        public Builder setTitles(ArrayList<String> titles) {
            args.putStringArrayList(ARG_LETTER_TITLES, titles);
            return this;
        }

        public BaseDialogFragment build() {
            ChooseTitleForSupportDialog chooseTitleDialog = new ChooseTitleForSupportDialog();
            chooseTitleDialog.setArguments(args);
            return chooseTitleDialog;
        }
    }

    private static final String ARG_LETTER_TITLES = "ChooseThemeForSupportDialog.ARG_LETTER_TITLES";
}
