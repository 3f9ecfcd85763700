/*
 * A bottom-sheet dialog fragment where the user rates a book and can then write a review.
 * newInstance puts the book id and a from-reader flag into the arguments, and onCreate reads and
 * checks them. The host activity must supply the status-bar and dark-theme providers, and it may
 * also act as a close listener. The dialog opens in a collapsed form with only the rating bar, and
 * a RatingChangeListener gets every view it needs to switch forms. isRated survives recreation
 * through the saved-state bundle; it sets the sheet's peek height and whether the review form is
 * shown at once. When opened from the reader, the dialog hides the system bars and restores the
 * reader's UI state on cancel.
 */
package ru.calvovel.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;

import org.koin.android.compat.ScopeCompat;
import org.koin.android.scope.AndroidScopeComponent;
import org.koin.androidx.scope.FragmentExtKt;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase;
import ru.calvovel.android.commons.ui.EdgeToEdgeKt;
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics;
import ru.calvovel.android.design.dialog.DialogEinkKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.utils.UiUtils;

import actions.DismissClickListener;
import handlers.SubmitReviewClickListener;

public class RateBookBottomSheetDialog extends BottomSheetDialogFragment implements AndroidScopeComponent {
    /**
     * Keys for the fragment arguments and for the saved-state bundle.
     */
    private static final String ARGUMENT_BOOK_ID = "RateBookBottomSheetDialog.ARGUMENT_BOOK_ID"; //$NON-NLS-1$
    private static final String ARGUMENT_FROM_READER = "RateBookBottomSheetDialog.ARGUMENT_FROM_READER"; //$NON-NLS-1$
    private static final String BUNDLE_IS_RATED = "RateBookBottomSheetDialog.BUNDLE_IS_RATED"; //$NON-NLS-1$
    public static final int ANIMATION_DURATION = 150;

    /**
     * Top margins of the title in dp, converted with UiUtils.dpToPx: 80 dp in the collapsed form
     * and 16 dp once the review form is visible.
     */
    public static final int FULL_DIALOG_TITLE_MARGIN = 16;
    public static final int COLLAPSED_DIALOG_TITLE_MARGIN = 80;

    /**
     * Used as the progress bar's maximum, so any progress set by the text watcher is measured
     * against 120.
     */
    public static int MIN_REVIEW_LENGTH = 120;

    public final Lazy<ReaderUpsaleAnalytics> readerUpsaleAnalytics = KoinJavaComponent.inject(ReaderUpsaleAnalytics.class);
    public final Lazy<IsNotAutoregUserUseCase> isNotAutoregUserUseCase = KoinJavaComponent.inject(IsNotAutoregUserUseCase.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    /**
     * Created in onViewCreated for this dialog's own window; onCancel also uses it.
     */
    public WindowInsetsControllerCompat insetsController;
    public NeedToShowStatusBarProvider statusBarProvider;
    public IsDarkThemeEnabledProvider darkThemeProvider;

    /**
     * Nothing in this class sets it to true except restoring from saved state.
     */
    public boolean isRated = false;
    public long bookId;
    public boolean fromReader;
    /**
     * Resolved lazily from this fragment's Koin scope in onCreate.
     */
    public Lazy<RateBookViewModel> viewModel;

    @Nullable
    public RateDialogCloseListener closeListener;

    /**
     * Arguments are the only way the book id reaches onCreate, where a missing or negative id
     * throws.
     */
    public static RateBookBottomSheetDialog newInstance(long bookId, boolean fromReader) {
        Bundle args = new Bundle();
        RateBookBottomSheetDialog fragment = new RateBookBottomSheetDialog();
        args.putLong(ARGUMENT_BOOK_ID, bookId);
        args.putBoolean(ARGUMENT_FROM_READER, fromReader);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The status-bar provider is checked explicitly. The host must also implement
        // IsDarkThemeEnabledProvider, because the next cast is not checked.
        if (!(context instanceof NeedToShowStatusBarProvider)) {
            throw new IllegalArgumentException("Activity should implement NeedToShowStatusBarProvider interface");
        }

        statusBarProvider = (NeedToShowStatusBarProvider) context;
        darkThemeProvider = (IsDarkThemeEnabledProvider) context;
        if (context instanceof RateDialogCloseListener) {
            closeListener = (RateDialogCloseListener) context;
        }
    }


    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);

        // Android calls onCancel for back presses or taps outside the sheet, not for dismiss().
        // The reader's system UI is restored only while the activity still has a focused view, and
        // the keyboard is hidden as well.
        if (fromReader) {
            final FragmentActivity parentActivity = getActivity();
            if (parentActivity != null && parentActivity.getCurrentFocus() != null) {
                Utils.setSystemUiVisibility(insetsController, parentActivity, false, statusBarProvider.shouldShowStatusBar(), darkThemeProvider.isDarkTheme());
                insetsController.hide(WindowInsetsCompat.Type.ime());
            }
        }
        if (closeListener != null) {
            closeListener.onRateDialogClose();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLong falls back to -1, so both a missing key and a negative id throw; an id of 0 is
        // accepted.
        if (getArguments() == null || getArguments().getLong(ARGUMENT_BOOK_ID, -1) < 0) {
            throw new IllegalArgumentException("You must set bookId");
        }

        viewModel = ScopeCompat.viewModel(getScope(), this, RateBookViewModel.class);

        bookId = getArguments().getLong(ARGUMENT_BOOK_ID);
        fromReader = getArguments().getBoolean(ARGUMENT_FROM_READER);

        // Restores the rated state after recreation, so the review form comes back open.
        if (savedInstanceState != null &&
            savedInstanceState.containsKey(BUNDLE_IS_RATED)) {
            isRated = savedInstanceState.getBoolean(BUNDLE_IS_RATED, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window full size with a transparent background and no title; requestFeature
        // has to run before the dialog window is given its content.
        this.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        final View view = inflater.inflate(R.layout.dialog_rate_book, container);
        DialogEinkKt.applyEinkBackground(view);
        final View rootView = view;
        // Runs once after the first layout, when the bottom-sheet container is attached and
        // measured. A rated dialog gets its grandparent's full height as peek height, so it opens
        // expanded; otherwise it peeks at 340 dp.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (isRated) {
                    View parent = (View) rootView.getParent();
                    BottomSheetBehavior.from(parent).setPeekHeight(((View) parent.getParent()).getHeight());
                } else {
                    View parent = (View) rootView.getParent();
                    BottomSheetBehavior.from(parent).setPeekHeight(UiUtils.dpToPx(340));
                }

                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return view;
    }


    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        // isRated is written before super so it goes into the same bundle that onCreate reads.
        bundle.putBoolean(BUNDLE_IS_RATED, isRated);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_close).setOnClickListener(new DismissClickListener(this, 3));

        final View header = view.findViewById(R.id.tv_rate_book_title);
        final RatingBar bookRating = (RatingBar) view.findViewById(R.id.book_rating);
        final View saved = view.findViewById(R.id.tv_mark_saved);
        final EditText reviewText = (EditText) view.findViewById(R.id.review_text_edit);
        final View submitButton = view.findViewById(R.id.rate_btn);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        // The review's progress starts at 0 out of MIN_REVIEW_LENGTH (120).
        progressBar.setMax(MIN_REVIEW_LENGTH);
        progressBar.setProgress(0);
        reviewText.addTextChangedListener(new ReviewLengthTextWatcher(progressBar));

        // On tablets the review field gets a fixed width from the dimension resource instead of
        // the layout's width.
        if (ru.calvovel.android.utils.Utils.isTablet(getContext())) {
            ViewGroup.LayoutParams params = reviewText.getLayoutParams();
            params.width = (int) LitresApp.getInstance().getResources().getDimension(R.dimen.et_review_width_only_tablet);
            reviewText.setLayoutParams(params);
        }

        submitButton.setOnClickListener(new SubmitReviewClickListener(1, this, reviewText));

        // Collapsed form: the title is pushed down 80 dp, and the saved note, review field and
        // submit button are hidden until the rating changes.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
        layoutParams.topMargin = UiUtils.dpToPx(COLLAPSED_DIALOG_TITLE_MARGIN);
        header.setLayoutParams(layoutParams);
        header.requestLayout();
        saved.setVisibility(View.GONE);
        reviewText.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);

        // The listener gets the header, the hidden views and the root, so it can switch to the
        // full form itself.
        bookRating.setOnRatingBarChangeListener(new RatingChangeListener(this, header, saved, reviewText, submitButton, view));

        // After recreation in the rated state, the dialog dismisses itself when the use case
        // returns false. Because there is no return, the full form is still set up on the view.
        if (isRated) {
            if(!isNotAutoregUserUseCase.getValue().invoke()){
                dismiss();
            }

            layoutParams = (RelativeLayout.LayoutParams) header.getLayoutParams();
            layoutParams.topMargin = UiUtils.dpToPx(FULL_DIALOG_TITLE_MARGIN);
            header.setLayoutParams(layoutParams);
            header.requestLayout();
            saved.setVisibility(View.VISIBLE);
            reviewText.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }

        // A Scroller, a scroll bar and ScrollingMovementMethod let a long review scroll inside the
        // field itself.
        reviewText.setScroller(new Scroller(getContext()));
        reviewText.setVerticalScrollBarEnabled(true);
        reviewText.setMovementMethod(new ScrollingMovementMethod());
        reviewText.setOnTouchListener(new ReviewTouchListener());

        insetsController = new WindowInsetsControllerCompat(getDialog().getWindow(), view);
        EdgeToEdgeKt.applyNavigationBarsInsets(view);

        // When opened from the reader, the system bars stay hidden over the reading screen.
        if (fromReader) {
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
        }

    }

    /**
     * Shows an alert only while the fragment is attached to an activity; otherwise the call does
     * nothing.
     */
    public final void showMessageDialog(final String title, final String msg, final String buttonText,
                                        DialogInterface.OnClickListener onOkListener) {
        if (getActivity() != null && isAdded()) {
            final MaterialAlertDialogBuilder builder =
                    new MaterialAlertDialogBuilder(getActivity(), R.style.DialogStyle);
            builder.setTitle(title)
                    .setMessage(msg)
                    .setCancelable(true)
                    .setPositiveButton(buttonText, onOkListener);
            final Dialog dialog = builder.create();
            DialogEinkKt.applyEinkBackground(dialog);
            dialog.show();
        }
    }

    @NonNull
    @Override
    public Scope getScope() {
        // Koin's fragment scope, with the ViewModel in onCreate resolved from it.
        return (Scope) FragmentExtKt.fragmentScope(this, true).getValue();
    }

    @Override
    public void onCloseScope() {

    }

    /**
     * The host activity must implement this; onAttach throws IllegalArgumentException otherwise.
     */
    public interface NeedToShowStatusBarProvider {
        boolean shouldShowStatusBar();
    }

    public interface IsDarkThemeEnabledProvider {
        boolean isDarkTheme();
    }

    /**
     * Optional host callback, called from onCancel only.
     */
    public interface RateDialogCloseListener {
        void onRateDialogClose();
    }
}
