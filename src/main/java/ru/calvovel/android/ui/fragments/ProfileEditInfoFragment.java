/*
 * Shows and edits the signed-in user's profile: first and last name, birth date, about text,
 * privacy switch and avatar. onCreateView binds the views and wires listeners, then onViewCreated
 * loads the avatar and fills the fields through updateProfileViews, which also turns the screen
 * into a sign-in entry for guests and auto users. Name edits are compared with the stored User by
 * collectChangedFields and sent by saveChanges to the update scenario, which reports back through
 * updateSuccess or updateFailure. Avatar changes come from a bottom sheet offering a gallery pick,
 * a social network import or deletion, and all of them end in putIntoImageView or applyAvatar.
 */
package ru.calvovel.android.ui.fragments;

import static org.koin.java.KoinJavaComponent.inject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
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

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario;
import ru.calvovel.android.account.domain.user.update.UpdateUserInfoScenario;
import ru.calvovel.android.account.domain.user.update.UpdateUserPrivacyUseCase;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.di.app.AppStore;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.manager.LTUserPicManager;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.LoginNotAllowedDialog;
import ru.calvovel.android.utils.UiUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Fragment contains user profile settings
 */
public class ProfileEditInfoFragment extends BaseFragment implements View.OnFocusChangeListener,
        AccountManager.UpdateUserListener, AccountManager.UpdateUserDelegate,
        TextView.OnEditorActionListener, LTUserPicManager.UserPicError, LTUserPicManager.UserPicSuccess {

    public final static int ANIMATE_LAYOUT_HEIGHT = 240;
    public static final int BOTTOM_MENU_HEIGHT = 440;
    public static final int EXPAND_ANIMATION_DURATION = 300;
    public static final int DATE_PICKER_DIALOG_ID = 999;

    /**
     * View references are assigned in onCreateView and are null before it runs, so every listener
     * and updateProfileViews relies on that order.
     */
    public EditText nameEdit;
    public EditText lastNameEdit;
    public TextView aboutUserView;
    public View aboutBlock;
    public View userSettingsLayout;
    public Button submitButton;
    public SwitchCompat publishSwitch;
    public TextView birthdayView;
    public View birthDateBlock;
    /**
     * Set in onAttach from the host context; the guest version of the submit button calls it.
     */
    public ProfileFragment.RegisterStartDelegate registerStartDelegate;
    public ImageView userPicView;
    public TextView privacyPolicyView;
    public View bottomSheetView;
    /**
     * Created in onCreateView; applyAvatar and onResourceReady dismiss it, so both assume the view
     * has been built.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Holds the avatar load started most recently; uploadPhotoFromSocNet and onDestroyView
     * unsubscribe it.
     */
    public Subscription userPicSubscription;
    /**
     * Registered in onCreate and launched by showGalleryPicker; its result goes to
     * activityResultCallback.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Koin lazy injections; each dependency is resolved on its first getValue() call.
     */
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = inject(AppConfigurationProvider.class);
    public final Lazy<Logger> logger = inject(Logger.class);
    public final Lazy<AuthProvider> authProvider = inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProvider = inject(AccountProvider.class);
    public final Lazy<RefreshUserScenario> refreshUserScenario = inject(RefreshUserScenario.class);
    public final Lazy<UpdateUserInfoScenario> updateUserInfoScenario = inject(UpdateUserInfoScenario.class);
    public final Lazy<UpdateUserPrivacyUseCase> updateUserPrivacyUseCase = inject(UpdateUserPrivacyUseCase.class);
    // Uploads the image picked from the gallery as the new user picture
    public final ActivityResultCallback<ActivityResult> activityResultCallback = result -> {
        // Cancelled picks and results without data are ignored; for an OK result the picked Uri
        // goes to addImageToUserPic with this fragment as the subscriber.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Uri selectedImageUri = result.getData().getData();
            userPicSubscription = LTUserPicManager.getInstance().addImageToUserPic(getActivity(), selectedImageUri).subscribe(this);
        }
    };

    /**
     * Returns only the name fields whose text differs from the stored User, keyed by first_name
     * and last_name. An unauthorized session or a missing user gives an empty map, so saveChanges
     * sends nothing. Example: stored first name Ann, field Anna, last name unchanged gives
     * {first_name=Anna} and one analytics event.
     */
    public final HashMap collectChangedFields() {
        HashMap<String, String> changes = new HashMap<>();

        if (authProvider.getValue().isAuthorized()) {
            User user = accountProvider.getValue().getUser();

            if (user == null) {
                return changes;
            }

            // TextUtils.equals treats null and "" as different, so a user with no stored first
            // name and an empty field still yields first_name mapped to "".
            if (!TextUtils.equals(user.getFirstName(), nameEdit.getText().toString())) {
                Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen",
                        "Profile_change_field", "first_name");
                changes.put("first_name", nameEdit.getText().toString());
            }

            if (!TextUtils.equals(user.getLastName(), lastNameEdit.getText().toString())) {
                Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen",
                        "Profile_change_field", "last_name");
                changes.put("last_name", lastNameEdit.getText().toString());
            }
        }
        return changes;
    }

    /**
     * Returns early when the fragment is detached. The main activity's profile menu item is
     * updated only for a non-null bitmap. The image is then shown as a circular drawable and the
     * bottom sheet is closed.
     */
    public final void applyAvatar(final Bitmap resource) {
        if (getContext() == null) {
            return;
        }
        if (getActivity() != null && getActivity() instanceof MainActivity && resource != null) {
            ((MainActivity) getActivity()).updateProfileMenuItem(resource, false);
        }
        RoundedBitmapDrawable profileImage = RoundedBitmapDrawableFactory.create(getContext().getResources(), resource);
        profileImage.setCircular(true);
        userPicView.setImageDrawable(profileImage);
        userPicView.setVisibility(View.VISIBLE);
        bottomSheetDialog.dismiss();
    }

    @Override
    public void didFailToLogin(String socNet, int statusCode, String statusMessage) {
        hideProgress();
        updateProfileViews();
        if (statusCode == 200005) {
            LTDialogManager.getInstance()
                    .showDialog(LoginNotAllowedDialog.newBuilder().setIsSchool().build());
        } else if (statusCode == 101059) {
            LTDialogManager.getInstance()
                    .showDialog(LoginNotAllowedDialog.newBuilder().setIsLibraryMan().build());
        } else if (statusCode != 199996) {
            Toast.makeText(LitresApp.getInstance(), LitresApp.getInstance().getString(R.string.profile_settings_error_socnet_login), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(final int errorMessage) {
        if (getContext() != null) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The keyboard is asked to hide only when neither name field holds focus at this moment.
        if (!lastNameEdit.hasFocus() && !nameEdit.hasFocus()) {
            windowInsetsController.hide(WindowInsetsCompat.Type.ime());
        }
        if (!hasFocus) {
            saveChanges(collectChangedFields());
        }
    }

    @Override
    public void onResourceReady(final Bitmap resource) {
        if (resource != null && getView() != null) {
            bottomSheetDialog.dismiss();
            applyAvatar(resource);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getView() != null) {
            User user = accountProvider.getValue().getUser();
            if (user != null && user.getUserPicExt() != null ||
                    AccountManager.getInstance().getUserSocnets().size() != 0) {
                // Bitmaps go to putIntoImageView, and this fragment receives the errors.
                userPicSubscription = LTUserPicManager.getInstance().getUserPic().subscribe(this::putIntoImageView, this);
            } else {
                userPicView.setVisibility(View.INVISIBLE);
            }
        }
        updateProfileViews();
        Context context = getContext();
        if (context != null) {
            String privacyPolicyPartOne = context.getString(R.string.privacy_label_part_one);
            String privacyPolicyPartTwo = context.getString(R.string.privacy_label_part_two);
            // The two parts are joined by one space, and the span starts after that space and runs
            // to the end. Example: parts of length 10 and 8 give a 19-character message with a
            // span over [11, 19).
            String message = privacyPolicyPartOne + " " + privacyPolicyPartTwo;
            SpannableString ss = new SpannableString(message);
            PrivacyPolicySpan policySpan = new PrivacyPolicySpan(context);
            ss.setSpan(policySpan, privacyPolicyPartOne.length() + 1, privacyPolicyPartOne.length() + privacyPolicyPartTwo.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyPolicyView.setText(ss);
            privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The listener is attached after updateProfileViews, so the initial setChecked sends no
        // request. Any later refresh that changes the checked state does fire it. Every toggle
        // sends the new value at once, and the result is subscribed without handlers.
        publishSwitch.setOnCheckedChangeListener((view1, isChecked) -> updateUserPrivacyUseCase.getValue()
                .invokeJava(isChecked).subscribe());
    }

    /**
     * Shows the shared progress dialog that hideProgress closes.
     */
    public void showProgress() {
        LTDialog.showProgressDialog(LitresApp.getInstance().getString(R.string.payment_please_wait));
    }

    /**
     * Does nothing unless the fragment is attached to an activity. Guests and auto users get the
     * settings hidden and a submit button that starts registration. Signed-in users get the fields
     * filled from the User and a submit button that saves name changes.
     */
    public final void updateProfileViews() {
        if (!isAdded() || getActivity() == null) {
            return;
        }

        if (!authProvider.getValue().isAuthorized() || accountProvider.getValue().isAutoUser()) {
            userSettingsLayout.setVisibility(View.GONE);
            submitButton.setText(getString(R.string.nav_drawer_enter_or_register));
            submitButton.setOnClickListener(v -> {
                if (registerStartDelegate != null) {
                    registerStartDelegate.onRegisterStart();
                }
            });
        } else {
            userSettingsLayout.setVisibility(View.VISIBLE);

            User user = accountProvider.getValue().getUser();

            // A null or empty name becomes "", which keeps collectChangedFields comparisons
            // consistent for empty fields.
            nameEdit.setText(user != null && !TextUtils.isEmpty(user.getFirstName()) ?
                    user.getFirstName() : "");
            lastNameEdit.setText(user != null && !TextUtils.isEmpty(user.getLastName()) ?
                    user.getLastName() : "");
            if (user != null && !TextUtils.isEmpty(user.getUserAbout())) {
                aboutUserView.setVisibility(View.VISIBLE);
                aboutUserView.setText(!TextUtils.isEmpty(user.getUserAbout()) ? user.getUserAbout() : "");
            } else {
                aboutUserView.setVisibility(View.INVISIBLE);
            }
            // The date must be three dash-separated digit groups, and it is shown reversed with
            // dots: "1990-05-07" becomes "07.05.1990". Any other shape shows a fixed fallback
            // text. A missing date leaves the view unchanged.
            if (user != null && !TextUtils.isEmpty(user.getBirthDate())) {
                Pattern pattern = Pattern.compile("(\\d+)-(\\d+)-(\\d+)");
                Matcher matcher = pattern.matcher(user.getBirthDate());
                if (matcher.matches()) {
                    String date[] = user.getBirthDate().split("-");
                    birthdayView.setText(date[2] + "." + date[1] + "." + date[0]);
                } else {
                    birthdayView.setText("\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u0444\u043e\u0440\u043c\u0430\u0442 \u0434\u0430\u0442\u044b");
                }
            }
            submitButton.setText(getString(R.string.ready_action));
            submitButton.setOnClickListener(v -> saveChanges(collectChangedFields()));
            // Only the privacy value "public" turns the switch on; a null user or privacy value
            // leaves it off.
            publishSwitch.setChecked(user != null && user.getUserPrivacy() != null && user.getUserPrivacy().equals("public"));
        }
    }

    /**
     * Cancels any running avatar load before fetching from the chosen network, so an older result
     * cannot overwrite the new one. The network's string form is appended to the analytics label,
     * for example from_ followed by the enum name.
     */
    public final void uploadPhotoFromSocNet(@NonNull SocNet socNet) {
        if (userPicSubscription != null) {
            userPicSubscription.unsubscribe();
        }
        Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen",
                "Upload_photo", "from_" + socNet);
        userPicSubscription = LTUserPicManager.getInstance()
                .getPicFromSocnet(socNet)
                .subscribe(this::putIntoImageView, this);

    }

    /**
     * null means there is no picture. INVISIBLE keeps the view's layout space. The delete button
     * reaches this path with null.
     */
    private void putIntoImageView(Bitmap bitmap) {
        if (bitmap == null) {
            userPicView.setVisibility(View.INVISIBLE);
        } else {
            userPicView.setVisibility(View.VISIBLE);
            applyAvatar(bitmap);
        }
    }

    /**
     * No request is made when the session is unauthorized or the map is empty, so focus changes
     * without edits stay silent. Results come back through updateSuccess or updateFailure.
     */
    public final void saveChanges(HashMap changes) {
        if (authProvider.getValue().isAuthorized() && changes.size() != 0) {
            updateUserInfoScenario.getValue().invokeJava(changes, this);
        }
    }

    @Override
    public void updateFailure(final int errorCode, final String errorMessage) {
        if (isAdded()) {
            logger.getValue().d("changes not saved");
            String resultMessage = errorCode == 200004
                    ? getContext().getString(R.string.catalit_failed_connection)
                    : errorMessage;

            Toast.makeText(LitresApp.getInstance(), resultMessage, Toast.LENGTH_SHORT).show();
        }
        refreshUserScenario.getValue().invokeJava();
    }

    @Override
    public void updateSuccess() {
        if (isAdded()) {
            logger.getValue().d("changes saved");
            Toast.makeText(getContext(), R.string.profile_settings_changes_saved, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideProgress() {
        // Closes the progress dialog after 300 ms on the main thread. Any exception from hiding is
        // swallowed. If the stream itself errors, hideProgress schedules itself again.
        Observable.just("")
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    try {
                        LTDialog.hideProgressDialog();
                    } catch (Exception ignored) {
                    }
                }, throwable -> hideProgress());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            saveChanges(collectChangedFields());
            windowInsetsController.hide(WindowInsetsCompat.Type.ime());
            return true;
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        authProvider.getValue().addDelegate(this);
        try {
            registerStartDelegate = (ProfileFragment.RegisterStartDelegate) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement RegisterStartDelegate");
        }
    }

    @Override
    public void onDetach() {
        authProvider.getValue().removeDelegate(this);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile_settings, container, false);
        userSettingsLayout = root.findViewById(R.id.user_settings_layout);
        nameEdit = (EditText) root.findViewById(R.id.profile_settings_name_edit_text);
        lastNameEdit = (EditText) root.findViewById(R.id.profile_settings_lastname_edit_text);
        birthdayView = (TextView) root.findViewById(R.id.profile_settings_birthday_textview);
        aboutUserView = (TextView) root.findViewById(R.id.about_user);
        aboutBlock = root.findViewById(R.id.about_block);
        TextView addAboutView = (TextView) root.findViewById(R.id.add_about);
        userPicView = (ImageView) root.findViewById(R.id.user_pic);
        submitButton = (Button) root.findViewById(R.id.profile_submit_button);
        privacyPolicyView = (TextView) root.findViewById(R.id.tv_profile_privacy_policy);
        publishSwitch = (SwitchCompat) root.findViewById(R.id.is_publish_user_enabled);
        birthDateBlock = root.findViewById(R.id.dateblock);
        // School configurations hide the open-info row together with its shadow.
        if (appConfigurationProvider.getValue().getAppConfiguration().isSchool()) {
            root.findViewById(R.id.ll_open_info).setVisibility(View.GONE);
            root.findViewById(R.id.v_open_info_shadow).setVisibility(View.GONE);
        }
        User user = accountProvider.getValue().getUser();
        // Without a user, or with biblio type 2, the birth date block is disabled; otherwise a tap
        // opens the date picker.
        if (user != null && user.getBiblioType() != 2) {
            birthDateBlock.setOnClickListener(v -> {
                showDatePicker();
            });
        } else {
            birthDateBlock.setEnabled(false);
        }
        nameEdit.setOnEditorActionListener(this);
        nameEdit.setOnFocusChangeListener(this);
        lastNameEdit.setOnEditorActionListener(this);
        lastNameEdit.setOnFocusChangeListener(this);
        // Pressing back saves pending name edits. Returning false lets the back press continue as
        // usual.
        nameEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                saveChanges(collectChangedFields());
            }
            return false;
        });
        lastNameEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                saveChanges(collectChangedFields());
            }
            return false;
        });

        bottomSheetView = View.inflate(getActivity(), R.layout.dialog_user_pic_load, null);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(bottomSheetView);
        // setContentView placed the sheet inside a parent view, and that parent carries the
        // behavior. The peek height is converted from dp to pixels.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        behavior.setPeekHeight(UiUtils.dpToPx(BOTTOM_MENU_HEIGHT));
        // Replaces this screen with the about editor and adds the change to the back stack, so
        // back returns here.
        aboutBlock.setOnClickListener(v -> {
            getParentFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, ModifyAboutFragment.getInstance(), ModifyAboutFragment.TAG)
                    .addToBackStack(ModifyAboutFragment.class.getSimpleName())
                    .commit();
        });
        bottomSheetView.findViewById(R.id.undo_button).setOnClickListener(
                v -> bottomSheetDialog.dismiss());
        bottomSheetView.findViewById(R.id.gp_button).setOnClickListener(
                v -> showGalleryPicker());
        bottomSheetView.findViewById(R.id.vk_button).setOnClickListener(
                v -> uploadPhotoFromSocNet(SocNet.VK));
        bottomSheetView.findViewById(R.id.ok_button).setOnClickListener(
                v -> uploadPhotoFromSocNet(SocNet.OK));
        bottomSheetView.findViewById(R.id.gl_button).setOnClickListener(
                v -> uploadPhotoFromSocNet(SocNet.GOOGLE));

        boolean isHuawei = appConfigurationProvider.getValue().getAppStore() == AppStore.HUAWEI;
        // The gallery button is hidden for the HUAWEI store value and shown otherwise.
        bottomSheetView.findViewById(R.id.gp_button).setVisibility(isHuawei ? View.GONE : View.VISIBLE);

        // Reads the user again. For biblio type 2 the gallery button and the vk and ok buttons are
        // hidden, while the gl button stays visible. The store rule above still wins for the
        // gallery button.
        user = accountProvider.getValue().getUser();
        if (user != null) {
            int visibility = user.getBiblioType() == 2 ? View.GONE : View.VISIBLE;
            if (isHuawei) {
                bottomSheetView.findViewById(R.id.gp_button).setVisibility(View.GONE);
            } else {
                bottomSheetView.findViewById(R.id.gp_button).setVisibility(visibility);
            }
            bottomSheetView.findViewById(R.id.vk_button).setVisibility(visibility);
            bottomSheetView.findViewById(R.id.ok_button).setVisibility(visibility);
        }

        View.OnClickListener showBottomMenuListener = v -> bottomSheetDialog.show();
        root.findViewById(R.id.user_pic_icon).setOnClickListener(showBottomMenuListener);
        root.findViewById(R.id.change_profile_avatar).setOnClickListener(showBottomMenuListener);
        // Removes the stored image, then clears the view through putIntoImageView(null) and closes
        // the sheet.
        bottomSheetView.findViewById(R.id.delete_button).setOnClickListener(v -> {
            LTUserPicManager.getInstance().removeUserImage(getActivity());
            putIntoImageView(null);
            bottomSheetDialog.dismiss();
        });
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity result launchers have to be registered before the fragment starts, so this
        // happens in onCreate rather than on click.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
    }

    /**
     * Asks for content of any image type through a chooser; activityResultCallback receives the
     * pick.
     */
    private void showGalleryPicker() {
        final Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
        pickPhoto.setType("image/*");
        activityResultLauncher.launch(UiUtils.createChooserIntent(pickPhoto));
    }

    /**
     * Limits the selectable years to getYearsRangeForGivenAge(MAX_AGE_FOR_USER). Confirming sends
     * the date straight to the update scenario, bypassing saveChanges, as year-month-day with
     * zero-padded month and day: 1990, 5, 7 becomes "1990-05-07", the shape updateProfileViews
     * parses. Cancel does nothing.
     */
    private void showDatePicker() {
        Pair<Integer, Integer> yearsRange = UiUtils.getYearsRangeForGivenAge(User.MAX_AGE_FOR_USER);
        RangeDatePicker datePicker = new RangeDatePicker(getContext(), yearsRange.first, yearsRange.second);
        UiUtils.showMaterialDialog(getContext(),
                R.string.user_settings_datepicker_text,
                R.string.common_yes,
                (dialog, which) -> {
                    User user = accountProvider.getValue().getUser();
                    if (user == null) {
                        return;
                    }
                    int day = datePicker.getDayOfMonth();
                    int month = datePicker.getMonth();
                    int year = datePicker.getYear();
                    HashMap<String, String> changes = new HashMap<>();
                    changes.put(UpdateUserRequest.PARAM_BIRTHDATE, String.format(Locale.US, "%d-%02d-%02d", year, month, day));
                    updateUserInfoScenario.getValue().invokeJava(changes, ProfileEditInfoFragment.this);
                    // After one confirmed change the block is disabled, so this view can set the
                    // date only once.
                    birthDateBlock.setEnabled(false);
                },
                R.string.profile_settings_cancel,
                null,
                datePicker
        );
    }

    @Override
    public void userDidLogin() {
        hideProgress();
        updateProfileViews();
    }

    @Override
    public void userDidUpdate() {
        updateProfileViews();
    }

    @Override
    public void userDidLogout(@NonNull final User currentUser, @Nullable final User newUser) {
        if (newUser == null) {
            updateProfileViews();
        }
    }

    @Override
    public void onDestroyView() {
        if (userPicSubscription != null) {
            userPicSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

}
