/*
 * Decides from the logged-in user's operator subscriptions and a few stored preferences whether
 * content is reachable through an operator subscription, and how to label and color it. Most
 * methods fetch the user from AccountManager and pass the subscription list to
 * getFirstActualOperatorSubscription. That method sorts a copy of the list, works out the current
 * operator domain from preferences or from the changed endpoint URL, and picks one entry by type
 * filter and last-used partner. getOperatorSubscriptionStatus reduces that pick to 1, 0 or -1, and
 * the status, type, color and name methods build on it. The integer domain preference is shared
 * state: any non-zero value marks an operator domain, and the selection code writes it back to 0
 * when no domain or suitable subscription is found.
 */
package ru.calvovel.android.subscription.operator;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import subscriptionhelper.IsSpecificOperatorSubscription;
import subscriptionhelper.OperatorSubscriptionComparator;
import subscriptionhelper.ResetLastDomainSubscription;

import ru.calvovel.android.account.domain.subscription.ClearDontRemindSubscriptionStatusUseCase;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.R;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.core.models.subscription.OperatorSubscription;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.core.utils.UtilsKotlinKt;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.darkmode.LTDarkThemeManager;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.helper.LTDomainHelper;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Helper class to process operator subscription
 */
@Deprecated
public class OperatorSubscriptionHelper {
    /**
     * Captures the subdomain before ".calvovel.ru" or ".litres.ua". The reluctant group stops at the
     * first ".litres." that follows.
     */
    public static final Pattern DOMAIN_FETCHER_PATTERN
            = Pattern.compile("https://(.*?)\\.litres\\.(?:ru|ua)");

    /**
     * Koin injects this lazily, so Koin must be started before the first getValue(). It is read
     * only to choose between dark and light brand colors.
     */
    public static final Lazy<LTDarkThemeManager> darkThemeManager = KoinJavaComponent.inject(LTDarkThemeManager.class);

    /**
     * Handles a lapsed or missing subscription of one source type. It deletes downloaded books for
     * that source when no usable end time exists or the end is more than a day past, and it clears
     * the don't-remind flag when the chosen subscription has status 1. A null user does nothing.
     */
    public static void checkUserForOperatorSubscription(User user, String sourceFilter) {
        if (user != null) {
            List<OperatorSubscription> operatorSubscriptions = user.getOperatorSubscriptions();
            // 0 means there is no usable end time. It stays 0 unless the chosen entry has status
            // 1, and Math.max turns a negative getValidTill() into 0, so every one of these cases
            // leads to deletion.
            long validTill = 0;
            int status = -1;
            if (!operatorSubscriptions.isEmpty()) {
                // Passing null as the last domain means no partner gets priority in the selection.
                OperatorSubscription operatorSubscription
                        = getFirstActualOperatorSubscription(operatorSubscriptions, sourceFilter, null);
                if (operatorSubscription != null) {
                    status = operatorSubscription.getStatus();
                    if (operatorSubscription.getStatus() == 1) {
                        validTill = Math.max(0,
                                operatorSubscription.getValidTill());
                    }
                }
            }

            // One-day grace period. With validTill 1,000,000 and current time 1,000,000 +
            // 86,400,001 the difference is -86,400,001, which is below -86,400,000, so the books
            // are deleted. At exactly one day past the values are equal, not less, and the books
            // are kept.
            if (validTill == 0
                    || validTill - LTTimeUtils.getCurrentTime() < -TimeUnit.DAYS.toMillis(1)) {
                LTBookDownloadManager.INSTANCE.deleteBooksBySubscription(sourceFilter);
            }

            // Tests the chosen entry's raw status. The use case runs only when that status is 1
            // and the don't-remind flag is currently set, so an unset flag never triggers the
            // call.
            if (status == 1
                    && LTPreferences.getInstance().getBoolean("ru.calvovel.android.subscription.dont_remind", false)) {
                KoinJavaComponent.<ClearDontRemindSubscriptionStatusUseCase>get(ClearDontRemindSubscriptionStatusUseCase.class).invokeFromJava();
            }
        }
    }

    /**
     * The text check runs only when the configuration test below is true. The audio check runs in
     * every configuration.
     */
    public static void checkUserOperatorSubscriptionRelevance(User user) {
        AppConfiguration config = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
        if (config.isLitres()) {
            // check user for subscription for text
            checkUserForOperatorSubscription(user, "text");
        }

        // check user for subscription for audio
        checkUserForOperatorSubscription(user, "audio");
    }

    /**
     * Lenient form: a subscription with a status other than 1 also counts, unless the don't-remind
     * flag is set.
     */
    public static boolean doesUserHaveOperatorSubscription(String subscriptionSourceFilter) {
        return doesUserHaveOperatorSubscription(subscriptionSourceFilter, false, false);
    }

    /**
     * Result by status. Status 1 gives true. Status 0 gives true only when isStrictActual is false
     * and either checkOnlyActual is true or the don't-remind flag is unset. Status -1 (no user,
     * empty list or no pick) gives false.
     */
    public static boolean doesUserHaveOperatorSubscription(String subscriptionSourceFilter,
                                                           boolean isStrictActual,
                                                           boolean checkOnlyActual) {
        int actualStatus = -1;
        User user = AccountManager.getInstance().getUser();
        if (user != null) {
            List<OperatorSubscription> subscriptions = user.getOperatorSubscriptions();
            if (!subscriptions.isEmpty()) {
                OperatorSubscription operatorSubscription = getFirstActualOperatorSubscription(subscriptions,
                        subscriptionSourceFilter, null);
                if (operatorSubscription != null) {
                    actualStatus = operatorSubscription.getStatus() == 1 ? 1 : 0;
                }
            }
        }

        // True when the flag cannot block a status-0 result. checkOnlyActual set to true skips the
        // preference read entirely.
        boolean dontRemindStatus = checkOnlyActual
                || !LTPreferences.getInstance().getBoolean("ru.calvovel.android.subscription.dont_remind", false);

        return actualStatus == 1
                || (!isStrictActual && actualStatus == 0 && dontRemindStatus);
    }

    /**
     * A null book gives false. The source type is audio for any audio book and text otherwise; it
     * is used only for the status lookup.
     */
    public static boolean shouldShowReadByOperatorSubscription(@Nullable BookInfoDomain book) {
        if (book == null) return false;
        final String sourceType = book.isAnyAudio()
                ? "audio"
                : "text";

        final User user = AccountManager.getInstance().getUser();
        // A user with at least one subscription still qualifies for a book whose availBySubscr is
        // 0, as long as the don't-remind flag is unset.
        boolean isNotRenewedSub = user != null
                && !user.getOperatorSubscriptions().isEmpty()
                && isOperatorSubscriptionNotRenewed(book);
        // Otherwise the book needs availBySubscr 1 and a picked subscription for this source type,
        // whether it has status 1 or not, which means any status other than -1.
        boolean isAvailableByOperatorSubscription = isNotRenewedSub
                || (book.getAvailBySubscr() == 1
                && getOperatorSubscriptionStatus(sourceType) != -1);
        // Preorder states and subscribe-on-release rule the option out even when a subscription
        // applies. The book must also report isAvailable().
        return !book.isPreordered()
                && !book.getCanPreorder()
                && !book.canSubscribeOnRelease()
                && book.isAvailable()
                && isAvailableByOperatorSubscription;
    }

    /**
     * Kept only in source, so nothing can read it at run time. It has no members and constrains no
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubscriptionStatus {
    }

    /**
     * Runs at most one of three callbacks, chosen from the stored domain flag and the status for
     * typeFilter. Status 0 with domain 1 runs the not-exists action. Status 0 or 1 with domain 0
     * runs the actual action. Status 1 with domain 1 runs the deactivated action. Status -1, or a
     * domain value other than 0 or 1, runs nothing.
     */
    public static void executeOperatorSubscriptionAction(Action0 actionSubscriptionNotExists,
                                                         Action0 actionSubscriptionActual,
                                                         Action0 actionSubscriptionDeactivated,
                                                         String typeFilter) {
        // The flag is read before getOperatorSubscriptionStatus, which can reset it to 0 during
        // selection. The value used here can therefore be the one from before that reset.
        int subscriptionDomain = LTPreferences.getInstance().getInt(
                "ru.calvovel.android.domain.megafon", 0);
        int subscriptionStatus = getOperatorSubscriptionStatus(typeFilter);

        if (subscriptionStatus == 0 && subscriptionDomain == 1) {
            actionSubscriptionNotExists.call();
        } else if ((subscriptionStatus == 1 || subscriptionStatus == 0)
                && subscriptionDomain == 0) {
            actionSubscriptionActual.call();
        } else if (subscriptionStatus == 1 && subscriptionDomain == 1) {
            actionSubscriptionDeactivated.call();
        }
    }

    /**
     * Maps the selected entry to 1 when its status is 1, to 0 for any other status, and to -1 when
     * there is no user, no subscriptions or no selection. No last domain is passed, so the
     * last-used partner gets no priority. Each call can write preferences and start a reset
     * through getFirstActualOperatorSubscription.
     */
    public static int getOperatorSubscriptionStatus(String typeFilter) {
        User user = AccountManager.getInstance().getUser();
        if (user != null) {
            List<OperatorSubscription> subscriptions = user.getOperatorSubscriptions();
            if (!subscriptions.isEmpty()) {
                OperatorSubscription operatorSubscription
                        = getFirstActualOperatorSubscription(subscriptions, typeFilter, null);
                if (operatorSubscription != null) {
                    return operatorSubscription.getStatus() == 1
                            ? 1 : 0;
                }
            }
        }
        return -1;
    }

    /**
     * Turns the selected entry's partner string into a fixed integer code. Codes 1 to 36 are each
     * used once and are not in list order, so a new partner needs 37 or higher. The result is 0
     * when there is no user, no subscriptions, no selection or an unlisted partner.
     */
    public static int getOperatorSubscriptionType(String typeFilter) {
        User user = AccountManager.getInstance().getUser();
        if (user != null) {

            List<OperatorSubscription> subscriptions = user.getOperatorSubscriptions();
            if (!subscriptions.isEmpty()) {
                // Unlike the status lookup, this passes the stored partner name, so a subscription
                // of that partner returns at once. When nothing is stored the value is null and no
                // partner gets priority.
                String lastDomainFromPrefs = LTPreferences.getInstance().getString(
                        "ru.calvovel.android.utils.SubscriptionHelper.PREF_CURRENT_SUBSCRIPTION_PARTNER_NAME", null);
                OperatorSubscription operatorSubscription
                        = getFirstActualOperatorSubscription(subscriptions, typeFilter, lastDomainFromPrefs);
                if (operatorSubscription != null) {
                    // The literal is on the left of each equals call, so a null partner string
                    // does not throw and falls through to 0.
                    if ("megafon".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 1;
                    } else if ("megafon_audio".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 3;
                    } else if ("rostelecom".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 2;
                    } else if ("rostelecom_audio".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 4;
                    } else if ("rostelecom_premium".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 5;
                    } else if ("rostelecom_all".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 6;
                    } else if ("megafon_all".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 7;
                    } else if ("yota".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 8;
                    } else if ("yota_audio".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 9;
                    } else if ("aonebel".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 10;
                    } else if ("aonebel_premium".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 26;
                    } else if ("aonebel_all".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 32;
                    } else if ("kcell".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 11;
                    } else if ("tinkoff".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 12;
                    } else if ("inlab".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 13;
                    } else if ("lifebel".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 14;
                    } else if ("megafon_premium".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 15;
                    } else if ("azercell".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 16;
                    } else if ("azercellaudio".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 17;
                    } else if ("beelineru".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 18;
                    } else if ("beelineru_audio".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 19;
                    } else if ("beelineru_premium".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 20;
                    } else if ("beelineru_all".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 21;
                    } else if ("litres".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 22;
                    } else if ("tele2kz".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 23;
                    } else if ("tele2kz_audio".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 24;
                    } else if ("tele2kz_all".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 25;
                    } else if ("megafonplus_premium".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 27;
                    } else if ("tele2rus".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 28;
                    } else if ("tele2rus_audio".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 29;
                    } else if ("tele2rus_all".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 30;
                    } else if ("tele2rus_premium".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 31;
                    } else if ("sberprimekz".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 33;
                    } else if ("rostelecom_genre".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 34;
                    } else if ("sberprime".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 35;
                    } else if ("sberprime_plus".equals(operatorSubscription.getSubscriptionPartner())) {
                        return 36;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * No operator subscription is an ads-free one in this build, as in the older
     * SubscriptionHelper.getAdsFreeSubscription(): always null.
     */
    @Nullable
    public static OperatorSubscription getAdsFreeOperatorSubscription() {
        return null;
    }

    /**
     * Returns null for a null or empty list. It works on a sorted copy, so "first" below always
     * means first by OperatorSubscriptionComparator. There are three branches: the read-free
     * configuration looks for one fixed entry, the listen configuration picks audio subscriptions,
     * and any other configuration picks by typeFilter after resolving the operator domain.
     */
    @Nullable
    public static OperatorSubscription getFirstActualOperatorSubscription(@Nullable List<OperatorSubscription> operatorSubscriptionList,
                                                                          String typeFilter,
                                                                          String lastDomainFromPrefs) {
        if (operatorSubscriptionList != null && !operatorSubscriptionList.isEmpty()) {
            OperatorSubscription operatorSubscription = null;

            String currentDomain = null;
            // Sorting a copy leaves the caller's list in its original order.
            ArrayList<OperatorSubscription> operatorSubscriptionsList = new ArrayList<>(operatorSubscriptionList);

            operatorSubscriptionsList.sort(new OperatorSubscriptionComparator());

            AppConfiguration config = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
            // In this configuration typeFilter, lastDomainFromPrefs and the domain flag are
            // ignored. The result is null unless some entry matches both the partner string and id
            // 113.
            if (config.isReadFree()) {
                for (OperatorSubscription subscription : operatorSubscriptionsList) {
                    if ("megafon".equals(subscription.getSubscriptionPartner())
                            && subscription.getId() == 113L) {
                        operatorSubscription = subscription;
                        break;
                    }
                }
            } else {
                // currentDomain is resolved only while the domain flag is non-zero. Otherwise it
                // stays null, and in the non-listen branch every entry that passes the first test
                // can then be kept.
                if (isOperatorSubscriptionDomain()) {
                    // A stored last-domain name takes precedence over the endpoint URL. A missing
                    // or empty stored value falls back to parsing the URL.
                    if (!TextUtils.isEmpty(LTPreferences.getInstance().getString(
                            "ru.calvovel.android.domain.megafon.PREF_LAST_DOMAIN_SUBSCRIPTION",
                            null))) {
                        currentDomain = LTPreferences.getInstance().getString(
                                "ru.calvovel.android.domain.megafon.PREF_LAST_DOMAIN_SUBSCRIPTION",
                                null);
                    } else {
                        Matcher matcher = DOMAIN_FETCHER_PATTERN.matcher(
                                LTDomainHelper.getInstance().getChangedEndpoint().getUrl());
                        // The pattern has exactly one capturing group, so groupCount() is always 1
                        // and only find() decides. When there is no match, the else branch clears
                        // the domain flag.
                        if (matcher.find() && matcher.groupCount() > 0) {
                            String subscriptionName = matcher.group(1);
                            if ("megafon".equals(subscriptionName)) {
                                currentDomain = "megafon";
                            } else if ("audiomegafon".equals(subscriptionName)) {
                                currentDomain = "megafon_audio";
                            } else if ("read".equals(subscriptionName)) {
                                currentDomain = "rostelecom";
                            } else if ("listen".equals(subscriptionName)) {
                                currentDomain = "rostelecom_audio";
                            } else if ("all".equals(subscriptionName)) {
                                currentDomain = "rostelecom_all";
                            } else if ("premium".equals(subscriptionName)) {
                                currentDomain = "rostelecom_premium";
                            } else if ("allmegafon".equals(subscriptionName)) {
                                currentDomain = "megafon_all";
                            } else if ("yotaread".equals(subscriptionName)) {
                                currentDomain = "yota";
                            } else if ("yotalisten".equals(subscriptionName)) {
                                currentDomain = "yota_audio";
                            } else if ("a1read".equals(subscriptionName)) {
                                currentDomain = "aonebel";
                            } else if ("a1premium".equals(subscriptionName)) {
                                currentDomain = "aonebel_premium";
                            } else if ("a1all".equals(subscriptionName)) {
                                currentDomain = "aonebel_all";
                            } else if ("kcellread".equals(subscriptionName)) {
                                currentDomain = "kcell";
                            } else if ("tinkoffread".equals(subscriptionName)) {
                                currentDomain = "tinkoff";
                            } else if ("inlab".equals(subscriptionName)) {
                                currentDomain = "inlab";
                            } else if ("lifebelread".equals(subscriptionName)) {
                                currentDomain = "lifebel";
                            } else if ("azercellread".equals(subscriptionName)) {
                                currentDomain = "azercell";
                            } else if ("azercelllisten".equals(subscriptionName)) {
                                currentDomain = "azercellaudio";
                            } else if ("beelinerusread".equals(subscriptionName)) {
                                currentDomain = "beelineru";
                            } else if ("beelineruslisten".equals(subscriptionName)) {
                                currentDomain = "beelineru_audio";
                            } else if ("beelineruspremium".equals(subscriptionName)) {
                                currentDomain = "beelineru_premium";
                            } else if ("beelinerusall".equals(subscriptionName)) {
                                currentDomain = "beelineru_all";
                            } else if ("subscription".equals(subscriptionName)) {
                                currentDomain = "litres";
                            } else if ("tele2kzread".equals(subscriptionName)) {
                                currentDomain = "tele2kz";
                            } else if ("tele2kzlisten".equals(subscriptionName)) {
                                currentDomain = "tele2kz_audio";
                            } else if ("tele2kzall".equals(subscriptionName)) {
                                currentDomain = "tele2kz_all";
                            } else if ("megafonpluspremium".equals(subscriptionName)) {
                                currentDomain = "megafonplus_premium";
                            } else if ("tele2rusread".equals(subscriptionName)) {
                                currentDomain = "tele2rus";
                            } else if ("tele2ruslisten".equals(subscriptionName)) {
                                currentDomain = "tele2rus_audio";
                            } else if ("tele2rusall".equals(subscriptionName)) {
                                currentDomain = "tele2rus_all";
                            } else if ("tele2ruspremium".equals(subscriptionName)) {
                                currentDomain = "tele2rus_premium";
                            } else if ("sbprimekzread".equals(subscriptionName)) {
                                currentDomain = "sberprimekz";
                            } else if ("readgenre".equals(subscriptionName)) {
                                currentDomain = "rostelecom_genre";
                            }
                        } else {
                            // domain is not operator
                            LTPreferences.getInstance()
                                    .putInt("ru.calvovel.android.domain.megafon", 0);
                        }
                    }
                }
                // Non-listen configurations. An entry is considered when its status is 1, when
                // typeFilter is "any" and its partner equals currentDomain, or when its source
                // type equals a "text" or "audio" typeFilter.
                if (!config.isListen()) {
                    // pick the first suitable subscription, a match with the last used partner wins at once
                    for (OperatorSubscription subscription : operatorSubscriptionsList) {
                        String partnerName = subscription.getSubscriptionPartner();
                        String sourceType = subscription.getSourceType();
                        if (subscription.getStatus() == 1
                                || (partnerName.equals(currentDomain) && "any".equals(typeFilter))
                                || ("text".equals(sourceType) && "text".equals(typeFilter))
                                || ("audio".equals(sourceType) && "audio".equals(typeFilter))) {

                            // There are two acceptance paths. With "any" and a partner equal to
                            // currentDomain the entry is kept. Otherwise the entry is kept only
                            // when no domain was resolved, or when the filter is concrete and the
                            // status is 1. Example: with filter "text" and a resolved domain, a
                            // text entry with status 0 passes the first test but is skipped here.
                            if ("any".equals(typeFilter) && currentDomain != null
                                    && currentDomain.equals(partnerName)) {
                                // subscription of the current operator domain
                                if (lastDomainFromPrefs != null
                                        && lastDomainFromPrefs.equals(partnerName)) {
                                    // An entry whose partner equals the last stored partner wins
                                    // at once. Any other accepted entry is remembered only if
                                    // nothing was kept before.
                                    return subscription;
                                }
                                if (operatorSubscription == null) {
                                    operatorSubscription = subscription;
                                }
                            } else if (currentDomain == null
                                    || (!"any".equals(typeFilter) && subscription.getStatus() == 1)) {
                                if (lastDomainFromPrefs != null
                                        && lastDomainFromPrefs.equals(partnerName)) {
                                    return subscription;
                                }
                                if (operatorSubscription == null) {
                                    operatorSubscription = subscription;
                                }
                            }
                        }
                    }

                    // operator domain without a suitable subscription is reset
                    if (operatorSubscription == null && currentDomain != null) {
                        // Clears the domain flag and starts ResetLastDomainSubscription on the io
                        // scheduler, observed on the main thread. subscribe() has no callbacks, so
                        // the outcome is ignored and this method does not wait for it.
                        LTPreferences.getInstance().putInt("ru.calvovel.android.domain.megafon", 0);
                        Single.create(new ResetLastDomainSubscription())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    }
                    // Fallback when nothing was kept: the first sorted entry is returned whatever
                    // its type or status. On this path a non-empty list never yields null, so
                    // getOperatorSubscriptionStatus returns 0 or 1 here.
                    if (operatorSubscription == null) {
                        KoinJavaComponent.<Logger>get(Logger.class)
                            .d("User has no actual subscription");
                        return operatorSubscriptionsList.get(0);
                    }
                } else {
                    // for listen we have only audio subscriptions
                    OperatorSubscription audioOperatorSubscription = null;
                    // Listen configuration, where typeFilter is ignored. A candidate qualifies
                    // with status 1, or with audio source type and a partner equal to
                    // currentDomain. A match with the last stored partner returns at once;
                    // otherwise the first qualifying candidate is used.
                    OperatorSubscription subscription;
                    for (OperatorSubscription candidate : operatorSubscriptionsList) {
                        subscription = candidate;
                        String partnerName = subscription.getSubscriptionPartner();
                        String sourceType = subscription.getSourceType();
                        if (subscription.getStatus() == 1
                                || (sourceType.equals("audio") && partnerName.equals(
                                currentDomain))) {
                            // if it actual subscription with current partner name
                            if (lastDomainFromPrefs != null
                                    && lastDomainFromPrefs.equals(partnerName)) {
                                return subscription;
                            } else {
                                if (audioOperatorSubscription == null) {
                                    audioOperatorSubscription = subscription;
                                }
                            }
                        }
                    }
                    // With no qualifying candidate, the first audio entry in sorted order is
                    // taken. If there is no audio entry, the result is null.
                    if (audioOperatorSubscription != null) {
                        operatorSubscription = audioOperatorSubscription;
                    } else {
                        for (OperatorSubscription candidate : operatorSubscriptionsList) {
                            if (candidate.getSourceType()
                                    .equals("audio")) {
                                // if it audio subscription just get first if it exists and audio
                                operatorSubscription = candidate;
                                break;
                            }
                        }
                    }
                }
            }
            // Reached from the read-free branch, the listen branch, or the non-listen branch after
            // an entry was kept.
            return operatorSubscription;
        }
        return null;
    }

    /**
     * Tries the names in the given order and returns the first subscription that
     * IsSpecificOperatorSubscription accepts for the earliest name with any match. Null names are
     * skipped. The user's list is searched in its own order, not sorted.
     */
    @Nullable
    public static OperatorSubscription getSpecificSubscription(List<String> operatorsNames,
                                                               boolean isStrictActual) {
        User user = AccountManager.getInstance().getUser();
        if (user != null) {
            List<OperatorSubscription> subscriptions = user.getOperatorSubscriptions();
            if (!subscriptions.isEmpty()) {
                for (String operatorsName : operatorsNames) {
                    IsSpecificOperatorSubscription predicate
                            = new IsSpecificOperatorSubscription(operatorsName, isStrictActual);
                    if (operatorsName != null) {
                        OperatorSubscription operatorSubscription
                                = UtilsKotlinKt.find(subscriptions, predicate);
                        if (operatorSubscription != null) {
                            return operatorSubscription;
                        }
                    }
                }
            }
        }
        return null;

    }

    /**
     * Uses the same search as getSpecificSubscription but only reports whether a match exists. An
     * empty name list, a null user or a user without subscriptions gives false.
     */
    public static boolean hasSpecificOperatorSubscription(List<String> operatorsNames,
                                                          boolean isStrictActual) {
        User user = AccountManager.getInstance().getUser();
        if (user != null) {
            List<OperatorSubscription> subscriptions = user.getOperatorSubscriptions();
            if (!subscriptions.isEmpty()) {
                for (String operatorsName : operatorsNames) {
                    IsSpecificOperatorSubscription predicate = new IsSpecificOperatorSubscription(operatorsName, isStrictActual);
                    if (operatorsName != null) {
                        Object operatorSubscription
                                = UtilsKotlinKt.find(subscriptions, predicate);
                        if (operatorSubscription != null) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks the single partner name listed here and passes isStrictActual through unchanged.
     */
    public static boolean isLitresPartnerSubscription(boolean isStrictActual) {
        List<String> subscriptionPartnersIds = Collections.singletonList("litres");
        return hasSpecificOperatorSubscription(subscriptionPartnersIds, isStrictActual);
    }

    /**
     * True only for availBySubscr 1 outside the read-free configuration. Every other value,
     * including 0, gives false.
     */
    public static boolean isBookAvailableByOperatorSubscription(int vavaliBySubscr){
        return !CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration().isReadFree()
                && vavaliBySubscr == 1;
    }

    public static boolean isBookAvailableByOperatorSubscription(BookInfoDomain book) {
        return isBookAvailableByOperatorSubscription(book.getAvailBySubscr());
    }

    /**
     * True when availBySubscr is exactly 0 and the don't-remind flag is unset. The user's
     * subscriptions are not checked here, which is why shouldShowReadByOperatorSubscription checks
     * for them first.
     */
    public static boolean isOperatorSubscriptionNotRenewed(BookInfoDomain bookInfo) {
        return bookInfo.getAvailBySubscr() == 0 && !LTPreferences.getInstance().getBoolean(
                "ru.calvovel.android.subscription.dont_remind", false);
    }

    /**
     * Any non-zero stored value counts, not only 1. executeOperatorSubscriptionAction, by
     * contrast, compares the same value with 0 and 1 exactly.
     */
    public static boolean isOperatorSubscriptionDomain() {
        int subscriptionDomain = LTPreferences.getInstance().getInt(
                "ru.calvovel.android.domain.megafon", 0);
        return subscriptionDomain != 0;
    }

    /**
     * Returns -1 when nothing is selected for typeFilter, or when the given subscription or its
     * brand is null; -1 has the same bits as opaque white 0xFFFFFFFF. Otherwise it parses the
     * brand's dark or light primary color for the current theme. A missing or unparsable string
     * falls back to the india_green resource.
     */
    @ColorInt
    public static int getOperatorSubscriptionColor(@NonNull Context context, String typeFilter,
                                                   @Nullable OperatorSubscription operatorSubscription) {
        if (getOperatorSubscriptionStatus(typeFilter) != -1 && operatorSubscription != null
                && operatorSubscription.getOperatorSubscriptionBrand() != null) {
            Integer color = null;
            // Color.parseColor throws IllegalArgumentException on an unknown format. Catching it
            // leaves color null, so the resource fallback is used.
            try {
                if (darkThemeManager.getValue().isModeDark()) {
                    if (operatorSubscription.getOperatorSubscriptionBrand().getPrimaryColorDark() != null) {
                        color = Color.parseColor(
                                operatorSubscription.getOperatorSubscriptionBrand()
                                        .getPrimaryColorDark());
                    }
                } else if (operatorSubscription.getOperatorSubscriptionBrand().getPrimaryColor() != null) {
                    color = Color.parseColor(operatorSubscription.getOperatorSubscriptionBrand()
                            .getPrimaryColor());
                }
            } catch (IllegalArgumentException ex) {
                // pass
            }
            if (color != null) {
                return color;
            } else {
                return ContextCompat.getColor(context, R.color.india_green);
            }
        }
        return -1;
    }

    @Nullable
    public static Integer getSwitchTrackResource(String source, @Nullable OperatorSubscription operatorSubscription) {
        // Needs both the light and the dark primary color strings, otherwise the result is null.
        // The returned Integer is a parsed color value for the current theme, not a resource id.
        if (getOperatorSubscriptionStatus(source) != -1
                && operatorSubscription != null
                && operatorSubscription.getOperatorSubscriptionBrand() != null
                && operatorSubscription.getOperatorSubscriptionBrand().getPrimaryColor() != null
                && operatorSubscription.getOperatorSubscriptionBrand().getPrimaryColorDark() != null
        ) {
            try {
                if (darkThemeManager.getValue().isModeDark()) {
                    return Color.parseColor(operatorSubscription.getOperatorSubscriptionBrand().getPrimaryColorDark());
                } else {
                    return Color.parseColor(operatorSubscription.getOperatorSubscriptionBrand().getPrimaryColor());
                }
            } catch (IllegalArgumentException ex) {
                // Used only when the chosen brand color string fails to parse.
                return Color.parseColor("#FF5500");
            }

        }
        return null;
    }

    @Nullable
    public static String getOperatorSubscriptionName(String typeFilter,
                                                     @Nullable OperatorSubscription operatorSubscription) {
        // Null is returned when nothing is selected for typeFilter or the brand is missing.
        // Otherwise the Russian short name is used only when the language code equals "ru"; either
        // short name may itself be null.
        if (getOperatorSubscriptionStatus(typeFilter) != -1 && operatorSubscription != null
                && operatorSubscription.getOperatorSubscriptionBrand() != null) {
            if (LTLocaleHelper.getInstance().getCurrentLanguageCode().equals("ru")) {
                return operatorSubscription.getOperatorSubscriptionBrand().getShortNameRu();
            } else {
                return operatorSubscription.getOperatorSubscriptionBrand().getShortName();
            }
        }
        return null;
    }

    @ColorInt
    public static int getOperatorSubscriptionColorMainTab(@NonNull Context context,
                                                          String typeFilter,
                                                          @Nullable OperatorSubscription operatorSubscription) {
        // Returns exactly what getOperatorSubscriptionColor returns for the same arguments.
        return getOperatorSubscriptionColor(context, typeFilter, operatorSubscription);
    }

    @ColorInt
    public static int getOperatorSubscriptionColorTextPrimary(@NonNull Context context,
                                                              String typeFilter,
                                                              @Nullable OperatorSubscription operatorSubscription) {
        // Prefers the brand's text color for the current theme. A missing brand, a missing string
        // or a parse failure falls through to the general color below.
        if (getOperatorSubscriptionStatus(typeFilter) != -1 && operatorSubscription != null) {
            try {
                if (operatorSubscription.getOperatorSubscriptionBrand() != null) {
                    if (darkThemeManager.getValue().isModeDark()) {
                        if (operatorSubscription.getOperatorSubscriptionBrand().getPrimaryColorTextDark() != null) {
                            return Color.parseColor(
                                    operatorSubscription.getOperatorSubscriptionBrand()
                                            .getPrimaryColorTextDark());
                        }
                    } else if (operatorSubscription.getOperatorSubscriptionBrand().getPrimaryColorText() != null) {
                        return Color.parseColor(operatorSubscription.getOperatorSubscriptionBrand()
                                .getPrimaryColorText());
                    }
                }
            } catch (IllegalArgumentException ex) {
                // pass
            }
        }
        // The fallback runs getOperatorSubscriptionStatus again, so selection, with its possible
        // preference writes, happens a second time. The result can be a brand primary color, the
        // resource color or -1.
        return getOperatorSubscriptionColor(context, typeFilter, operatorSubscription);
    }

}
