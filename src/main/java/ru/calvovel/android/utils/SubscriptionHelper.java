/*
 * Turns the signed-in user's operator subscriptions into UI choices and housekeeping. getSubscrs
 * copies each stored subscription into a SubscriptionTele row, and getFirstActualSubscription
 * picks one row, weighing the saved domain flag, the endpoint URL and the chosen partner.
 * getSubscriptionStatus and getSubscriptionType reduce that row to a status constant and a numeric
 * type from 1 to 22. Most other methods switch on that pair to choose drawables, colours, strings
 * and layout values. Other methods delete subscription books, clear stored flags and decide when
 * dialogs are shown, using shared LTPreferences keys that these methods both read and write.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import p.a.a.a0.KcellEmptyStateLogoMegafonAction;
import p.a.a.a0.MegafonBookCardLogoMegafonAction;
import p.a.a.a0.RostelecomBookCardLogoMegafonAction;
import p.a.a.a0.AoneEmptyStateLogoNoDomainAction;
import p.a.a.a0.YotaBookCardLogoDomainAction;
import p.a.a.a0.RostelecomBookCardLogoDomainAction;
import p.a.a.a0.AoneEmptyStateLogoDomainAction;
import p.a.a.a0.YotaBookCardLogoMegafonAction;
import p.a.a.a0.BannerContentDescriptionDomainAction;
import p.a.a.a0.YotaBookCardLogoNoDomainAction;
import p.a.a.a0.MegafonBookCardLogoNoDomainAction;
import p.a.a.a0.AoneEmptyStateLogoMegafonAction;
import p.a.a.a0.KcellEmptyStateLogoNoDomainAction;
import p.a.a.a0.RostelecomBookCardLogoNoDomainAction;
import p.a.a.a0.BannerContentDescriptionNoDomainAction;
import p.a.a.a0.KcellEmptyStateLogoDomainAction;
import p.a.a.a0.BannerContentDescriptionMegafonAction;
import p.a.a.a0.MegafonBookCardLogoDomainAction;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.SubscriptionTele;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.subscription.OperatorSubscription;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.subscription.SubscriptionPartnerName;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.managers.LTOffersManager;
import org.koin.java.KoinJavaComponent;
import ru.calvovel.android.account.domain.subscription.ClearDontRemindSubscriptionStatusUseCase;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.store.listeners.PartnerNameClickListener;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.advertising.dialog.MegafonReadAdsFreeDialog;
import ru.calvovel.android.ui.dialogs.SelectDomainProviderDialog;

import rx.functions.Action0;

import timber.log.Timber;

/**
 * Static-only helper; every method reads the current user from AccountManager again, so results
 * follow whoever is signed in at the moment of the call.
 */
public class SubscriptionHelper {
    /**
     * Status meaning no row was picked for the tag. Drawable and colour lookups check it first and
     * return -1 or null.
     */
    public static final int HAS_NO_SUBSCRIPTION = -1;
    /**
     * Status for a picked row whose status field is anything other than 1.
     */
    public static final int SUBSCRIPTION_IS_NOT_RENEWED = 0;
    public static final int SUBSCRIPTION_IS_VALID = 1;
    public static final Pattern DOMAIN_FETCHER_PATTERN = Pattern.compile("https://(.*?)\\.bookshop\\.example");
    /**
     * 86,400,000 ms. shouldShowRemindDialog uses it as the minimum gap between two reminder
     * dialogs.
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    /**
     * Process-wide flag that only showAdsFreeMegafonDialog sets in this class, so that dialog is
     * shown at most once while the flag stays true.
     */
    public static boolean adsFreeDialogShown = false;

    /**
     * Maps an endpoint subdomain to the partner string that subscription rows carry. Null, an
     * empty string and any unlisted subdomain all give null, which getFirstActualSubscription then
     * treats as "no domain partner".
     */
    public static String getPartnerFromDomain(@Nullable String domain) {
        // Every comparison calls equals on the literal, so a null domain falls through each branch
        // without an exception.
        if ("megafon".equals(domain)) {
            return "megafon";
        } else if ("audiomegafon".equals(domain)) {
            return "megafon_audio";
        } else if ("read".equals(domain)) {
            return "rostelecom";
        } else if ("listen".equals(domain)) {
            return "rostelecom_audio";
        } else if ("all".equals(domain)) {
            return "rostelecom_all";
        } else if ("premium".equals(domain)) {
            return "rostelecom_premium";
        } else if ("allmegafon".equals(domain)) {
            return "megafon_all";
        } else if ("yotaread".equals(domain)) {
            return "yota";
        } else if ("yotalisten".equals(domain)) {
            return "yota_audio";
        } else if ("a1read".equals(domain)) {
            return "aonebel";
        } else if ("kcellread".equals(domain)) {
            return "kcell";
        } else if ("tinkoffread".equals(domain)) {
            return "tinkoff";
        } else if ("inlab".equals(domain)) {
            return "inlab";
        } else if ("lifebelread".equals(domain)) {
            return "lifebel";
        } else if ("azercellread".equals(domain)) {
            return "azercell";
        } else if ("azercelllisten".equals(domain)) {
            return "azercellaudio";
        } else if ("beelinerusread".equals(domain)) {
            return "beelineru";
        } else if ("beelineruslisten".equals(domain)) {
            return "beelineru_audio";
        } else if ("beelineruspremium".equals(domain)) {
            return "beelineru_premium";
        } else if ("beelinerusall".equals(domain)) {
            return "beelineru_all";
        } else if ("subscription".equals(domain)) {
            return "litres";
        }
        // Callers passing the result to a Set contains check or to equals must be ready for null
        // here.
        return null;
    }

    /**
     * Whitelist used by checkUserForSubscription and doesUserHaveSubscription: a picked row whose
     * partner is not listed counts as no subscription there. The list includes one partner (type
     * 15) that no subdomain maps to, so it comes only from account data.
     */
    public static boolean isKnownPartner(String partnerName) {
        return "rostelecom_premium".equals(partnerName) ||
                "megafon_audio".equals(partnerName) ||
                "megafon".equals(partnerName) ||
                "rostelecom".equals(partnerName) ||
                "rostelecom_audio".equals(partnerName) ||
                "rostelecom_all".equals(partnerName) ||
                "megafon_all".equals(partnerName) ||
                "yota_audio".equals(partnerName) ||
                "yota".equals(partnerName) ||
                "aonebel".equals(partnerName) ||
                "kcell".equals(partnerName) ||
                "tinkoff".equals(partnerName) ||
                "inlab".equals(partnerName) ||
                "lifebel".equals(partnerName) ||
                "megafon_premium".equals(partnerName) ||
                "azercellaudio".equals(partnerName) ||
                "azercell".equals(partnerName) ||
                "beelineru".equals(partnerName) ||
                "beelineru_audio".equals(partnerName) ||
                "beelineru_premium".equals(partnerName) ||
                "beelineru_all".equals(partnerName) ||
                "litres".equals(partnerName);
    }

    /**
     * Styles the tab header's logo and name for the picked subscription. It returns early, leaving
     * the views untouched, when the view is null, when type is 0 or when type is outside the
     * listed cases.
     */
    public static void bindTabHeader(@Nullable View headerView, String tabTag) {
        if (headerView == null) {
            return;
        }
        // Status and type are computed separately. Each call rebuilds the row list and picks
        // again, and only the type pick passes the saved partner preference.
        int status = getSubscriptionStatus(tabTag);
        int type = getSubscriptionType(tabTag);

        // With no picked row the header is left as it was. Nothing is reset, so a previous
        // partner's colour and logo stay in place.
        if (status != HAS_NO_SUBSCRIPTION) {
            ImageView subscriptionLogo = headerView.findViewById(R.id.iv_my_books_subscription_tab_header);
            TextView subscriptionName = headerView.findViewById(R.id.tv_my_books_subscription_tab_header);
            // Cases that have no logo clear the drawable and set this to false, so the ImageView
            // is hidden below instead of leaving a blank gap.
            boolean hasHeaderLogo = true;
            // Types are grouped by partner family. For example 1, 3, 7 and 15 share one logo and
            // colour, and 2, 4, 5 and 6 share another; the numbering comes from
            // getSubscriptionType.
            switch (type) {
                // Type 0 means no row was picked or its partner was unmapped. The method logs and
                // leaves before any visibility is changed.
                case 0:
                    Timber.w("No main subscription banner for subscription %d", type);
                    return;
                case 1:
                case 3:
                case 7:
                case 15:
                    subscriptionLogo.setImageResource(R.drawable.megafon_dots);
                    subscriptionName.setTextColor(headerView.getResources().getColor(R.color.megafon_green));
                    break;
                case 2:
                case 4:
                case 5:
                case 6:
                    subscriptionLogo.setImageResource(R.drawable.ic_rostelecom_tab_header);
                    subscriptionName.setTextColor(headerView.getResources().getColor(R.color.rostelecom_default));
                    break;
                case 8:
                case 9:
                    subscriptionName.setTextColor(headerView.getResources().getColor(R.color.yota_default));
                    subscriptionLogo.setImageResource(R.drawable.ic_yota_tab_header);
                    break;
                case 10:
                    subscriptionName.setTextColor(headerView.getResources().getColor(R.color.aone_default));
                    subscriptionLogo.setImageDrawable(null);
                    hasHeaderLogo = false;
                    break;
                case 11:
                    subscriptionName.setTextColor(headerView.getResources().getColor(R.color.kcell_default));
                    subscriptionLogo.setImageDrawable(null);
                    hasHeaderLogo = false;
                    break;
                case 17:
                case 16:
                    subscriptionName.setTextColor(headerView.getResources().getColor(R.color.azercell_default));
                    subscriptionLogo.setImageResource(R.drawable.ic_azercell_tab_header);
                    break;
                case 13:
                case 14:
                    subscriptionName.setTextColor(headerView.getResources().getColor(R.color.accent));
                    subscriptionLogo.setImageDrawable(null);
                    hasHeaderLogo = false;
                    break;
                case 22:
                    subscriptionName.setTextColor(headerView.getResources().getColor(R.color.player_control_color));
                    subscriptionLogo.setImageDrawable(ContextCompat.getDrawable(subscriptionName.getContext(), R.drawable.ic_subscription_litres_my_books_tab_logo));
                    break;
                case 12:
                case 18:
                case 19:
                case 20:
                case 21:
                    subscriptionName.setTextColor(headerView.getResources().getColor(R.color.highEmphasis));
                    subscriptionLogo.setImageDrawable(null);
                    hasHeaderLogo = false;
                    break;
                default:
                    return;
            }
            // Reached only by the handled cases. Setting visibility both ways matters because the
            // same header view may be rebound after the partner changes.
            if (!hasHeaderLogo) {
                subscriptionLogo.setVisibility(View.GONE);
            } else {
                subscriptionLogo.setVisibility(View.VISIBLE);
            }
            if (type == 22) {
                Timber.w("No main subscription banner for subscription %d", type);
            }
        }

    }

    /**
     * It checks if user has active subscription, and if not - deletes all books with given subscription type.
     *
     * @param user User that needs to check.
     */
    public static void checkUserForSubscription(User user, String tabTag) {
        // A null user makes the whole check a no-op, so no books are deleted and no preference is
        // touched.
        if (user != null) {
            boolean hasActiveSubscription = false;
            boolean hasSubscription = true;
            // Stays 0 unless the picked row has a whitelisted partner and status 1. That 0 is what
            // triggers deletion below, so an inactive or unknown row always leads to deleting the
            // tag's books.
            long validTillInMillis = 0;
            ArrayList<SubscriptionTele> subscrs = getSubscrs(user);
            if (subscrs != null && subscrs.size() > 0) {
                // The partner preference is not passed, so this picks the first fitting row, not
                // the one the user chose.
                SubscriptionTele subscr = getFirstActualSubscription(subscrs, tabTag, null);

                if (subscr != null &&
                        isKnownPartner(subscr.getSubscriptionPartner())) {
                    if (subscr.getStatus() == 1) {
                        hasActiveSubscription = true;
                        // Math.max clamps a negative expiry to 0, which the check below treats
                        // like having no subscription.
                        validTillInMillis = Math.max(0, subscr.getSubscriptionValidTill());
                    }
                } else {
                    hasSubscription = false;
                }
            } else {
                hasSubscription = false;
            }

            // Deletes when there is no active row, or when the expiry is more than one day in the
            // past. For example, validTill 1,000,000 and now 90,000,000 gives -89,000,000 <
            // -86,400,000, so the books are deleted; at now 87,000,000 the difference is
            // -86,000,000 and they are kept.
            if (validTillInMillis == 0 || validTillInMillis - LTTimeUtils.getCurrentTime()
                    < -TimeUnit.DAYS.toMillis(1)) {
                Timber.i("User doesn't have renewed subscription. Delete books");
                LTBookDownloadManager.INSTANCE.deleteBooksBySubscription(tabTag);
            }

            // Once a subscription is active again, a stored "don't remind" choice is cleared
            // through the use case from Koin, so a later lapse can show reminders again.
            if (hasActiveSubscription && LTPreferences.getInstance().getBoolean("ru.calvovel.android.subscription.dont_remind", false)) {
                KoinJavaComponent.<ClearDontRemindSubscriptionStatusUseCase>get(ClearDontRemindSubscriptionStatusUseCase.class).invokeFromJava();
            }
        }
    }

    /**
     * The text tab is checked only in the united app; the audio tab is checked in every build.
     */
    public static void checkUserSubscriptionRelevance(User user) {
        if (LitresApp.getInstance().isUnitedApp()) {
            checkUserForSubscription(user, "text");
        }
        checkUserForSubscription(user, "audio");
    }

    /**
     * Saves the user's partner choice. getSubscriptionType reads this key as the preferred
     * partner, so after this call type-based lookups favour this partner when the user has several
     * rows.
     */
    public static void chooseSpecificPartnerName(String partnerName) {
        LTPreferences.getInstance().putString("ru.calvovel.android.utils.SubscriptionHelper.PREF_CURRENT_SUBSCRIPTION_PARTNER_NAME", partnerName);
        // The domain helper and the offers manager are updated right after the preference, so code
        // reacting to either sees the new partner already stored.
        LTDomainHelper.getInstance().setSubscriptionDomain(partnerName);
        LTOffersManager.INSTANCE.notifyMegafonOfferChange();
    }

    /**
     * Removes the reminder, banner, domain-flag, read-app and onboarding keys. Removing the domain
     * flag makes isSubscriptionDomain false until it is set again.
     */
    public static void clearOnLogout() {
        LTPreferences.getInstance().remove("ru.calvovel.android.subscription.dont_remind");
        LTPreferences.getInstance().remove("ru.calvovel.android.banner.megafon");
        LTPreferences.getInstance().remove("ru.calvovel.android.domain.megafon");
        LTPreferences.getInstance().remove("ru.calvovel.android.PREF_READ_FREE_MEGAFON_READ_APP_SHOWN");
        LTPreferences.getInstance().remove("ru.calvovel.android.PREF_SUBSCRIPTION_ONBOARDING_STEP");
        // The "any" tag is passed to the download manager so that books of every subscription kind
        // are removed at logout.
        LTBookDownloadManager.INSTANCE.deleteBooksBySubscription("any");
    }

    /**
     * @return {@code true} if user has active subscription, or a not renewed one while "don't remind" mode is off
     */
    public static boolean doesUserHaveSubscription(String tabTag) {
        // Respects the silent mode: a not-renewed subscription still counts unless the user chose
        // "don't remind".
        return doesUserHaveSubscription(tabTag, false);
    }

    /**
     * Runs at most one of the three actions, chosen by the subscription status for the tag and the
     * stored domain flag. No action runs when there is no subscription, or when the flag holds a
     * value other than 0 or 1.
     */
    public static void executeSubscriptionAction(Action0 megafonAction, Action0 hasnoSubscrAction,
                                                 Action0 hasSubscrAction, String tag) {
        // The same key that isSubscriptionDomain reads, but only the values 0 and 1 are handled
        // here.
        int isMegafonDomain = LTPreferences.getInstance().getInt("ru.calvovel.android.domain.megafon", 0);
        int subStatus = getSubscriptionStatus(tag);

        // Not renewed with flag 1 runs the first action; valid or not renewed with flag 0 runs the
        // second; valid with flag 1 runs the third.
        if (subStatus == SUBSCRIPTION_IS_NOT_RENEWED && isMegafonDomain == 1) {
            megafonAction.call();
        } else if ((subStatus == SUBSCRIPTION_IS_VALID || subStatus == SUBSCRIPTION_IS_NOT_RENEWED)
                && isMegafonDomain == 0) {
            hasnoSubscrAction.call();
        } else if (subStatus == SUBSCRIPTION_IS_VALID && isMegafonDomain == 1) {
            hasSubscrAction.call();
        }
    }

    /**
     * Returns -1 when there is no subscription or for any type not listed, including 0, so callers
     * must check before using it as a resource id.
     */
    public static int getBookCardDetailsLogoDrawable(String tag) {
        int subscriptionStatus = getSubscriptionStatus(tag);
        int subscriptionType = getSubscriptionType(tag);
        if (subscriptionStatus == HAS_NO_SUBSCRIPTION) {
            return -1;
        }

        switch (subscriptionType) {
            case 8:
            case 9:
                return R.drawable.ic_yota_button_logo;
            case 1:
            case 3:
            case 15:
            case 7:
                return R.drawable.label_megafon_pay_by_click;
            case 2:
            case 4:
            case 6:
            case 5:
                return R.drawable.ic_rostelecom_button_logo;
            case 12:
                return R.drawable.ic_tinkoff_button_logo;
            case 22:
                return R.drawable.ic_subscription_litres_btn_logo;
            default:
                return -1;
        }
    }

    @DrawableRes
    public static int getBottomBannerResource(String tag) {
        int type = getSubscriptionType(tag);
        // One-element array so the action objects, which get the array, can write a result that
        // this method then reads; it stays -1 when no action runs or the type is not in one of the
        // five groups.
        final int[] drawable = {-1};
        if (type == 1 || type == 3 || type == 7 || type == 15) {
            executeSubscriptionAction(new MegafonBookCardLogoMegafonAction(drawable),
                    new MegafonBookCardLogoNoDomainAction(drawable), new MegafonBookCardLogoDomainAction(drawable), tag);
        } else if (type == 2 || type == 4 || type == 6 || type == 5) {
            executeSubscriptionAction(new RostelecomBookCardLogoMegafonAction(drawable),
                    new RostelecomBookCardLogoNoDomainAction(drawable), new RostelecomBookCardLogoDomainAction(drawable), tag);
        } else if (type == 8 || type == 9) {
            executeSubscriptionAction(new YotaBookCardLogoMegafonAction(drawable),
                    new YotaBookCardLogoNoDomainAction(drawable), new YotaBookCardLogoDomainAction(drawable), tag);
        } else if (type == 10) {
            executeSubscriptionAction(new AoneEmptyStateLogoMegafonAction(drawable),
                    new AoneEmptyStateLogoNoDomainAction(drawable), new AoneEmptyStateLogoDomainAction(drawable), tag);
        } else if (type == 11) {
            executeSubscriptionAction(new KcellEmptyStateLogoMegafonAction(drawable),
                    new KcellEmptyStateLogoNoDomainAction(drawable), new KcellEmptyStateLogoDomainAction(drawable), tag);
        }
        // Read only after executeSubscriptionAction returns; the actions run synchronously on this
        // thread through Action0.call.
        return drawable[0];
    }

    @StringRes
    public static int getBottomBannerContentDescription(String tag) {
        int type = getSubscriptionType(tag);
        // Same holder pattern as getBottomBannerResource; types 14 and 22 and type 0 are not in
        // the list, so for them the result stays -1.
        final int[] desc = {-1};
        if (type == 1 || type == 3 || type == 7 || type == 2 || type == 4 || type == 6 || type == 5
                || type == 8 || type == 15 || type == 9 || type == 10 || type == 11 ||
                type == 12 || type == 13 || type == 17 || type == 16 || type == 18 || type == 19 ||
                type == 21 || type == 20) {
            executeSubscriptionAction(new BannerContentDescriptionMegafonAction(desc),
                    new BannerContentDescriptionNoDomainAction(desc), new BannerContentDescriptionDomainAction(desc), tag);
        }
        return desc[0];
    }

    @DrawableRes
    public static int getButtonBackground(String tag) {
        // Only types 11, 13 and 14 get a background. Every other case gives -1, so the caller
        // keeps its default.
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status == HAS_NO_SUBSCRIPTION) {
            return -1;
        }
        if (type == 11) {
            return R.drawable.bg_get_by_subscription_kcell;
        } else if (type == 13 || type == 14) {
            return R.drawable.btn_orange;
        }
        return -1;
    }

    /**
     * Returns a colour resource id, not a resolved colour: black for type 12 and the four types
     * matched by isBeelineSubscription when a row exists, white otherwise.
     */
    public static int getButtonTextColor(String tag) {
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status != HAS_NO_SUBSCRIPTION && (type == 12 || isBeelineSubscription(type))) {
            return R.color.black;
        }

        return R.color.white;
    }

    /**
     * Always judges the "any" tag. Green is the default, and orange is used only when the picked
     * row has type 1, 3 or 7.
     */
    public static int getBuyButtonBookCardColor() {
        String tag = "any";
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status == HAS_NO_SUBSCRIPTION) {
            return R.drawable.btn_green;
        }
        if (type == 1 || type == 3 || type == 7) {
            return R.drawable.btn_orange;
        }
        return R.drawable.btn_green;
    }

    /**
     * The user's operator subscriptions as SubscriptionTele rows (same id, valid-till, partner and
     * status); core User keeps them as OperatorSubscription since the Room migration. Null when
     * there is no user.
     */
    @Nullable
    public static ArrayList<SubscriptionTele> getSubscrs(@Nullable User user) {
        // A new list is built on every call, so edits to it never reach the User, and callers that
        // call this twice get two separate lists.
        if (user == null) {
            return null;
        }
        ArrayList<SubscriptionTele> subscrs = new ArrayList<>();
        for (OperatorSubscription operatorSubscription : user.getOperatorSubscriptions()) {
            subscrs.add(new SubscriptionTele(operatorSubscription.getId(), operatorSubscription.getValidTill(),
                    operatorSubscription.getSubscriptionPartner(), operatorSubscription.getStatus()));
        }
        return subscrs;
    }

    /**
     * Counts active rows whose partner is in AUDIO_SUBSCRIPTIONS. showChooseSubscriptionProvider
     * uses the result to decide whether the user must pick a provider.
     */
    public static int getCountActualSubscriptions(List<SubscriptionTele> subscrs) {
        int allSubsrCount = 0;
        int subsrCount = 0;
        for (SubscriptionTele subscrTele : subscrs) {
            String partnerName = subscrTele.getSubscriptionPartner();
            // A row counts only with a non-null partner, status 1 and membership in that set;
            // inactive rows and rows for partners outside the set are ignored.
            if (partnerName != null && subscrTele.getStatus() == 1 &&
                    SubscriptionPartnerName.AUDIO_SUBSCRIPTIONS.contains(partnerName)) {
                subsrCount++;
                if ("rostelecom_all".equals(partnerName)
                        || "megafon_all".equals(partnerName)
                        || "beelineru_all".equals(partnerName)) {
                    allSubsrCount++;
                }
            }
        }
        // Two or more hybrid ("_all") rows are counted as half their number, rounded down. For
        // example, two hybrid rows and one other give 3 - 2 + 1 = 2; three hybrid rows alone give
        // 3 - 3 + 1 = 1; a single hybrid row keeps the plain count.
        return allSubsrCount > 1 ? subsrCount - allSubsrCount + allSubsrCount / 2 : subsrCount;
    }

    /**
     * Empty-state logo for the picked type; types 13 and 14 get a transparent drawable rather than
     * -1, so the caller still sets an image.
     */
    @DrawableRes
    public static int getEmptyStateLogo(String tag) {
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status == HAS_NO_SUBSCRIPTION) {
            return -1;
        }

        switch (type) {
            case 12:
                return R.drawable.ic_tinkoff_empty_state_logo;
            case 10:
                return R.drawable.ic_aone_empty_state_logo;
            case 16:
            case 17:
                return R.drawable.ic_azercell_empty_state_logo;
            case 11:
                return R.drawable.ic_kcell_empty_logo;
            case 13:
            case 14:
                return R.drawable.btn_transparent;
        }
        return -1;
    }

    /**
     * Edits the given params in place and returns the same object, so the caller's layout params
     * change even if the return value is ignored.
     */
    public static ViewGroup.MarginLayoutParams getEmptyStateLogoParams(@NonNull Context context,
                                                                       String tag,
                                                                       ViewGroup.MarginLayoutParams params) {
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status == HAS_NO_SUBSCRIPTION) {
            // With no subscription the small-logo margin and height are used, the same values as
            // the default case below.
            params.topMargin = (int) context.getResources().getDimension(R.dimen.subscription_empty_state_small_logo_top_margin);
            params.height = (int) context.getResources().getDimension(R.dimen.subscription_empty_state_small_logo_height);
            return params;
        }
        switch (type) {
            case 12:
                params.topMargin = (int) context.getResources().getDimension(R.dimen.subscription_empty_state_medium_logo_top_margin);
                params.height = (int) context.getResources().getDimension(R.dimen.subscription_empty_state_medium_logo_height);
                break;
            case 13:
            case 14:
                params.topMargin = (int) context.getResources().getDimension(R.dimen.subscription_empty_state_small_logo_top_margin);
                // Height 0 pairs with the transparent drawable that getEmptyStateLogo returns for
                // these types, so the logo takes no vertical space.
                params.height = 0;
                break;
            default:
                params.topMargin = (int) context.getResources().getDimension(R.dimen.subscription_empty_state_small_logo_top_margin);
                params.height = (int) context.getResources().getDimension(R.dimen.subscription_empty_state_small_logo_height);
                break;
        }
        return params;
    }

    @Nullable
    public static SubscriptionTele getFirstActualSubscription(
            @Nullable List<SubscriptionTele> subscrs, String tabTag, String baseSubscriptionName) {
        // Returns null for a null list. The read-app branch and the final fallback may return a
        // row with any status, which is why callers check status themselves.
        SubscriptionTele subscription = null;
        if (subscrs == null) {
            return subscription;
        }
        // The read-app build ignores the domain and the preferred name and takes the first row
        // whose partner is in this fixed list, in list order, whatever its status.
        if (LitresApp.getInstance().isReadApp()) {
            for (SubscriptionTele subscriptionTele : subscrs) {
                String partnerName = subscriptionTele.getSubscriptionPartner();
                if ("megafon".equals(partnerName) ||
                        "litres".equals(partnerName) ||
                        "rostelecom".equals(partnerName) ||
                        "rostelecom_premium".equals(partnerName) ||
                        "rostelecom_all".equals(partnerName) ||
                        "megafon_all".equals(partnerName) ||
                        "yota".equals(partnerName) ||
                        "aonebel".equals(partnerName) ||
                        "kcell".equals(partnerName) ||
                        "tinkoff".equals(partnerName) ||
                        "inlab".equals(partnerName) ||
                        "lifebel".equals(partnerName) ||
                        "megafon_premium".equals(partnerName) ||
                        "azercell".equals(partnerName) ||
                        "beelineru_all".equals(partnerName) ||
                        "beelineru".equals(partnerName) ||
                        "beelineru_premium".equals(partnerName)
                ) {
                    return subscriptionTele;
                }
            }
            return null;
        }
        String domainNameType = null;
        // When the domain flag is set, the method works out which partner the current domain
        // serves, first from the saved last domain and else from the endpoint URL.
        boolean isSubscriptionDomain = isSubscriptionDomain();
        if (isSubscriptionDomain) {
            // A non-empty saved domain subscription wins over parsing the URL; an empty string
            // counts as missing through TextUtils.isEmpty.
            if (!TextUtils.isEmpty(LTPreferences.getInstance().getString("ru.calvovel.android.domain.megafon.PREF_LAST_DOMAIN_SUBSCRIPTION", null))) {
                domainNameType = LTPreferences.getInstance().getString("ru.calvovel.android.domain.megafon.PREF_LAST_DOMAIN_SUBSCRIPTION", null);
            } else {
                final Matcher m = DOMAIN_FETCHER_PATTERN.matcher(LTDomainHelper.getInstance().getChangedEndpoint().getUrl());
                // groupCount comes from the pattern and is always 1 here, so in practice this
                // branch turns on find alone.
                if (m.find() && m.groupCount() > 0) {
                    String subDomain = m.group(1);
                    domainNameType = getPartnerFromDomain(subDomain);
                } else {
                    // Side effect of a read: an endpoint URL that does not match clears the domain
                    // flag, so later calls to isSubscriptionDomain return false.
                    LTPreferences.getInstance().putInt("ru.calvovel.android.domain.megafon", 0);
                }
            }

        }
        // First pass. Inactive rows are skipped unless their partner equals the domain's partner,
        // so a lapsed subscription for the current domain can still be picked.
        for (SubscriptionTele subscriptionTele : subscrs) {
            String partnerName = subscriptionTele.getSubscriptionPartner();
            if (subscriptionTele.getStatus() != 1
                    && (partnerName == null || !partnerName.equals(domainNameType))) {
                continue;
            }

            // Only partners in AUDIO_SUBSCRIPTIONS are candidates in this pass; other rows never
            // become the result here.
            if (SubscriptionPartnerName.AUDIO_SUBSCRIPTIONS.contains(partnerName)) {
                // With a known domain partner, every other candidate is skipped, so only rows of
                // that partner remain.
                if (domainNameType != null && !domainNameType.equals(partnerName)) {
                    continue;
                }
                // The preferred name returns at once even if an earlier row was already kept, so a
                // saved partner choice beats list order.
                if (baseSubscriptionName != null && baseSubscriptionName.equals(partnerName)) {
                    return subscriptionTele;
                }
                // Otherwise the first candidate is kept, so list order decides between equal rows.
                if (subscription == null) {
                    subscription = subscriptionTele;
                }
            }
        }

        if (subscription != null) {
            return subscription;
        }

        // Fallback pass: the first row in the set regardless of status and domain, so a user with
        // only lapsed rows still gets a row, which status lookups report as not renewed.
        for (SubscriptionTele subscriptionTele : subscrs) {
            String partnerName = subscriptionTele.getSubscriptionPartner();
            if (SubscriptionPartnerName.AUDIO_SUBSCRIPTIONS.contains(partnerName)) {
                return subscriptionTele;
            }
        }

        return null;
    }

    @Nullable
    public static Pair<String, String> getPartnerNamePair(Context context, String partnerName) {
        if ("rostelecom".equals(partnerName)) {
            return new Pair<>(partnerName, context
                    .getString(R.string.subscription_domain_title_rostelecom_template,
                            context.getString(R.string.subscription_domain_title_base)));
        } else if ("rostelecom_audio".equals(partnerName)) {
            return new Pair<>(partnerName, context
                    .getString(R.string.subscription_domain_title_rostelecom_template,
                            context.getString(R.string.subscription_domain_title_audio)));
        } else if ("megafon_audio".equals(partnerName)) {
            return new Pair<>(partnerName, context
                    .getString(R.string.subscription_domain_title_megafon_template,
                            context.getString(R.string.subscription_domain_title_audio)));
        } else if ("megafon".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_megafon_template,
                            context.getString(R.string.subscription_domain_title_base)));
        } else if ("megafon_premium".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_megafon_template,
                            context.getString(R.string.subscription_domain_title_premium)));
        } else if ("rostelecom_premium".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_rostelecom_template,
                            context.getString(R.string.subscription_domain_title_premium)));
        } else if ("rostelecom_all".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_rostelecom_template,
                            context.getString(R.string.subscription_domain_title_hybrid)));
        } else if ("megafon_all".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_megafon_template,
                            context.getString(R.string.subscription_domain_title_hybrid)));
        } else if ("yota".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_yota_template,
                            context.getString(R.string.search_tab_title_books)));
        } else if ("yota_audio".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_yota_template,
                            context.getString(R.string.search_header_audiobooks)));
        } else if ("aonebel".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_aone_template,
                            context.getString(R.string.search_tab_title_books)));
        } else if ("kcell".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_kcell_template,
                            context.getString(R.string.search_tab_title_books)));
        } else if ("tinkoff".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_tinkoff_template,
                            context.getString(R.string.search_tab_title_books)));
        } else if ("beelineru".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_beeline_template,
                            context.getString(R.string.subscription_domain_title_standart)));
        } else if ("beelineru_audio".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_beeline_template,
                            context.getString(R.string.search_header_audiobooks)));
        } else if ("beelineru_all".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_beeline_template,
                            context.getString(R.string.subscription_domain_title_all)));
        } else if ("beelineru_premium".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_beeline_template,
                            context.getString(R.string.subscription_domain_title_premium)));
        } else if ("inlab".equals(partnerName)) {
            // These two partners use a template with no argument, so the title does not name a
            // kind.
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_inlab_template));
        } else if ("lifebel".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_lifebel_template));
        } else if ("azercell".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_azercell_template,
                            context.getString(R.string.search_tab_title_books)));
        } else if ("azercellaudio".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_azercell_template,
                            context.getString(R.string.search_header_audiobooks)));
        } else if ("litres".equals(partnerName)) {
            return new Pair<>(partnerName,
                    context.getString(R.string.subscription_domain_title_litres_template,
                            context.getString(R.string.search_header_books)));
        }

        return null;
    }

    /**
     * Search label drawable by type; -1 for no subscription and for types 0, 13, 14, 18 to 22.
     */
    @DrawableRes
    public static int getSearchLogoDrawable(String tag) {
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status == HAS_NO_SUBSCRIPTION) {
            return -1;
        }

        switch (type) {
            case 8:
            case 9:
                return R.drawable.bg_yota_search_label;
            case 1:
            case 3:
            case 15:
            case 7:
                return R.drawable.megafon_logo_green;
            case 2:
            case 4:
            case 6:
            case 5:
                return R.drawable.bg_rostelecom_search_label;
            case 12:
                return R.drawable.bg_tinkoff_search_label;
            case 16:
            case 17:
                return R.drawable.bg_azercell_search_label;
            case 10:
                return R.drawable.bg_aone_search_label;
            case 11:
                return R.drawable.bg_kcell_search_label;
        }

        return -1;
    }

    /**
     * Resolves an actual colour value through ContextCompat. -1 is returned for no subscription
     * and for type 0 or any unlisted type.
     */
    @ColorInt
    public static int getSubscriptionColor(@NonNull Context context, String tag) {
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status == HAS_NO_SUBSCRIPTION) {
            return -1;
        }

        switch (type) {
            case 1:
            case 3:
            case 15:
            case 7:
                return ContextCompat.getColor(context, R.color.megafon_green);
            case 8:
            case 9:
                return ContextCompat.getColor(context, R.color.yota_default);
            case 2:
            case 4:
            case 6:
            case 5:
                return ContextCompat.getColor(context, R.color.rostelecom_default);
            case 12:
                return ContextCompat.getColor(context, R.color.tinkoff_dark);
            case 10:
                return ContextCompat.getColor(context, R.color.aone_default);
            case 18:
            case 20:
            case 21:
            case 19:
                return ContextCompat.getColor(context, R.color.beeline_default);
            case 13:
            case 14:
                return ContextCompat.getColor(context, R.color.inlab_default);
            case 11:
                return ContextCompat.getColor(context, R.color.kcell_default);
            case 17:
            case 16:
                return ContextCompat.getColor(context, R.color.azercell_default);
            case 22:
                return ContextCompat.getColor(context, R.color.india_green);
            default:
                return -1;
        }
    }

    /**
     * Types 13, 14 and 22 get the accent colour on the my-books tab; every other case falls
     * through to getSubscriptionColor, which repeats the status and type lookups.
     */
    @ColorInt
    public static int getSubscriptionColorForMyBookTab(@NonNull Context context, String tag) {
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status != HAS_NO_SUBSCRIPTION && (type == 13 || type == 14)) {
            return ContextCompat.getColor(context, R.color.accent);
        } else if (status != HAS_NO_SUBSCRIPTION && type == 22) {
            return ContextCompat.getColor(context, R.color.accent);
        }

        return getSubscriptionColor(context, tag);
    }

    /**
     * Main-tab variant: type 12 and the four types of isBeelineSubscription use the high-emphasis
     * colour, type 22 uses accent, and the rest defer to getSubscriptionColor.
     */
    @ColorInt
    public static int getSubscriptionColorMainTab(@NonNull Context context, String tag) {
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status != HAS_NO_SUBSCRIPTION && (type == 12 || isBeelineSubscription(type))) {
            return ContextCompat.getColor(context, R.color.highEmphasis);
        } else if (status != HAS_NO_SUBSCRIPTION && type == 22) {
            return ContextCompat.getColor(context, R.color.accent);
        }
        return getSubscriptionColor(context, tag);
    }

    /**
     * Display name by type; null for no subscription, for types 13 and 14 and for type 0, so
     * callers must handle a missing name.
     */
    @Nullable
    public static String getSubscriptionName(Context context, String tag) {
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status == HAS_NO_SUBSCRIPTION) {
            return null;
        }

        switch (type) {
            case 1:
            case 3:
            case 15:
            case 7:
                return context.getString(R.string.subscription_megafon_name);
            case 8:
            case 9:
                return context.getString(R.string.subscription_yota_name);
            case 2:
            case 4:
            case 6:
            case 5:
                return context.getString(R.string.subscription_rostelecom_name);
            case 12:
                return context.getString(R.string.subscription_tinkoff_name);
            case 18:
            case 20:
            case 21:
            case 19:
                return context.getString(R.string.subscription_beeline_name);
            case 10:
                return context.getString(R.string.subscription_aone_name);
            case 17:
            case 16:
                return context.getString(R.string.subscription_azercell_name);
            case 11:
                return context.getString(R.string.subscription_kcell_name);
            case 22:
                return context.getString(R.string.subscription_litres_name);
            case 13:
            case 14:
            default:
                return null;
        }
    }

    /**
     * Reduces the row picked without a preferred name to one of the three status constants; a null
     * user or an empty list gives HAS_NO_SUBSCRIPTION.
     */
    public static int getSubscriptionStatus(String tag) {
        User user = AccountManager.getInstance().getUser();
        if (user != null) {
            ArrayList<SubscriptionTele> subscrs = getSubscrs(user);
            if (subscrs != null && subscrs.size() > 0) {
                SubscriptionTele subscr = SubscriptionHelper.getFirstActualSubscription(subscrs, tag, null);
                if (subscr != null) {
                    // Any status other than 1, including 0 or negative values, is reported as
                    // SUBSCRIPTION_IS_NOT_RENEWED.
                    if (subscr.getStatus() == 1) {
                        return SUBSCRIPTION_IS_VALID;
                    }
                    return SUBSCRIPTION_IS_NOT_RENEWED;
                }
            }
        }
        return HAS_NO_SUBSCRIPTION;
    }

    /**
     * Maps the picked row's partner to a number from 1 to 22; these numbers are what every switch
     * in this class tests.
     */
    public static int getSubscriptionType(String tag) {
        User user = AccountManager.getInstance().getUser();
        if (user != null) {
            ArrayList<SubscriptionTele> subscrs = getSubscrs(user);
            if (subscrs != null && subscrs.size() > 0) {
                // The saved partner choice from chooseSpecificPartnerName is passed as the
                // preferred name, so with several rows the chosen partner's type is returned.
                SubscriptionTele subscr = SubscriptionHelper.getFirstActualSubscription(subscrs, tag,
                        LTPreferences.getInstance().getString("ru.calvovel.android.utils.SubscriptionHelper.PREF_CURRENT_SUBSCRIPTION_PARTNER_NAME", null));
                if (subscr != null) {
                    // A row with status 0 still yields its type, so callers that need an active
                    // subscription pair this with getSubscriptionStatus.
                    if ("megafon".equals(subscr.getSubscriptionPartner())) {
                        return 1;
                    } else if ("megafon_audio".equals(subscr.getSubscriptionPartner())) {
                        return 3;
                    } else if ("rostelecom".equals(subscr.getSubscriptionPartner())) {
                        return 2;
                    } else if ("rostelecom_audio".equals(subscr.getSubscriptionPartner())) {
                        return 4;
                    } else if ("rostelecom_premium".equals(subscr.getSubscriptionPartner())) {
                        return 5;
                    } else if ("rostelecom_all".equals(subscr.getSubscriptionPartner())) {
                        return 6;
                    } else if ("megafon_all".equals(subscr.getSubscriptionPartner())) {
                        return 7;
                    } else if ("yota".equals(subscr.getSubscriptionPartner())) {
                        return 8;
                    } else if ("yota_audio".equals(subscr.getSubscriptionPartner())) {
                        return 9;
                    } else if ("aonebel".equals(subscr.getSubscriptionPartner())) {
                        return 10;
                    } else if ("kcell".equals(subscr.getSubscriptionPartner())) {
                        return 11;
                    } else if ("tinkoff".equals(subscr.getSubscriptionPartner())) {
                        return 12;
                    } else if ("inlab".equals(subscr.getSubscriptionPartner())) {
                        return 13;
                    } else if ("lifebel".equals(subscr.getSubscriptionPartner())) {
                        return 14;
                    } else if ("megafon_premium".equals(subscr.getSubscriptionPartner())) {
                        return 15;
                    } else if ("azercell".equals(subscr.getSubscriptionPartner())) {
                        return 16;
                    } else if ("azercellaudio".equals(subscr.getSubscriptionPartner())) {
                        return 17;
                    } else if ("beelineru".equals(subscr.getSubscriptionPartner())) {
                        return 18;
                    } else if ("beelineru_audio".equals(subscr.getSubscriptionPartner())) {
                        return 19;
                    } else if ("beelineru_premium".equals(subscr.getSubscriptionPartner())) {
                        return 20;
                    } else if ("beelineru_all".equals(subscr.getSubscriptionPartner())) {
                        return 21;
                    } else if ("litres".equals(subscr.getSubscriptionPartner())) {
                        return 22;
                    }
                }
            }
        }
        // 0 covers no user, no rows, no picked row and a partner not in the table.
        return 0;
    }

    /**
     * The four type numbers 18 to 21, matching the four partner strings that map to them in
     * getSubscriptionType.
     */
    public static boolean isBeelineSubscription(int type) {
        return type == 18 || type == 19 || type == 21 || type == 20;
    }

    /**
     * First is the switch track selector and second the thumb selector for the picked type; null
     * for no subscription or type 0.
     */
    @Nullable
    public static Pair<Integer, Integer> getSwitchTrackResource(String tag) {
        int status = getSubscriptionStatus(tag);
        int type = getSubscriptionType(tag);
        if (status == HAS_NO_SUBSCRIPTION) {
            return null;
        }
        switch (type) {
            case 8:
            case 9:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_yota,
                        R.drawable.bg_choose_domain_thumb_yota_selector);
            case 1:
            case 3:
            case 15:
            case 7:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_megafon,
                        R.drawable.bg_choose_domain_thumb_megafon_selector);
            case 2:
            case 4:
            case 6:
            case 5:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_rostelecom,
                        R.drawable.bg_choose_domain_thumb_rostelecom_selector);
            case 12:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_tinkoff,
                        R.drawable.bg_choose_domain_thumb_tinkoff_selector);
            case 10:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_aone,
                        R.drawable.bg_choose_domain_thumb_aone_selector);
            case 17:
            case 16:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_azercell,
                        R.drawable.bg_choose_domain_thumb_azercell_selector);
            case 18:
            case 20:
            case 21:
            case 19:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_beeline,
                        R.drawable.bg_choose_domain_thumb_beeline_selector);
            case 11:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_kcell,
                        R.drawable.bg_choose_domain_thumb_kcell_selector);
            case 13:
            case 14:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_inlab,
                        R.drawable.bg_choose_domain_thumb_inlab_selector);
            case 22:
                return new Pair<>(R.drawable.bg_choose_domain_track_selector_litres,
                        R.drawable.bg_choose_domain_thumb_litres_selector);
        }
        return null;
    }

    public static boolean hasActiveRostelecomSubscription() {
        return hasRostelecomSubscription(true);
    }

    /**
     * Checks a fixed list of four partner names; with activeOnly false, rows of any status count.
     */
    public static boolean hasRostelecomSubscription(boolean activeOnly) {
        List<String> rtlcPartnerNames = Arrays.asList(
                "rostelecom_audio",
                "rostelecom_all",
                "rostelecom",
                "rostelecom_premium");
        return hasSpecificSubscription(rtlcPartnerNames, activeOnly);
    }

    /**
     * False when there is no user or no rows; otherwise true as soon as any listed name has a
     * matching row.
     */
    public static boolean hasSpecificSubscription(List<String> partnersNames, boolean activeOnly) {
        if (AccountManager.getInstance().getUser() == null) {
            return false;
        }
        List<SubscriptionTele> subscrs = getSubscrs(AccountManager.getInstance().getUser());
        if (subscrs == null || subscrs.isEmpty()) {
            return false;
        }

        // Names are tried in list order and the loop stops at the first hit, so the order only
        // affects speed, not the result.
        for (String partnerName : partnersNames) {
            // The lambda captures partnerName and activeOnly and is built before the null check,
            // but it is only invoked inside find, after that check has passed.
            Function1<SubscriptionTele, Boolean> predicate = subscr -> partnerName.equals(subscr.getSubscriptionPartner())
                    && (!activeOnly || subscr.getStatus() == 1);
            // A null entry in partnersNames is skipped rather than matched.
            if (partnerName != null && UtilsKotlin.Companion.find(subscrs, predicate) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the book is flagged available by subscription, or when it is audio and its current
     * chapter index is among the locally stored chapters and is not -1.
     */
    public static boolean isBookAvailableBySubscription(BookMainInfo book) {
        return book.getAvailBySubscr() == 1
                || (book.isAnyAudio() && PlayingItem.getLocalBookSources(book).contains(book.getListenPosition().getChapterIndex())
                && book.getListenPosition().getChapterIndex() != -1);
    }

    /**
     * Both the availability flag and the "got by subscription" flag must be set.
     */
    public static boolean isBookGotBySubscr(BookMainInfo book) {
        return book.getAvailBySubscr() == 1 && book.isBookGotBySubsc();
    }

    /**
     * Type 22 on the "any" tag; a null user or no rows gives type 0, hence false.
     */
    public static boolean isLitresSubscription() {
        return getSubscriptionType("any") == 22;
    }

    /**
     * Any non-zero value counts as a subscription domain, whereas executeSubscriptionAction
     * handles only 0 and 1.
     */
    public static boolean isSubscriptionDomain() {
        return LTPreferences.getInstance().getInt("ru.calvovel.android.domain.megafon", 0) != 0;
    }

    /**
     * @return {@code true} if the book's subscription is not renewed and "do not remind" mode is off
     */
    public static boolean isSubscriptionNotRenewed(BookMainInfo book) {
        // Looks only at the book's flag value 0 and the global "don't remind" key; it does not
        // consult the user's subscription rows.
        return book.getAvailBySubscr() == 0 &&
                !LTPreferences.getInstance().getBoolean("ru.calvovel.android.subscription.dont_remind", false);
    }

    /**
     * True only when the domain flag is set, the endpoint URL matches the pattern and the mapped
     * partner is in TEXT_ONLY_SUBSCRIPTIONS.
     */
    public static boolean isTextOnlySubscription() {
        if (isSubscriptionDomain()) {
            // Unlike getFirstActualSubscription, a URL that does not match does not clear the
            // domain flag here.
            final Matcher m = DOMAIN_FETCHER_PATTERN.matcher(LTDomainHelper.getInstance().getChangedEndpoint().getUrl());
            if (m.find() && m.groupCount() > 0) {
                return SubscriptionPartnerName.TEXT_ONLY_SUBSCRIPTIONS.contains(getPartnerFromDomain(m.group(1)));
            }
        }
        return false;
    }

    /**
     * Stores the current time under the key that shouldShowRemindDialog compares against, starting
     * its one-day wait.
     */
    public static void saveShownSubscriptionProblemDialogLastTime() {
        LTPreferences.getInstance().putLong("ru.calvovel.android.subscription.PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME", LTTimeUtils.getCurrentTime());
    }

    /**
     * Needs a mapped type for "any", a status other than HAS_NO_SUBSCRIPTION (so 0 or 1), and no
     * "don't remind" choice.
     */
    public static boolean shouldShowLabelInSearch() {
        return SubscriptionHelper.getSubscriptionType("any") != 0
                && SubscriptionHelper.getSubscriptionStatus("any") >= 0
                && !LTPreferences.getInstance().getBoolean("ru.calvovel.android.subscription.dont_remind", false);
    }

    /**
     * Decides whether the book card offers reading by subscription; a null book gives false.
     */
    public static boolean shouldShowReadBySubscription(@Nullable BookMainInfo book) {
        if (book == null) {
            return false;
        }
        // The tag follows the book: audio books check the audio subscription, all others the text
        // one.
        String tag = book.isAnyAudio() ? "audio" : "text";
        final User user = AccountManager.getInstance().getUser();
        // Only checks that the user has at least one row, of any partner and status.
        final boolean hasSubscription = user != null && getSubscrs(user) != null && getSubscrs(user).size() > 0;
        // A book flagged 0 counts here only while the user has rows and "don't remind" is off.
        final boolean irActiveSubscriptionOnBookCard = hasSubscription && SubscriptionHelper.isSubscriptionNotRenewed(book);
        // Alternatively a book flagged 1 counts when the tag has any picked row, valid or not
        // renewed.
        final boolean hasActualSubscription = irActiveSubscriptionOnBookCard ||
                (book.getAvailBySubscr() == 1 && SubscriptionHelper.getSubscriptionStatus(tag) != -1);
        // Preorderable, preordered, release-subscription and unavailable books never show the
        // option, whatever the subscription state.
        final boolean isAvailable = !book.isPreordered() && !book.canPreorder() && !book.canSubscribeOnRelease() && book.getIsAvailable();
        return isAvailable && (irActiveSubscriptionOnBookCard || hasActualSubscription);
    }

    public static boolean shouldShowRemindDialog() {
        // The FREE_READ configuration never shows the reminder.
        if (CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration() == AppConfiguration.FREE_READ) {
            return false;
        }

        User user = AccountManager.getInstance().getUser();
        boolean firstCondition = user != null && getSubscrs(user) != null && getSubscrs(user).size() > 0;
        boolean secondCondition = getSubscriptionStatus("any") == SUBSCRIPTION_IS_NOT_RENEWED;
        boolean thirdCondition = !LTPreferences.getInstance().getBoolean("ru.calvovel.android.subscription.dont_remind", false);
        // Strictly more than one day must have passed. With no saved time the default 0 makes the
        // gap huge, so the first reminder is allowed; if it was saved at 10:00, it is allowed
        // again only after 10:00 the next day.
        boolean fourthCondition = LTTimeUtils.getCurrentTime() -
                LTPreferences.getInstance().getLong("ru.calvovel.android.subscription.PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME", 0L)
                > SubscriptionHelper.ONE_DAY_MILLIS;

        // All four must hold: the user has rows, the "any" status is not renewed, "don't remind"
        // is off, and the one-day gap has passed.
        return (firstCondition && secondCondition && thirdCondition && fourthCondition);
    }

    /**
     * Returns false without showing anything when the dialog was already shown or the user has a
     * valid subscription; ignoring silent mode means a lapsed subscription does not block it.
     */
    public static boolean showAdsFreeMegafonDialog() {
        if (adsFreeDialogShown || doesUserHaveSubscription("any", true)) {
            return false;
        }

        // The flag is set before the dialog is queued, so a second call during display returns
        // false.
        adsFreeDialogShown = true;
        LTDialogManager.getInstance().showDialog(new MegafonReadAdsFreeDialog.Builder()
                .showSkipBtn(true)
                .build());
        return true;
    }

    /**
     * Does nothing for a null or empty list. With more than one active counted subscription the
     * user picks in a dialog; otherwise the first fitting row is applied directly.
     */
    public static void showChooseSubscriptionProvider(@Nullable PartnerNameClickListener listener, List<SubscriptionTele> subscrs) {
        if ((subscrs != null) && (subscrs.size() > 0)) {
            // The count halves hybrid rows (see getCountActualSubscriptions), so two hybrid rows
            // alone count as one and skip the dialog.
            if (SubscriptionHelper.getCountActualSubscriptions(subscrs) > 1) {
                new SelectDomainProviderDialog().show();
            } else {
                // May return a row of any status through the fallback pass; null only when no
                // row's partner is in AUDIO_SUBSCRIPTIONS.
                SubscriptionTele firstActualSubscription = getFirstActualSubscription(subscrs,
                        "any", null);
                if (firstActualSubscription == null) {
                    return;
                }
                // The choice is saved before the listener runs, so the listener already sees the
                // new preferred partner and domain.
                SubscriptionHelper.chooseSpecificPartnerName(firstActualSubscription.getSubscriptionPartner());
                if (listener != null) {
                    listener.onPartnerClicked(firstActualSubscription.getSubscriptionPartner());
                }
            }
        }
    }

    /**
     * Only meaningful in the FREE_READ configuration; every other configuration returns false
     * before the user is read.
     */
    public static boolean userHasSubscriptionOtherThanAdsFree() {
        if (CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration() != AppConfiguration.FREE_READ) {
            return false;
        }
        final User user = AccountManager.getInstance().getUser();
        if (user == null || getSubscrs(user) == null || getSubscrs(user).size() == 0) {
            return false;
        }
        // True when some row is not equal to what getAdsFreeSubscription returns.
        return UtilsKotlin.Companion.find(getSubscrs(user), subscr -> !subscr.equals(getAdsFreeSubscription())) != null;
    }

    /**
     * @return {@code true} if user has active subscription OR (unless {@code ignoreSilentMode}) he has not renewed
     * subscription and 'dont_remind' status set to 'false'
     */
    public static boolean doesUserHaveSubscription(String tag, boolean ignoreSilentMode) {
        final User user = AccountManager.getInstance().getUser();
        // Starts as HAS_NO_SUBSCRIPTION and stays so for a null user, no rows, no picked row or a
        // partner outside isKnownPartner.
        int state = HAS_NO_SUBSCRIPTION;
        if (user != null) {
            ArrayList<SubscriptionTele> subscrs = getSubscrs(user);
            if (subscrs != null && subscrs.size() > 0) {
                SubscriptionTele subscr = getFirstActualSubscription(subscrs, tag, null);
                // Like checkUserForSubscription, an unknown partner is treated as no subscription,
                // unlike getSubscriptionStatus, which accepts any picked row.
                if (subscr != null && SubscriptionHelper.isKnownPartner(subscr.getSubscriptionPartner())) {
                    if (subscr.getStatus() == 1) {
                        state = SUBSCRIPTION_IS_VALID;
                    } else {
                        state = SUBSCRIPTION_IS_NOT_RENEWED;
                    }
                }
            }
        }
        // A valid row always gives true; a not-renewed row gives true only when ignoreSilentMode
        // is false and "don't remind" is off.
        boolean result = state == SUBSCRIPTION_IS_VALID || (!ignoreSilentMode && state == SUBSCRIPTION_IS_NOT_RENEWED
                && !LTPreferences.getInstance().getBoolean("ru.calvovel.android.subscription.dont_remind", false));
        return result;
    }

    /**
     * userHasSubscriptionOtherThanAdsFree compares every row against this value.
     */
    @Nullable
    public static SubscriptionTele getAdsFreeSubscription() {
        return null;
    }

    /**
     * Source-only annotation for status ints; it lists 0 and 1, so HAS_NO_SUBSCRIPTION (-1) falls
     * outside the declared values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SUBSCRIPTION_IS_NOT_RENEWED, SUBSCRIPTION_IS_VALID})
    public @interface SubscriptionStatus {

    }

}
