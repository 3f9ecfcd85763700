/*
 * Builds and gates two onboarding flows: one introducing the app's book formats and one walking
 * through three subscription screen areas. Eligibility combines the app configuration, checks
 * delegated to the injected OnboardingProvider, and values kept in LTPreferences. The step lists
 * are built from localized strings and styled spans, with coloured uppercase labels. The show
 * methods repeat their eligibility check before delegating display to the provider.
 */
package ru.calvovel.android.onboarding

import android.content.Context
import android.text.style.TextAppearanceSpan
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.views.CustomBackgroundSpan
import ru.calvovel.android.commons.views.MySpanTextView
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.preferences.LTPreferences

object OnboadringHelper : KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so a binding must be registered before any
     * method that uses it runs.
     */
    private val onboardingProvider: OnboardingProvider by inject()
    const val ONBOARDING_NOT_PASSED = 0
    const val ONBOARDING_PASSED = 1
    /**
     * Subscription onboarding stays eligible while the stored step is below this value, i.e. 0, 1
     * or 2.
     */
    const val ONBOARDING_STEP_FINAL = 3
    val DOMAIN_ONBOARDING_STEPS = listOf<Int>(
        ONBOARDING_NOT_PASSED,
        ONBOARDING_PASSED
    )

    /**
     * Holds a single value, 3 - 1 = 2, the last step still below ONBOARDING_STEP_FINAL.
     */
    val LITRES_ONBOARDING_STEPS = listOf(ONBOARDING_STEP_FINAL - 1)

    /**
     * Builds a rounded, coloured badge. Its background size uses the textSize from
     * TitleStyleBookCardFragment, or 16 if the style lacks it, while the label text itself uses
     * the subtitle appearance.
     */
    private fun createLabel(label: String, colorBackground: Int, context: Context): MySpanTextView {
        val arr = context.obtainStyledAttributes(R.style.TitleStyleBookCardFragment, intArrayOf(android.R.attr.textSize))
        val customBackgroundSpan = CustomBackgroundSpan(
            context,
            colorBackground,
            R.dimen.rcbs_radius,
            R.dimen.spacing_label,
            arr.getDimensionPixelSize(0, 16)
        )
        val span = MySpanTextView(label,
            TextAppearanceSpan(context, R.style.SubTitleStyleBookCardFragment),
            customBackgroundSpan)
        // The TypedArray is recycled only after its text size has been read and passed to the
        // span.
        arr.recycle()
        return span
    }

    fun canShowLitresAppOnBoarding(): Boolean {
        return onboardingProvider.canShowLitresAppOnboarding()
    }

    /**
     * Short-circuits in order: FREE_READ and SCHOOL configurations return false without asking the
     * provider. A missing preference counts as 0, so a stored 2 passes (2 < 3) and a stored 3
     * blocks.
     */
    fun canShowLitresSubscriptionOnBoarding(): Boolean {
        val currentAppConfiguration = CoreDependencyStorage.coreDependency.appConfiguration
        return currentAppConfiguration != AppConfiguration.FREE_READ && currentAppConfiguration != AppConfiguration.SCHOOL &&
                onboardingProvider.canShowLitresSubscriptionOnboarding() && LTPreferences.getInstance().getInt(
            "ru.calvovel.android.PREF_SUBSCRIPTION_ONBOARDING_STEP", ONBOARDING_NOT_PASSED) < ONBOARDING_STEP_FINAL
    }

    /**
     * Returns two steps without coordinates. Only the first has a next callback, which opens the
     * store menu before calling nextClicked. The descriptions mix plain text in the title
     * appearance with coloured format labels.
     */
    fun getLitresAppOnboarding(context: Context, nextClicked: () -> Unit): List<OnboardingStep> {
        return listOf(
            OnboardingStep(
                title = context.getString(R.string.onboarding_litres_app_listen_audio_title),
                description = MySpanTextView("%s ".format(context.getString(R.string.onboarding_litres_app_listen_audio_part_one)),
                    TextAppearanceSpan(context, R.style.TitleStyleBookCardFragment)
                )
                    .append(createLabel(context.getString(R.string.book_details_audio_version).uppercase(), R.color.united_national_blue, context))
                    .append(" %s".format(context.getString(R.string.onboarding_litres_app_listen_audio_part_two)),
                        TextAppearanceSpan(context, R.style.TitleStyleBookCardFragment)),
                coordinates = null,
                onNextClicked = {
                    onboardingProvider.openStoreMenu()
                    nextClicked()
                }

            ),
            OnboardingStep(
                title = context.getString(R.string.onboarding_litres_app_read_books_title),
                description = MySpanTextView("%s ".format(context.getString(R.string.onboarding_litres_app_read_books_part_one)),
                    TextAppearanceSpan(context, R.style.TitleStyleBookCardFragment))
                    .append(createLabel(
                        context.getString(R.string.text_for_label).uppercase(),
                        R.color.book_card_text_source_background,
                        context
                    ))
                    .append("\n")
                    .append(createLabel(context.getString(R.string.pdf_for_label).uppercase(), R.color.label_red, context))
                    .append(" ")
                    .append(createLabel(context.getString(R.string.draft_for_label).uppercase(), R.color.label_orange, context))
                    .append(" %s ".format(context.getString(R.string.onboarding_litres_app_read_books_part_two)),
                        TextAppearanceSpan(context, R.style.TitleStyleBookCardFragment))
                    .append(createLabel(context.getString(R.string.book_details_audio_version).uppercase(), R.color.united_national_blue, context))
                    .append(" %s ".format(context.getString(R.string.onboarding_litres_app_read_books_part_three)),
                        TextAppearanceSpan(context, R.style.TitleStyleBookCardFragment)),
                coordinates = null,
                onNextClicked = null
            )
        )
    }

    /**
     * Needs at least three coordinates: an empty list makes first() throw, and one or two entries
     * make list[1] or list[2] throw. Extra entries are ignored. Every step shares the same
     * nextClicked callback.
     */
    fun getSubscriptionOnboarding(
        context: Context,
        list: List<OnboardingHandler.OnboardingSelectionCoordinate>,
        nextClicked: () -> Unit
    ): List<OnboardingStep> {
        // The first two arrows point left, at the centre and then the end. The third sits at the
        // start, points right, and moves its title to the end.
        return listOf(
            OnboardingStep(title = context.getString(R.string.subscription_onboarding_first_step), description = null, onNextClicked = nextClicked, coordinates = list.first(), arrowPositionData = ArrowPositionData(
                ArrowPosition.CENTER, ArrowDirection.LEFT)),
            OnboardingStep(title = context.getString(R.string.subscription_onboarding_second_step), description = null, onNextClicked = nextClicked, coordinates = list[1], arrowPositionData = ArrowPositionData(
                ArrowPosition.END, ArrowDirection.LEFT)),
            OnboardingStep(title = context.getString(R.string.subscription_onboarding_third_step), description = null, onNextClicked = nextClicked, coordinates = list[2], arrowPositionData = ArrowPositionData(
                ArrowPosition.START, ArrowDirection.RIGHT),
                titlePosition = TitlePosition.END)
        )
    }

    /**
     * Only the LITRES configuration qualifies. The flag counts as true until
     * setNeedToShowLitresAppOnBoarding stores another value.
     */
    fun needToShowLitresAppOnBoarding(): Boolean {
        return CoreDependencyStorage.coreDependency.appConfiguration == AppConfiguration.LITRES
                && LTPreferences.getInstance().getBoolean("LTOnboardingHelper.PARAM_NEED_TO_SHOW_ONBOARDING_LITRES_APP", true)
    }

    fun setNeedToShowLitresAppOnBoarding(newValue: Boolean) {
        LTPreferences.getInstance().putBoolean("LTOnboardingHelper.PARAM_NEED_TO_SHOW_ONBOARDING_LITRES_APP", newValue)
    }

    /**
     * Adds to the subscription eligibility rules the requirement that the provider report exactly
     * one active subscription.
     */
    fun shouldShowOnboardingImmediately(): Boolean {
        return canShowLitresSubscriptionOnBoarding() && onboardingProvider.hasOnlyOneActiveSubscription()
    }

    fun showLitresOnboarding() {
        if (canShowLitresAppOnBoarding()) {
            onboardingProvider.showLitresAppOnboarding()
        }
    }

    fun showSubscriptionOnboarding(list: List<OnboardingHandler.OnboardingSelectionCoordinate>) {
        if (canShowLitresSubscriptionOnBoarding()) {
            // Runs only after eligibility passed, so the stored step was below 3. It restarts at 0
            // before the provider shows the flow.
            LTPreferences.getInstance().putInt("ru.calvovel.android.PREF_SUBSCRIPTION_ONBOARDING_STEP", 0)
            onboardingProvider.showSubscriptionOnboarding(list)
        }
    }

    /**
     * Labels the two flows this helper builds.
     */
    enum class OnboardingType {
        LITRES_APP, SUBSCRIPTION
    }
}
