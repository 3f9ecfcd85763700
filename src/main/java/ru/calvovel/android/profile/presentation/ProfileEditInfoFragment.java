/*
 * Runs the profile settings screen, where an authorized user edits first and last name, sees
 * birthday and about text, toggles a publish switch and picks an avatar from a bottom sheet of
 * social networks or the gallery. fillFieldsFromUser copies the account provider's current user
 * into the views and is rerun from the login, logout and update callbacks, which this fragment
 * receives after adding itself to the auth provider in onAttach. Name edits are saved when a name
 * field loses focus, on the keyboard's Done action and on submit: collectUserData keeps only
 * changed names and saveUserData sends the request if anything changed. Avatar loads share one
 * subscription field, which is replaced on each new load and cancelled in onDestroyView.
 */
package ru.calvovel.android.profile.presentation;

import static org.koin.java.KoinJavaComponent.inject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario;
import ru.calvovel.android.account.domain.user.update.UpdateUserInfoScenario;
import ru.calvovel.android.account.domain.user.update.UpdateUserPrivacyUseCase;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.di.CommonDependencyProvider;
import ru.calvovel.android.core.di.CoreDependencyProvider;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.di.app.AppStore;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.utils.extensions.UnitsKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.foundation.models.user.profile.SetUserDataRequest;
import ru.calvovel.android.profile.ProfileNavigator;
import ru.calvovel.android.profile.di.ProfileDependencyProvider;
import ru.calvovel.android.profile.presentation.profile.ProfileFragment;
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario;
import ru.calvovel.android.strings.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One instance serves as the focus and editor-action listener for both name fields, as an auth
 * provider delegate and as the listener passed to the update scenario.
 */
public class ProfileEditInfoFragment extends BaseFragment implements
        View.OnFocusChangeListener, AccountManager.UpdateUserListener, AccountManager.UpdateUserDelegate, TextView.OnEditorActionListener {

    public boolean loadingPic = false;

    public final Lazy<AppConfigurationProvider> appConfigurationProvider = inject(AppConfigurationProvider.class);
    public final Lazy<Logger> logger = inject(Logger.class);
    public final Lazy<AuthProvider> authProvider = inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProvider = inject(AccountProvider.class);
    public final Lazy<RefreshUserScenario> refreshUserScenario = inject(RefreshUserScenario.class);
    public final Lazy<UpdateUserInfoScenario> updateUserInfoScenario = inject(UpdateUserInfoScenario.class);
    public final Lazy<UpdateUserPrivacyUseCase> updateUserPrivacyUseCase = inject(UpdateUserPrivacyUseCase.class);

    public final static int DATE_PICKER_DIALOG_ID = 999;

    public EditText nameEdit;
    public EditText lastNameEdit;
    public TextView birthdayText;
    public TextView aboutText;
    public View aboutBlock;
    public View birthdayBlock;
    public TextView privacyText;
    public SwitchCompat publishSwitch;
    public ImageView userPicView;
    public Button submitButton;
    public BottomSheetDialog picDialog;
    public View settingsLayout;
    /**
     * Holds whichever avatar load is running, either the initial one from onViewCreated or a
     * social network load.
     */
    public Subscription subscription;
    public View picDialogView;
    public ProfileFragment.RegisterStartDelegate registerStartDelegate;
    public ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Registered in onCreate, and the resulting launcher is kept in activityResultLauncher.
     */
    public final GalleryResultCallback activityResultCallback = new GalleryResultCallback(this);
    public static final int ANIMATE_LAYOUT_HEIGHT = 240;
    public static final int EXPAND_ANIMATION_DURATION = 300;
    public static final int BOTTOM_MENU_HEIGHT = 440;
    /**
     * Resolved at construction with get, while the Lazy fields resolve only on their first
     * getValue call.
     */
    public final AppNavigator appNavigator = KoinJavaComponent.get(AppNavigator.class);
    public final ProfileNavigator profileNavigator = KoinJavaComponent.get(ProfileNavigator.class);
    public final Lazy<ProfileDependencyProvider> profileDependencyProvider = inject(ProfileDependencyProvider.class);
    public final Lazy<CoreDependencyProvider> coreDependencyProvider = inject(CoreDependencyProvider.class);
    protected Lazy<CommonDependencyProvider> commonDependencyProvider = inject(CommonDependencyProvider.class);

    public final Lazy<ShouldShowOfflineModeScenario> shouldShowOfflineModeScenario =
            inject(ShouldShowOfflineModeScenario.class);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with removeDelegate in onDetach, so the login, logout and update callbacks below
        // are tied to attachment.
        authProvider.getValue().addDelegate(this);
        try {
            // The host activity must implement RegisterStartDelegate, or attaching fails with a
            // RuntimeException; the register button in fillFieldsFromUser calls it.
            registerStartDelegate = (ProfileFragment.RegisterStartDelegate) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement RegisterStartDelegate");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate because AndroidX requires result callbacks to be registered before the
        // fragment is started.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                activityResultCallback);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View profileView = inflater.inflate(ru.calvovel.android.profile.R.layout.fragment_profile_settings,
                container, false);
        settingsLayout = profileView.findViewById(ru.calvovel.android.profile.R.id.user_settings_layout);
        nameEdit = profileView.findViewById(ru.calvovel.android.profile.R.id.profile_settings_name_edit_text);
        lastNameEdit = profileView.findViewById(ru.calvovel.android.profile.R.id.profile_settings_lastname_edit_text);
        birthdayText = profileView.findViewById(ru.calvovel.android.profile.R.id.profile_settings_birthday_textview);
        aboutText = profileView.findViewById(ru.calvovel.android.profile.R.id.about_user);
        aboutBlock = profileView.findViewById(ru.calvovel.android.profile.R.id.about_block);
        TextView addAbout = profileView.findViewById(ru.calvovel.android.profile.R.id.add_about);
        userPicView = profileView.findViewById(ru.calvovel.android.profile.R.id.user_pic);
        submitButton = profileView.findViewById(ru.calvovel.android.profile.R.id.profile_submit_button);
        privacyText = profileView.findViewById(ru.calvovel.android.profile.R.id.tv_profile_privacy_policy);
        publishSwitch = profileView.findViewById(ru.calvovel.android.profile.R.id.is_publish_user_enabled);
        birthdayBlock = profileView.findViewById(ru.calvovel.android.profile.R.id.dateblock);

        User user = accountProvider.getValue().getUser();
        // With no user, or a biblio type of 2, the birthday block is disabled and gets no click
        // listener.
        if (user == null || user.getBiblioType() == 2) {
            birthdayBlock.setEnabled(false);
        } else {
            birthdayBlock.setOnClickListener(v -> {
                // The user is read again at click time, so a login or logout after view creation
                // is seen.
                User currentUser = accountProvider.getValue().getUser();
                DatePickerFragment dateFragment = new DatePickerFragment();
                if (currentUser != null) {
                    Bundle args = new Bundle();
                    // The birth date goes in only when non-empty; the names come from the edit
                    // fields, so unsaved edits travel with it. With no current user no bundle is
                    // set, and the picker's name fields stay null.
                    if(!TextUtils.isEmpty(currentUser.getBirthDate())) {
                        args.putString(DatePickerFragment.BIRTH_DATE_ARG, currentUser.getBirthDate());
                    }
                    args.putString(DatePickerFragment.FIRST_NAME_ARG, nameEdit.getText().toString());
                    args.putString(DatePickerFragment.LAST_NAME_ARG, lastNameEdit.getText().toString());
                    dateFragment.setArguments(args);
                }
                // The platform FragmentManager is used because DatePickerFragment extends
                // android.app.DialogFragment, not the AndroidX class.
                dateFragment.show(getActivity().getFragmentManager(), "DatePicker");
            });
        }

        nameEdit.setOnEditorActionListener(this);
        lastNameEdit.setOnEditorActionListener(this);
        nameEdit.setOnFocusChangeListener(this);
        lastNameEdit.setOnFocusChangeListener(this);

        nameEdit.setOnKeyListener(new FirstNameKeyListener(this));
        lastNameEdit.setOnKeyListener(new FirstNameFieldKeyListener(this));

        picDialogView = View.inflate(getActivity(), ru.calvovel.android.profile.R.layout.dialog_user_pic_load, null);
        picDialog = new BottomSheetDialog(getActivity());
        picDialog.setContentView(picDialogView);

        // The bottom sheet dialog wraps the content view in a container, and that parent carries
        // the sheet behavior.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) picDialogView.getParent());
        int bottomMenuHeight = UnitsKt.dpToPx(BOTTOM_MENU_HEIGHT, getResources());
        // The sheet first opens at this height, derived from 440 dp through dpToPx.
        behavior.setPeekHeight(bottomMenuHeight);

        aboutBlock.setOnClickListener(v -> profileNavigator.openProfileChangeUserFieldFragment(getResources().getString(R.string.about_user_label)));

        picDialogView.findViewById(ru.calvovel.android.profile.R.id.undo_button).setOnClickListener((v -> {
            picDialog.dismiss();
        }));
        picDialogView.findViewById(ru.calvovel.android.profile.R.id.gp_button).setOnClickListener(v -> {
            // Social buttons act only for authorized users; the sheet is closed right after the
            // load starts, and applyAvatar closes it again on success.
            if (authProvider.getValue().isAuthorized()) {
                loadPicFromSocnet(SocNet.GOOGLE_PLUS);
                picDialog.dismiss();
            }
        });
        picDialogView.findViewById(ru.calvovel.android.profile.R.id.vk_button).setOnClickListener(v -> {
            if (authProvider.getValue().isAuthorized()) {
                loadPicFromSocnet(SocNet.VKONTAKTE);
                picDialog.dismiss();
            }
        });
        picDialogView.findViewById(ru.calvovel.android.profile.R.id.ok_button).setOnClickListener(v -> {
            if (authProvider.getValue().isAuthorized()) {
                loadPicFromSocnet(SocNet.OK);
                picDialog.dismiss();
            }
        });
        picDialogView.findViewById(ru.calvovel.android.profile.R.id.gl_button).setOnClickListener(new PhotoOrLibraryClickListener(this, 0));


        boolean isHuawei;
        // On the Huawei store the Google button is hidden.
        if (appConfigurationProvider.getValue().getAppStore() == AppStore.HUAWEI) {
            isHuawei = true;
        } else {
            isHuawei = false;
        }
        picDialogView.findViewById(ru.calvovel.android.profile.R.id.gp_button).setVisibility(isHuawei ? View.GONE :
                View.VISIBLE);

        int visibility;
        // When a user exists, biblio type 2 hides all three social buttons, and the Google button
        // stays hidden on Huawei either way; with no user the social buttons keep their layout
        // visibility apart from the Huawei rule.
        user = accountProvider.getValue().getUser();
        if (user != null) {
            visibility = user.getBiblioType() == 2 ? View.GONE : View.VISIBLE;

            if (isHuawei) {
                picDialogView.findViewById(ru.calvovel.android.profile.R.id.gp_button).setVisibility(View.GONE);
            } else {
                picDialogView.findViewById(ru.calvovel.android.profile.R.id.gp_button).setVisibility(visibility);
            }

            picDialogView.findViewById(ru.calvovel.android.profile.R.id.vk_button).setVisibility(visibility);
            picDialogView.findViewById(ru.calvovel.android.profile.R.id.ok_button).setVisibility(visibility);

        }

        // The avatar icon and the change-avatar control open the same sheet, and only for
        // authorized users.
        profileView.findViewById(ru.calvovel.android.profile.R.id.user_pic_icon).setOnClickListener(v -> {
            if (authProvider.getValue().isAuthorized()) {
                picDialog.show();
            }
        });
        profileView.findViewById(ru.calvovel.android.profile.R.id.change_profile_avatar).setOnClickListener(v -> {
            if (authProvider.getValue().isAuthorized()) {
                picDialog.show();
            }
        });

        picDialogView.findViewById(ru.calvovel.android.profile.R.id.delete_button).setOnClickListener(new DeletePhotoClickListener(this));

        return profileView;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        if (getView() != null) {
            User user = accountProvider.getValue().getUser();
            // A stored avatar is loaded if the user has a picture extension or any social network
            // is linked; otherwise the avatar view is made invisible but keeps its space.
            if ((user != null && user.getUserPicExt() != null)
                    || AccountManager.getInstance().getUserSocnets().size() != 0) {
                subscription = profileDependencyProvider.getValue().getUserPic().subscribe(this::applyAvatar, throwable -> logger.getValue().e(throwable));
            } else {
                userPicView.setVisibility(View.INVISIBLE);
            }
        }
        // Runs before the switch listener is attached below, so its initial setChecked does not
        // reach that listener.
        fillFieldsFromUser();

        Context context = getContext();
        if (context != null) {
            String partOnePrivacy = context.getString(R.string.privacy_label_part_one);
            String partTwoPrivacy = context.getString(R.string.privacy_label_part_two);
            SpannableString privacy = new SpannableString(partOnePrivacy + " " + partTwoPrivacy);
            PrivacyPolicySpan span = new PrivacyPolicySpan(this, context);
            // The span skips part one and the joining space: with a 10-character part one and an
            // 8-character part two the text has 19 characters and the span covers indices 11 to
            // 19.
            privacy.setSpan(span, partOnePrivacy.length() + 1, partOnePrivacy.length() + partTwoPrivacy.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyText.setText(privacy);
            // Without a link movement method the text view would not route taps to the span.
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        publishSwitch.setOnCheckedChangeListener(new PrivacyCheckedListener(this));
    }

    /**
     * Called when login through a social network fails
     */
    @Override
    public void didFailToLogin(final String socNetName, final int errorCode, final String errorInfo) {
        // Progress is hidden and the fields are reset from the stored user on every failure.
        hideProgress();
        fillFieldsFromUser();
        // Code 101059 shows the login-not-allowed dialog instead of a toast; code 199996 gets no
        // message, and every other code gets the generic error toast.
        if(errorCode == 101059) {
            profileNavigator.showLoginNotAllowedDialog();
            return;
        }
        if(errorCode != 199996 && getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.profile_settings_error_socnet_login), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called when user clicks socnet "load now" option
     * @param socNet SocNet code, just load pic
     */
    public final void loadPicFromSocnet(final SocNet socNet) {
        // Only one social picture load runs at a time. The flag is cleared in applyAvatar on
        // success and in the error handler on failure.
        if(loadingPic) {
            return;
        }
        loadingPic = true;
        // Cancelling the earlier load keeps an older result from replacing the new avatar later.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The label is "from_" followed by the SocNet's string form.
        Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen", "Upload_photo", "from_"+socNet);
        subscription = profileDependencyProvider.getValue().getPicFromSocnet(socNet)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyAvatar, throwable -> {
                        loadingPic = false;
                        logger.getValue().e(throwable);
                    });
    }

    /**
     * Shows the loaded picture as a round avatar
     * @param pic Bitmap to show
     */
    public final void applyAvatar(final Bitmap pic) {
        // Cleared before the context check, so a load that finishes after detach does not block
        // later loads.
        loadingPic = false;
        if(getContext() == null) return;
        // The profile menu item is updated only with a non-null bitmap.
        if (getActivity() != null && pic != null) {
            profileDependencyProvider.getValue().updateProfileMenuItem(getActivity(), pic, false);
        }
        final RoundedBitmapDrawable roundedBitmap =
                RoundedBitmapDrawableFactory.create(getContext().getResources(), pic);
        roundedBitmap.setCircular(true);
        userPicView.setImageDrawable(roundedBitmap);
        userPicView.setVisibility(View.VISIBLE);
        // Also closes the sheet when the result came from the initial load in onViewCreated.
        picDialog.dismiss();
    }

    /**
     * Fill fields with data from user, using accountProvider to get user
     */
    public final void fillFieldsFromUser() {
        // Callbacks can arrive while the fragment is detached, and the views must not be touched
        // then.
        if(!isAdded() || getActivity() == null)
            return;
        // Auto users are treated like unauthorized ones: the settings are hidden and the button
        // starts registration.
        if (authProvider.getValue().isAuthorized() && !accountProvider.getValue().isAutoUser()) {
            settingsLayout.setVisibility(View.VISIBLE);
            User user = accountProvider.getValue().getUser();
            nameEdit.setText(user != null && !TextUtils.isEmpty(user.getFirstName()) ? user.getFirstName() : "");
            lastNameEdit.setText(user != null && !TextUtils.isEmpty(user.getLastName()) ? user.getLastName() : "");
            if(user != null && !TextUtils.isEmpty(user.getUserAbout())) {
                aboutText.setVisibility(View.VISIBLE);
                aboutText.setText(!TextUtils.isEmpty(user.getUserAbout()) ? user.getUserAbout() : "");
            } else {
                aboutText.setVisibility(View.INVISIBLE);
            }
            if (user != null && !TextUtils.isEmpty(user.getBirthDate())) {
                // A stored "1990-05-17" is shown as "17.05.1990"; a value without three digit
                // groups shows a fixed error text, and an empty date leaves the text view as it
                // was.
                Pattern datePattern = Pattern.compile("(\\d+)-(\\d+)-(\\d+)");
                if(datePattern.matcher(user.getBirthDate()).matches()) {
                    String[] dateArray = user.getBirthDate().split("-");
                    birthdayText.setText(dateArray[2] + "." + dateArray[1] + "." + dateArray[0]);
                } else {
                    birthdayText.setText("Неверный формат даты");
                }
            }
            submitButton.setText(getString(R.string.ready_action));
            // The screen closes right after the save is sent, without waiting for the result; the
            // update callbacks check isAdded for that case.
            submitButton.setOnClickListener(v -> {
                SetUserDataRequest request = collectUserData();
                saveUserData(request);
                requireActivity().onBackPressed();
            });
            // Checked only when the stored privacy value is exactly "public".
            publishSwitch.setChecked(user != null && user.getUserPrivacy() != null && user.getUserPrivacy().equals(
                    "public") ? true : false);
        } else {
            settingsLayout.setVisibility(View.GONE);
            submitButton.setText(getString(R.string.nav_drawer_enter_or_register));
            submitButton.setOnClickListener(v -> {
                registerStartDelegate.startRegisterFlow(SourceInternal.Profile.INSTANCE);
            });
        }


    }

    @NonNull
    public final SetUserDataRequest collectUserData() {
        // Every field starts null, and null means unchanged; only the two names can become
        // non-null here, so birthday, about, avatar and offline mode are never sent from this
        // method.
        String userFirstName = null;
        String userSecondName = null;
        String birthday = null;
        String userAvatar = null;
        String userAbout = null;
        String userOfflineMode = null;
        SetUserDataRequest request = new SetUserDataRequest(userFirstName, userOfflineMode,
                userSecondName, birthday,
                userAbout, userAvatar);

        if (authProvider.getValue().isAuthorized()) {
            User user = accountProvider.getValue().getUser();
            if (user == null) {
                // For unauthorized users or a missing user, the all-null request is returned, and
                // saveUserData then skips it.
                return request;
            }
            // TextUtils.equals matches null only with null, so a missing stored name and an empty
            // field count as a change.
            if (!TextUtils.equals(user.getFirstName(), nameEdit.getText().toString())) {
                Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen", "Profile_change_field", "first_name");
                userFirstName = nameEdit.getText().toString();
                request = new SetUserDataRequest(userFirstName, userOfflineMode, userSecondName,
                        birthday, userAbout, userAvatar);
            }

            if (!TextUtils.equals(user.getLastName(), lastNameEdit.getText().toString())) {
                Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen", "Profile_change_field", "last_name");
                userSecondName = lastNameEdit.getText().toString();
                // The copy keeps any first name set above, so both changes travel in one request;
                // if only the last name changed, the first name stays null.
                request = request.copy(request.getFirstName(), userOfflineMode, userSecondName,
                        birthday, userAbout, userAvatar);
            }
        }

        return request;
    }

    public final void saveUserData(@NonNull SetUserDataRequest setUserDataRequest) {
        // Nothing is sent when unauthorized or when no field changed; this fragment is passed
        // along and gets the result through updateSuccess or updateFailure.
        if (authProvider.getValue().isAuthorized() && !setUserDataRequest.allFieldsAreNull()) {
            updateUserInfoScenario.getValue().invokeJava(setUserDataRequest, this);
        }
    }

    @Override
    public void updateSuccess() {
        if(isAdded()) {
            logger.getValue().d("changes saved");
            Toast.makeText(getContext(), R.string.profile_settings_changes_saved, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateFailure(int code, String errorMessage) {
        if(isAdded()) {
            logger.getValue().d("changes not saved");
            // Code 200004 replaces the server message with the connection-failure string; any
            // other code shows the message as received.
            if (code == 200004) {
                errorMessage = getContext().getString(R.string.catalit_failed_connection);
            }
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the fragment is still added.
        refreshUserScenario.getValue().invokeJava();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The keyboard is hidden only when neither name field has focus; moving from the first
        // name to the last name keeps it open.
        if(!(lastNameEdit.hasFocus() || nameEdit.hasFocus())) {
            windowInsetsController.hide(WindowInsetsCompat.Type.ime());
        }

        // Because both fields share this listener, moving from one name field to the other saves
        // the field that was left.
        if(!hasFocus) {
            SetUserDataRequest modifiedUser = collectUserData();
            saveUserData(modifiedUser);
        }
    }

    @Override
    public void onDetach() {
        authProvider.getValue().removeDelegate(this);
        super.onDetach();
    }

    @Override
    public void userDidLogin() {
        // Exceptions from the refresh are swallowed, so a failure here never reaches the caller.
        try {
            hideProgress();
            fillFieldsFromUser();
        } catch(Exception e){
            // ignored
        }
    }

    @Override
    public void userDidLogout(@Nullable User user) {
        try {
            // The fields are refilled only when the logout callback carries no user.
            if(user == null)
                fillFieldsFromUser();
        } catch(Exception e) {
            // ignored
        }
    }

    @Override
    public void userDidUpdate() {
        fillFieldsFromUser();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending avatar load so applyAvatar is not called after the views are gone.
        if(subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }


    public void hideProgress() {

        // Waits for the provider's animation delay in milliseconds before closing the dialog on
        // the main thread; any error on the way is dropped.
        Observable.just("")
                .delay(profileDependencyProvider.getValue().getAnimationDelay(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The system message bar is hidden through a different provider depending on
                    // whether offline mode is shown.
                    // No tagged message bar exists: both branches close the progress dialog that
                    // showProgress opened (the bar was shown under PROFILE_SYSMESSAGE_TAG).
                    if (shouldShowOfflineModeScenario.getValue().invoke(null)) {
                        commonDependencyProvider.getValue().provideExtendedUi()
                                .closeProgressDialog();
                    } else {
                        commonDependencyProvider.getValue()
                                .provideExtendedUi().closeProgressDialog();
                    }
                }, throwable -> {
                    // ignored
                });
    }

    public void showProgress() {
        // Shows the wait dialog only with a context; hideProgress closes it.
        if (getContext() != null) {
            String syncHint = getContext().getString(R.string.payment_please_wait);
            commonDependencyProvider.getValue().provideExtendedUi()
                    .showProgressDialog(syncHint);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done saves without waiting for a focus change and hides the keyboard; returning true
        // consumes the action, while false for other actions leaves them to the default handling.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            final SetUserDataRequest request = collectUserData();
            saveUserData(request);
            windowInsetsController.hide(
                    WindowInsetsCompat.Type.ime());
            return true;
        }
        return false;
    }
}
