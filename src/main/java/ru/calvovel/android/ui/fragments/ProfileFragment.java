/*
 * Builds the profile and settings screen. onCreate registers each detail page in a
 * ProfilePagerAdapter, keyed by the id of the row that opens it. onViewCreated binds the layout
 * and wires the rows, selectors and observers, and onClick maps a tapped row id to its page index
 * and opens it. When Utils.is10Tablet is true, pages replace a child container beside the menu and
 * the chosen index is saved; otherwise each page is pushed full screen through MainActivity. Row
 * visibility is recomputed from the account, currency, remote config and app configuration on
 * account callbacks and in onResume, and the binding exists only between onViewCreated and
 * onDestroyView.
 */
package ru.calvovel.android.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.android.compat.SharedViewModelCompat;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment;
import ru.calvovel.android.abtesthub.AbTestService;
import ru.calvovel.android.account.domain.UpdateAgeRestrictionsUseCase;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.adultdialog.AdultContentManager;
import ru.calvovel.android.advertising.AdsUtils;
import ru.calvovel.android.advertising.CommonAdsUtils;
import ru.calvovel.android.analytic.manager.AnalyticManager;
import ru.calvovel.android.analytic.manager.events.ConsumerAnalyticsEventKt;
import ru.calvovel.android.analytic.manager.events.ProfileViewEvent;
import ru.calvovel.android.analytics.AnalyticWrapper;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.commons.di.CommonDependencyProvider;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.extentions.CoroutineExtentionsKt;
import ru.calvovel.android.core.models.Belverex;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.subscription.OperatorSubscription;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.darkmode.LTDarkThemeManager;
import ru.calvovel.android.databinding.FragmentProfileBinding;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.downloader.helpers.LtDownloadHelper;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.manager.LTUserPicManager;
import ru.calvovel.android.managers.LTOffersManager;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.network.models.LanguageConfig;
import ru.calvovel.android.news.presentation.NewNewsFragment;
import ru.calvovel.android.offers.domain.model.Offer;
import ru.calvovel.android.purchasecommon.PurchaseDependencyProvider;
import ru.calvovel.android.remoteconfig.RemoteConfig;
import ru.calvovel.android.subscription.belverex.BelverexPeriod;
import ru.calvovel.android.subscription.belverex.BelverexPeriodKt;
import ru.calvovel.android.subscription.belverex.BelverexService;
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper;
import ru.calvovel.android.subscription.ui.BaseLitresSubscriptionFragment;
import ru.calvovel.android.subscription.ui.LitresSubscriptionFragment;
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.LibraryUserLogout;
import ru.calvovel.android.ui.dialogs.notification.EnableNotificationDialog;
import ru.calvovel.android.ui.profile.presentation.ProfileBannerAdapterItemCreator;
import ru.calvovel.android.ui.profile.presentation.ProfileBannerDelegateAdapter;
import ru.calvovel.android.ui.viewmodels.ProfileViewModel;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.PaymentsUtilsKt;
import ru.calvovel.android.utils.RedirectAfterLoginHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

import rx.Subscription;

/**
 * Acts as the click listener for the menu rows. It also receives account changes as an
 * UpdateUserDelegate registered with AuthProvider in onAttach, ad-free changes as an
 * LTOffersManager delegate, and safe-mode changes as an AdultContentManager delegate registered in
 * onViewCreated. The hosting activity must implement RegisterStartDelegate, otherwise onAttach
 * throws.
 */
public class ProfileFragment extends BaseFragment implements AccountManager.UpdateUserDelegate, View.OnClickListener, View.OnTouchListener, LTOffersManager.AdsFreeDelegate, AdultContentManager.Delegate {

    /**
     * Koin inject returns a Lazy, so each dependency is resolved on its first getValue call rather
     * than when the fragment is constructed.
     */
    public final Lazy<AdultContentManager> adultContentManagerLazy = KoinJavaComponent.inject(AdultContentManager.class);
    public final Lazy<BelverexService> belverexServiceLazy = KoinJavaComponent.inject(BelverexService.class);
    public final Lazy<AbTestService> abTestServiceLazy = KoinJavaComponent.inject(AbTestService.class);
    /**
     * Built in onCreate; its insertion order defines the page indices used by onClick,
     * showTabletPage and the saved tablet index.
     */
    public ProfilePagerAdapter pagerAdapter;
    @NonNull
    public final Lazy<ProfileBannerAdapterItemCreator> profileBannerAdapterItemCreatorLazy = KoinJavaComponent.inject(ProfileBannerAdapterItemCreator.class);
    /**
     * Set from the attached context in onAttach; the login button hands the register flow to it.
     */
    public RegisterStartDelegate registerStartDelegate;
    /**
     * Non-null only between onViewCreated and onDestroyView; callbacks that may run outside that
     * window check getView before touching it.
     */
    public FragmentProfileBinding binding = null;
    /**
     * The rows that selectTabletView may highlight; filled in onViewCreated, so it is null before
     * the first view is created.
     */
    public ArrayList<View> tabViews;
    /**
     * Kept so that a repeated updateUserInfo or onDestroyView can cancel the pending user-picture
     * load.
     */
    public Subscription userPicSubscription;
    /**
     * Obtained in onCreate through SharedViewModelCompat.sharedViewModel with this fragment as its
     * parameter.
     */
    public ProfileViewModel profileViewModel;
    public final Lazy<LTDarkThemeManager> darkThemeManagerLazy = KoinJavaComponent.inject(LTDarkThemeManager.class);
    public final Lazy<Logger> loggerLazy = KoinJavaComponent.inject(Logger.class);
    public final Lazy<AnalyticWrapper> analyticWrapperLazy = KoinJavaComponent.inject(AnalyticWrapper.class);
    public final Lazy<AnalyticManager> analyticManagerLazy = KoinJavaComponent.inject(AnalyticManager.class);
    public final Lazy<RemoteConfig> remoteConfigLazy = KoinJavaComponent.inject(RemoteConfig.class);
    public final Lazy<PurchaseDependencyProvider> purchaseDependencyProviderLazy = KoinJavaComponent.inject(PurchaseDependencyProvider.class);
    protected Lazy<CommonDependencyProvider> commonDependencyProvider = KoinJavaComponent.inject(CommonDependencyProvider.class);

    public final Lazy<AuthProvider> authProviderLazy = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProviderLazy = KoinJavaComponent.inject(AccountProvider.class);
    public final Lazy<UpdateAgeRestrictionsUseCase> updateAgeRestrictionsUseCaseLazy = KoinJavaComponent.inject(UpdateAgeRestrictionsUseCase.class);

    /**
     * Unlike the Lazy fields, this provider is resolved with KoinJavaComponent.get at
     * construction, so appConfiguration is read once and stays fixed for the fragment's life.
     */
    public final AppConfigurationProvider appConfigurationProvider = KoinJavaComponent.get(AppConfigurationProvider.class);
    public final AppConfiguration appConfiguration = appConfigurationProvider.getAppConfiguration();

    /**
     * Source passed to the subscription screen when the view model's subscription event or the
     * open-subscription fragment result arrives; it defaults to the profile source.
     */
    @Nullable
    public SourceInternal selectedSource = SourceInternal.Profile.INSTANCE;

    /**
     * Implemented by the hosting activity, which onAttach casts the context to.
     */
    public interface RegisterStartDelegate {
        void startRegisterFlow(SourceInternal selectedSource);
    }

    /**
     * Static so it can also be called from deep-link handling. Both branches first tag the action
     * as coming from the profile with -2, then report active or inactive depending on whether a
     * cached belverex exists right now.
     */
    public static void trackBelverexOpened(boolean isFromDeepLink) {
        BelverexService belverexService = KoinJavaComponent.get(BelverexService.class);

        Analytics.INSTANCE.getAppAnalytics().setActionFromProfile(-2L);

        if (isFromDeepLink) {
            if (belverexService.getBelverexSync() == null) {
                Analytics.INSTANCE.getAppAnalytics().trackInactiveBelverexEvent("deep link");
            } else {
                Analytics.INSTANCE.getAppAnalytics().trackActiveBelverexEvent("deep link");
            }
        } else {
            if (belverexService.getBelverexSync() == null) {
                Analytics.INSTANCE.getAppAnalytics().trackInactiveBelverexEvent("profile menu item");
            } else {
                Analytics.INSTANCE.getAppAnalytics().trackActiveBelverexEvent("profile menu item");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory lambda passes this fragment as the Koin parameter of the shared
        // ProfileViewModel.
        profileViewModel = SharedViewModelCompat.sharedViewModel(this, ProfileViewModel.class, null,
                () -> ParametersHolderKt.parametersOf(this)).getValue();

        // Uses the child fragment manager, the same manager that findChildFragment searches and
        // that pushFragment commits tablet pages into.
        pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());

        // After recreation, the child manager may already hold a page under its simple class name,
        // which is the tag pushFragment uses. Reusing it avoids a second instance; a new one is
        // created only when the lookup returns null.
        Fragment profileOldFragment = findChildFragment("ProfileOldFragment");
        // This first page sits at index 0 and opens from the header row. The indices that follow
        // are 1 for login info, 2 for bonuses, 3 for news, 4 for newsletters, 5 for libraries, 6
        // for belverex, 7 for the subscription landing, 8 for the subscription, 9 for the
        // subscription list, 10 for about and 11 for the coupon.
        pagerAdapter.addPage(R.id.header_content, profileOldFragment == null ? ProfileOldFragment.newInstance() : profileOldFragment,
                LitresApp.getInstance().getString(R.string.user_profile));

        Fragment loginInfoFragment = findChildFragment("ProfileInfoForLoginFragment");
        pagerAdapter.addPage(R.id.new_profile_login_info, loginInfoFragment == null ? ProfileInfoForLoginFragment.newInstance() : loginInfoFragment,
                LitresApp.getInstance().getString(R.string.login_info_label));

        Fragment bonusListFragment = findChildFragment("BonusListFragment");
        pagerAdapter.addPage(R.id.new_profile_bonuses, bonusListFragment == null ? BonusListFragment.newInstance() : bonusListFragment,
                LitresApp.getInstance().getString(R.string.bonuses_label));

        Fragment newsFragment = findChildFragment("NewNewsFragment");
        pagerAdapter.addPage(R.id.new_profile_notifications, newsFragment == null ? new NewNewsFragment() : newsFragment,
                LitresApp.getInstance().getString(R.string.nav_drawer_title_news));

        Fragment newsletterFragment = findChildFragment("NewsletterFragment");
        pagerAdapter.addPage(R.id.new_profile_newsletter, newsletterFragment == null ? NewsletterFragment.newInstance() : newsletterFragment,
                LitresApp.getInstance().getString(R.string.newsletters_label));

        Fragment librariesFragment = findChildFragment("UserLibrariesFragment");
        pagerAdapter.addPage(R.id.new_profile_libraries, librariesFragment == null ? UserLibrariesFragment.newInstance() : librariesFragment,
                LitresApp.getInstance().getString(R.string.my_lib_label));

        Fragment belverexFragment = findChildFragment("BelverexFragment");
        pagerAdapter.addPage(R.id.new_profile_belverex,
                belverexFragment == null ? BelverexFragment.newInstance(SourceInternal.Profile.INSTANCE, null) : belverexFragment,
                LitresApp.getInstance().getString(R.string.litres_subscription));

        Fragment subscriptionLandingFragment = findChildFragment("LitresSubscriptionLandingFragment");
        pagerAdapter.addPage(R.id.tv_new_profile_subscription_landing,
                subscriptionLandingFragment == null
                        ? LitresSubscriptionLandingFragment.Companion.newInstance(SourceInternal.Profile.INSTANCE) : subscriptionLandingFragment,
                LitresApp.getInstance().getString(R.string.subscription_litres_landing_title));

        Fragment litresSubscriptionFragment = findChildFragment("LitresSubscriptionFragment");
        pagerAdapter.addPage(R.id.tv_new_profile_subscription,
                litresSubscriptionFragment == null ? LitresSubscriptionFragment.Companion.newInstance() : litresSubscriptionFragment,
                LitresApp.getInstance().getString(R.string.subscription_litres_title));

        Fragment subscriptionListFragment = findChildFragment("SubscriptionListFragment");
        pagerAdapter.addPage(R.id.new_profile_subscriptions,
                subscriptionListFragment == null ? SubscriptionListFragment.Companion.newInstance() : subscriptionListFragment,
                LitresApp.getInstance().getString(R.string.profile_subscriptions_menu_item));

        Fragment aboutFragment = findChildFragment("ProfileAbout");
        pagerAdapter.addPage(R.id.new_profile_about, aboutFragment == null ? ProfileAbout.newInstance() : aboutFragment,
                LitresApp.getInstance().getString(R.string.profile_about));

        Fragment couponFragment = findChildFragment("ProfileCouponFragment");
        pagerAdapter.addPage(R.id.new_profile_coupon, couponFragment == null ? ProfileCouponFragment.newInstance() : couponFragment,
                LitresApp.getInstance().getString(R.string.profile_coupon_activation_text));

        // Added only in non-release builds, at index 12. It comes after every always-present page,
        // so their indices stay the same.
        if (CoreUtilsKt.isNotReleaseBuildType()) {
            Fragment customSettingsFragment = findChildFragment("ProfileCustomSettingsFragment");
            pagerAdapter.addPage(R.id.ll_custom_settings_profile, customSettingsFragment == null ? new ProfileCustomSettingsFragment() : customSettingsFragment,
                    LitresApp.getInstance().getString(R.string.profile_custom_settings_title));
        }

        // Added only when the interface language code is "ru". Its index is 13 in a non-release
        // build and 12 in a release build, because the custom settings page may or may not precede
        // it.
        if (LTLocaleHelper.getInstance().getCurrentLanguageCode().equals("ru")) {
            Fragment faqFragment = findChildFragment("ProfileFAQFragment");
            pagerAdapter.addPage(R.id.ll_faq, faqFragment == null ? new ProfileFAQFragment() : faqFragment,
                    LitresApp.getInstance().getString(R.string.FAQ_title));
        }
    }

    /**
     * Inflates without attaching to the container; the binding is created from the returned view
     * in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public String getScreenName() {
        return "Profile";
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment ProfileFragment.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "need_back_button" key that onViewCreated checks is set only when needBackButton is
     * true, since onViewCreated tests for the key's presence.
     */
    public static ProfileFragment newInstance(boolean needBackButton) {
        Bundle args = new Bundle();
        if (needBackButton) {
            args.putBoolean("need_back_button", true);
        }
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * getView may be null here, in which case updateAdsFreeVisibility changes nothing.
     */
    @Override
    public void clearOffers() {
        updateAdsFreeVisibility(getView());
    }

    /**
     * The refresh goes through getFragmentHelper().executeOnVisible, and it uses the view of the
     * fragment that the helper passes in.
     */
    @Override
    public void adsFreeChange() {
        getFragmentHelper().executeOnVisible(fragment -> {
            updateAdsFreeVisibility(fragment.getView());
        });
    }

    /**
     * Returns null when the child manager holds no fragment with that tag, for example on the
     * first creation.
     */
    @Nullable
    public final Fragment findChildFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Acts only in the read-free configuration and only when a view is given. It hides the paid
     * and download rows, shows the age-restriction switch, and then decides between the days-left
     * label and the "get rid of ads" link.
     */
    public final void updateAdsFreeVisibility(@Nullable View view) {
        if (appConfiguration.isReadFree()) {
            if (view != null) {
                binding.settingAdultContentFilter.setVisibility(View.GONE);
                binding.newProfileLoginInfo.setVisibility(View.GONE);
                binding.newProfileBonuses.setVisibility(View.GONE);
                binding.newProfileCoupon.setVisibility(View.GONE);
                binding.flProfileNotifications.setVisibility(View.GONE);
                binding.newProfileNotifications.setVisibility(View.GONE);
                binding.newProfileNewsletter.setVisibility(View.GONE);
                binding.settingCurrency.setVisibility(View.GONE);
                binding.currentBalance.setVisibility(View.GONE);
                binding.addMoneyButton.setVisibility(View.GONE);
                binding.rlSettingsWifiOnly.setVisibility(View.GONE);
                binding.settingSdCardLayput.setVisibility(View.GONE);
                binding.rlSettingsAutoLoad.setVisibility(View.GONE);
                binding.settingContent.setVisibility(View.GONE);
                binding.rlSettingsEnableAgeRestrictions.setVisibility(View.VISIBLE);

                // The switch starts from the stored boolean under this key, and false is used when
                // nothing is stored.
                boolean isEnabled = LTPreferences.getInstance().getBoolean("nude18", false);
                binding.settingAgeRestrictions.setChecked(isEnabled);
                // The checked state is set before this listener is attached, so on the first call
                // the initial value is not reported to the new listener.
                binding.settingAgeRestrictions.setOnCheckedChangeListener(new AgeRestrictionCheckedListener(this));

                binding.llFaq.setVisibility(View.GONE);
                binding.ivArrowGoToProfile.setVisibility(View.GONE);

                Offer adsFreeOffer = LTOffersManager.INSTANCE.getAdsFreeOffer();
                OperatorSubscription adsFreeSubscription = OperatorSubscriptionHelper.getAdsFreeOperatorSubscription();
                // A subscription counts as active only when it exists and its status equals 1.
                boolean isActiveAdSubscription = adsFreeSubscription != null && adsFreeSubscription.getStatus() == 1;

                // MainActivity is told about the ad-free change on every pass through this branch,
                // whichever label ends up shown.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).adsFreeChange();
                }

                // The days-left label needs the user to be ad-free and to have either an ads-free
                // offer or an active operator subscription.
                if (CommonAdsUtils.INSTANCE.isAdsFreeUser() && (adsFreeOffer != null || (adsFreeSubscription != null && isActiveAdSubscription))) {
                    // The offer wins when both exist. Its timestamp is multiplied by 1000 (seconds
                    // to milliseconds), while the subscription's getValidTill is used as it is.
                    long expireTime = adsFreeOffer == null ? adsFreeSubscription.getValidTill() : adsFreeOffer.getValidTillTimestamp() * 1000L;
                    int daysLeft = CommonAdsUtils.INSTANCE.getLeftDaysForOperatorSubscription(expireTime);
                    // The day count selects the plural form and also fills the number placeholder.
                    binding.tvLeftPagesAdsFree.setText(getResources().getQuantityString(R.plurals.left_days_for_ads_subscription_profile, daysLeft, daysLeft));
                    binding.tvLeftPagesAdsFree.setVisibility(View.VISIBLE);
                    binding.tvGetRidOffAds.setVisibility(View.GONE);
                } else {
                    // Reached when the user is not ad-free or has neither an offer nor an active
                    // subscription, so the days-left label is hidden.
                    User user = accountProviderLazy.getValue().getUser();

                    binding.tvLeftPagesAdsFree.setVisibility(View.GONE);
                    // The "get rid of ads" link is shown only while one of these conditions holds.
                    if (AdsUtils.INSTANCE.isAdsDisableable() || (user != null && user.getUserIsMegafone())) {
                        binding.tvGetRidOffAds.setVisibility(View.VISIBLE);
                        // A new listener is attached each time the link is shown.
                        binding.tvGetRidOffAds.setOnClickListener(new GetRidOfAdsClickListener());
                    } else {
                        binding.tvGetRidOffAds.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Fills the two-option selector from the string array. Position 0 means safe mode enabled and
     * position 1 means disabled. Any other current safe-mode value leaves the selector's existing
     * selection as it is.
     */
    public final void setupAdultContentFilter() {
        binding.settingAdultContentFilter.setValuesResource(getContext().getResources().getStringArray(R.array.profile_adult_content_options));
        AdultContentManager adultContentManager = adultContentManagerLazy.getValue();
        UserSettingSafeModeDomainModel userSafeMode = profileViewModel.getCurrentUserSettingSafeMode();
        if (userSafeMode == UserSettingSafeModeDomainModel.ENABLED) {
            binding.settingAdultContentFilter.selectValue(0);
        } else if (userSafeMode == UserSettingSafeModeDomainModel.DISABLED) {
            binding.settingAdultContentFilter.selectValue(1);
        }
        // A user change is forwarded to AdultContentManager.changeSafeMode. The resulting
        // callback, onAdultContentSettingChanged, re-runs this setup so the selector follows the
        // stored state.
        binding.settingAdultContentFilter.setOnValueChangeListener(position ->
                adultContentManager.changeSafeMode(position == 0 ? UserSettingSafeModeDomainModel.ENABLED : UserSettingSafeModeDomainModel.DISABLED));
    }

    /**
     * Hides the currency selector for users whose biblio type is 2. For all others it lists every
     * available currency and preselects the current one.
     */
    public final void setupCurrencySpinner() {

        User user = accountProviderLazy.getValue().getUser();

        if (user != null && user.getBiblioType() == 2) {
            binding.settingCurrency.setVisibility(View.GONE);
        } else {
            Currency baseCurrency = LTCurrencyManager.getInstance().getCurrency();
            List<Currency> avaliableCurrencies = LTCurrencyManager.getInstance().getAvaliableCurrencies();
            String[] titles = new String[avaliableCurrencies.size()];
            int selectedItem = 0;
            // Each title is the currency's display name in the current locale, passed through
            // Utils.capitalizeFirst, with its symbol in parentheses. selectedItem stays 0 when no
            // available currency has the base currency's code.
            for (int i = 0; i < avaliableCurrencies.size(); i++) {
                Locale currentLocale = LTLocaleHelper.getInstance().getCurrentLocale();
                titles[i] = Utils.capitalizeFirst(avaliableCurrencies.get(i).getDisplayName(currentLocale)) + " (" + avaliableCurrencies.get(i).getSymbol(currentLocale) + ")";
                if (TextUtils.equals(baseCurrency.getCurrencyCode(), avaliableCurrencies.get(i).getCurrencyCode())) {
                    selectedItem = i;
                }
            }

            binding.settingCurrency.hideBottomLine();
            binding.settingCurrency.setVisibility(View.VISIBLE);
            binding.settingCurrency.setValuesResource(titles);
            binding.settingCurrency.selectValue(selectedItem);
            // Titles were built in the order of avaliableCurrencies, so a selected position
            // indexes that same list. After the change, balances are reformatted in the new
            // currency.
            binding.settingCurrency.setOnValueChangeListener(position -> {
                LTCurrencyManager.getInstance().setCurrency(avaliableCurrencies.get(position));
                updateBalances();
            });
        }
    }

    /**
     * Returns the position of the first config whose id equals domainId, and 0 when the list is
     * null, empty or has no match. For example, ids [a, b, c] with domainId "b" give 1, and
     * domainId "z" gives 0.
     */
    public int getSelectedDomainNumber(List<LanguageConfig> languages, String domainId) {
        if (languages != null && !languages.isEmpty()) {
            for (int i = 0; i < languages.size(); i++) {
                if ((TextUtils.equals(languages.get(i).getId(), domainId))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Shows the content-language choices. A selection stores that language's id through
     * ContentLanguageHelper.
     */
    public final void setupContentLanguageSpinner() {
        if (binding.settingContent == null) {
            return;
        }
        List<LanguageConfig> languageConfigs = ContentLanguageHelper.getLanguages();
        // Titles are mapped in list order, so a selector position is also an index into
        // languageConfigs.
        binding.settingContent.setValuesResource(languageConfigs.stream().map(LanguageConfig::getTitle).toArray(String[]::new));

        int selectedDomain = getSelectedDomainNumber(languageConfigs, ContentLanguageHelper.getContentLanguage());
        // getSelectedDomainNumber never returns a negative value, so one entry is always selected,
        // with the first entry as the fallback.
        if (selectedDomain >= 0) {
            binding.settingContent.selectValue(selectedDomain);
        }
        binding.settingContent.setOnValueChangeListener(position ->
                ContentLanguageHelper.setContentLanguage(languageConfigs.get(position).getId()));
    }

    /**
     * Runs on every device type. It opens the page through pushFragment and, only on a tablet,
     * highlights the row whose id is registered for that index.
     */
    public final void showTabletPage(int pageIndex) {
        pushFragment(pagerAdapter.getItem(pageIndex), pagerAdapter.getPageTitle(pageIndex).toString());
        if (Utils.is10Tablet(getActivity())) {
            selectTabletView(getView().findViewById(pagerAdapter.pageIdAt(pageIndex)));
        }
    }

    /**
     * The index is saved only on a tablet; onStart reads it back there to reopen the same page.
     */
    public final void saveTabletPageIndex(int pageIndex) {
        if (Utils.is10Tablet(getActivity())) {
            LitresApp.getInstance().saveIndex(pageIndex);
        }
    }

    /**
     * Convenience overload with no extra arguments.
     */
    public void pushFragment(Fragment fragment, String title) {
        pushFragment(fragment, title, null);
    }

    /**
     * On a tablet it shows the given instance in the side container. On other devices it wraps the
     * fragment's class and a merged bundle in a FullScreenPlaceholderFragment pushed by
     * MainActivity, so the pager's own instance is not displayed there.
     */
    public void pushFragment(@NonNull Fragment fragment, String title, Bundle extras) {
        if (Utils.is10Tablet(getActivity())) {
            // The tag and the back-stack name are the simple class name, which matches the tags
            // that onCreate looks up with findChildFragment.
            getChildFragmentManager().beginTransaction().replace(R.id.content_frame_profile, fragment, fragment.getClass().getSimpleName()).addToBackStack(fragment.getClass().getSimpleName()).commit();
            binding.tabletTitleContent.setText(title);

            if (fragment instanceof LitresSubscriptionLandingFragment) {
                // The landing page gets its full-screen background, and every other page clears
                // the background set by a previous push.
                binding.contentFrameProfile.setBackground(ContextCompat.getDrawable(requireContext(), LitresSubscriptionLandingFragment.getFullscreenFragmentBackground()));
            } else {
                binding.contentFrameProfile.setBackground(null);
            }
        } else {
            FullScreenPlaceholderFragment contentFragment;
            // Bundles are merged in order: title arguments, then the fragment's own arguments,
            // then the extras. A key present in several bundles keeps the value from the last one
            // merged.
            Bundle bundle = ContentFragment.getArguments(title);
            Bundle fragmentExtras = fragment.getArguments();
            if (fragmentExtras != null) {
                bundle.putAll(fragmentExtras);
            }
            if (extras != null) {
                bundle.putAll(extras);
            }
            contentFragment = FullScreenPlaceholderFragment.newInstance(fragment.getClass(), bundle, R.drawable.ic_ab_back, title, null,
                    fragment instanceof LitresSubscriptionLandingFragment ? LitresSubscriptionLandingFragment.getFullscreenFragmentBackground() : null);
            ((MainActivity) getActivity()).pushFragment(contentFragment);
        }
    }

    /**
     * Opens a fresh bonus list in a full-screen placeholder titled with the navigation drawer's
     * bonus title, without going through the pager.
     */
    public void navigateToBonus() {

        BaseNavigation baseActivity = (BaseActivity) getActivity();

        if (baseActivity != null) {
            Class<?> fragmentClass = BonusListFragment.class;
            String title = LitresApp.getInstance().getString(R.string.nav_drawer_title_bonus);
            baseActivity.pushFragment(FullScreenPlaceholderFragment.newInstance(
                    fragmentClass,
                    ContentFragment.getArguments(title),
                    R.drawable.ic_ab_back,
                    title)
            );
        }
    }

    /**
     * Navigation is delegated to the fragment helper of the instance that executeOnVisible passes
     * in.
     */
    public void navigateToBelverex(@Nullable SourceInternal selectedSource) {
        getFragmentHelper().executeOnVisible(fragment -> fragment.getFragmentHelper().navigateToBelverex(selectedSource));
    }

    public void navigateToAuthorsSubscription() {
        getFragmentHelper().executeOnVisible(fragment -> {
            fragment.getFragmentHelper().navigateToAuthorsSubscription();
            Activity activity = getActivity();
            if (activity instanceof MainActivity) {
                // The activity-level navigation is posted 100 ms later, after the helper's own
                // navigation call.
                new Handler().postDelayed(() ->
                        ((MainActivity) activity).navigateToAuthorsSubscription(), 100);
            }
        });
    }

    /**
     * Same delegation as navigateToBelverex, with the chosen source.
     */
    public void navigateToLitresSubscription(@Nullable SourceInternal selectedSource) {
        getFragmentHelper().executeOnVisible(fragment -> fragment.getFragmentHelper().navigateToLitresSubscription(selectedSource));
    }

    /**
     * Formats balances in the current locale with the selected currency; a missing user shows 0.
     * The bonus row is shown only for the default currency, when all payments are enabled and the
     * old bonus program is active.
     */
    public final void updateBalances() {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(LTLocaleHelper.getInstance().getCurrentLocale());
        numberFormat.setCurrency(LTCurrencyManager.getInstance().getCurrency());

        float realBalance = 0;
        User user = accountProviderLazy.getValue().getUser();
        if (user != null) {
            realBalance = user.getCorrectRealBalance();
        }
        binding.litresBalance.setText(numberFormat.format(realBalance));

        if (LTCurrencyManager.getInstance().getCurrency().equals(LTCurrencyManager.DEFAULT_CURRENCY) && PaymentsUtilsKt.isAllPaymentsEnabledForGpBuild() && profileViewModel.isOldBonusProgramActive()) {
            binding.bonusBalanceLayout.setVisibility(View.VISIBLE);
            float bonusBalance = 0;
            if (user != null) {
                bonusBalance = user.getVirtualBalance();
            }
            binding.bonusBalance.setText(numberFormat.format(bonusBalance));
            // Clears any drawables on the bonus balance text.
            binding.bonusBalance.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.bonusBalanceLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Views not in tabViews are ignored, so tapping, for example, the support mail row leaves the
     * current highlight in place. Otherwise exactly the given row ends up selected.
     */
    public final void selectTabletView(View tabView) {
        if (tabViews.contains(tabView)) {
            for (View view : tabViews) {
                view.setSelected(false);
            }
            tabView.setSelected(true);
        }
    }

    /**
     * Recomputes the belverex row and the two subscription rows from the cached belverex,
     * currency, remote config and app configuration.
     */
    public final void updateBelverexVisibility() {
        Belverex belverex = belverexServiceLazy.getValue().getBelverexSync();
        BelverexPeriod.ClassId belverexPeriodClassId = null;
        if (belverex != null) {
            belverexPeriodClassId = new BelverexPeriod.ClassId(belverex.getClassId());
        }
        // Counts as a Polish belverex only when an active belverex exists and its class id is
        // classified as Polish.
        boolean hasSubscr = belverexServiceLazy.getValue().hasBelverexSync() && belverexPeriodClassId != null
                && BelverexPeriodKt.isPolishBelverex(belverexPeriodClassId);

        // The belverex row shows for ruble users, or for Polish-currency users who already hold a
        // Polish belverex. It is always hidden in the read-free and school configurations.
        if ((LTCurrencyManager.getInstance().isRubCurrency() || (LTCurrencyManager.getInstance().isPolishCurrency() && hasSubscr)) && !appConfiguration.isReadFree() && !appConfiguration.isSchool()) {
            binding.newProfileBelverex.setVisibility(View.VISIBLE);
        } else {
            binding.newProfileBelverex.setVisibility(View.GONE);
        }
        // The remote-config flag is consulted only in the litres and listen configurations;
        // elsewhere it stays false.
        boolean shouldShowSubscription = false;

        if (appConfiguration.isLitres() || appConfiguration.isListen()) {
            shouldShowSubscription = remoteConfigLazy.getValue().getBoolean("android_litres_subscription_enabled");
        }

        // A partner subscription shows the subscription rows even when the remote flag is false or
        // was not read.
        shouldShowSubscription = OperatorSubscriptionHelper.isLitresPartnerSubscription(false) || shouldShowSubscription;


        // Both rows need Russian content, ruble currency and the flag, and none of the global,
        // read-free or school configurations. When those hold, exactly one row shows: the
        // subscription row for an active subscription, the landing row otherwise.
        if (Utils.isThatLangContent("ru") && LTCurrencyManager.getInstance().isRubCurrency() && shouldShowSubscription
                && !appConfiguration.isLitresGlobal() && !appConfiguration.isReadFree() && !appConfiguration.isSchool()
        ) {
            boolean isSubscriptionAvalible = profileViewModel.hasActiveLitresSubscription();
            binding.tvNewProfileSubscription.setVisibility(isSubscriptionAvalible ? View.VISIBLE : View.GONE);
            binding.tvNewProfileSubscriptionLanding.setVisibility(isSubscriptionAvalible ? View.GONE : View.VISIBLE);
        } else {
            binding.tvNewProfileSubscription.setVisibility(View.GONE);
            binding.tvNewProfileSubscriptionLanding.setVisibility(View.GONE);
        }
    }

    /**
     * On a tablet this reopens the saved page, or page 0 when nothing is saved (-1). The exception
     * is read-free, where an unsaved index leaves the right pane untitled.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Utils.is10Tablet(getActivity())) {
            int curIndex = LitresApp.getInstance().getProfileSavedIndex();

            if (curIndex == -1 && appConfiguration.isReadFree()) {
                binding.tabletTitleContent.setText("");
            } else {
                showTabletPage(curIndex == -1 ? 0 : curIndex);
            }
        }
    }

    /**
     * Refreshes the login button, balance and library rows, the operator-subscriptions row, the
     * displayed name, login and avatar, and the coupon and bonus rows. It returns at once when the
     * fragment has no context.
     */
    public final void updateUserInfo() {
        if (getContext() == null) {
            return;
        }
        User user = accountProviderLazy.getValue().getUser();

        // Only an authorized, non-automatic user reaches the balance and library logic; everyone
        // else sees the login button and no balance or libraries.
        if (authProviderLazy.getValue().isAuthorized() && !accountProviderLazy.getValue().isAutoUser()) {
            // Hide login button for authorized users
            if (user != null && user.getBiblioType() == 2) {
                // Users with biblio type 2 get no balance. Their library row is shown everywhere
                // except the school configuration.
                binding.loginButton.setVisibility(View.GONE);
                binding.currentBalance.setVisibility(View.GONE);
                binding.newProfileLibraries.setVisibility(appConfiguration.isSchool() ? View.GONE : View.VISIBLE);
            } else {
                if (!appConfiguration.isReadFree()) {
                    binding.loginButton.setVisibility(View.GONE);
                    if (!appConfiguration.isReadFree() && !appConfiguration.isSchool()) {
                        if (PaymentsUtilsKt.isAllPaymentsEnabledForGpBuild()) {
                            binding.currentBalance.setVisibility(View.VISIBLE);
                        } else {
                            binding.currentBalance.setVisibility(View.GONE);
                        }
                    }
                    // The library row shows only when the user has a non-empty library list.
                    binding.newProfileLibraries.setVisibility(user != null && user.getLibraries() != null && !user.getLibraries().isEmpty() ? View.VISIBLE : View.GONE);
                    updateBalances();
                } else {
                    binding.newProfileLibraries.setVisibility(View.GONE);
                }
            }
        } else {
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.currentBalance.setVisibility(View.GONE);
            binding.newProfileLibraries.setVisibility(View.GONE);
        }

        // Shown when the user has any operator subscription, unless the only one they hold is the
        // partner subscription.
        boolean isOperatorSubscriber = OperatorSubscriptionHelper.doesUserHaveOperatorSubscription("any", false, true)
                && !OperatorSubscriptionHelper.hasOnlyLitresPartnerSubscription();
        binding.newProfileSubscriptions.setVisibility(isOperatorSubscriber ? View.VISIBLE : View.GONE);

        String name;
        String login = "";
        // No user and an automatic user both get the anonymous title, and the listen configuration
        // has its own wording. Only the automatic user also shows a login.
        if (user == null) {
            name = getString(appConfiguration.isListen() ? R.string.nav_drawer_anonymous_user_title_listen : R.string.nav_drawer_anonymous_user_title);
        } else if (user.isAutoUser()) {
            name = getString(appConfiguration.isListen() ? R.string.nav_drawer_anonymous_user_title_listen : R.string.nav_drawer_anonymous_user_title);
            login = user.getLogin();

        } else {
            if (TextUtils.isEmpty(user.getFirstName()) && TextUtils.isEmpty(user.getLastName())) {
                name = getString(R.string.nav_drawer_registered_user_title);
                login = user.getLogin();
            } else {
                // The first name carries a trailing space only when it is present. For example,
                // first "A" and last "B" give "A B", first "A" with no last name gives "A ", and
                // no first name with last "B" gives "B".
                name = (user.getFirstName() == null ? "" : user.getFirstName() + " ") + (user.getLastName() == null ? "" : user.getLastName());
                login = "" + user.getLogin();
            }
        }

        User currentUser = accountProviderLazy.getValue().getUser();

        if (getView() != null) {
            // && binds tighter than ||, so any linked social network alone is enough to load a
            // picture. The previous subscription is unsubscribed before being replaced on
            // repeated calls.
            if (currentUser != null && currentUser.getUserPicExt() != null || AccountManager.getInstance().getUserSocnets().size() != 0) {
                if (userPicSubscription != null) {
                    userPicSubscription.unsubscribe();
                }
                // Success sets the bitmap. An error hides the picture and shows the letter icon
                // instead.
                userPicSubscription = LTUserPicManager.getInstance().getUserPic()
                        .subscribe(bitmap -> binding.userPicImageView.setImageBitmap(bitmap), throwable -> {
                            binding.userPicImageView.setVisibility(View.GONE);
                            binding.userIconTextView.setVisibility(View.VISIBLE);
                        });
            } else {
                binding.userPicImageView.setVisibility(View.GONE);
                binding.userIconTextView.setVisibility(View.VISIBLE);
            }
        }
        binding.userName.setText(name);
        binding.userLogin.setText(login);
        // The icon letter is the first character of the name just set, upper-cased. The anonymous
        // and registered titles feed it in the same way.
        binding.userIconTextView.setText(ru.calvovel.android.utils.TextUtils.getFirstChar(binding.userName.getText().toString()).toUpperCase());

        // Outside read-free, the coupon row shows for no user or for biblio types 0 and 1. Any
        // other type hides both the coupon and the bonuses rows.
        if (!appConfiguration.isReadFree()) {
            if (user != null && user.getBiblioType() != 0 && user.getBiblioType() != 1) {
                binding.newProfileCoupon.setVisibility(View.GONE);
                if (user.getBiblioType() != 1) {
                    binding.newProfileBonuses.setVisibility(View.GONE);
                }
            } else {
                binding.newProfileCoupon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The cast fails with a RuntimeException when the host does not implement
     * RegisterStartDelegate. The account and offers delegates are registered here, before any view
     * exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            registerStartDelegate = (RegisterStartDelegate) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement RegisterStartDelegate");
        }
        authProviderLazy.getValue().addDelegate(this);

        LTOffersManager.INSTANCE.addDelegate(this);
    }

    /**
     * Only the AuthProvider delegate is removed here.
     */
    @Override
    public void onDetach() {
        authProviderLazy.getValue().removeDelegate(this);
        super.onDetach();
    }

    /**
     * Returning false leaves the touch unconsumed, so normal click handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Menu rows open their page by index. The login, notifications, logout, support and top-up
     * controls run their own actions. Afterwards, on a tablet, the tapped view is highlighted if
     * it is one of the tabViews.
     */
    @Override
    public void onClick(View v) {
        // Ids with no registered page, such as new_profile_action6 or new_profile_bonus_cards,
        // give -1, so their case does nothing.
        int pageIndex = pagerAdapter.indexOfPageId(v.getId());
        switch (v.getId()) {
            case R.id.header_content:
            case R.id.ll_custom_settings_profile:
            case R.id.ll_faq:
            case R.id.new_profile_belverex:
            case R.id.new_profile_about:
            case R.id.new_profile_action6:
            case R.id.new_profile_bonus_cards:
            case R.id.new_profile_bonuses:
            case R.id.new_profile_coupon:
            case R.id.new_profile_libraries:
            case R.id.new_profile_login_info:
            case R.id.new_profile_newsletter:
            case R.id.new_profile_notifications:
            case R.id.new_profile_subscriptions:
            case R.id.tv_new_profile_subscription:
            case R.id.tv_new_profile_subscription_landing: {
                // Read-free allows only the subscriptions, about, custom settings and header rows,
                // and school allows the same four. In other configurations every registered row
                // opens.
                if (pageIndex != -1 && (!appConfiguration.isReadFree() || v.getId() == R.id.new_profile_subscriptions || v.getId() == R.id.new_profile_about || v.getId() == R.id.ll_custom_settings_profile || v.getId() == R.id.header_content)
                        && (!appConfiguration.isSchool() || v.getId() == R.id.new_profile_about || v.getId() == R.id.ll_custom_settings_profile || v.getId() == R.id.header_content || v.getId() == R.id.new_profile_subscriptions)) {
                    if (v.getId() == R.id.header_content) {
                        ConsumerAnalyticsEventKt.track(analyticManagerLazy.getValue(), ProfileViewEvent.INSTANCE);
                    }
                    if (v.getId() == R.id.new_profile_belverex) {
                        trackBelverexOpened(false);
                        // Counts how many times the belverex page was opened from the profile. A
                        // missing value starts from 0.
                        LTPreferences.getInstance().putInt("ru.calvovel.android.PREF_BELVEREX_SHOWING_COUNT",
                                LTPreferences.getInstance().getInt("ru.calvovel.android.PREF_BELVEREX_SHOWING_COUNT", 0) + 1);
                    }
                    if (v.getId() == R.id.new_profile_subscriptions) {
                        Analytics.INSTANCE.getAppAnalytics().setActionFromProfile(-3L);
                        Analytics.INSTANCE.getAppAnalytics().trackMySubscriptionClicked();
                    }
                    if (v.getId() == R.id.new_profile_notifications) {
                        analyticWrapperLazy.getValue().trackEvent("notifications_list_view", new HashMap<>());
                    }
                    // Both subscription rows navigate through the fragment helper instead of
                    // pushing their pager page, and they return before the page index is saved.
                    if (v.getId() == R.id.tv_new_profile_subscription || v.getId() == R.id.tv_new_profile_subscription_landing) {
                        navigateToLitresSubscription(SourceInternal.Profile.INSTANCE);
                        return;
                    }
                    // The index is saved after the push, and saveTabletPageIndex keeps it only on
                    // a tablet.
                    pushFragment(pagerAdapter.getItem(pageIndex), pagerAdapter.getPageTitle(pageIndex).toString());
                    saveTabletPageIndex(pageIndex);
                }
                break;
            }
            case R.id.login_button: {
                if (registerStartDelegate != null) {
                    Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen",
                            "Profile_sign_in_button", "clicked");
                    // Before the register flow starts, the redirect after login is set to return
                    // to the profile.
                    registerStartDelegate.startRegisterFlow(SourceInternal.Profile.INSTANCE);
                    RedirectAfterLoginHelper.getInstance().setRedirectType(RedirectAfterLoginHelper.RedirectType.REDIRECT_TO_PROFILE);
                }
                break;
            }
            case R.id.tvEnableNotifications: {
                LTDialogManager.getInstance().showDialog(EnableNotificationDialog.Companion.newInstance());
                break;
            }
            case R.id.new_profile_logout: {
                boolean isLibraryUser = AccountManager.isLibraryUser(accountProviderLazy.getValue().getUser());
                boolean hasDRMBooks = BookHelper.hasDownloadedDrmBooks();
                // A confirmation dialog comes first when downloaded DRM books exist, or when a
                // library user has downloaded books; the DRM flag is set only in the first case.
                // Otherwise logout happens at once with a redirect back to the profile.
                if (hasDRMBooks || (isLibraryUser && LTBookDownloadManager.INSTANCE.hasDownloadedBooks())) {
                    LibraryUserLogout.Builder builder = LibraryUserLogout.newBuilder();
                    if (hasDRMBooks) {
                        builder.setIsDrm(true);
                    }
                    LTDialogManager.getInstance().showDialog(builder.build());
                } else {
                    RedirectAfterLoginHelper.getInstance().setRedirectType(RedirectAfterLoginHelper.RedirectType.REDIRECT_TO_PROFILE);
                    authProviderLazy.getValue().logout(null);
                }
                break;
            }
            case R.id.send_mail_to_support: {
                Utils.sendEmailToSupport(loggerLazy.getValue());
                break;
            }
            case R.id.add_money_button: {
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Purchases", "Top up", "");
                purchaseDependencyProviderLazy.getValue().startTopUp();
                break;
            }
        }

        // Highlight the clicked item in the tablet side panel
        if (Utils.is10Tablet(getActivity())) {
            selectTabletView(v);
        }
    }

    /**
     * Runs through executeOnVisible and only while an activity is attached. It refreshes user info
     * and pager pages, rebuilds the options menu and hides both balance views.
     */
    @Override
    public void userDidLogin() {
        getFragmentHelper().executeOnVisible(fragment -> {
            if (getActivity() != null) {
                fragment.updateUserInfo();
                fragment.pagerAdapter.notifyDataSetChanged();
                getActivity().invalidateOptionsMenu();
                View view = fragment.getView();
                if (view != null) {
                    fragment.binding.bonusBalance.setVisibility(View.GONE);
                    fragment.binding.currentBalance.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void didFailToLogin(String login, int errorCode, String errorMessage) {

    }

    /**
     * Same refresh as after login, and it also recomputes the belverex and subscription rows when
     * a view exists.
     */
    @Override
    public void userDidLogout(@NonNull User changedToUser, @Nullable User changedFromUser) {
        getFragmentHelper().executeOnVisible(fragment -> {
            fragment.updateUserInfo();
            fragment.pagerAdapter.notifyDataSetChanged();
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
            View view = fragment.getView();
            if (view != null) {
                fragment.binding.bonusBalance.setVisibility(View.GONE);
                fragment.binding.currentBalance.setVisibility(View.GONE);
                updateBelverexVisibility();
            }
        });
    }

    /**
     * Refreshes user info and the belverex and subscription rows without notifying the pager.
     */
    @Override
    public void userDidUpdate() {
        getFragmentHelper().executeOnVisible(fragment -> {
            fragment.updateUserInfo();
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
            View view = fragment.getView();
            if (view != null) {
                fragment.binding.bonusBalance.setVisibility(View.GONE);
                fragment.binding.currentBalance.setVisibility(View.GONE);
            }
            fragment.updateBelverexVisibility();
        });
    }

    @Override
    public void refreshComplete() {

    }

    /**
     * Creates the binding first, because every later step and the observers read it. It then sets
     * up the banner list, remote-config and view-model observers, menu listeners, selectors,
     * toolbar, login-dependent rows, download switches and configuration-specific hiding.
     */
    @Override
    @UnstableApi
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = FragmentProfileBinding.bind(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // A banner click re-initialises remote config with the cached banner tag and then reloads
        // the banners.
        CompositeAdapter adapter = new CompositeAdapter.Builder()
                .add(new ProfileBannerDelegateAdapter(
                        (item, isBookmark) -> {
                            remoteConfigLazy.getValue().reInit(
                                    profileViewModel.getCachedProfileBannerTag());
                            profileViewModel.refreshBanners();
                            return null;
                        }
                )).build();

        binding.recyclerView.setAdapter(adapter);

        // Observed while at least STARTED. Banner caching is posted to the list's message queue,
        // and banners are refreshed only when the remote-config state reports an update.
        CoroutineExtentionsKt.observe(remoteConfigLazy.getValue().getState(), this, Lifecycle.State.STARTED, remoteConfigData -> {
            binding.recyclerView.post(profileViewModel::cacheProfileBanners);
            if (remoteConfigData.updated()) {
                profileViewModel.refreshBanners();
            }
            return null;
        });

        CoroutineExtentionsKt.observe(profileViewModel.getBannerFlow(),
                this,
                Lifecycle.State.STARTED,
                list -> {
                    // A null or empty banner list hides the list and leaves the adapter's previous
                    // items as they are.
                    boolean notEmptyBanners = list != null && list.size() > 0;
                    binding.recyclerView.setVisibility(notEmptyBanners ? View.VISIBLE : View.GONE);
                    if (notEmptyBanners) {
                        adapter.setItems(profileBannerAdapterItemCreatorLazy.getValue().create(list));
                    }
                    return null;
                });

        // Re-evaluates the top-up button whenever the old-bonus flag emits.
        CoroutineExtentionsKt.observe(profileViewModel.getOldBonusActiveFlow(), this, Lifecycle.State.STARTED, hasValue -> {
            updateAddMoneyVisibility();
            return null;
        });

        // Paired with the removal in onDestroyView, so safe-mode callbacks arrive only while a
        // view exists.
        adultContentManagerLazy.getValue().addDelegate(this);

        // Views that can be highlighted in the tablet side panel
        tabViews = new ArrayList<>();
        tabViews.addAll(Arrays.asList(new View[]{
                binding.newProfileLoginInfo,
                binding.headerContent,
                binding.newProfileBonuses,
                binding.newProfileNotifications,
                binding.newProfileBonusCards,
                binding.newProfileNewsletter,
                binding.newProfileAction6,
                binding.newProfileLibraries,
                binding.newProfileBelverex,
                binding.newProfileAbout,
                binding.newProfileCoupon,
                binding.newProfileSubscriptions

        }));

        binding.appVersionLabel.setText(getResources().getString(R.string.version_label) + " 3.115.0(3)-gp");

        binding.newProfileLoginInfo.setOnClickListener(this);
        binding.newProfileBonuses.setOnClickListener(this);
        binding.newProfileNotifications.setOnClickListener(this);
        binding.newProfileBonusCards.setOnClickListener(this);
        binding.newProfileNewsletter.setOnClickListener(this);
        binding.newProfileAction6.setOnClickListener(this);
        binding.newProfileLibraries.setOnClickListener(this);
        binding.newProfileBelverex.setOnClickListener(this);
        binding.newProfileSubscriptions.setOnClickListener(this);
        binding.newProfileAbout.setOnClickListener(this);
        binding.newProfileAction13.setOnClickListener(this);
        binding.sendMailToSupport.setOnClickListener(this);
        binding.newProfileLogout.setOnClickListener(this);
        binding.headerContent.setOnClickListener(this);
        binding.addMoneyButton.setOnClickListener(this);
        binding.newProfileCoupon.setOnClickListener(this);
        binding.tvNewProfileSubscription.setOnClickListener(this);
        binding.tvNewProfileSubscriptionLanding.setOnClickListener(this);

        // The custom settings row is shown and clickable only in the same non-release builds that
        // registered its page in onCreate.
        if (CoreUtilsKt.isNotReleaseBuildType()) {
            binding.llCustomSettingsProfile.setVisibility(View.VISIBLE);
            binding.llCustomSettingsProfile.setOnClickListener(this);
        }

        // The FAQ row follows the same "ru" check that registered its page.
        if (LTLocaleHelper.getInstance().getCurrentLanguageCode().equals("ru")) {
            binding.llFaq.setVisibility(View.VISIBLE);
            binding.llFaq.setOnClickListener(this);
        }

        setupContentLanguageSpinner();

        binding.settingInterface.hideBottomLine();
        binding.settingInterface.setVisibility(View.VISIBLE);
        // The interface selector's position is passed straight to LTLocaleHelper.changeLanguage
        // with the current activity.
        binding.settingInterface.selectValue(LTLocaleHelper.getInstance().getCurrentLanguage());
        binding.settingInterface.setOnValueChangeListener(position ->
                LTLocaleHelper.getInstance().changeLanguage(requireActivity(), position));

        // On the library domain the content-language selector is hidden; otherwise it is shown and
        // set up.
        if (LTDomainHelper.getInstance().isLibDomain()) {
            binding.settingContent.setVisibility(View.GONE);
        } else {
            binding.settingContent.setVisibility(View.VISIBLE);
            setupContentLanguageSpinner();
        }

        setupCurrencySpinner();

        // Falls back to the application context from CoreDependencyStorage when the fragment has
        // no context.
        Context context = getContext();
        if (context == null) {
            context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
        }

        // Positions are 0 for turn on and 1 for turn off. From Android Q, position 2 adds the
        // default option, and each position goes to the dark theme manager as it is.
        List<String> darkThemeValues = new ArrayList<>();
        darkThemeValues.add(context.getString(R.string.settings_dark_theme_turn_on));
        darkThemeValues.add(context.getString(R.string.settings_dark_theme_turn_off));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            darkThemeValues.add(context.getString(R.string.settings_dark_theme_default));
        }

        CharSequence[] values = darkThemeValues.toArray(new String[0]);
        binding.settingDarkTheme.setValuesResource(values);
        binding.settingDarkTheme.selectValue(darkThemeManagerLazy.getValue().getCurrentSettings());
        binding.settingDarkTheme.setOnValueChangeListener(position ->
                darkThemeManagerLazy.getValue().setCurrentSettings(position));

        setupAdultContentFilter();
        // Toolbar menu clicks go to the fragment's onOptionsItemSelected.
        binding.toolbar.setOnMenuItemClickListener(item -> onOptionsItemSelected(item));

        // Only the presence of the key is tested, so the back icon appears whenever
        // newInstance(true) created the fragment.
        if (getArguments().containsKey("need_back_button")) {
            // The back icon is rotated by the locale's mirror-flip integer.
            binding.toolbar.setNavigationIcon(UiUtils.getRotateDrawable(getContext(), R.drawable.ic_ab_back_onblack, getResources().getInteger(R.integer.locale_mirror_flip)));
            binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        }

        binding.tabletRightBlock.setVisibility(Utils.is10Tablet(getActivity()) ? View.VISIBLE : View.GONE);
        binding.profileSettingsTabletHeader.setVisibility(Utils.is10Tablet(getActivity()) ? View.VISIBLE : View.GONE);
        binding.loginButton.setOnClickListener(this);

        User user = accountProviderLazy.getValue().getUser();

        // No user or an automatic user sees the login button but no logout or top-up button.
        if (user == null || user.isAutoUser()) {
            binding.newProfileLogout.setVisibility(View.GONE);
            binding.addMoneyButton.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.VISIBLE);
        } else {
            binding.newProfileLogout.setVisibility(View.VISIBLE);
            updateAddMoneyVisibility();
            binding.loginButton.setVisibility(View.GONE);
        }

        // Runs after the login-dependent rows are set and can override their visibility.
        updateUserInfo();

        if (!Utils.is10Tablet(getActivity())) {
            int profileSavedIndex = LitresApp.getInstance().getProfileSavedIndex();
            if (profileSavedIndex != -1) {
                // Off tablet, a saved index other than -1 reopens that page. It is posted so it
                // runs after view creation finishes.
                new Handler().post(() -> showTabletPage(profileSavedIndex));
            }
        }
        // Read-free hides all three download switches; elsewhere each switch is seeded from its
        // stored value before its listener is attached.
        if (!appConfiguration.isReadFree()) {

            // init wifi only download option
            boolean currentDownloadOption = LtDownloadHelper.isDownloadOverWifi();
            binding.settingWifiOnly.setChecked(currentDownloadOption);
            binding.settingWifiOnly.setOnCheckedChangeListener(new WifiOnlyCheckedListener(this));

            // init sd card only download option
            if (profileViewModel.isSdCardSupported()) {
                binding.settingSdCardLayput.setVisibility(View.VISIBLE);
                boolean currentInstallOption = profileViewModel.isDownloadOnSdCard();
                binding.settingSdCard.setChecked(currentInstallOption);
                binding.settingSdCard.setOnCheckedChangeListener(new SdCardCheckedListener(this));
            } else {
                binding.settingSdCardLayput.setVisibility(View.GONE);
            }

            // init enable auto-download books option
            boolean autoDownloadBooks = LtDownloadHelper.isAutoDownload();
            binding.settingAutoLoad.setChecked(autoDownloadBooks);
            binding.settingAutoLoad.setOnCheckedChangeListener(new AutoLoadCheckedListener());
        } else {
            binding.rlSettingsWifiOnly.setVisibility(View.GONE);
            binding.settingSdCardLayput.setVisibility(View.GONE);
            binding.rlSettingsAutoLoad.setVisibility(View.GONE);
        }

        binding.tvEnableNotifications.setOnClickListener(this);

        // The school configuration hides these rows after every earlier setup step has run.
        if (appConfiguration.isSchool()) {
            binding.settingAdultContentFilter.setVisibility(View.GONE);
            binding.newProfileLoginInfo.setVisibility(View.GONE);
            binding.newProfileBonuses.setVisibility(View.GONE);
            binding.newProfileCoupon.setVisibility(View.GONE);
            binding.newProfileNotifications.setVisibility(View.GONE);
            binding.newProfileNewsletter.setVisibility(View.GONE);
            binding.settingCurrency.setVisibility(View.GONE);
            binding.newProfileLibraries.setVisibility(View.GONE);
            binding.newProfileBelverex.setVisibility(View.GONE);
            binding.newProfileSubscriptions.setVisibility(View.GONE);
            binding.settingSdCardLayput.setVisibility(View.GONE);
            binding.tvConfig.setVisibility(View.GONE);
            binding.settingContent.setVisibility(View.GONE);
            binding.readerToolbarShadow.setVisibility(View.GONE);
            binding.llFaq.setVisibility(View.GONE);
            binding.ivArrowGoToProfile.setVisibility(View.GONE);
            binding.rlTopUpRegister.setVisibility(View.GONE);
        }

        // Last of the visibility passes; it changes rows only in the read-free configuration.
        updateAdsFreeVisibility(view);

        // Tied to the view lifecycle owner, so it stops with the view. A count of 0 hides the
        // badge.
        profileViewModel.getUnreadNotificationCount().observe(getViewLifecycleOwner(), count -> {
            binding.tvUnreadNotificationsCount.setText(String.valueOf(count));
            binding.tvUnreadNotificationsCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        });

        // Navigates to the subscription screen with selectedSource only when the event returns a
        // non-null value from getHandledValue.
        profileViewModel.getSubscriptionScreenLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        event -> {
                            if (event.getHandledValue() != null) {
                                navigateToLitresSubscription(
                                        selectedSource
                                );
                            }
                        }
                );

        // The listener is registered on the activity's fragment manager under the
        // open-subscription result key, for the lifetime of this view.
        requireActivity().getSupportFragmentManager().setFragmentResultListener(BaseLitresSubscriptionFragment.Companion.getFRAGMENT_RESULT_OPEN_LITRES_SUBSCRIPTION(),
                getViewLifecycleOwner(), (requestKey, result) -> navigateToLitresSubscription(selectedSource));
    }

    /**
     * Makes no change in the read-free and school configurations. Otherwise the top-up button
     * follows the payments flag, and the balance row is shown together with it.
     */
    public final void updateAddMoneyVisibility() {
        if (appConfiguration.isReadFree() || appConfiguration.isSchool()) {
            return;
        }
        if (PaymentsUtilsKt.isAllPaymentsEnabledForGpBuild()) {
            binding.addMoneyButton.setVisibility(View.VISIBLE);
            binding.currentBalance.setVisibility(View.VISIBLE);
        } else {
            binding.addMoneyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the picture load and removes the safe-mode delegate before the binding is dropped,
     * since both would otherwise touch the binding.
     */
    @Override
    public void onDestroyView() {
        if (userPicSubscription != null) {
            userPicSubscription.unsubscribe();
        }
        adultContentManagerLazy.getValue().removeDelegate(this);

        binding = null;
        super.onDestroyView();
    }

    /**
     * Recomputes the belverex rows each time the screen resumes, and shows the
     * enable-notifications prompt only while notifications are disabled.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateBelverexVisibility();

        Context context = getContext();
        if (context != null) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                binding.tvEnableNotifications.setVisibility(View.GONE);
            } else {
                binding.tvEnableNotifications.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Re-syncs the selector with the new safe-mode state and closes any open progress dialog.
     */
    @Override
    public void onAdultContentSettingChanged(@NonNull AdultContentManager.SafeModeStateTransitionType safeModeStateTransitionType, @NonNull AdultContentManager.SuggestedAction suggestedAction) {
        setupAdultContentFilter();
        LTDialog.closeProgressDialog();
    }

    /**
     * Keeps three lists filled together by addPage. The fragment, title and row id at one index
     * describe the same page.
     */
    public static final class ProfilePagerAdapter extends FragmentStatePagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();
        public final ArrayList<Integer> pageIds = new ArrayList<>();

        public ProfilePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Appends to all three lists, so the new page's index equals the previous count.
         */
        public final void addPage(int id, Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
            pageIds.add(id);
        }

        /**
         * Scans every page and keeps the last match, returning -1 when no page carries that row
         * id.
         */
        public final int indexOfPageId(int pageId) {
            int result = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (pageIdAt(i) == pageId) {
                    result = i;
                }
            }
            return result;
        }

        /**
         * Returns the row id registered for the page at that position.
         */
        public final int pageIdAt(int position) {
            return pageIds.size() > position ? pageIds.get(position) : pageIds.get(1);
        }

        /**
         * Counts every page added, including the conditional custom settings and FAQ pages.
         */
        @Override
        public final int getCount() {
            return fragments.size();
        }

        /**
         * Returns the fragment registered at that position; the adapter does not create instances
         * itself.
         */
        @NonNull
        @Override
        public final Fragment getItem(int position) {
            return fragments.size() > position ? fragments.get(position) : fragments.get(1);
        }

        /**
         * Returns the title that was registered together with the page.
         */
        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.size() > position ? titles.get(position) : titles.get(1);
        }
    }
}
