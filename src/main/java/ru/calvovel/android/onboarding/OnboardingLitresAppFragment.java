/*
 * Shows a step-by-step onboarding overlay (title, description, step counter, a highlight box and
 * an arrow) that is laid out for the current step of an OnboardingHandler. onViewCreated builds
 * the handler from the type argument: either the LITRES_APP step list, or the subscription list
 * built from the coordinates passed in. It then restores the step index after recreation, looks up
 * the views and draws the first step. The skip, next and finish click listeners are given this
 * fragment. While the fragment is started it forces a black navigation bar and clears the
 * light-navigation-bar flag, restoring both on stop. Finishing records analytics or advances a
 * persisted subscription step, which is posted to the parent as a fragment result, and then asks
 * the injected provider to finish onboarding.
 */
package ru.calvovel.android.onboarding;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import app.android.ui.onboarding.FinishClickListener;
import app.android.ui.onboarding.SubscriptionSettingErrorCallback;
import app.android.ui.onboarding.LitresAppStepListener;
import app.android.ui.onboarding.SkipClickListener;
import app.android.ui.onboarding.NextClickListener;
import app.android.ui.onboarding.SubscriptionStepListener;
import app.android.ui.onboarding.SubscriptionSettingSuccessCallback;

import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class OnboardingLitresAppFragment extends BaseFragment implements OnboardingHandler.OnChangeLayoutPropsListener {

    public static final String REQUEST_NEXT_SCREEN_ONBOARDING = "OnboardingLitresAppFragment.REQUEST_NEXT_SCREEN_ONBOARDING";
    /**
     * Result key under which advanceSubscriptionStep posts the incremented subscription step to
     * the parent fragment manager.
     */
    public static final String CHANGE_DOMAIN_REQUEST_KEY = "OnboardingLitresAppFragment.CHANGE_DOMAIN_REQUEST_KEY";

    /**
     * Argument keys read in onViewCreated; the coordinates list is read only when the type is not
     * LITRES_APP.
     */
    public static final String ARG_ONBOARDING_TYPE = "ARG_ONBOARDING_TYPE"; //NON-NLS
    public static final String ARG_ONBOARDING_COORDINATES = "ARG_ONBOARDING_COORDINATES"; //NON-NLS
    /**
     * Key inside the posted result bundle that carries the new subscription step number.
     */
    public static final String ARG_CURRENT_STEP = "OnboardingLitresAppFragment.ARG_CURRENT_STEP";
    public static final String ARG_NEXT_SCREEN_ONBOARDING_CLICKED = "OnboardingLitresAppFragment.ARG_NEXT_SCREEN_ONBOARDING_CLICKED";


    /**
     * Assigned by findViewById in onViewCreated, so updateStepUi can only run after that lookup.
     */
    public Button nextButton;
    public Button skipButton;
    public TextView stepNumberText;
    public ImageView arrowImage;
    public TextView titleText;
    public TextView descriptionText;
    public View highlightView;

    /**
     * Holds just the light-navigation-bar bit as it was in onStart (either that bit or 0), so
     * onStop can OR it back.
     */
    public int savedSystemUiFlags;
    /**
     * Created in onViewCreated; owns the step list and the current step index.
     */
    public OnboardingHandler onboardingHandler;
    public OnboadringHelper.OnboardingType onboardingType;
    /**
     * Resolved through Koin on the first getValue call; used to open the audio menu and to finish
     * onboarding.
     */
    public Lazy<OnboardingProvider> onboardingProvider = KoinJavaComponent.inject(OnboardingProvider.class);

    /**
     * Packs the type as a Serializable and the highlight coordinates as a parcelable list; only
     * the subscription flow reads the coordinates.
     */
    public static OnboardingLitresAppFragment newInstance(OnboadringHelper.OnboardingType type,
                                                          ArrayList<OnboardingHandler.OnboardingSelectionCoordinate> selectionItems) {
        OnboardingLitresAppFragment fragment = new OnboardingLitresAppFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_ONBOARDING_TYPE, type);
        bundle.putParcelableArrayList(ARG_ONBOARDING_COORDINATES, selectionItems);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Saved-state key for the step index, kept apart from ARG_CURRENT_STEP, which is used in the
     * fragment result.
     */
    private final static String ARG_CURRENT_ONBOARDING_STEP = "ARG_CURRENT_ONBOARDING_STEP";
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Persists the current step so onViewCreated can resume at the same step after recreation.
        outState.putInt(ARG_CURRENT_ONBOARDING_STEP, onboardingHandler.getCurrentStepIndex());
    }

    @Override
    public void onStart() {
        super.onStart();

        // The bar colour is set only from API 27, while the flag handling below runs from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            getActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.black));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = getActivity().getWindow().getDecorView();
            int currentFlags = decorView.getSystemUiVisibility();
            // Keeps only the light-nav bit: if the flags contain it, the saved value is that bit;
            // otherwise it is 0.
            savedSystemUiFlags = currentFlags & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            // Clears the bit so navigation icons are drawn light against the black bar.
            decorView.setSystemUiVisibility(currentFlags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            getActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.splash_background));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = getActivity().getWindow().getDecorView();
            int currentFlags = decorView.getSystemUiVisibility();
            // OR restores the bit only if it was set in onStart; when the saved value is 0, the
            // flags stay unchanged.
            decorView.setSystemUiVisibility(currentFlags | savedSystemUiFlags);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_litres_app, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any type other than LITRES_APP, including null, falls into the subscription branch
        // below.
        onboardingType = (OnboadringHelper.OnboardingType) getArguments().getSerializable(ARG_ONBOARDING_TYPE);

        if (onboardingType == OnboadringHelper.OnboardingType.LITRES_APP) {
            onboardingHandler = new OnboardingHandler(
                    OnboadringHelper.INSTANCE.getLitresAppOnboarding(getContext(), new LitresAppStepListener(this))
            );
        } else {
            onboardingHandler = new OnboardingHandler(OnboadringHelper.INSTANCE.getSubscriptionOnboarding(
                    getContext(),
                    getArguments().getParcelableArrayList(ARG_ONBOARDING_COORDINATES),
                    new SubscriptionStepListener(this)
            ));
        }
        // Restores the saved index, defaulting to 0. The audio menu opens only on a fresh
        // LITRES_APP start, so recreation does not reopen it.
        if (savedInstanceState != null) {
            onboardingHandler.setCurrentStepIndex(savedInstanceState.getInt(ARG_CURRENT_ONBOARDING_STEP, 0));
        } else if (onboardingType == OnboadringHelper.OnboardingType.LITRES_APP) {
            onboardingProvider.getValue().openAudioMenu();
        }

        // All views must be looked up before updateStepUi, which dereferences them.
        skipButton = view.findViewById(R.id.btn_onboarding_litres_app_skip);
        skipButton.setOnClickListener(new SkipClickListener(this));
        nextButton = view.findViewById(R.id.btn_onboarding_litres_app_next);
        highlightView = view.findViewById(R.id.btn_onboarding_litres_app_books);
        stepNumberText = view.findViewById(R.id.tv_onboarding_litres_app_num);
        arrowImage = view.findViewById(R.id.iv_onboarding_litres_app_arrow);
        titleText = view.findViewById(R.id.tv_onboarding_litres_app_title);
        descriptionText = view.findViewById(R.id.tv_onboarding_litres_description);

        updateStepUi();
    }

    /**
     * Tags the analytics event as skip or finish for LITRES_APP. For SUBSCRIPTION, skip first
     * stores 2 and advanceSubscriptionStep then makes it 3, while finish only increments the
     * stored value (for example 0 becomes 1). Setting 1 is then written through the catalit
     * client. The provider's finishOnboarding runs for every type.
     */
    public final void finishOnboardingFlow(boolean skipClicked) {
        if (onboardingType == OnboadringHelper.OnboardingType.LITRES_APP) {
            Analytics.INSTANCE.getAppAnalytics().trackEvent("Onboarding", "Onboarding litres app", skipClicked
                    ? "Clicked skip button" : "Clicked finish button");
            // Clears the flag so this onboarding is not requested again.
            OnboadringHelper.INSTANCE.setNeedToShowLitresAppOnBoarding(false);
        } else if (onboardingType == OnboadringHelper.OnboardingType.SUBSCRIPTION) {
            if (skipClicked) {
                LTPreferences.getInstance().putInt("ru.calvovel.android.PREF_SUBSCRIPTION_ONBOARDING_STEP", 2);
            }
            advanceSubscriptionStep();
            LTCatalitClient.getInstance().requestWriteSubscriptionOnboardingSetting(1,
                    SubscriptionSettingSuccessCallback.INSTANCE, SubscriptionSettingErrorCallback.INSTANCE);
        }
        onboardingProvider.getValue().finishOnboarding();
    }

    /**
     * Redraws every step-dependent view from the handler's current step; it runs on creation and
     * again whenever coordinates change.
     */
    public final void updateStepUi() {
        OnboardingStep currentStep = onboardingHandler.getCurrentStep();
        descriptionText.setText(currentStep.getDescription());
        titleText.setText(currentStep.getTitle());

        // The highlight moves only when the step has coordinates; otherwise it keeps its previous
        // position and size.
        if (currentStep.getCoordinates() != null) {
            OnboardingHandler.OnboardingSelectionCoordinate coordinates = currentStep.getCoordinates();
            if (coordinates != null) {
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) highlightView.getLayoutParams();
                // x and y become the left and top margins; the start margin is also set to x so
                // RTL layouts place the box at the same offset.
                layoutParams.setMargins(coordinates.getX(), coordinates.getY(), 0, 0);
                layoutParams.setMarginStart(coordinates.getX());
                layoutParams.width = coordinates.getWidth();
                layoutParams.height = coordinates.getHeight();
                highlightView.requestLayout();
            }
        }

        // On the last step the skip button is hidden and next becomes finish. On other steps,
        // next's listener is replaced but its text is not reset here.
        if (onboardingHandler.isLastStep()) {
            skipButton.setVisibility(View.GONE);
            nextButton.setOnClickListener(new FinishClickListener(this));
            nextButton.setText(getContext().getString(R.string.onboarding_litres_app_finish));
        } else {
            nextButton.setOnClickListener(new NextClickListener(this));
        }

        // Anchors the arrow to the highlight. START pins the start edges with a 16dp inset, CENTER
        // pins both edges with no margins, and anything else pins the end edges with a 16dp inset.
        ConstraintLayout.LayoutParams arrowImageParams = (ConstraintLayout.LayoutParams) arrowImage.getLayoutParams();
        // Converts 16dp to pixels, e.g. 32px at density 2.
        int normalMargin = UiUtilsKt.dpToPx(getContext(), 16.0f);
        if (currentStep.getArrowPositionData().getArrowPosition() == ArrowPosition.START) {
            arrowImageParams.startToStart = R.id.btn_onboarding_litres_app_books;
            arrowImageParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
            arrowImageParams.setMarginStart(normalMargin);
            arrowImageParams.setMarginEnd(0);
        } else if (currentStep.getArrowPositionData().getArrowPosition() == ArrowPosition.CENTER) {
            arrowImageParams.startToStart = R.id.btn_onboarding_litres_app_books;
            arrowImageParams.endToEnd = R.id.btn_onboarding_litres_app_books;
            arrowImageParams.setMarginStart(0);
            arrowImageParams.setMarginEnd(0);
        } else {
            arrowImageParams.endToEnd = R.id.btn_onboarding_litres_app_books;
            arrowImageParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            arrowImageParams.setMarginStart(0);
            arrowImageParams.setMarginEnd(normalMargin);
        }

        // LEFT mirrors the arrow by turning it 180° about the Y axis; any other direction keeps
        // the previous rotation.
        if (currentStep.getArrowPositionData().getArrowDirection() == ArrowDirection.RIGHT) {
            arrowImage.setRotationY(0.f);
        } else if (currentStep.getArrowPositionData().getArrowDirection() == ArrowDirection.LEFT) {
            arrowImage.setRotationY(180.0f);
        }
        // Reassigning the params makes the constraint and margin edits take effect.
        arrowImage.setLayoutParams(arrowImageParams);
        // Shows a 1-based index: index 0 of 3 steps gives "1/3".
        stepNumberText.setText(String.format("%s/%s", onboardingHandler.getCurrentStepIndex() + 1,
                onboardingHandler.getTotalCountSteps()));

        ConstraintLayout.LayoutParams titleTextParams = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        // Aligns the title to the parent's start or end; any other position keeps the current
        // constraints.
        if (currentStep.getTitlePosition() == TitlePosition.START) {
            titleTextParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            titleTextParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        } else if (currentStep.getTitlePosition() == TitlePosition.END) {
            titleTextParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            titleTextParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        titleText.setLayoutParams(titleTextParams);
    }

    /**
     * Reads the stored step (0 if absent), stores step+1 and posts the same value, so the parent
     * sees what was persisted. For example, stored 1 writes 2, and the result carries 2.
     */
    public final void advanceSubscriptionStep() {
        int currentStep = LTPreferences.getInstance().getInt("ru.calvovel.android.PREF_SUBSCRIPTION_ONBOARDING_STEP", 0);
        LTPreferences.getInstance().putInt("ru.calvovel.android.PREF_SUBSCRIPTION_ONBOARDING_STEP", currentStep+1);
        Bundle result = new Bundle();
        result.putInt(ARG_CURRENT_STEP, currentStep+1);
        getParentFragmentManager().setFragmentResult(CHANGE_DOMAIN_REQUEST_KEY, result);
    }

    /**
     * Receives a possibly null coordinate list, pushes it into the handler, then redraws so the
     * highlight follows the new layout.
     */
    @Override
    public void onChangeLayoutProps(@Nullable List<OnboardingHandler.OnboardingSelectionCoordinate> selectionCoordinates) {
        onboardingHandler.updateStepCoordinates(selectionCoordinates);
        changedScroll();
    }

    public void changedScroll() {
        updateStepUi();
    }
}
