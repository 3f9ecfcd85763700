/*
 * Wraps the views of the fragment_profile layout so callers reach each widget through a typed,
 * non-null field instead of looking it up by id. A caller either lets inflate create the layout,
 * which hands the new root to bind, or passes an already inflated root straight to bind. bind
 * looks up every required child of that root in a fixed order. It either builds the binding from
 * all of them or, at the first view it cannot find, throws a NullPointerException naming that
 * view's resource. Once built the object is read-only: every field is final, and getRoot returns
 * the CoordinatorLayout the lookups started from.
 */
package ru.calvovel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.profile.R;
import ru.calvovel.android.profile.presentation.SettingSpinnerView;

/**
 * Holds the profile screen's views without changing them; every field is set once in the
 * constructor and none is ever reassigned. Instances built by bind, directly or through inflate,
 * have each field pointing at a view found under the same root. Code holding such a binding can
 * therefore use any field without a null check.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Root CoordinatorLayout of the inflated layout and the value getRoot returns. When bind
     * creates the binding, this is the very view passed in, so it is also the object held in
     * fragmentProfileRoot.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final ImageView aboutImage;

    @NonNull
    public final MaterialButton addMoneyButton;

    @NonNull
    public final TextView appVersionLabel;

    @NonNull
    public final TextView bonusBalance;

    @NonNull
    public final ImageView bonusBalanceDetailsImage;

    @NonNull
    public final LinearLayout bonusBalanceLayout;

    @NonNull
    public final LinearLayout bonusRootLayout;

    @NonNull
    public final TextView bonusState;

    @NonNull
    public final FrameLayout contentFrameProfile;

    @NonNull
    public final LinearLayout currentBalance;

    @NonNull
    public final FrameLayout flProfileNotifications;

    /**
     * Not looked up by id but taken from the root itself, so when bind builds the binding this and
     * rootLayout are two references to one view.
     */
    @NonNull
    public final CoordinatorLayout fragmentProfileRoot;

    @NonNull
    public final LinearLayout headerContent;

    @NonNull
    public final ImageView ivArrowGoToProfile;

    @NonNull
    public final TextView litresBalance;

    @NonNull
    public final TextView llCustomSettingsProfile;

    @NonNull
    public final TextView llFaq;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final TextView newProfileBelverex;

    @NonNull
    public final LinearLayout newProfileAbout;

    @NonNull
    public final TextView newProfileAction13;

    @NonNull
    public final TextView newProfileAction6;

    @NonNull
    public final TextView newProfileBonusCards;

    @NonNull
    public final TextView newProfileBonuses;

    @NonNull
    public final TextView newProfileDevices;

    @NonNull
    public final TextView newProfileLibraries;

    @NonNull
    public final TextView newProfileLoginInfo;

    @NonNull
    public final LinearLayout newProfileLogout;

    @NonNull
    public final TextView newProfileNewsletter;

    @NonNull
    public final TextView newProfileNotifications;

    @NonNull
    public final TextView newProfileRedeemCoupon;

    @NonNull
    public final TextView newProfileSubscriptions;

    @NonNull
    public final NestedScrollView profileScrollView;

    @NonNull
    public final LinearLayout profileSettingsTabletHeader;

    @NonNull
    public final View readerToolbarShadow;

    /**
     * Only the RecyclerView itself is captured; nothing in this class attaches an adapter or
     * layout manager to it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlSettingsAutoLoad;

    @NonNull
    public final RelativeLayout rlSettingsWifiOnly;

    @NonNull
    public final FrameLayout rlTopUpRegister;

    @NonNull
    public final TextView sendMailToSupport;

    /**
     * First of five SettingSpinnerView fields; bind fetches them with the same generic lookup, so
     * the views under these ids must be SettingSpinnerView or a subclass of it.
     */
    @NonNull
    public final SettingSpinnerView settingAdultContentFilter;

    /**
     * Each of the three SwitchCompat fields has a separately looked-up RelativeLayout field with a
     * matching name, and bind requires both the container and the switch to be present.
     */
    @NonNull
    public final SwitchCompat settingAutoLoad;

    @NonNull
    public final SettingSpinnerView settingContent;

    @NonNull
    public final SettingSpinnerView settingCurrency;

    @NonNull
    public final SettingSpinnerView settingDarkTheme;

    @NonNull
    public final SettingSpinnerView settingInterface;

    @NonNull
    public final SwitchCompat settingSdCard;

    @NonNull
    public final RelativeLayout settingSdCardLayput;

    @NonNull
    public final SwitchCompat settingWifiOnly;

    @NonNull
    public final LinearLayout tabletRightBlock;

    /**
     * Both toolbar fields are required, so every variant of fragment_profile that bind may receive
     * must contain both ids, even if one of them is never shown.
     */
    @NonNull
    public final MaterialToolbar tabletTitleContent;

    @NonNull
    public final TextView textViewProfileNotificationLabel;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAboutLabel;

    @NonNull
    public final TextView tvConfig;

    @NonNull
    public final TextView tvEnableNotifications;

    @NonNull
    public final TextView tvGetRidOffAds;

    @NonNull
    public final TextView tvLeftPagesAdsFree;

    @NonNull
    public final TextView tvNewProfileSubscriptionLanding;

    @NonNull
    public final TextView tvNewSubscriptionManagement;

    @NonNull
    public final TextView tvSupportService;

    @NonNull
    public final RelativeLayout userIconLayout;

    @NonNull
    public final TextView userIconTextView;

    @NonNull
    public final TextView userLogin;

    @NonNull
    public final TextView userName;

    @NonNull
    public final ImageView userPicImageView;

    /**
     * This field and the ones after it are declared, passed and looked up after the alphabetical
     * run; their position in the constructor must still match the argument order in bind.
     */
    @NonNull
    public final TextView bonusBalanceValue;

    @NonNull
    public final TextView profileBonusText;

    @NonNull
    public final TextView bonusCertificatesValue;

    @NonNull
    public final TextView profileCertificatesText;

    @NonNull
    public final RelativeLayout rlSettingsReceiveBooks;

    @NonNull
    public final FrameLayout flSubscriptionLandingProfile;

    @NonNull
    public final TextView tvProfileNotificationsCount;

    @NonNull
    public final TextView settingsManageSubscriptionsLtSubsTextview;

    public FragmentProfileBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull ImageView aboutImage,
            @NonNull MaterialButton addMoneyButton,
            @NonNull TextView appVersionLabel,
            @NonNull TextView bonusBalance,
            @NonNull ImageView bonusBalanceDetailsImage,
            @NonNull LinearLayout bonusBalanceLayout,
            @NonNull LinearLayout bonusRootLayout,
            @NonNull TextView bonusState,
            @NonNull FrameLayout contentFrameProfile,
            @NonNull LinearLayout currentBalance,
            @NonNull FrameLayout flProfileNotifications,
            @NonNull CoordinatorLayout fragmentProfileRoot,
            @NonNull LinearLayout headerContent,
            @NonNull ImageView ivArrowGoToProfile,
            @NonNull TextView litresBalance,
            @NonNull TextView llCustomSettingsProfile,
            @NonNull TextView llFaq,
            @NonNull MaterialButton loginButton,
            @NonNull TextView newProfileBelverex,
            @NonNull LinearLayout newProfileAbout,
            @NonNull TextView newProfileAction13,
            @NonNull TextView newProfileAction6,
            @NonNull TextView newProfileBonusCards,
            @NonNull TextView newProfileBonuses,
            @NonNull TextView newProfileDevices,
            @NonNull TextView newProfileLibraries,
            @NonNull TextView newProfileLoginInfo,
            @NonNull LinearLayout newProfileLogout,
            @NonNull TextView newProfileNewsletter,
            @NonNull TextView newProfileNotifications,
            @NonNull TextView newProfileRedeemCoupon,
            @NonNull TextView newProfileSubscriptions,
            @NonNull NestedScrollView profileScrollView,
            @NonNull LinearLayout profileSettingsTabletHeader,
            @NonNull View readerToolbarShadow,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlSettingsAutoLoad,
            @NonNull RelativeLayout rlSettingsWifiOnly,
            @NonNull FrameLayout rlTopUpRegister,
            @NonNull TextView sendMailToSupport,
            @NonNull SettingSpinnerView settingAdultContentFilter,
            @NonNull SwitchCompat settingAutoLoad,
            @NonNull SettingSpinnerView settingContent,
            @NonNull SettingSpinnerView settingCurrency,
            @NonNull SettingSpinnerView settingDarkTheme,
            @NonNull SettingSpinnerView settingInterface,
            @NonNull SwitchCompat settingSdCard,
            @NonNull RelativeLayout settingSdCardLayput,
            @NonNull SwitchCompat settingWifiOnly,
            @NonNull LinearLayout tabletRightBlock,
            @NonNull MaterialToolbar tabletTitleContent,
            @NonNull TextView textViewProfileNotificationLabel,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvAboutLabel,
            @NonNull TextView tvConfig,
            @NonNull TextView tvEnableNotifications,
            @NonNull TextView tvGetRidOffAds,
            @NonNull TextView tvLeftPagesAdsFree,
            @NonNull TextView tvNewProfileSubscriptionLanding,
            @NonNull TextView tvNewSubscriptionManagement,
            @NonNull TextView tvSupportService,
            @NonNull RelativeLayout userIconLayout,
            @NonNull TextView userIconTextView,
            @NonNull TextView userLogin,
            @NonNull TextView userName,
            @NonNull ImageView userPicImageView,
            @NonNull TextView bonusBalanceValue,
            @NonNull TextView profileBonusText,
            @NonNull TextView bonusCertificatesValue,
            @NonNull TextView profileCertificatesText,
            @NonNull RelativeLayout rlSettingsReceiveBooks,
            @NonNull FrameLayout flSubscriptionLandingProfile,
            @NonNull TextView tvProfileNotificationsCount,
            @NonNull TextView settingsManageSubscriptionsLtSubsTextview
            ) {
        // getRoot hands this reference out, so it has to be the top view of the layout; bind
        // passes the same root it searched.
        this.rootLayout = rootLayout;
        this.aboutImage = aboutImage;
        this.addMoneyButton = addMoneyButton;
        this.appVersionLabel = appVersionLabel;
        this.bonusBalance = bonusBalance;
        this.bonusBalanceDetailsImage = bonusBalanceDetailsImage;
        this.bonusBalanceLayout = bonusBalanceLayout;
        this.bonusRootLayout = bonusRootLayout;
        this.bonusState = bonusState;
        this.contentFrameProfile = contentFrameProfile;
        this.currentBalance = currentBalance;
        this.flProfileNotifications = flProfileNotifications;
        // bind supplies the same cast rootView here as for rootLayout, so both fields name one
        // view.
        this.fragmentProfileRoot = fragmentProfileRoot;
        this.headerContent = headerContent;
        this.ivArrowGoToProfile = ivArrowGoToProfile;
        this.litresBalance = litresBalance;
        this.llCustomSettingsProfile = llCustomSettingsProfile;
        this.llFaq = llFaq;
        this.loginButton = loginButton;
        this.newProfileBelverex = newProfileBelverex;
        this.newProfileAbout = newProfileAbout;
        this.newProfileAction13 = newProfileAction13;
        this.newProfileAction6 = newProfileAction6;
        this.newProfileBonusCards = newProfileBonusCards;
        this.newProfileBonuses = newProfileBonuses;
        this.newProfileDevices = newProfileDevices;
        this.newProfileLibraries = newProfileLibraries;
        this.newProfileLoginInfo = newProfileLoginInfo;
        this.newProfileLogout = newProfileLogout;
        this.newProfileNewsletter = newProfileNewsletter;
        this.newProfileNotifications = newProfileNotifications;
        this.newProfileRedeemCoupon = newProfileRedeemCoupon;
        this.newProfileSubscriptions = newProfileSubscriptions;
        this.profileScrollView = profileScrollView;
        this.profileSettingsTabletHeader = profileSettingsTabletHeader;
        this.readerToolbarShadow = readerToolbarShadow;
        this.recyclerView = recyclerView;
        this.rlSettingsAutoLoad = rlSettingsAutoLoad;
        this.rlSettingsWifiOnly = rlSettingsWifiOnly;
        this.rlTopUpRegister = rlTopUpRegister;
        this.sendMailToSupport = sendMailToSupport;
        this.settingAdultContentFilter = settingAdultContentFilter;
        this.settingAutoLoad = settingAutoLoad;
        this.settingContent = settingContent;
        this.settingCurrency = settingCurrency;
        this.settingDarkTheme = settingDarkTheme;
        this.settingInterface = settingInterface;
        this.settingSdCard = settingSdCard;
        this.settingSdCardLayput = settingSdCardLayput;
        this.settingWifiOnly = settingWifiOnly;
        this.tabletRightBlock = tabletRightBlock;
        this.tabletTitleContent = tabletTitleContent;
        this.textViewProfileNotificationLabel = textViewProfileNotificationLabel;
        this.toolbar = toolbar;
        this.tvAboutLabel = tvAboutLabel;
        this.tvConfig = tvConfig;
        this.tvEnableNotifications = tvEnableNotifications;
        this.tvGetRidOffAds = tvGetRidOffAds;
        this.tvLeftPagesAdsFree = tvLeftPagesAdsFree;
        this.tvNewProfileSubscriptionLanding = tvNewProfileSubscriptionLanding;
        this.tvNewSubscriptionManagement = tvNewSubscriptionManagement;
        this.tvSupportService = tvSupportService;
        this.userIconLayout = userIconLayout;
        this.userIconTextView = userIconTextView;
        this.userLogin = userLogin;
        this.userName = userName;
        this.userPicImageView = userPicImageView;
        this.bonusBalanceValue = bonusBalanceValue;
        this.profileBonusText = profileBonusText;
        this.bonusCertificatesValue = bonusCertificatesValue;
        this.profileCertificatesText = profileCertificatesText;
        this.rlSettingsReceiveBooks = rlSettingsReceiveBooks;
        this.flSubscriptionLandingProfile = flSubscriptionLandingProfile;
        this.tvProfileNotificationsCount = tvProfileNotificationsCount;
        // Last assignment; because every field is final, the object is fully built once this
        // returns, and no later call can swap a view.
        this.settingsManageSubscriptionsLtSubsTextview = settingsManageSubscriptionsLtSubsTextview;
    }

    /**
     * Meets the ViewBinding contract by returning rootLayout with its concrete CoordinatorLayout
     * type. That narrows the interface's View return type, so callers can use CoordinatorLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // No lookup or cast happens here; the root was fixed at construction and is returned as
        // is.
        return rootLayout;
    }

    /**
     * Inflates without a parent by delegating with parent null and attachToParent false. With no
     * container, the root's layout_ attributes get no layout params and the hierarchy is not
     * attached anywhere. The caller then places getRoot() where it belongs.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates instead of inflating itself, so both overloads share one path through
        // inflation and binding.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_profile and binds it in one step. When parent is given, LayoutInflater
     * uses it to build the root's layout params. Attaching is handled separately so that the
     * returned binding always wraps the layout's own root.
     */
    @NonNull
    public static FragmentProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here, even when attachToParent is true. With true,
        // LayoutInflater.inflate would return parent instead of the inflated CoordinatorLayout,
        // and bind would then search and cast the wrong view. Passing parent still lets the root's
        // layout_ attributes take effect.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // Attaching with addView after inflation keeps root as the value handed to bind; this
        // branch reads parent, so a caller asking for attachment supplies a container.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups as a direct bind call on the new root. A layout missing any
        // required id fails here with the NullPointerException from bind, after the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding over an already inflated view. rootView must be the CoordinatorLayout at
     * the top of fragment_profile and must contain every id below. Each lookup searches by id
     * among rootView's descendants, so views elsewhere in the window are never matched. There is
     * no partial result: one missing view aborts the whole call with an exception.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the identifier
        // of the lookup that failed; it is overwritten just before each lookup for that reason.
        int id;
        // Labeled block used as a single failure exit. Every failed lookup does break missingId,
        // which skips the remaining lookups and the return and lands on the error code after the
        // block. For example, if only bonus_state were absent, the first seven lookups succeed and
        // id is set to R.id.bonus_state. The eighth lookup then returns null, and control jumps to
        // the exception with id still holding that value.
        missingId:
        {
            // ViewBindings.findChildViewById returns null when no descendant carries the id, and
            // the check below turns that into the failure exit. Its generic result is cast to the
            // variable's type on assignment, so a view of the wrong class throws
            // ClassCastException here instead of reaching the missingId path.
            id = R.id.about_image;
            ImageView aboutImage = ViewBindings.findChildViewById(rootView, id);
            if (aboutImage == null) {
                break missingId;
            }

            id = R.id.add_money_button;
            MaterialButton addMoneyButton = ViewBindings.findChildViewById(rootView, id);
            if (addMoneyButton == null) {
                break missingId;
            }

            id = R.id.app_version_label;
            TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
            if (appVersionLabel == null) {
                break missingId;
            }

            id = R.id.bonus_balance;
            TextView bonusBalance = ViewBindings.findChildViewById(rootView, id);
            if (bonusBalance == null) {
                break missingId;
            }

            id = R.id.bonus_balance_details_image;
            ImageView bonusBalanceDetailsImage = ViewBindings.findChildViewById(rootView, id);
            if (bonusBalanceDetailsImage == null) {
                break missingId;
            }

            id = R.id.bonus_balance_layout;
            LinearLayout bonusBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (bonusBalanceLayout == null) {
                break missingId;
            }

            id = R.id.bonus_root_layout;
            LinearLayout bonusRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (bonusRootLayout == null) {
                break missingId;
            }

            id = R.id.bonus_state;
            TextView bonusState = ViewBindings.findChildViewById(rootView, id);
            if (bonusState == null) {
                break missingId;
            }

            id = R.id.content_frame_profile;
            FrameLayout contentFrameProfile = ViewBindings.findChildViewById(rootView, id);
            if (contentFrameProfile == null) {
                break missingId;
            }

            id = R.id.current_balance;
            LinearLayout currentBalance = ViewBindings.findChildViewById(rootView, id);
            if (currentBalance == null) {
                break missingId;
            }

            // Resource names here mix styles, such as flProfileNotifications next to snake_case
            // ids. Each R.id constant is generated from the layout's android:id, so a rename in
            // the layout must be repeated here or compilation fails.
            id = R.id.flProfileNotifications;
            FrameLayout flProfileNotifications = ViewBindings.findChildViewById(rootView, id);
            if (flProfileNotifications == null) {
                break missingId;
            }

            // The root is taken from rootView itself, because findChildViewById only searches its
            // children and would never match the root. The cast throws ClassCastException if
            // rootView is not a CoordinatorLayout. Since it comes after eleven lookups, a wrong
            // root that lacks those earlier ids reports a missing view before reaching this cast.
            CoordinatorLayout fragmentProfileRoot = (CoordinatorLayout) rootView;

            id = R.id.header_content;
            LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
            if (headerContent == null) {
                break missingId;
            }

            id = R.id.iv_arrow_go_to_profile;
            ImageView ivArrowGoToProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowGoToProfile == null) {
                break missingId;
            }

            id = R.id.litres_balance;
            TextView litresBalance = ViewBindings.findChildViewById(rootView, id);
            if (litresBalance == null) {
                break missingId;
            }

            id = R.id.ll_custom_settings_profile;
            TextView llCustomSettingsProfile = ViewBindings.findChildViewById(rootView, id);
            if (llCustomSettingsProfile == null) {
                break missingId;
            }

            id = R.id.ll_faq;
            TextView llFaq = ViewBindings.findChildViewById(rootView, id);
            if (llFaq == null) {
                break missingId;
            }

            id = R.id.login_button;
            MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.new_profile_belverex;
            TextView newProfileBelverex = ViewBindings.findChildViewById(rootView, id);
            if (newProfileBelverex == null) {
                break missingId;
            }

            id = R.id.new_profile_about;
            LinearLayout newProfileAbout = ViewBindings.findChildViewById(rootView, id);
            if (newProfileAbout == null) {
                break missingId;
            }

            id = R.id.new_profile_action13;
            TextView newProfileAction13 = ViewBindings.findChildViewById(rootView, id);
            if (newProfileAction13 == null) {
                break missingId;
            }

            id = R.id.new_profile_action6;
            TextView newProfileAction6 = ViewBindings.findChildViewById(rootView, id);
            if (newProfileAction6 == null) {
                break missingId;
            }

            id = R.id.new_profile_bonus_cards;
            TextView newProfileBonusCards = ViewBindings.findChildViewById(rootView, id);
            if (newProfileBonusCards == null) {
                break missingId;
            }

            id = R.id.new_profile_bonuses;
            TextView newProfileBonuses = ViewBindings.findChildViewById(rootView, id);
            if (newProfileBonuses == null) {
                break missingId;
            }

            id = R.id.new_profile_devices;
            TextView newProfileDevices = ViewBindings.findChildViewById(rootView, id);
            if (newProfileDevices == null) {
                break missingId;
            }

            id = R.id.new_profile_libraries;
            TextView newProfileLibraries = ViewBindings.findChildViewById(rootView, id);
            if (newProfileLibraries == null) {
                break missingId;
            }

            id = R.id.new_profile_login_info;
            TextView newProfileLoginInfo = ViewBindings.findChildViewById(rootView, id);
            if (newProfileLoginInfo == null) {
                break missingId;
            }

            id = R.id.new_profile_logout;
            LinearLayout newProfileLogout = ViewBindings.findChildViewById(rootView, id);
            if (newProfileLogout == null) {
                break missingId;
            }

            id = R.id.new_profile_newsletter;
            TextView newProfileNewsletter = ViewBindings.findChildViewById(rootView, id);
            if (newProfileNewsletter == null) {
                break missingId;
            }

            id = R.id.new_profile_notifications;
            TextView newProfileNotifications = ViewBindings.findChildViewById(rootView, id);
            if (newProfileNotifications == null) {
                break missingId;
            }

            id = R.id.new_profile_redeem_coupon;
            TextView newProfileRedeemCoupon = ViewBindings.findChildViewById(rootView, id);
            if (newProfileRedeemCoupon == null) {
                break missingId;
            }

            id = R.id.new_profile_subscriptions;
            TextView newProfileSubscriptions = ViewBindings.findChildViewById(rootView, id);
            if (newProfileSubscriptions == null) {
                break missingId;
            }

            id = R.id.profile_scroll_view;
            NestedScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
            if (profileScrollView == null) {
                break missingId;
            }

            id = R.id.profile_settings_tablet_header;
            LinearLayout profileSettingsTabletHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileSettingsTabletHeader == null) {
                break missingId;
            }

            // Typed as plain View, so any widget class under this id satisfies the lookup; it is
            // the one lookup in bind with no narrower type requirement.
            id = R.id.reader_toolbar_shadow;
            View readerToolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (readerToolbarShadow == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_settings_auto_load;
            RelativeLayout rlSettingsAutoLoad = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsAutoLoad == null) {
                break missingId;
            }

            id = R.id.rl_settings_wifi_only;
            RelativeLayout rlSettingsWifiOnly = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsWifiOnly == null) {
                break missingId;
            }

            id = R.id.rl_top_up_register;
            FrameLayout rlTopUpRegister = ViewBindings.findChildViewById(rootView, id);
            if (rlTopUpRegister == null) {
                break missingId;
            }

            id = R.id.send_mail_to_support;
            TextView sendMailToSupport = ViewBindings.findChildViewById(rootView, id);
            if (sendMailToSupport == null) {
                break missingId;
            }

            id = R.id.setting_adult_content_filter;
            SettingSpinnerView settingAdultContentFilter = ViewBindings.findChildViewById(rootView, id);
            if (settingAdultContentFilter == null) {
                break missingId;
            }

            id = R.id.setting_auto_load;
            SwitchCompat settingAutoLoad = ViewBindings.findChildViewById(rootView, id);
            if (settingAutoLoad == null) {
                break missingId;
            }

            id = R.id.setting_content;
            SettingSpinnerView settingContent = ViewBindings.findChildViewById(rootView, id);
            if (settingContent == null) {
                break missingId;
            }

            id = R.id.setting_currency;
            SettingSpinnerView settingCurrency = ViewBindings.findChildViewById(rootView, id);
            if (settingCurrency == null) {
                break missingId;
            }

            id = R.id.setting_dark_theme;
            SettingSpinnerView settingDarkTheme = ViewBindings.findChildViewById(rootView, id);
            if (settingDarkTheme == null) {
                break missingId;
            }

            id = R.id.setting_interface;
            SettingSpinnerView settingInterface = ViewBindings.findChildViewById(rootView, id);
            if (settingInterface == null) {
                break missingId;
            }

            id = R.id.setting_sd_card;
            SwitchCompat settingSdCard = ViewBindings.findChildViewById(rootView, id);
            if (settingSdCard == null) {
                break missingId;
            }

            // The lookup uses the id under exactly this spelling; renaming it in the layout alone
            // leaves this constant unresolved.
            id = R.id.setting_sd_card_layput;
            RelativeLayout settingSdCardLayput = ViewBindings.findChildViewById(rootView, id);
            if (settingSdCardLayput == null) {
                break missingId;
            }

            id = R.id.setting_wifi_only;
            SwitchCompat settingWifiOnly = ViewBindings.findChildViewById(rootView, id);
            if (settingWifiOnly == null) {
                break missingId;
            }

            id = R.id.tablet_right_block;
            LinearLayout tabletRightBlock = ViewBindings.findChildViewById(rootView, id);
            if (tabletRightBlock == null) {
                break missingId;
            }

            id = R.id.tablet_title_content;
            MaterialToolbar tabletTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (tabletTitleContent == null) {
                break missingId;
            }

            id = R.id.textViewProfileNotificationLabel;
            TextView textViewProfileNotificationLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfileNotificationLabel == null) {
                break missingId;
            }

            // Declared as the androidx.appcompat Toolbar, so a MaterialToolbar under this id also
            // passes because it extends that class. By contrast, tablet_title_content below
            // accepts only a MaterialToolbar or a subclass of it.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_about_label;
            TextView tvAboutLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutLabel == null) {
                break missingId;
            }

            id = R.id.tv_config;
            TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvConfig == null) {
                break missingId;
            }

            id = R.id.tvEnableNotifications;
            TextView tvEnableNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableNotifications == null) {
                break missingId;
            }

            id = R.id.tv_get_rid_off_ads;
            TextView tvGetRidOffAds = ViewBindings.findChildViewById(rootView, id);
            if (tvGetRidOffAds == null) {
                break missingId;
            }

            id = R.id.tv_left_pages_ads_free;
            TextView tvLeftPagesAdsFree = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftPagesAdsFree == null) {
                break missingId;
            }

            id = R.id.tv_new_profile_subscription_landing;
            TextView tvNewProfileSubscriptionLanding = ViewBindings.findChildViewById(rootView, id);
            if (tvNewProfileSubscriptionLanding == null) {
                break missingId;
            }

            id = R.id.tv_new_subscription_management;
            TextView tvNewSubscriptionManagement = ViewBindings.findChildViewById(rootView, id);
            if (tvNewSubscriptionManagement == null) {
                break missingId;
            }

            id = R.id.tv_support_service;
            TextView tvSupportService = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportService == null) {
                break missingId;
            }

            id = R.id.user_icon_layout;
            RelativeLayout userIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (userIconLayout == null) {
                break missingId;
            }

            id = R.id.user_icon_text_view;
            TextView userIconTextView = ViewBindings.findChildViewById(rootView, id);
            if (userIconTextView == null) {
                break missingId;
            }

            id = R.id.user_login;
            TextView userLogin = ViewBindings.findChildViewById(rootView, id);
            if (userLogin == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_pic_image_view;
            ImageView userPicImageView = ViewBindings.findChildViewById(rootView, id);
            if (userPicImageView == null) {
                break missingId;
            }

            // Lookups from here on follow the constructor's trailing parameters in the same order.
            // Lookup order only affects which missing id is reported first, but the argument list
            // below must follow the constructor exactly.
            id = R.id.bonus_balance_value;
            TextView bonusBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (bonusBalanceValue == null) {
                break missingId;
            }

            id = R.id.profile_bonus_text;
            TextView profileBonusText = ViewBindings.findChildViewById(rootView, id);
            if (profileBonusText == null) {
                break missingId;
            }

            id = R.id.bonus_certificates_value;
            TextView bonusCertificatesValue = ViewBindings.findChildViewById(rootView, id);
            if (bonusCertificatesValue == null) {
                break missingId;
            }

            id = R.id.profile_certificates_text;
            TextView profileCertificatesText = ViewBindings.findChildViewById(rootView, id);
            if (profileCertificatesText == null) {
                break missingId;
            }

            id = R.id.rl_settings_receive_books;
            RelativeLayout rlSettingsReceiveBooks = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingsReceiveBooks == null) {
                break missingId;
            }

            id = R.id.fl_subscription_landing_profile;
            FrameLayout flSubscriptionLandingProfile = ViewBindings.findChildViewById(rootView, id);
            if (flSubscriptionLandingProfile == null) {
                break missingId;
            }

            id = R.id.tv_profile_notifications_count;
            TextView tvProfileNotificationsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileNotificationsCount == null) {
                break missingId;
            }

            // Final lookup: passing this check means every required view exists, so the return
            // below runs with every local non-null.
            id = R.id.settings_manage_subscriptions_lt_subs_textview;
            TextView settingsManageSubscriptionsLtSubsTextview = ViewBindings.findChildViewById(rootView, id);
            if (settingsManageSubscriptionsLtSubsTextview == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so rootLayout and fragmentProfileRoot
            // receive the same object. The arguments are positional and match the constructor's
            // parameter list one to one.
            return new FragmentProfileBinding((CoordinatorLayout) rootView, aboutImage,
                    addMoneyButton, appVersionLabel, bonusBalance, bonusBalanceDetailsImage,
                    bonusBalanceLayout, bonusRootLayout, bonusState, contentFrameProfile,
                    currentBalance, flProfileNotifications, fragmentProfileRoot, headerContent,
                    ivArrowGoToProfile, litresBalance, llCustomSettingsProfile, llFaq, loginButton,
                    newProfileBelverex, newProfileAbout, newProfileAction13, newProfileAction6,
                    newProfileBonusCards, newProfileBonuses, newProfileDevices, newProfileLibraries,
                    newProfileLoginInfo, newProfileLogout, newProfileNewsletter, newProfileNotifications,
                    newProfileRedeemCoupon, newProfileSubscriptions, profileScrollView,
                    profileSettingsTabletHeader, readerToolbarShadow, recyclerView,
                    rlSettingsAutoLoad, rlSettingsWifiOnly, rlTopUpRegister, sendMailToSupport,
                    settingAdultContentFilter, settingAutoLoad, settingContent, settingCurrency,
                    settingDarkTheme, settingInterface, settingSdCard, settingSdCardLayput,
                    settingWifiOnly, tabletRightBlock, tabletTitleContent, textViewProfileNotificationLabel,
                    toolbar, tvAboutLabel, tvConfig, tvEnableNotifications, tvGetRidOffAds,
                    tvLeftPagesAdsFree, tvNewProfileSubscriptionLanding, tvNewSubscriptionManagement,
                    tvSupportService, userIconLayout, userIconTextView, userLogin, userName,
                    userPicImageView, bonusBalanceValue, profileBonusText, bonusCertificatesValue,
                    profileCertificatesText, rlSettingsReceiveBooks, flSubscriptionLandingProfile,
                    tvProfileNotificationsCount, settingsManageSubscriptionsLtSubsTextview);
        }
        // Reached only through a break, with id holding the failed lookup's identifier.
        // getResourceName turns it into the package:type/entry form, so the message names the view
        // by resource name instead of a raw integer; for example, it ends in id/bonus_state when
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see this exception for a layout that lacks a required view, and a binding is
        // never built with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
