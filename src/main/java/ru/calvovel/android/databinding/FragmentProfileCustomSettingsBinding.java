/*
 * Binds the views of the fragment_profile_custom_settings layout to typed final fields, so callers
 * reach a Button, fourteen divider Views, a LinearLayout and thirteen toggle widgets without doing
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up every child by resource ID in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that ID. The constructor runs only when all lookups
 * succeed, so an instance that comes from bind or inflate never holds a null field.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_profile_custom_settings}.
 */
public final class FragmentProfileCustomSettingsBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to NestedScrollView, so the
     * layout's top element must be of that class or bind throws ClassCastException.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Button found under R.id.disable_subscription_seen. Like every child field here, it is
     * non-null whenever the instance came from bind, because bind refuses to construct otherwise.
     */
    @NonNull
    public final Button disableSubscriptionSeen;

    /**
     * The fourteen divider fields are typed as plain View, so a divider's widget class in the
     * layout can change without touching this type. Their order here is alphabetical by field
     * name, which says nothing about their on-screen order.
     */
    @NonNull
    public final View dividerEighth;

    @NonNull
    public final View dividerEleventh;

    @NonNull
    public final View dividerFifth;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFourteenth;

    @NonNull
    public final View dividerNineth;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerSeventh;

    @NonNull
    public final View dividerSixth;

    @NonNull
    public final View dividerTenth;

    @NonNull
    public final View dividerThirteenth;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerTwelfth;

    @NonNull
    public final View dividerTwo;

    /**
     * The toggle fields mix SwitchCompat and the platform Switch, and SwitchCompat does not extend
     * Switch. Code that treats all toggles alike has to go through a common supertype such as
     * CompoundButton. Each declared type must match the widget class in the layout, because the
     * assignment in bind casts the findViewById result and a mismatch throws ClassCastException.
     */
    @NonNull
    public final SwitchCompat enableBelverexPromo;

    @NonNull
    public final Switch enableCustomEpub;

    @NonNull
    public final SwitchCompat enableForceEpub;

    @NonNull
    public final SwitchCompat enableInfiniteAnimationReader;

    @NonNull
    public final Switch enableLongTimeout;

    @NonNull
    public final Switch enablePolandPayments;

    /**
     * Only the container itself is bound. Any views inside it have no fields here and must be
     * reached through this reference.
     */
    @NonNull
    public final LinearLayout llCustomAbTests;

    @NonNull
    public final Switch showBlockingCustomSettingsFragment;

    @NonNull
    public final Switch swReturnDefaultCaptchaForBookDownloading;

    @NonNull
    public final SwitchCompat swTestAppodeal;

    @NonNull
    public final Switch tbGiftForSecondBookGiftCustomSettingsFragment;

    @NonNull
    public final Switch tbMainAbCustomSettingsFragment;

    @NonNull
    public final Switch tbMegafonAlwaysHasPayByClick;

    @NonNull
    public final Switch tbOnboardingDialogReaderCustomSettingsFragment;

    /**
     * Stores the references as given, without null checks, because the checks live in bind;
     * calling this constructor directly skips them. Parameter order must match the argument order
     * in bind's final call. Many neighbouring parameters share the View or Switch type, so a
     * swapped pair would still compile and silently bind the wrong widget.
     */
    public FragmentProfileCustomSettingsBinding(@NonNull NestedScrollView rootView,
            @NonNull Button disableSubscriptionSeen, @NonNull View dividerEighth,
            @NonNull View dividerEleventh, @NonNull View dividerFifth, @NonNull View dividerFour,
            @NonNull View dividerFourteenth, @NonNull View dividerNineth,
            @NonNull View dividerOne, @NonNull View dividerSeventh, @NonNull View dividerSixth,
            @NonNull View dividerTenth, @NonNull View dividerThirteenth,
            @NonNull View dividerThree, @NonNull View dividerTwelfth, @NonNull View dividerTwo,
            @NonNull SwitchCompat enableBelverexPromo, @NonNull Switch enableCustomEpub,
            @NonNull SwitchCompat enableForceEpub,
            @NonNull SwitchCompat enableInfiniteAnimationReader,
            @NonNull Switch enableLongTimeout, @NonNull Switch enablePolandPayments,
            @NonNull LinearLayout llCustomAbTests,
            @NonNull Switch showBlockingCustomSettingsFragment,
            @NonNull Switch swReturnDefaultCaptchaForBookDownloading,
            @NonNull SwitchCompat swTestAppodeal,
            @NonNull Switch tbGiftForSecondBookGiftCustomSettingsFragment,
            @NonNull Switch tbMainAbCustomSettingsFragment,
            @NonNull Switch tbMegafonAlwaysHasPayByClick,
            @NonNull Switch tbOnboardingDialogReaderCustomSettingsFragment) {
        this.rootView = rootView;
        this.disableSubscriptionSeen = disableSubscriptionSeen;
        this.dividerEighth = dividerEighth;
        this.dividerEleventh = dividerEleventh;
        this.dividerFifth = dividerFifth;
        this.dividerFour = dividerFour;
        this.dividerFourteenth = dividerFourteenth;
        this.dividerNineth = dividerNineth;
        this.dividerOne = dividerOne;
        this.dividerSeventh = dividerSeventh;
        this.dividerSixth = dividerSixth;
        this.dividerTenth = dividerTenth;
        this.dividerThirteenth = dividerThirteenth;
        this.dividerThree = dividerThree;
        this.dividerTwelfth = dividerTwelfth;
        this.dividerTwo = dividerTwo;
        this.enableBelverexPromo = enableBelverexPromo;
        this.enableCustomEpub = enableCustomEpub;
        this.enableForceEpub = enableForceEpub;
        this.enableInfiniteAnimationReader = enableInfiniteAnimationReader;
        this.enableLongTimeout = enableLongTimeout;
        this.enablePolandPayments = enablePolandPayments;
        this.llCustomAbTests = llCustomAbTests;
        this.showBlockingCustomSettingsFragment = showBlockingCustomSettingsFragment;
        this.swReturnDefaultCaptchaForBookDownloading = swReturnDefaultCaptchaForBookDownloading;
        this.swTestAppodeal = swTestAppodeal;
        this.tbGiftForSecondBookGiftCustomSettingsFragment = tbGiftForSecondBookGiftCustomSettingsFragment;
        this.tbMainAbCustomSettingsFragment = tbMainAbCustomSettingsFragment;
        this.tbMegafonAlwaysHasPayByClick = tbMegafonAlwaysHasPayByClick;
        this.tbOnboardingDialogReaderCustomSettingsFragment = tbOnboardingDialogReaderCustomSettingsFragment;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers get the scroll
     * container without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout_* attributes are therefore not
     * resolved against any parent, and a caller that later adds the root somewhere must supply
     * layout params itself.
     */
    @NonNull
    public static FragmentProfileCustomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, or the addView step
     * throws NullPointerException.
     */
    @NonNull
    public static FragmentProfileCustomSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
        // for the parent's type, while leaving the actual insertion to the step below.
        View root = inflater.inflate(R.layout.fragment_profile_custom_settings, parent, false);
        // The root is added before bind runs. If bind then throws because a view is missing, the
        // root stays inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants. The lookups run in field-declaration
     * order, and only the first missing view is reported.
     */
    @NonNull
    public static FragmentProfileCustomSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives the break and
        // identifies the lookup that failed.
        int id;
        // Each step follows the same pattern: set id, look up the view, break on null. A break
        // skips the constructor and falls through to the error path. Example: if
        // disable_subscription_seen is present but divider_eighth is absent, the second step
        // breaks with id equal to R.id.divider_eighth, and the message names that entry.
        missingId: {
            // The id assignment must come before each lookup. A new lookup inserted without its
            // own assignment would, on failure, report the previous view's name.
            id = R.id.disable_subscription_seen;
            Button disableSubscriptionSeen = rootView.findViewById(id);
            if (disableSubscriptionSeen == null) {
                break missingId;
            }

            id = R.id.divider_eighth;
            View dividerEighth = rootView.findViewById(id);
            if (dividerEighth == null) {
                break missingId;
            }

            id = R.id.divider_eleventh;
            View dividerEleventh = rootView.findViewById(id);
            if (dividerEleventh == null) {
                break missingId;
            }

            id = R.id.divider_fifth;
            View dividerFifth = rootView.findViewById(id);
            if (dividerFifth == null) {
                break missingId;
            }

            id = R.id.divider_four;
            View dividerFour = rootView.findViewById(id);
            if (dividerFour == null) {
                break missingId;
            }

            id = R.id.divider_fourteenth;
            View dividerFourteenth = rootView.findViewById(id);
            if (dividerFourteenth == null) {
                break missingId;
            }

            id = R.id.divider_nineth;
            View dividerNineth = rootView.findViewById(id);
            if (dividerNineth == null) {
                break missingId;
            }

            id = R.id.divider_one;
            View dividerOne = rootView.findViewById(id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.divider_seventh;
            View dividerSeventh = rootView.findViewById(id);
            if (dividerSeventh == null) {
                break missingId;
            }

            id = R.id.divider_sixth;
            View dividerSixth = rootView.findViewById(id);
            if (dividerSixth == null) {
                break missingId;
            }

            id = R.id.divider_tenth;
            View dividerTenth = rootView.findViewById(id);
            if (dividerTenth == null) {
                break missingId;
            }

            id = R.id.divider_thirteenth;
            View dividerThirteenth = rootView.findViewById(id);
            if (dividerThirteenth == null) {
                break missingId;
            }

            id = R.id.divider_three;
            View dividerThree = rootView.findViewById(id);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.divider_twelfth;
            View dividerTwelfth = rootView.findViewById(id);
            if (dividerTwelfth == null) {
                break missingId;
            }

            id = R.id.divider_two;
            View dividerTwo = rootView.findViewById(id);
            if (dividerTwo == null) {
                break missingId;
            }

            // The generic findViewById result is cast to SwitchCompat at this assignment, so a
            // platform Switch under this ID would throw ClassCastException rather than break to
            // the missing-ID path.
            id = R.id.enable_belverex_promo;
            SwitchCompat enableBelverexPromo = rootView.findViewById(id);
            if (enableBelverexPromo == null) {
                break missingId;
            }

            id = R.id.enable_custom_epub;
            Switch enableCustomEpub = rootView.findViewById(id);
            if (enableCustomEpub == null) {
                break missingId;
            }

            id = R.id.enable_force_epub;
            SwitchCompat enableForceEpub = rootView.findViewById(id);
            if (enableForceEpub == null) {
                break missingId;
            }

            id = R.id.enable_infinite_animation_reader;
            SwitchCompat enableInfiniteAnimationReader = rootView.findViewById(id);
            if (enableInfiniteAnimationReader == null) {
                break missingId;
            }

            id = R.id.enable_long_timeout;
            Switch enableLongTimeout = rootView.findViewById(id);
            if (enableLongTimeout == null) {
                break missingId;
            }

            id = R.id.enable_poland_payments;
            Switch enablePolandPayments = rootView.findViewById(id);
            if (enablePolandPayments == null) {
                break missingId;
            }

            id = R.id.ll_custom_ab_tests;
            LinearLayout llCustomAbTests = rootView.findViewById(id);
            if (llCustomAbTests == null) {
                break missingId;
            }

            id = R.id.show_blocking_custom_settings_fragment;
            Switch showBlockingCustomSettingsFragment = rootView.findViewById(id);
            if (showBlockingCustomSettingsFragment == null) {
                break missingId;
            }

            id = R.id.sw_return_default_captcha_for_book_downloading;
            Switch swReturnDefaultCaptchaForBookDownloading = rootView.findViewById(id);
            if (swReturnDefaultCaptchaForBookDownloading == null) {
                break missingId;
            }

            id = R.id.sw_test_appodeal;
            SwitchCompat swTestAppodeal = rootView.findViewById(id);
            if (swTestAppodeal == null) {
                break missingId;
            }

            id = R.id.tb_gift_for_second_book_gift_custom_settings_fragment;
            Switch tbGiftForSecondBookGiftCustomSettingsFragment = rootView.findViewById(id);
            if (tbGiftForSecondBookGiftCustomSettingsFragment == null) {
                break missingId;
            }

            id = R.id.tb_main_ab_custom_settings_fragment;
            Switch tbMainAbCustomSettingsFragment = rootView.findViewById(id);
            if (tbMainAbCustomSettingsFragment == null) {
                break missingId;
            }

            id = R.id.tb_megafon_always_has_pay_by_click;
            Switch tbMegafonAlwaysHasPayByClick = rootView.findViewById(id);
            if (tbMegafonAlwaysHasPayByClick == null) {
                break missingId;
            }

            id = R.id.tb_onboarding_dialog_reader_custom_settings_fragment;
            Switch tbOnboardingDialogReaderCustomSettingsFragment = rootView.findViewById(id);
            if (tbOnboardingDialogReaderCustomSettingsFragment == null) {
                break missingId;
            }

            // The root cast happens only after all children are found. A root of the wrong class
            // therefore surfaces as ClassCastException here, whereas a missing ID is reported
            // first.
            return new FragmentProfileCustomSettingsBinding((NestedScrollView) rootView,
                    disableSubscriptionSeen, dividerEighth, dividerEleventh, dividerFifth,
                    dividerFour, dividerFourteenth, dividerNineth, dividerOne, dividerSeventh,
                    dividerSixth, dividerTenth, dividerThirteenth, dividerThree, dividerTwelfth,
                    dividerTwo, enableBelverexPromo, enableCustomEpub, enableForceEpub,
                    enableInfiniteAnimationReader, enableLongTimeout, enablePolandPayments,
                    llCustomAbTests, showBlockingCustomSettingsFragment,
                    swReturnDefaultCaptchaForBookDownloading, swTestAppodeal,
                    tbGiftForSecondBookGiftCustomSettingsFragment,
                    tbMainAbCustomSettingsFragment, tbMegafonAlwaysHasPayByClick,
                    tbOnboardingDialogReaderCustomSettingsFragment);
        }
        // getResourceName turns the numeric ID into its full package:type/entry form, so the
        // message is readable instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as a NullPointerException with the resource name
        // appended. For example, the message ends in id/divider_two when only that divider is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
