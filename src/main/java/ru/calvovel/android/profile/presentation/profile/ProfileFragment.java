/*
 * Builds the profile and settings screen. onCreate gets a view model shared through the activity's
 * Koin scope and fills a pager adapter whose pages are each tied to the id of a menu view.
 * onViewCreated binds the layout, wires click listeners, spinners and switches, and observes
 * view-model, remote-config and fragment-result streams. Menu clicks go through onClick, which
 * finds the page by view id and hands it to pushFragment: on 10-inch tablets it replaces a child
 * content frame, and on phones it goes to the phone navigator. Account callbacks rerun
 * updateUserInfo once the fragment is visible, and read-free configurations hide paid items.
 * binding exists only between onViewCreated and onDestroyView, so every method that touches it
 * needs a created view.
 */
package ru.calvovel.android.profile.presentation.profile;

import static org.koin.java.KoinJavaComponent.get;
import static org.koin.java.KoinJavaComponent.inject;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.android.compat.SharedViewModelCompat;
import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.abtesthub.ABTest;
import ru.calvovel.android.abtesthub.AbTestService;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.adultdialog.AdultContentManager;
import ru.calvovel.android.analytic.manager.AnalyticManager;
import ru.calvovel.android.analytic.manager.events.ConsumerAnalyticsEventKt;
import ru.calvovel.android.analytic.manager.events.ProfileViewEvent;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreHostFragment;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.baseui.toolbar.ToolbarHost;
import ru.calvovel.android.commons.di.CommonDependencyProvider;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.commons.models.DisplayBreakpoint;
import ru.calvovel.android.commons.utils.CommonsUtilsKt;
import ru.calvovel.android.commons.utils.PaymentsUtilsKt;
import ru.calvovel.android.core.analytics.SubscriptionAnalytics;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.extentions.CoroutineExtentionsKt;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.UserSettingSafeModeDomainModel;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.core.utils.extensions.StringKt;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.darkmode.LTDarkThemeManager;
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog;
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase;
import ru.calvovel.android.downloader.helpers.LtDownloadHelper;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.network.models.LanguageConfig;
import ru.calvovel.android.profile.ProfileNavigator;
import ru.calvovel.android.profile.databinding.FragmentProfileBinding;
import ru.calvovel.android.profile.di.ProfileDependencyProvider;
import ru.calvovel.android.profile.presentation.ProfileBannerAdapterItemCreator;
import ru.calvovel.android.profile.presentation.ProfileBannerDelegateAdapter;
import ru.calvovel.android.profile.presentation.ProfileYearReviewDelegateAdapter;
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider;
import ru.calvovel.android.remoteconfig.RemoteConfig;
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusFlowUseCase;
import ru.calvovel.android.shared.adsfree.domain.usecase.GetAdsFreeStatusUseCase;
import ru.calvovel.android.strings.R;
import ru.calvovel.android.subscription.belverex.BelverexService;
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment;
import ru.calvovel.android.user.loyalty.domain.usecase.GetLoyaltyUserBonusesUseCase;

import rx.Subscription;

/**
 * Registers itself as a delegate in two pairs: with the auth provider from onAttach to onDetach,
 * and with the adult content manager from onViewCreated to onDestroyView. The click listener is
 * shared by every menu row, so onClick tells the rows apart by view id.
 */
public class ProfileFragment extends BaseFragment implements AccountManager.UpdateUserDelegate, View.OnClickListener,
        View.OnTouchListener, AdultContentManager.Delegate, ToolbarHost {
    /**
     * The running avatar load started by updateUserInfo. A new load unsubscribes the previous one,
     * and onDestroyView unsubscribes the last, so a late bitmap never reaches a cleared binding.
     */
    @Nullable
    public Subscription userPicSubscription;

    /**
     * Set in onCreate from the activity scope, so other fragments of the same activity can share
     * this instance.
     */
    public ProfileViewModel viewModel;
    /**
     * Built in onCreate and rebuilt by updateDevicesVisibility. The saved tablet index and every
     * position lookup refer to its page order.
     */
    public ProfileFragmentPagerAdapter pagerAdapter;
    /**
     * The host activity, cast in onAttach. The login button uses it to start registration.
     */
    public RegisterStartDelegate registerStartDelegate;
    /**
     * Lazy injections resolve on their first getValue call. The fields filled with get(...)
     * resolve while the fragment is being constructed.
     */
    public final Lazy<AdultContentManager> adultContentManager = inject(AdultContentManager.class);
    public final ProfileNavigator profileNavigator = get(ProfileNavigator.class);
    /**
     * Null before onViewCreated and after onDestroyView. Code that runs outside that window must
     * not dereference it.
     */
    @Nullable
    public FragmentProfileBinding binding = null;
    public final Lazy<LTDarkThemeManager> darkThemeManager = inject(LTDarkThemeManager.class);
    public final Lazy<AnalyticManager> analyticManager = inject(AnalyticManager.class);
    public final Lazy<AbTestService> abTestService = inject(AbTestService.class);
    public final Lazy<RemoteConfig> remoteConfig = inject(RemoteConfig.class);
    public final Lazy<PurchaseDependencyProvider> purchaseDependencyProvider = inject(PurchaseDependencyProvider.class);
    public final Lazy<AppNavigator> appNavigator = inject(AppNavigator.class);

    protected Lazy<CommonDependencyProvider> commonDependencyProvider = inject(CommonDependencyProvider.class);
    public final Lazy<GetLoyaltyUserBonusesUseCase> getLoyaltyUserBonusesUseCase = inject(GetLoyaltyUserBonusesUseCase.class);
    public final Lazy<AuthProvider> authProvider = inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProvider = inject(AccountProvider.class);
    public final AppConfigurationProvider appConfigurationProvider = get(AppConfigurationProvider.class);
    /**
     * Read once at construction. setupCurrencySpinner asks the provider again instead of reusing
     * this copy.
     */
    public final AppConfiguration appConfiguration = appConfigurationProvider.getAppConfiguration();
    @NonNull
    public final Lazy<ProfileBannerAdapterItemCreator> bannerAdapterItemCreator = inject(ProfileBannerAdapterItemCreator.class);
    @NonNull
    public final Lazy<SubscriptionAnalytics> subscriptionAnalytics = inject(SubscriptionAnalytics.class);
    @NonNull
    public final Lazy<ShowDialogUseCase> showDialogUseCase  = inject(ShowDialogUseCase.class);

    /**
     * The origin recorded for the subscription page. It defaults to the profile and is overwritten
     * by navigateToBelverex, navigateToLitresSubscription and the landing fragment's result.
     */
    @Nullable
    public SourceInternal source = SourceInternal.Profile.INSTANCE;

    /**
     * The pending value passed along with the subscription navigation. It stays null until a
     * navigation call or a fragment result sets it.
     */
    @Nullable
    public Boolean pendingFlag = null;

    /**
     * Menu rows that can show the selected state on tablets. It is filled in onViewCreated and
     * cleared in onDestroyView. Views outside this list are ignored by selectMenuView.
     */
    public ArrayList<View> menuItemViews;
    public final Lazy<ProfileDependencyProvider> profileDependencyProvider = inject(ProfileDependencyProvider.class);
    public final PaymentsUtilsKt paymentsUtils = get(PaymentsUtilsKt.class);
    public final Lazy<GetAdsFreeStatusUseCase> getAdsFreeStatusUseCase = inject(GetAdsFreeStatusUseCase.class);
    public final Lazy<GetAdsFreeStatusFlowUseCase> getAdsFreeStatusFlowUseCase = inject(GetAdsFreeStatusFlowUseCase.class);


    // Tag of the profile's system message bar, shown and hidden by the profile screens.
    public static final String PROFILE_SYSMESSAGE_TAG = "ProfileFragment.sysmessage";

    /**
     * Always sets an empty argument bundle, because onViewCreated calls getArguments().containsKey
     * without a null check. Callers that want a back arrow put the "need_back_button" key into
     * these arguments.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();

        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing in read-free mode. When all payments are enabled, the top-up button and the
     * balance are shown. Otherwise only the button is hidden, and the balance row keeps the state
     * updateUserInfo gave it.
     */
    public final void updateAddMoneyVisibility() {
        if (appConfiguration.isReadFree()) {
            return;
        }
        if (paymentsUtils.isAllPaymentsEnabledForGpBuild()) {
            binding.addMoneyButton.setVisibility(View.VISIBLE);
            binding.currentBalance.setVisibility(View.VISIBLE);
        } else {
            binding.addMoneyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the configuration is read-free and a view exists. It hides every paid or
     * account row, and it hides the header only during an active ads-free period. onViewCreated
     * calls it last so that it overrides the visibility set earlier there. onAttach calls it again
     * whenever the ads-free flow reports an active period.
     */
    public final void hideItemsForReadFree(@Nullable View view) {
        if (appConfiguration.isReadFree()) {
            if (view == null) {
                return;
            }
            binding.newProfileLoginInfo.setVisibility(View.GONE);
            binding.newProfileBonuses.setVisibility(View.GONE);
            binding.newProfileRedeemCoupon.setVisibility(View.GONE);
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
            binding.llFaq.setVisibility(View.GONE);
            binding.ivArrowGoToProfile.setVisibility(View.GONE);
            // The header is hidden while the ads-free period ends in the future. A null status or
            // an expired period shows the header again.
            getAdsFreeStatusUseCase.getValue().invokeJava(false, isAdsFree -> {
                if (isAdsFree != null && isAdsFree.getUntilMillis() > System.currentTimeMillis()) {
                    binding.headerContent.setVisibility(View.GONE);
                } else {
                    binding.headerContent.setVisibility(View.VISIBLE);
                }
                return null;
            });
        }
    }

    /**
     * Option 0 stands for an enabled safe mode and option 1 for a disabled one. Any other state
     * leaves the current selection as it is. onAdultContentSettingChanged reruns this method, so
     * the control follows the manager's state after each change.
     */
    public final void setupAdultContentFilter() {
        String[] adultContentFilterStrings = getContext().getResources().getStringArray(R.array.profile_adult_content_options);
        binding.settingAdultContentFilter.setValuesResource(adultContentFilterStrings);
        AdultContentManager manager = adultContentManager.getValue();
        UserSettingSafeModeDomainModel safeMode = viewModel.getCurrentUserSettingSafeMode();
        if (safeMode == UserSettingSafeModeDomainModel.ENABLED) {
            binding.settingAdultContentFilter.selectValue(0);
        } else if (safeMode == UserSettingSafeModeDomainModel.DISABLED) {
            binding.settingAdultContentFilter.selectValue(1);
        }
        binding.settingAdultContentFilter.setOnValueChangeListener(new SafeModeSwitchListener(this, manager));
    }

    /**
     * Hidden for users of biblio type 2 and for the isLitresRus and isListen configurations.
     * Otherwise each label reads "Display name (symbol)" in the current locale, with the first
     * letter capitalized. The selection goes to the entry whose code matches the current currency,
     * or stays at 0 when none matches.
     */
    public final void setupCurrencySpinner() {
        User user = accountProvider.getValue().getUser();
        AppConfiguration config = appConfigurationProvider.getAppConfiguration();
        if ((user != null && user.getBiblioType() == 2) || config.isLitresRus() || config.isListen()) {
            binding.settingCurrency.setVisibility(View.GONE);
        } else {
            final Currency selectedCurrency = LTCurrencyManager.getInstance().getCurrency();
            final List<Currency> currencies = LTCurrencyManager.getInstance().getAvaliableCurrencies();
            final String[] currencyStrings = new String[currencies.size()];
            int position = 0;
            for (int i = 0; i < currencies.size(); i++) {
                final Locale currentLocale = LTLocaleHelper.getInstance().getCurrentLocale();
                currencyStrings[i] = StringKt.capitalizeString(currencies.get(i).getDisplayName(currentLocale), currentLocale)
                        + " (" + currencies.get(i).getSymbol(currentLocale) + ")";
                // For example, with three available currencies where the third has the current
                // code, position becomes 2.
                if (TextUtils.equals(selectedCurrency.getCurrencyCode(), currencies.get(i).getCurrencyCode())) {
                    position = i;
                }
            }
            binding.settingCurrency.hideBottomLine();
            binding.settingCurrency.setVisibility(View.VISIBLE);
            binding.settingCurrency.setValuesResource(currencyStrings);
            binding.settingCurrency.selectValue(position);
            // The chosen index maps back into the same currencies list. The new code is stored and
            // user info is refreshed, and the listener does nothing once the fragment has no
            // context.
            binding.settingCurrency.setOnValueChangeListener(position1 -> {
                if (getContext() != null) {
                    LTCurrencyManager.getInstance().setCurrency(currencies.get(position1).getCurrencyCode());
                    AccountManager.getInstance().refreshUserInfo();
                }
            });
        }

    }

    /**
     * Labels follow the order of ContentLanguageHelper's list, so index i of the spinner and of
     * languages name the same language.
     */
    public final void setupContentLanguageSpinner() {
        if (binding.settingContent != null) {

            List<LanguageConfig> languages = ContentLanguageHelper.getLanguages();
            int i = 0;
            String[] languageStrings = new String[languages.size()];
            for (LanguageConfig language : languages) {
                languageStrings[i] = language.getTitle();
                i++;
            }
            binding.settingContent.setValuesResource(languageStrings);
            // getSelectedDomainNumber returns 0 when nothing matches, so the check below always
            // passes and an unknown language selects the first entry.
            int position = getSelectedDomainNumber(languages, ContentLanguageHelper.getContentLanguage());
            if (position >= 0) {
                binding.settingContent.selectValue(position);
            }
            // The listener keeps the same languages list, so it can turn a chosen position back
            // into a language.
            binding.settingContent.setOnValueChangeListener(new ContentLanguageChangeListener(this, languages));
        }
    }

    /**
     * When the configuration is not read-free, every id is allowed. In read-free mode only these
     * rows may open pages: subscriptions, about, custom settings and the header, plus devices
     * while the UserDevices test feature is on.
     */
    public final boolean isAllowedInReadFree(@IdRes int id) {
        return !appConfiguration.isReadFree()
                || id == ru.calvovel.android.profile.R.id.new_profile_subscriptions
                || id == ru.calvovel.android.profile.R.id.new_profile_about
                || id == ru.calvovel.android.profile.R.id.ll_custom_settings_profile
                || (id == ru.calvovel.android.profile.R.id.new_profile_devices && abTestService.getValue().isFeatureEnabled(ABTest.UserDevices))
                || (id == ru.calvovel.android.profile.R.id.header_content);
    }

    @Override
    public String getScreenName() {
        return "Profile";
    }

    /**
     * A linear search by id. A null list, an empty list or no match all give 0. For example, ids
     * [a, b, c] with b selected give 1.
     */
    public int getSelectedDomainNumber(List<LanguageConfig> languages, String selectedDomain) {
        if (languages == null || languages.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < languages.size(); i++) {
            if (TextUtils.equals(languages.get(i).getId(), selectedDomain))
                return i;
        }
        return 0;
    }

    /**
     * The ids whose click opens a pager page through the generic branch of onClick. Devices counts
     * only while the UserDevices feature is on. The bonus block is not part of this set and has
     * its own branch in onClick.
     */
    public final boolean isTabletMenuItem(@IdRes int id) {
        return id == ru.calvovel.android.profile.R.id.header_content || id == ru.calvovel.android.profile.R.id.new_profile_bonuses || id == ru.calvovel.android.profile.R.id.new_profile_notifications || id == ru.calvovel.android.profile.R.id.new_profile_bonus_cards ||
                id == ru.calvovel.android.profile.R.id.new_profile_newsletter
                || (id == ru.calvovel.android.profile.R.id.new_profile_devices && abTestService.getValue().isFeatureEnabled(ABTest.UserDevices))
                || id == ru.calvovel.android.profile.R.id.new_profile_action6
                || id == ru.calvovel.android.profile.R.id.new_profile_libraries
                || id == ru.calvovel.android.profile.R.id.new_profile_belverex
                || id == ru.calvovel.android.profile.R.id.new_profile_subscriptions
                || id == ru.calvovel.android.profile.R.id.new_profile_about
                || id == ru.calvovel.android.profile.R.id.tv_new_profile_subscription_landing
                || id == ru.calvovel.android.profile.R.id.tv_new_subscription_management
                || id == ru.calvovel.android.profile.R.id.ll_custom_settings_profile
                || id == ru.calvovel.android.profile.R.id.ll_faq;
    }

    /**
     * On tablets it acts like pushFragment. On phones it pushes through the profile dependency
     * provider instead of profileNavigator, and the title is not passed on.
     */
    public final void showFragmentInContent(@NonNull Fragment fragment, String title) {
        if (ExtensionsKt.getDisplayBreakpoint(getActivity()) == DisplayBreakpoint.TABLET_10) {
            // The fragment's simple class name serves both as the tag and as the back stack entry
            // name.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(ru.calvovel.android.profile.R.id.content_frame_profile, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();

            binding.tabletTitleContent.setTitle(title);

            // Only the subscription landing gets the full-screen background. Any other page clears
            // it, so the landing background does not stay under the next page.
            if (fragment instanceof LitresSubscriptionLandingFragment) {
                binding.contentFrameProfile.setBackground(ContextCompat.getDrawable(requireContext(),
                        LitresSubscriptionLandingFragment.getFullscreenFragmentBackground()));
            } else {
                binding.contentFrameProfile.setBackground(null);
            }

        } else {
            profileDependencyProvider.getValue().pushFragmentFromMain(getActivity(), fragment);
        }
    }

    /**
     * Ignores out-of-range indexes, including the -1 that indexOfViewId returns for a page that is
     * missing. It also ignores ids that are not tablet menu items or not allowed in read-free
     * mode.
     */
    public final void openSavedPage(int indexOfSaved) {
        if (indexOfSaved >= 0 && indexOfSaved < pagerAdapter.fragments.size()) {
            int id = pagerAdapter.getViewIdAt(indexOfSaved);
            if (isTabletMenuItem(id) && isAllowedInReadFree(id)) {
                pushFragment(pagerAdapter.getItem(indexOfSaved), pagerAdapter.getPageTitle(indexOfSaved).toString());
                if (ExtensionsKt.getDisplayBreakpoint(getActivity()) == DisplayBreakpoint.TABLET_10) {
                    // getView() is dereferenced here, so on tablets this method needs a created
                    // view.
                    View menuItem = getView().findViewById(id);
                    selectMenuView(menuItem);
                }
            }
        }
    }

    /**
     * The index is stored only on tablets, and onStart reads it back to reopen the same page.
     */
    public final void saveTabletIndex(int index) {
        if (ExtensionsKt.getDisplayBreakpoint(getActivity()) == DisplayBreakpoint.TABLET_10) {
            profileDependencyProvider.getValue().saveIndex(index);
        }
    }


    /**
     * The real balance is formatted with the current locale and currency, and a missing user shows
     * 0. The bonus block is filled only while the bonus screen is active, and it is hidden
     * otherwise.
     */
    public final void updateBalance() {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(LTLocaleHelper.getInstance().getCurrentLocale());
        numberFormat.setCurrency(LTCurrencyManager.getInstance().getCurrency());
        User user = accountProvider.getValue().getUser();
        float balance = user != null ? user.getCorrectRealBalance() : 0;
        binding.litresBalance.setText(numberFormat.format(balance));

        if (binding == null) {
            return;
        }

        if (viewModel.isBonusScreenActive()) {
            binding.bonusBalanceDetailsImage.setVisibility(View.VISIBLE);
            binding.bonusRootLayout.setClickable(true);
            // The bonus figures arrive through a callback. Nothing changes when the result or its
            // balance is null.
            getLoyaltyUserBonusesUseCase.getValue().invokeJavaSyncUserBonus(userBonus -> {
                if (userBonus != null && userBonus.getBonusBalance() != null) {
                    int bonusBalance = userBonus.getBonusBalance();
                    binding.bonusBalanceValue.setText(String.valueOf(bonusBalance));
                    int plural = R.plurals.bonus_balance_number_template;
                    // Balances ending in 0, or whose last two digits are 11 to 19, use the "plus"
                    // template. For example, 0, 20 and 115 take that template, while 21 and 3 take
                    // the number template.
                    if (bonusBalance % 10 == 0 || (bonusBalance % 100 >= 11 && bonusBalance % 100 <= 19)) {
                        plural = R.plurals.bonus_balance_text_template_plus;
                    }
                    binding.profileBonusText.setText(ExtensionsKt.getPluralStringPrecached(getContext(), plural, bonusBalance));
                    // A null or negative certificate count is shown as "0".
                    if (userBonus.getActiveCertificatesAmount() != null && userBonus.getActiveCertificatesAmount() >= 0) {
                        binding.bonusCertificatesValue.setText(String.valueOf(userBonus.getActiveCertificatesAmount()));
                    } else {
                        binding.bonusCertificatesValue.setText("0");
                    }
                    // A null sum counts as 0. Any other sum is truncated to an int and passed both
                    // as the plural quantity and as the format argument.
                    int activeCertificatesSum = 0;
                    if (userBonus.getActiveCertificatesSum() != null) {
                        activeCertificatesSum = userBonus.getActiveCertificatesSum().intValue();
                    }
                    final int certificatesSum = activeCertificatesSum;
                    binding.profileCertificatesText.setText(ExtensionsKt.pluralStringPrecachedFormat(
                            getContext(),
                            R.plurals.certificates_label_template,
                            certificatesSum,
                            certificatesSum
                    ));
                }
                return null;
            });
        } else {
            binding.bonusRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the selected state of every tracked row and then selects the given one. A view that
     * is not tracked, such as the login button, changes nothing.
     */
    public final void selectMenuView(View menu) {
        if (menuItemViews.contains(menu)) {
            for (View view : menuItemViews) {
                view.setSelected(false);
            }
            menu.setSelected(true);
        }
    }

    /**
     * Creates a new adapter on every call and fills it in the provider's order. The three lists
     * stay parallel: index i of fragments, titles and viewIds describes the same page.
     */
    public final void setupPagerAdapter() {
        pagerAdapter = new ProfileFragmentPagerAdapter(getChildFragmentManager());
        ArrayList<ProfileFragmentAdapterModel> models = profileDependencyProvider.getValue()
                .getFragmentAdapterList(requireContext(), getChildFragmentManager());
        for (int i = 0; i < models.size(); i++) {
            ProfileFragmentAdapterModel model = models.get(i);
            pagerAdapter.fragments.add(model.getFragment());
            pagerAdapter.titles.add(model.getTitle());
            pagerAdapter.viewIds.add(model.getViewId());
        }
    }

    @Override
    public void didFailToLogin(String message, int errorCode, String jsonResponse) {
        // nothing to do
    }

    /**
     * Deferred until the fragment is visible. The source is stored before the page opens. If the
     * adapter has no belverex page, indexOfViewId gives -1 and openSavedPage does nothing.
     */
    public void navigateToBelverex(@Nullable SourceInternal source) {
        getFragmentHelper().executeOnVisible(fragmentProxy -> {
            this.source = source;
            openSavedPage(pagerAdapter.indexOfViewId(ru.calvovel.android.profile.R.id.new_profile_belverex));
        });
    }

    /**
     * Deferred until the fragment is visible. When the subscriptions page is missing from the
     * adapter, nothing opens.
     */
    public void navigateToAuthorsSubscription() {
        getFragmentHelper().executeOnVisible(fragmentProxy ->
                openSavedPage(pagerAdapter.indexOfViewId(ru.calvovel.android.profile.R.id.new_profile_subscriptions)));
    }

    /**
     * ProfileTabOpener receives the bonus block id and runs once the fragment is visible.
     */
    public void navigateToBonusScore() {
        getFragmentHelper().executeOnVisible(
                new ProfileTabOpener(this, ru.calvovel.android.profile.R.id.bonus_root_layout)
        );
    }

    /**
     * The view model looks up the reader's subscription; SubscriptionStateObserver then opens the
     * management page for an active one, the landing otherwise. source and pendingFlag are kept as
     * fields for the opened page to read.
     */
    public void navigateToLitresSubscription(@Nullable SourceInternal source, @Nullable Boolean pendingFlag) {
        // Deferred like the other navigate methods, so the observers registered in onViewCreated
        // exist when the lookup result arrives.
        getFragmentHelper().executeOnVisible(fragmentProxy -> {
            this.source = source;
            this.pendingFlag = pendingFlag;
            viewModel.getDataForSubscriptionScreen();
        });
    }

    /**
     * Shows or hides the devices row from the UserDevices feature. The pages are rebuilt only when
     * the adapter disagrees with the feature: for example, when the feature is on and
     * indexOfViewId returns -1, or when it is off and the page is present. This runs from
     * onViewCreated, from onResume and on every remote-config state change.
     */
    public final void updateDevicesVisibility() {
        boolean isDevicesEnabled = abTestService.getValue().isFeatureEnabled(ABTest.UserDevices);
        binding.newProfileDevices.setVisibility(isDevicesEnabled ? View.VISIBLE : View.GONE);

        boolean needsReset =
                isDevicesEnabled != (pagerAdapter.indexOfViewId(ru.calvovel.android.profile.R.id.new_profile_devices) != -1);

        if (needsReset) {
            // the pages no longer match the devices item availability, rebuild them
            setupPagerAdapter();
        }
    }

    /**
     * Reselects the filter from the manager's new state, then closes the extended UI's progress
     * dialog.
     */
    @Override
    public void onAdultContentSettingChanged(@NonNull AdultContentManager.SafeModeStateTransitionType transitionType, @NonNull AdultContentManager.SuggestedAction suggestedAction) {
        setupAdultContentFilter();
        commonDependencyProvider.getValue().provideExtendedUi().closeProgressDialog();
    }

    /**
     * The host must implement RegisterStartDelegate. If it does not, attaching throws a
     * RuntimeException that names the host. The auth delegate registered here is removed in
     * onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.registerStartDelegate = (RegisterStartDelegate) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement RegisterStartDelegate");
        }
        authProvider.getValue().addDelegate(this);
        // Each ads-free update with a future end time reapplies hideItemsForReadFree. That method
        // itself does nothing without a view or outside read-free mode.
        getAdsFreeStatusFlowUseCase.getValue().invokeJava().subscribe(isAdsFree -> {
            if (isAdsFree.getUntilMillis() > System.currentTimeMillis()) {
                hideItemsForReadFree(getView());
            }
        });
    }

    /**
     * position is looked up before branching and is -1 when the clicked id has no page. The
     * branches are, in order: login, top-up, login info, coupon, tablet menu pages, logout, bonus,
     * support and notification instructions. The tablet selection at the end runs after every
     * branch except the subscription early return.
     */
    @Override
    public void onClick(View v) {
        int position = pagerAdapter.indexOfViewId(v.getId());

        int id = v.getId();
        if (id == ru.calvovel.android.profile.R.id.login_button) {
            if (registerStartDelegate != null) {
                Analytics.INSTANCE.getAppAnalytics().trackEventAsync("On the screen", "Profile_sign_in_button", "clicked");
                registerStartDelegate.startRegisterFlow(SourceInternal.Profile.INSTANCE);
            }
        } else if (id == ru.calvovel.android.profile.R.id.add_money_button) {
            Analytics.INSTANCE.getAppAnalytics().trackEvent("Purchases", "Top up", "");
            purchaseDependencyProvider.getValue().startTopUp();
        } else if (id == ru.calvovel.android.profile.R.id.new_profile_login_info) {
            appNavigator.getValue().openInfoForLogin();
        } else if (id == ru.calvovel.android.profile.R.id.new_profile_redeem_coupon) {
            appNavigator.getValue().openRedeemCouponScreen(null);
        } else if (isTabletMenuItem(id)) {
            // A menu row opens its page only when the page exists in the adapter and the row is
            // allowed in read-free mode.
            if (position != -1 && isAllowedInReadFree(v.getId())) {
                if (v.getId() == ru.calvovel.android.profile.R.id.header_content) {
                    ConsumerAnalyticsEventKt.track(analyticManager.getValue(), ProfileViewEvent.INSTANCE);
                }
                if (v.getId() == ru.calvovel.android.profile.R.id.new_profile_belverex) {
                    BelverexService belverexService = get(BelverexService.class);
                    Analytics.INSTANCE.getAppAnalytics().setActionFromProfile(-2L);
                    belverexService.getBelverexJava(new SubscriptionAnalyticsTracker(this, false));

                    // Counts how many times the belverex page was opened from the profile, kept
                    // in preferences and starting from 0.
                    LTPreferences.getInstance().putInt("ru.calvovel.android.PREF_BELVEREX_SHOWING_COUNT",
                            LTPreferences.getInstance().getInt("ru.calvovel.android.PREF_BELVEREX_SHOWING_COUNT", 0) + 1
                    );
                }

                if (v.getId() == ru.calvovel.android.profile.R.id.new_profile_subscriptions) {
                    // Subscriptions clicks set the "action from profile" value to -3, and belverex
                    // clicks set it to -2 above.
                    Analytics.INSTANCE.getAppAnalytics().setActionFromProfile(-3L);
                    Analytics.INSTANCE.getAppAnalytics().trackMySubscriptionClicked();
                }

                // Both subscription rows bypass the pager. navigateToLitresSubscription waits for
                // the view model's lookup, and the return skips the index save and the tablet
                // selection below.
                if (v.getId() == ru.calvovel.android.profile.R.id.tv_new_subscription_management ||
                        v.getId() == ru.calvovel.android.profile.R.id.tv_new_profile_subscription_landing) {
                    navigateToLitresSubscription(SourceInternal.Profile.INSTANCE, false);
                    viewModel.startOpenSubscriptionLandingPerformance();
                    return;
                }

                // The page is pushed and then its index is saved, so a tablet reopens the same
                // page on its next onStart.
                pushFragment(pagerAdapter.getItem(position), pagerAdapter.getPageTitle(position).toString());
                saveTabletIndex(position);
            }
        } else if (id == ru.calvovel.android.profile.R.id.new_profile_logout) {
            // After logout, a tablet that had the bonus page saved switches its content to the
            // login info page.
            profileDependencyProvider.getValue().profileLogout();
            openLoginInfoIfSelected();
        } else if (id == ru.calvovel.android.profile.R.id.bonus_root_layout) {
            // Tablets show the adapter's bonus page, while phones get a new
            // BonusScoreHostFragment. The title comes from the adapter in both cases, so the bonus
            // page must be present there.
            showFragmentInContent(ExtensionsKt.getDisplayBreakpoint(getActivity()) == DisplayBreakpoint.TABLET_10 ?
                            pagerAdapter.getItem(position) :
                            BonusScoreHostFragment.Companion.newInstance(),
                    pagerAdapter.getPageTitle(position).toString());
            saveTabletIndex(position);
        } else if (id == ru.calvovel.android.profile.R.id.new_profile_action13) {

        } else if (id == ru.calvovel.android.profile.R.id.send_mail_to_support) {
        appNavigator.getValue().openSupportFragment(null, false);
        } else if (id == ru.calvovel.android.profile.R.id.tvEnableNotifications) {
            // Opens the dialog that explains how to turn notifications on, which is what the
            // prompt shown in onResume leads to.
            showDialogUseCase.getValue().invoke(
                new ImmediatelyDialog.NotificationInstructionsDialog(true));
        }

        // On tablets every click also moves the selection highlight. selectMenuView ignores views
        // that are not menu rows.
        if (ExtensionsKt.getDisplayBreakpoint(getActivity()) == DisplayBreakpoint.TABLET_10) {
            selectMenuView(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parameters carry the activity's Koin scope, so the host activity must be an
        // AndroidScopeComponent or the cast fails. getValue resolves the view model right away.
        viewModel = SharedViewModelCompat.sharedViewModel(this, ProfileViewModel.class,
                null, () -> ParametersHolderKt.parametersOf(((org.koin.android.scope.AndroidScopeComponent) requireActivity()).getScope())).getValue();
        // The adapter is built before any view exists, because onViewCreated and onStart look
        // pages up by index.
        setupPagerAdapter();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. The binding is created from this view in onViewCreated.
        return inflater.inflate(ru.calvovel.android.profile.R.layout.fragment_profile, container, false);
    }

    /**
     * Releases everything tied to the view: the avatar load, the adult content delegate, the
     * binding and the tracked menu rows. Callbacks that arrive later must not find a stale
     * binding.
     */
    @Override
    public void onDestroyView() {

        if (this.userPicSubscription != null) {
            this.userPicSubscription.unsubscribe();
        }
        adultContentManager.getValue().removeDelegate(this);
        binding = null;
        this.menuItemViews.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Removes the auth delegate that onAttach registered.
        authProvider.getValue().removeDelegate(this);
        super.onDetach();
    }

    /**
     * On each resume the subscription button state is refreshed and the system notification
     * setting is checked. The prompt shows only while notifications are disabled, so returning
     * from system settings updates it.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.updateSubscriptionButtonVisibility();

        Context context = getContext();
        if (context != null) {
            boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (areNotificationsEnabled) {
                binding.tvEnableNotifications.setVisibility(View.GONE);
            } else {
                binding.tvEnableNotifications.setVisibility(View.VISIBLE);
            }
        }

        updateDevicesVisibility();
    }

    /**
     * Only tablets reopen a page here. With no saved index (-1), read-free mode keeps an empty
     * title and opens nothing, and every other mode opens page 0.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (ExtensionsKt.getDisplayBreakpoint(getActivity()) == DisplayBreakpoint.TABLET_10) {
            int index = profileDependencyProvider.getValue().getProfileSavedIndex();
            if (index == -1 && appConfiguration.isReadFree()) {
                binding.tabletTitleContent.setTitle("");
                return;
            }
            openSavedPage(index == -1 ? 0 : index);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // binding is created first, because every following step reads it.
        binding = FragmentProfileBinding.bind(view);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // A composite adapter with a banner delegate and a year-review delegate. Their close and
        // dismiss callbacks forward to the view model, and the year-review tap opens its screen on
        // the activity's fragment manager.
        binding.recyclerView.setAdapter(
                new CompositeAdapter.Builder()
                        .add(new ProfileBannerDelegateAdapter(view1 -> {
                            viewModel.closeBanner();
                            return null;
                        }))
                        .add(new ProfileYearReviewDelegateAdapter(
                                view1 -> {
                                    profileNavigator.openYearInReview(
                                            requireActivity().getSupportFragmentManager(),
                                            this.getClass().getName()
                                    );
                                    return null;
                                },
                                view1 -> {
                                    viewModel.dismissStory();
                                    return null;
                                })
                        )
                        .build());

        // While the view is at least STARTED, each remote-config state change rechecks the devices
        // feature.
        CoroutineExtentionsKt.observe(remoteConfig.getValue().getState(), this, Lifecycle.State.STARTED, state -> {
            updateDevicesVisibility();
            return null;
        });
        // Each banner list is turned into adapter items. A tap on a banner goes to the view model,
        // and the second callback does nothing.
        CoroutineExtentionsKt.observe(viewModel.getBannerFlow(), this, Lifecycle.State.STARTED, bannerList -> {
            ((CompositeAdapter) binding.recyclerView.getAdapter()).submitList(
                    bannerAdapterItemCreator.getValue().create(
                            bannerList,
                            bannerModel -> {
                                viewModel.onClickBanner(bannerModel);
                                return null;
                            },
                            () -> null));
            return null;
        });

        // These two visibility streams are observed from CREATED rather than STARTED.
        CoroutineExtentionsKt.observe(viewModel.getMySubscriptionsVisibilityFlow(), this, Lifecycle.State.CREATED, isVisible -> {
            binding.rlSettingsReceiveBooks.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            return null;
        });

        CoroutineExtentionsKt.observe(viewModel.getSubscriptionVisibilityFlow(), this, Lifecycle.State.CREATED, isVisible -> {
            // The subscription landing row is hidden only when the subscription state is None.
            binding.flSubscriptionLandingProfile.setVisibility(isVisible.getLitresSubscriptionState() != LitresSubscriptionState.None.INSTANCE ? View.VISIBLE : View.GONE);
            return null;
        });

        adultContentManager.getValue().addDelegate(this);

        // The rows that can be highlighted on tablets. Custom settings, FAQ and the two
        // subscription text rows are clickable but not tracked, so selectMenuView ignores them.
        this.menuItemViews = new ArrayList<>();
        List<View> views = Arrays.asList(
                binding.newProfileLoginInfo,
                binding.bonusRootLayout,
                binding.headerContent,
                binding.newProfileBonuses,
                binding.newProfileNotifications,
                binding.newProfileBonusCards,
                binding.newProfileNewsletter,
                binding.newProfileDevices,
                binding.newProfileAction6,
                binding.newProfileLibraries,
                binding.newProfileBelverex,
                binding.newProfileAbout,
                binding.newProfileRedeemCoupon,
                binding.newProfileSubscriptions);

        this.menuItemViews.addAll(views);

        // The version label joins the localized prefix and the provider's version name with a
        // space.
        binding.appVersionLabel.setText(getResources().getString(R.string.version_label) + " " + appConfigurationProvider.getVersionName());
        binding.newProfileLoginInfo.setOnClickListener(this);
        binding.newProfileBonuses.setOnClickListener(this);
        binding.newProfileNotifications.setOnClickListener(this);
        binding.newProfileBonusCards.setOnClickListener(this);
        binding.newProfileNewsletter.setOnClickListener(this);
        binding.newProfileDevices.setOnClickListener(this);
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
        binding.newProfileRedeemCoupon.setOnClickListener(this);
        binding.tvNewSubscriptionManagement.setOnClickListener(this);
        binding.tvNewProfileSubscriptionLanding.setOnClickListener(this);
        binding.bonusRootLayout.setOnClickListener(this);

        updateDevicesVisibility();

        // The custom settings row appears only in builds that are not of the release type.
        if (CoreUtilsKt.isNotReleaseBuildType()) {
            binding.llCustomSettingsProfile.setVisibility(View.VISIBLE);
            binding.llCustomSettingsProfile.setOnClickListener(this);
        }

        // The FAQ row appears only when the interface language code is "ru". In read-free mode,
        // hideItemsForReadFree hides it again.
        if (LTLocaleHelper.getInstance().getCurrentLanguageCode().equals("ru")) {
            binding.llFaq.setVisibility(View.VISIBLE);
            binding.llFaq.setOnClickListener(this);
        }

        setupContentLanguageSpinner();
        binding.settingInterface.hideBottomLine();
        binding.settingInterface.setVisibility(View.VISIBLE);
        // Picking an interface language stores it and recreates the activity, so the new language
        // applies. The listener does nothing if the fragment is detached.
        binding.settingInterface.selectValue(LTLocaleHelper.getInstance().getCurrentLanguage());
        binding.settingInterface.setOnValueChangeListener((int position) -> {
            if (!isAdded() || getContext() == null) {
                return;
            }
            LTLocaleHelper.getInstance().setCurrentLanguage(position);
            requireActivity().recreate();
        });

        // The content language setting is hidden on the library domain. Otherwise the spinner is
        // set up again for the visible row.
        if (LTDomainHelper.getInstance().isLibDomain()) {
            binding.settingContent.setVisibility(View.GONE);
        } else {
            binding.settingContent.setVisibility(View.VISIBLE);
            setupContentLanguageSpinner();
        }

        setupCurrencySpinner();
        // Dark theme is hidden on e-ink devices. Otherwise the options are turn-on and turn-off,
        // plus follow-system on Android 10 and newer. The selected index is the manager's current
        // setting, and choosing an index stores it.
        if (appConfigurationProvider.isEink()) {
            binding.settingDarkTheme.setVisibility(View.GONE);
        } else {
            Context context = getContext();
            if (context == null) {
                // Falls back to the core dependency context when the fragment has none, so the
                // option labels can still be read.
                context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
            }
            ArrayList<String> darkThemeSettings = new ArrayList<>();
            darkThemeSettings.add(context.getString(R.string.settings_dark_theme_turn_on));
            darkThemeSettings.add(context.getString(R.string.settings_dark_theme_turn_off));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                darkThemeSettings.add(context.getString(R.string.settings_dark_theme_default));
            }
            binding.settingDarkTheme.setValuesResource(darkThemeSettings.toArray(new String[0]));
            binding.settingDarkTheme.selectValue(darkThemeManager.getValue().getCurrentSettings());
            binding.settingDarkTheme.setOnValueChangeListener(position -> darkThemeManager.getValue().setCurrentSettings(position));

        }

        setupAdultContentFilter();
        // The toolbar's sign-out item logs out and consumes the click. Any other item is left
        // unhandled.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == ru.calvovel.android.profile.R.id.settings_toolbar_signout) {
                profileDependencyProvider.getValue().profileLogout();
                return true;
            }
            return false;
        });

        // The back arrow appears only when the arguments hold "need_back_button". The icon is
        // rotated by the locale_mirror_flip resource value.
        if (getArguments().containsKey("need_back_button")) {
            binding.toolbar.setNavigationIcon(CommonsUtilsKt.getRotateDrawable(getContext(), ru.calvovel.android.commons.R.drawable.ic_ab_back_onblack, getResources().getInteger(ru.calvovel.android.commons.R.integer.locale_mirror_flip)));
            binding.toolbar.setNavigationOnClickListener(view1 -> requireActivity().onBackPressed());
        }

        // The right-hand content block and the settings header show only on 10-inch tablets.
        binding.tabletRightBlock.setVisibility(ExtensionsKt.getDisplayBreakpoint(getActivity()) ==
                DisplayBreakpoint.TABLET_10 ? View.VISIBLE : View.GONE);
        binding.profileSettingsTabletHeader.setVisibility(ExtensionsKt.getDisplayBreakpoint(getActivity()) ==
                DisplayBreakpoint.TABLET_10 ? View.VISIBLE : View.GONE);
        binding.loginButton.setOnClickListener(this);

        // With no user or an auto user, logout and top-up are hidden and login is shown. Otherwise
        // logout is shown and top-up follows the payment rules.
        User user = accountProvider.getValue().getUser();
        if (user == null || user.isAutoUser()) {
            binding.newProfileLogout.setVisibility(View.GONE);
            binding.addMoneyButton.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.VISIBLE);
        } else {
            binding.newProfileLogout.setVisibility(View.VISIBLE);
            updateAddMoneyVisibility();
            binding.loginButton.setVisibility(View.GONE);
        }

        updateUserInfo();

        if (ExtensionsKt.getDisplayBreakpoint(getActivity()) != DisplayBreakpoint.TABLET_10) {
            int index = profileDependencyProvider.getValue().getProfileSavedIndex();
            if (index != -1) {
                // On phones with a saved index, TabSelectionResetRunnable is posted to the current
                // thread's looper, so it runs after this setup returns.
                new Handler().post(new TabSelectionResetRunnable(this, index));
            }
        }

        // Download settings (Wi-Fi only, SD card, auto-load) apply only outside read-free mode.
        // The SD card row also needs the view model to report SD card support.
        if (!appConfiguration.isReadFree()) {
            boolean wifiOnly = LtDownloadHelper.isDownloadOverWifi();
            binding.settingWifiOnly.setChecked(wifiOnly);
            binding.settingWifiOnly.setOnCheckedChangeListener(new WifiOnlyCheckListener(this));
            if (viewModel.isSdCardSupported()) {
                binding.settingSdCardLayput.setVisibility(View.VISIBLE);
                boolean downloadOnSDCard = viewModel.isDownloadOnSdCard();
                binding.settingSdCard.setChecked(downloadOnSDCard);
                binding.settingSdCard.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 0));
            } else {
                binding.settingSdCardLayput.setVisibility(View.GONE);
            }

            boolean autoDownload = LtDownloadHelper.isAutoDownload();

            binding.settingAutoLoad.setChecked(autoDownload);
            binding.settingAutoLoad.setOnCheckedChangeListener(new AutoDownloadCheckListener());
        } else {
            binding.rlSettingsWifiOnly.setVisibility(View.GONE);
            binding.settingSdCardLayput.setVisibility(View.GONE);
            binding.rlSettingsAutoLoad.setVisibility(View.GONE);
        }

        binding.tvEnableNotifications.setOnClickListener(this);

        // Runs after all the visibility settings above so that read-free mode has the final say.
        hideItemsForReadFree(view);
        // The badge's original background is captured before any update replaces it with the dot.
        final Drawable countBackground = binding.tvProfileNotificationsCount.getBackground();
        this.viewModel.getUnreadNotificationCount().observe(getViewLifecycleOwner(), count -> {
            // A count of 0 hides the badge. A numeric count restores the badge's original
            // background, so a badge that became a dot shows digits on it again.
            if (!count.getVisible()) {
                binding.tvProfileNotificationsCount.setVisibility(View.GONE);
            } else {
                binding.tvProfileNotificationsCount.setVisibility(View.VISIBLE);
                // The text "99+" is not shown as digits: the badge becomes an empty dot instead.
                if (!"99+".equals(count.getText())) {
                    binding.tvProfileNotificationsCount.setText(count.getText());
                    binding.tvProfileNotificationsCount.setBackground(countBackground);
                } else {
                    binding.tvProfileNotificationsCount.setText("");
                    binding.tvProfileNotificationsCount.setBackgroundResource(R.drawable.menu_notification_dot);
                }
            }
        });

        // Sets the subscription management message and button text from the state. Any state other
        // than CONNECTED uses the not-connected texts.
        this.viewModel.getSubscriptionScreenLiveData().observe(getViewLifecycleOwner(), state -> {
            int messageId;
            int buttonId;
            switch (SubscriptionScreenState.of(state)) {
                case CONNECTED: {
                    messageId = R.string.subscription_manage_message;
                    buttonId = R.string.subscription_manage_button;
                    break;
                }
                case NOT_CONNECTED:
                default: {
                    messageId = R.string.subscription_manage_message_none_connected;
                    buttonId = R.string.subscription_connect_button;
                }
            }
            binding.settingsManageSubscriptionsLtSubsTextview.setText(
                    getResources().getString(messageId));
            binding.tvNewSubscriptionManagement.setText(getText(buttonId));
        });

        // A second observer on the same state opens the management page or the landing page, as
        // described at navigateToLitresSubscription.
        this.viewModel.getSubscriptionScreenLiveData().observe(getViewLifecycleOwner(), new SubscriptionStateObserver(this));

        // Listens for the landing fragment's result on the activity's fragment manager, bound to
        // this view's lifecycle. A missing source or pending key keeps the previous value, and the
        // navigation then runs again with whatever is stored.
        requireActivity().getSupportFragmentManager().setFragmentResultListener(
                LitresSubscriptionLandingFragment.Companion.getFRAGMENT_RESULT_OPEN_LITRES_SUBSCRIPTION(),
                getViewLifecycleOwner(),
                (r, result) -> {
                    if (result.containsKey(LitresSubscriptionLandingFragment.SOURCE)) {
                        source = (SourceInternal) result.get(LitresSubscriptionLandingFragment.SOURCE);
                    }
                    if (result.containsKey(LitresSubscriptionLandingFragment.PENDING)) {
                        pendingFlag = (Boolean) result.get(LitresSubscriptionLandingFragment.PENDING);
                    }
                    navigateToLitresSubscription(source, pendingFlag);
                });
        // The view model is notified only after every observer above is registered.
        viewModel.onViewCreated();
    }

    // Profile pages, each bound to the id of the menu view that opens it
    public static final class ProfileFragmentPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Parallel lists filled by setupPagerAdapter. getCount uses the size of fragments.
         */
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();
        public final ArrayList<Integer> viewIds = new ArrayList<>();

        public ProfileFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Scans every page and keeps the last match, or -1 when nothing matches. For example,
         * viewIds [10, 20, 10] searched for 10 give 2.
         */
        public final int indexOfViewId(int viewId) {
            int currentIndex = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (getViewIdAt(i) == viewId) {
                    currentIndex = i;
                }
            }
            return currentIndex;
        }

        public final int getViewIdAt(int position) {
            return viewIds.size() > position ? viewIds.get(position) : viewIds.get(1);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            return fragments.size() > position ? fragments.get(position) : fragments.get(1);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.size() > position ? titles.get(position) : titles.get(1);
        }
    }

    /**
     * Does nothing when detached. An unauthorized or auto user gets the login button and no
     * balance or libraries. Biblio type 2 shows libraries without a balance. Other users outside
     * read-free mode get a balance according to payments, libraries when they are library users
     * with a non-empty list, and updateBalance. In read-free mode only the libraries row is
     * hidden.
     */
    public final void updateUserInfo() {
        if (getContext() == null) {
            return;
        }
        User user = accountProvider.getValue().getUser();

        if (!authProvider.getValue().isAuthorized() || accountProvider.getValue().isAutoUser()) {
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.currentBalance.setVisibility(View.GONE);
            binding.newProfileLibraries.setVisibility(View.GONE);
        } else if (user != null && user.getBiblioType() == 2) {
            binding.loginButton.setVisibility(View.GONE);
            binding.currentBalance.setVisibility(View.GONE);
            binding.newProfileLibraries.setVisibility(View.VISIBLE);
        } else if (!appConfiguration.isReadFree()) {
            binding.loginButton.setVisibility(View.GONE);
            if (paymentsUtils.isAllPaymentsEnabledForGpBuild()) {
                binding.currentBalance.setVisibility(View.VISIBLE);
            } else {
                binding.currentBalance.setVisibility(View.GONE);
            }
            binding.newProfileLibraries.setVisibility((user != null && user.isLibraryUser()
                    && user.getLibraries() != null && !user.getLibraries().isEmpty()) ? View.VISIBLE : View.GONE);
            updateBalance();
        } else {
            binding.newProfileLibraries.setVisibility(View.GONE);
        }

        // Picks the display name and login line. No user or an auto user gets the anonymous title,
        // and only the auto user shows a login.
        String fullName = "";
        String login = "";

        if (user == null) {
            fullName = getString(appConfiguration.isListen() ?
                    R.string.nav_drawer_anonymous_user_title_listen : R.string.nav_drawer_anonymous_user_title);
        } else if (user.isAutoUser()) {
            fullName = getString(appConfiguration.isListen() ?
                    R.string.nav_drawer_anonymous_user_title_listen : R.string.nav_drawer_anonymous_user_title);
            login = user.getLogin();
        } else if (TextUtils.isEmpty(user.getFirstName()) && TextUtils.isEmpty(user.getLastName())) {
            fullName = getString(R.string.nav_drawer_registered_user_title);
            if (user.isLibraryUser()) {
                login = user.getLogin();
            } else if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                login = user.getEmail();
            } else {
                login = user.getLogin();
            }
        } else {
            // A null or empty first name adds no trailing space, so the name can start with the last name.
            fullName = (TextUtils.isEmpty(user.getFirstName()) ? "" : user.getFirstName() + " ") +
                    (user.getLastName() == null ? "" : user.getLastName());
            if (user.isLibraryUser()) {
                login = user.getLogin();
            } else if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                login = user.getEmail();
            } else {
                login = user.getLogin();
            }

        }

        // The user is read again here. The avatar loads only when a view exists and when there is
        // a stored picture extension or at least one social network.
        User currentUser = accountProvider.getValue().getUser();
        if (getView() != null) {
            // avatars can also come from social networks
            if ((currentUser != null && currentUser.getUserPicExt() != null)
                    || AccountManager.getInstance().getUserSocnets().size() != 0) {
                // Any earlier load is cancelled first, so an older bitmap cannot replace a newer
                // one.
                if (userPicSubscription != null) {
                    userPicSubscription.unsubscribe();
                }
                // A loaded bitmap replaces the initial letter. A load error shows the initial
                // letter again.
                userPicSubscription = profileDependencyProvider.getValue().getUserPic().subscribe(bitmap -> {
                    binding.userPicImageView.setImageBitmap(bitmap);
                    binding.userPicImageView.setVisibility(View.VISIBLE);
                    binding.userIconTextView.setVisibility(View.GONE);
                }, throwable -> {
                    binding.userPicImageView.setVisibility(View.GONE);
                    binding.userIconTextView.setVisibility(View.VISIBLE);
                });
            } else {
                binding.userPicImageView.setVisibility(View.GONE);
                binding.userIconTextView.setVisibility(View.VISIBLE);
            }
        }

        binding.userName.setText(fullName);
        binding.userLogin.setText(login);
        // The letter icon shows the upper-case first character of the displayed name.
        binding.userIconTextView.setText(CoreUtilsKt.getFirstChar(binding.userName.getText().toString()).toUpperCase());

        // Outside read-free mode, the coupon row shows when there is no user or the biblio type is
        // 0 or 1. In the other branch the type is neither 0 nor 1, so the bonuses row is hidden as
        // well. Read-free mode leaves both rows to hideItemsForReadFree.
        if (!appConfiguration.isReadFree() &&
                (user == null || user.getBiblioType() == 0 ||
                user.getBiblioType() == 1)
        ) {
            binding.newProfileRedeemCoupon.setVisibility(View.VISIBLE);
        } else if (!appConfiguration.isReadFree()) {
            binding.newProfileRedeemCoupon.setVisibility(View.GONE);
            if  (user == null ||  user.getBiblioType() != 1) {
                binding.newProfileBonuses.setVisibility(View.GONE);

            }
        }
    }

    /**
     * The same as the three-argument pushFragment with no extra bundle.
     */
    public void pushFragment(Fragment fragment, String title) {
        pushFragment(fragment, title, null);
    }

    /**
     * Only on tablets, and only when the saved page is the bonus page: once the fragment is
     * visible, it switches to the login info page.
     */
    public final void openLoginInfoIfSelected() {
        if (ExtensionsKt.getDisplayBreakpoint(requireActivity()) == DisplayBreakpoint.TABLET_10) {
            if (profileDependencyProvider.getValue().getProfileSavedIndex() == pagerAdapter.indexOfViewId(ru.calvovel.android.profile.R.id.bonus_root_layout)) {
                getFragmentHelper().executeOnVisible(
                        new ProfileTabOpener(this, ru.calvovel.android.profile.R.id.new_profile_login_info)
                );
            }
        }
    }

    @Override
    public void userDidLogin() {
        // Account callbacks are deferred until the fragment is visible, because updateUserInfo
        // writes to the binding.
        getFragmentHelper().executeOnVisible(fragmentProxy -> {
            updateUserInfo();
        });
    }

    @Override
    public void userDidLogout(@Nullable User user) {
        getFragmentHelper().executeOnVisible(fragmentProxy -> {
            updateUserInfo();
        });
    }

    @Override
    public void userDidUpdate() {
        // Updates to the user's data refresh the header in the same deferred way.
        getFragmentHelper().executeOnVisible(fragmentProxy -> updateUserInfo());

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so touches are never consumed and fall through to the normal click
        // handling.
        return false;
    }

    /**
     * Tablets replace the child content frame, tagged and back-stacked by simple class name, and
     * set the title. Phones hand the fragment, its own arguments, the title and the extra bundle
     * to profileNavigator.
     */
    public void pushFragment(@NonNull Fragment fragment, String title, Bundle bundle) {
        if (ExtensionsKt.getDisplayBreakpoint(getActivity()) == DisplayBreakpoint.TABLET_10) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(ru.calvovel.android.profile.R.id.content_frame_profile, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commit();

            binding.tabletTitleContent.setTitle(title);

            if (fragment instanceof LitresSubscriptionLandingFragment) {
                binding.contentFrameProfile.setBackground(ContextCompat.getDrawable(requireContext(),
                        LitresSubscriptionLandingFragment.getFullscreenFragmentBackground()));
            } else {
                binding.contentFrameProfile.setBackground(null);
            }

        } else {
            profileNavigator.openFragmentPhone(
                    fragment,
                    fragment.getArguments(),
                    title,
                    bundle,
                    getActivity()
            );
        }
    }

    @NonNull
    @Override
    public Toolbar getScreenToolbar() {
        // Returns the tablet title toolbar from the binding, so it needs a created view.
        return binding.tabletTitleContent;
    }

    /**
     * The host activity must implement this. onAttach enforces it, and the login button calls it
     * with the profile as the source.
     */
    public interface RegisterStartDelegate {
        void startRegisterFlow(SourceInternal source);
    }
}
