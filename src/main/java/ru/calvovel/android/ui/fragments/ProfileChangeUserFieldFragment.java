/*
 * Edits a single user profile field whose name arrives in the arguments under FIELD_LABEL,
 * defaulting to the about field. onCreate reads the field name, and onCreateView uses it to size
 * and switch the visible editor, prefill it and cap its line count. The fragment also acts as an
 * update listener: updateFailure shows an error toast and updateSuccess shows a saved toast and
 * navigates back. Both callbacks return early when the fragment is no longer attached.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.clicklisteners.ViewActionClickListener;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario;
import ru.calvovel.android.account.domain.user.update.UpdateUserInfoScenario;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.ui.views.SingleChildVisibleLayout;
import ru.calvovel.android.utils.Utils;

public class ProfileChangeUserFieldFragment extends BaseFragment
        implements AccountManager.UpdateUserListener {

    /**
     * Field name that selects the multi-line about editor, and the value used when no field name
     * was passed.
     */
    public static final String USER_ABOUT_FIELD = "descr";
    /**
     * Argument key for an initial value; it is only read for the about field.
     */
    public static final String FIELD_VALUE = "user_field_value";
    public static final String FIELD_LABEL = "user_field_name";
    public String fieldName;
    public EditText fieldEditText;
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<RefreshUserScenario> refreshUserScenario = KoinJavaComponent.inject(RefreshUserScenario.class);
    public final Lazy<UpdateUserInfoScenario> updateUserInfoScenario = KoinJavaComponent.inject(UpdateUserInfoScenario.class);

    public static ProfileChangeUserFieldFragment newInstance() {
        return new ProfileChangeUserFieldFragment();
    }

    public static ProfileChangeUserFieldFragment newInstance(String user_field) {
        return newInstance(createArgument(user_field));
    }

    private static ProfileChangeUserFieldFragment newInstance(Bundle arguments) {
        ProfileChangeUserFieldFragment fragment = newInstance();
        fragment.setArguments(arguments);
        return fragment;
    }

    private static Bundle createArgument(String user_field) {
        Bundle bundle = new Bundle(1);
        bundle.putString(FIELD_LABEL, user_field);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the arguments hold no FIELD_LABEL, fieldName becomes USER_ABOUT_FIELD, so the
        // default screen edits the about text.
        fieldName = getArguments().getString(FIELD_LABEL, USER_ABOUT_FIELD);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_edit_field, container, false);
        final SingleChildVisibleLayout switchBlock = (SingleChildVisibleLayout) view.findViewById(R.id.switch_block);
        fieldEditText = (EditText) view.findViewById(R.id.et_about_profile_change_user_field_fragment);

        // The condition reduces to "not a tablet, or the about field": phones always get a
        // full-width block, while tablets keep the layout width for any other field.
        if (!Utils.isTablet(getActivity())
                || Utils.isTablet(getActivity()) && fieldName.equals(USER_ABOUT_FIELD)) {
            ViewGroup.LayoutParams lyParams = switchBlock.getLayoutParams();
            ((LinearLayout.LayoutParams) lyParams).width = ViewGroup.LayoutParams.MATCH_PARENT;
            switchBlock.setLayoutParams(lyParams);
        }

        if (fieldName.equals(USER_ABOUT_FIELD)) {
            // Only the about field switches the block to the edit text, and only that field is
            // prefilled from FIELD_VALUE.
            switchBlock.setVisibleItem(R.id.et_about_profile_change_user_field_fragment);

            if (getArguments() != null && getArguments().containsKey(FIELD_VALUE)) {
                fieldEditText.setText(getArguments().getString(FIELD_VALUE));
            }
        }
        View submitButton = view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new ViewActionClickListener(this, 6));

        fieldEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Before the first layout pass getLayout returns null, so the line limit is not
                // checked until the text has been laid out.
                if (fieldEditText.getLayout() != null) {
                    if (fieldEditText.getLayout().getLineCount() > getResources().getInteger(R.integer.about_edittext_max_lines)) {
                        // If the text wraps past the max-lines integer, for example 6 lines
                        // against a limit of 5, the last character of the whole text is removed,
                        // wherever the cursor was.
                        fieldEditText.getText().delete(fieldEditText.getText().length() - 1, fieldEditText.getText().length());
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void updateFailure(int errorCode, String error) {
        // The update result can arrive after the fragment is detached; getResources would then
        // throw, so the callback returns first.
        if (!isAdded()) {
            return;
        }

        // The error code and message are not shown; the user always sees the same generic error
        // text.
        Toast.makeText(getActivity(), getResources().getString(ru.calvovel.android.audio.R.string.error),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateSuccess() {
        if(!isAdded()){
            return;
        }
        Toast.makeText(getContext(), getResources().getString(ru.calvovel.android.audio.R.string.profile_settings_changes_saved),
                Toast.LENGTH_SHORT).show();
        // Leaves the screen only after a successful save, so on failure the user stays with the
        // edited text.
        this.navigationBack();
    }
}
