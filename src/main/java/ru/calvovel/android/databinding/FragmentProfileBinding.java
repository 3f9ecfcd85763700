/*
 * Binds the profile screen layout to typed, final view references, so callers can reach its views
 * without doing their own lookups. A caller gets an instance from one of the inflate overloads,
 * which inflate R.layout.fragment_profile and pass the root to bind. A caller can also call bind
 * directly on a view tree already inflated from that layout. bind looks up each required view by
 * ID in a fixed order. It either builds the binding with all of them or throws a
 * NullPointerException naming the first ID it could not find. Once built, the binding only holds
 * references and never looks views up again.
 */
package ru.calvovel.android.databinding;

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

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.SettingSpinnerView;

/**
 * Every field is final and assigned once in the constructor. The references therefore keep
 * pointing at the views the binding was built from, and a re-inflated layout needs a fresh
 * binding.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the bound layout and the value getRoot returns. bind casts the root it is given to
   * CoordinatorLayout, so a layout with a root of another class fails with ClassCastException, not
   * with the missing-ID error.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addMoneyButton;

  @NonNull
  public final TextView appVersionLabel;

  @NonNull
  public final TextView bonusBalance;

  @NonNull
  public final LinearLayout bonusBalanceLayout;

  @NonNull
  public final FrameLayout contentFrameProfile;

  @NonNull
  public final LinearLayout currentBalance;

  @NonNull
  public final FrameLayout flProfileNotifications;

  /**
   * Holds the same object as rootView, because bind assigns both from the one root view. A change
   * made through either field shows through the other.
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
  public final TextView newProfileCoupon;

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
  public final TextView newProfileSubscriptions;

  @NonNull
  public final NestedScrollView profileScrollView;

  @NonNull
  public final LinearLayout profileSettingsTabletHeader;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with this ID. Without a
   * cast, only View methods are available on it.
   */
  @NonNull
  public final View readerToolbarShadow;

  /**
   * The binding only stores this reference and sets no adapter or layout manager on it. Whoever
   * uses the binding has to set those.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSettingsAutoLoad;

  @NonNull
  public final RelativeLayout rlSettingsEnableAgeRestrictions;

  @NonNull
  public final RelativeLayout rlSettingsWifiOnly;

  @NonNull
  public final FrameLayout rlTopUpRegister;

  @NonNull
  public final TextView sendMailToSupport;

  /**
   * SettingSpinnerView is an app view class. Beyond the type cast in bind, the binding checks
   * nothing about this view.
   */
  @NonNull
  public final SettingSpinnerView settingAdultContentFilter;

  @NonNull
  public final SwitchCompat settingAgeRestrictions;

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

  /**
   * Separate from settingSdCard. This is the RelativeLayout with its own ID, while settingSdCard
   * is the SwitchCompat, and bind looks each one up independently.
   */
  @NonNull
  public final RelativeLayout settingSdCardLayput;

  @NonNull
  public final SwitchCompat settingWifiOnly;

  @NonNull
  public final LinearLayout tabletRightBlock;

  @NonNull
  public final TextView tabletTitleContent;

  @NonNull
  public final TextView textViewProfileNotificationLabel;

  /**
   * Typed as the AndroidX Toolbar, so the layout must use that class for this ID for the cast in
   * bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvEnableNotifications;

  @NonNull
  public final TextView tvGetRidOffAds;

  @NonNull
  public final TextView tvLeftPagesAdsFree;

  @NonNull
  public final TextView tvNewProfileSubscription;

  @NonNull
  public final TextView tvNewProfileSubscriptionLanding;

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

  public FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addMoneyButton, @NonNull TextView appVersionLabel,
      @NonNull TextView bonusBalance, @NonNull LinearLayout bonusBalanceLayout,
      @NonNull FrameLayout contentFrameProfile, @NonNull LinearLayout currentBalance,
      @NonNull FrameLayout flProfileNotifications, @NonNull CoordinatorLayout fragmentProfileRoot,
      @NonNull LinearLayout headerContent, @NonNull ImageView ivArrowGoToProfile,
      @NonNull TextView litresBalance, @NonNull TextView llCustomSettingsProfile,
      @NonNull TextView llFaq, @NonNull MaterialButton loginButton,
      @NonNull TextView newProfileBelverex, @NonNull LinearLayout newProfileAbout,
      @NonNull TextView newProfileAction13, @NonNull TextView newProfileAction6,
      @NonNull TextView newProfileBonusCards, @NonNull TextView newProfileBonuses,
      @NonNull TextView newProfileCoupon, @NonNull TextView newProfileLibraries,
      @NonNull TextView newProfileLoginInfo, @NonNull LinearLayout newProfileLogout,
      @NonNull TextView newProfileNewsletter, @NonNull TextView newProfileNotifications,
      @NonNull TextView newProfileSubscriptions, @NonNull NestedScrollView profileScrollView,
      @NonNull LinearLayout profileSettingsTabletHeader, @NonNull View readerToolbarShadow,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSettingsAutoLoad,
      @NonNull RelativeLayout rlSettingsEnableAgeRestrictions,
      @NonNull RelativeLayout rlSettingsWifiOnly, @NonNull FrameLayout rlTopUpRegister,
      @NonNull TextView sendMailToSupport, @NonNull SettingSpinnerView settingAdultContentFilter,
      @NonNull SwitchCompat settingAgeRestrictions, @NonNull SwitchCompat settingAutoLoad,
      @NonNull SettingSpinnerView settingContent, @NonNull SettingSpinnerView settingCurrency,
      @NonNull SettingSpinnerView settingDarkTheme, @NonNull SettingSpinnerView settingInterface,
      @NonNull SwitchCompat settingSdCard, @NonNull RelativeLayout settingSdCardLayput,
      @NonNull SwitchCompat settingWifiOnly, @NonNull LinearLayout tabletRightBlock,
      @NonNull TextView tabletTitleContent, @NonNull TextView textViewProfileNotificationLabel,
      @NonNull Toolbar toolbar, @NonNull TextView tvConfig, @NonNull TextView tvEnableNotifications,
      @NonNull TextView tvGetRidOffAds, @NonNull TextView tvLeftPagesAdsFree,
      @NonNull TextView tvNewProfileSubscription,
      @NonNull TextView tvNewProfileSubscriptionLanding, @NonNull RelativeLayout userIconLayout,
      @NonNull TextView userIconTextView, @NonNull TextView userLogin, @NonNull TextView userName,
      @NonNull ImageView userPicImageView) {
    this.rootView = rootView;
    this.addMoneyButton = addMoneyButton;
    this.appVersionLabel = appVersionLabel;
    this.bonusBalance = bonusBalance;
    this.bonusBalanceLayout = bonusBalanceLayout;
    this.contentFrameProfile = contentFrameProfile;
    this.currentBalance = currentBalance;
    this.flProfileNotifications = flProfileNotifications;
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
    this.newProfileCoupon = newProfileCoupon;
    this.newProfileLibraries = newProfileLibraries;
    this.newProfileLoginInfo = newProfileLoginInfo;
    this.newProfileLogout = newProfileLogout;
    this.newProfileNewsletter = newProfileNewsletter;
    this.newProfileNotifications = newProfileNotifications;
    this.newProfileSubscriptions = newProfileSubscriptions;
    this.profileScrollView = profileScrollView;
    this.profileSettingsTabletHeader = profileSettingsTabletHeader;
    this.readerToolbarShadow = readerToolbarShadow;
    this.recyclerView = recyclerView;
    this.rlSettingsAutoLoad = rlSettingsAutoLoad;
    this.rlSettingsEnableAgeRestrictions = rlSettingsEnableAgeRestrictions;
    this.rlSettingsWifiOnly = rlSettingsWifiOnly;
    this.rlTopUpRegister = rlTopUpRegister;
    this.sendMailToSupport = sendMailToSupport;
    this.settingAdultContentFilter = settingAdultContentFilter;
    this.settingAgeRestrictions = settingAgeRestrictions;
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
    this.tvConfig = tvConfig;
    this.tvEnableNotifications = tvEnableNotifications;
    this.tvGetRidOffAds = tvGetRidOffAds;
    this.tvLeftPagesAdsFree = tvLeftPagesAdsFree;
    this.tvNewProfileSubscription = tvNewProfileSubscription;
    this.tvNewProfileSubscriptionLanding = tvNewProfileSubscriptionLanding;
    this.userIconLayout = userIconLayout;
    this.userIconTextView = userIconTextView;
    this.userLogin = userLogin;
    this.userName = userName;
    this.userPicImageView = userPicImageView;
  }

  /**
   * Returns the stored root with no lookup. The override narrows the View declared by
   * ViewBinding.getRoot to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root stays detached. With
   * no parent, the layout_ attributes on the layout's root element are not turned into
   * LayoutParams, and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the profile layout, adds it to parent if asked, and binds it. Passing attachToParent
   * as true requires a non-null parent, because the root is then added through parent.addView.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return parent instead of the inflated root, and bind needs the layout's
    // own root. parent is still passed so that it builds the LayoutParams for the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching by hand keeps the local root pointing at the inflated layout while still meeting
    // the caller's request. When attachToParent is false the root is left detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment. If an ID is missing, the exception is thrown with the
    // root already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up every required descendant by ID and returns a binding only if all of them are found.
   * The root must be a view inflated from fragment_profile, or a tree with the same IDs and view
   * classes.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The error message after the block reads it.
    int id;
    // Every failed lookup breaks out of this block, and the block ends in a return. The code after
    // the block therefore runs only when a required view is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the first one in this order is reported. For example, if both add_money_button and
      // toolbar were absent, the message would name add_money_button.
      id = R.id.add_money_button;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment. A view with the right ID but a
      // different class therefore fails here with ClassCastException instead of taking the break.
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

      id = R.id.bonus_balance_layout;
      LinearLayout bonusBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusBalanceLayout == null) {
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

      id = R.id.flProfileNotifications;
      FrameLayout flProfileNotifications = ViewBindings.findChildViewById(rootView, id);
      if (flProfileNotifications == null) {
        break missingId;
      }

      // The root is not looked up by ID; it is cast directly, so it is bound whatever its own ID
      // is. This cast is where a root that is not a CoordinatorLayout fails, after the lookups
      // above have already passed.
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

      id = R.id.new_profile_coupon;
      TextView newProfileCoupon = ViewBindings.findChildViewById(rootView, id);
      if (newProfileCoupon == null) {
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

      id = R.id.reader_toolbar_shadow;
      // Because the target type is View, a view of any class with this ID is accepted. Only a
      // missing ID can make this step fail.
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

      id = R.id.rl_settings_enable_age_restrictions;
      RelativeLayout rlSettingsEnableAgeRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingsEnableAgeRestrictions == null) {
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
      // The cast requires the layout to declare SettingSpinnerView, or a subclass of it, for this
      // ID. Otherwise the assignment throws before the null check runs.
      SettingSpinnerView settingAdultContentFilter = ViewBindings.findChildViewById(rootView, id);
      if (settingAdultContentFilter == null) {
        break missingId;
      }

      id = R.id.setting_age_restrictions;
      // Bound as SwitchCompat, while the RelativeLayout found under setting_age_restrictions' row
      // ID is a separate lookup. The two references are independent views.
      SwitchCompat settingAgeRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (settingAgeRestrictions == null) {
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
      TextView tabletTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tabletTitleContent == null) {
        break missingId;
      }

      id = R.id.textViewProfileNotificationLabel;
      TextView textViewProfileNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileNotificationLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Expects the AndroidX Toolbar class. A platform android.widget.Toolbar with this ID is not
      // a subclass of it and would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_new_profile_subscription;
      TextView tvNewProfileSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProfileSubscription == null) {
        break missingId;
      }

      id = R.id.tv_new_profile_subscription_landing;
      TextView tvNewProfileSubscriptionLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProfileSubscriptionLanding == null) {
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

      // Last lookup. Once it passes, every local is non-null, which lets the constructor call
      // below fill every @NonNull field.
      id = R.id.user_pic_image_view;
      ImageView userPicImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPicImageView == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field. fragmentProfileRoot comes from the
      // earlier cast of the same object, so both fields refer to one view.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, addMoneyButton,
          appVersionLabel, bonusBalance, bonusBalanceLayout, contentFrameProfile, currentBalance,
          flProfileNotifications, fragmentProfileRoot, headerContent, ivArrowGoToProfile,
          litresBalance, llCustomSettingsProfile, llFaq, loginButton, newProfileBelverex,
          newProfileAbout, newProfileAction13, newProfileAction6, newProfileBonusCards,
          newProfileBonuses, newProfileCoupon, newProfileLibraries, newProfileLoginInfo,
          newProfileLogout, newProfileNewsletter, newProfileNotifications, newProfileSubscriptions,
          profileScrollView, profileSettingsTabletHeader, readerToolbarShadow, recyclerView,
          rlSettingsAutoLoad, rlSettingsEnableAgeRestrictions, rlSettingsWifiOnly, rlTopUpRegister,
          sendMailToSupport, settingAdultContentFilter, settingAgeRestrictions, settingAutoLoad,
          settingContent, settingCurrency, settingDarkTheme, settingInterface, settingSdCard,
          settingSdCardLayput, settingWifiOnly, tabletRightBlock, tabletTitleContent,
          textViewProfileNotificationLabel, toolbar, tvConfig, tvEnableNotifications,
          tvGetRidOffAds, tvLeftPagesAdsFree, tvNewProfileSubscription,
          tvNewProfileSubscriptionLanding, userIconLayout, userIconTextView, userLogin, userName,
          userPicImageView);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName returns
    // the full package:type/entry form, so a missing user_name gives a message ending in the app
    // package followed by ":id/user_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding. NullPointerException is
    // unchecked, so inflate and bind need no throws clause and callers need no catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
