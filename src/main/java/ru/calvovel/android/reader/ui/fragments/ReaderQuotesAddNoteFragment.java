/*
 * Shows a dialog for attaching a note to a highlighted quote: the quote text, its colour, the
 * nearest page number and an editable note field, reporting the quote to the host activity when
 * the add button is pressed. The inflated layout is wrapped in a FrameLayout that this class owns,
 * so onConfigurationChanged can inflate the layout for the new orientation, rebind it through
 * init, and restore the typed text and the keyboard. Every close path ends in dismissFragment,
 * which also resets the reader's system bars when no menu or lists are open. Card width and
 * placement are recomputed by updateDialogLayout after every rebind.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.commons.ui.KeyboardKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.models.reader.OReaderBook;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.oldreader.ReaderUtils;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter;
import ru.calvovel.android.utils.UiUtils;

public class ReaderQuotesAddNoteFragment extends BaseDialogFragment {

    public static final String ARG_READER_QUOTES_ADD_NOTE_STYLES =
            "ARG_READER_QUOTES_ADD_NOTE_STYLES";
    /**
     * Delay in milliseconds before the keyboard is shown again after a configuration change
     * rebuilt the layout.
     */
    public static final int KEYBOARD_SHOW_DELAY_MILLIS = 500;
    /**
     * Top margin in dp for the card in phone landscape, converted with UiUtils.dpToPx.
     */
    public static final float LANDSCAPE_TOP_MARGIN_DIALOG = 20;

    public ReaderSelectionNote quoteNote;

    public QuoteNoteChangedListener noteChangedListener;
    public EditText noteInput;
    public CardView cardView;
    public OReaderBookStyle style;

    /**
     * Holds the currently inflated dialog layout as its only child; onConfigurationChanged empties
     * and refills it.
     */
    public FrameLayout container;
    /**
     * Kept so onStop can cancel a keyboard runnable that is still pending.
     */
    public Runnable keyboardRunnable;
    /**
     * Set when dismissal starts; nothing in this class resets it.
     */
    public boolean dismissed;

    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    /**
     * The note travels as a Serializable and the style as its parcelled OReaderBook; init rebuilds
     * both from these arguments.
     */
    public static ReaderQuotesAddNoteFragment newInstance(final ReaderSelectionNote quoteNote,
                                                          final OReaderBookStyle style) {
        ReaderQuotesAddNoteFragment fragment = new ReaderQuotesAddNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("reader_quote", quoteNote);
        bundle.putParcelable(ARG_READER_QUOTES_ADD_NOTE_STYLES, style.getOReaderBook());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only phones in landscape get the land layout; tablets use the regular one in any rotation.
     * onConfigurationChanged calls this again, so a rotation can switch layouts.
     */
    @Override
    public int getLayoutResId() {
        if (!Utils.isTablet(getContext()) && isLandscape()) {
            return R.layout.dialog_quote_add_note_land;
        } else {
            return R.layout.dialog_quote_add_note;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            quoteNote = (ReaderSelectionNote) getArguments().getSerializable("reader_quote");
        }
        style = new OReaderBookStyle((OReaderBook) getArguments().getParcelable(ARG_READER_QUOTES_ADD_NOTE_STYLES),
                getContext(), logger.getValue());
        noteInput = getView().findViewById(R.id.reader_quote_label_edit);

        TextView quoteInput = getView().findViewById(R.id.reader_quote_label_text);

        Button buttonCancel = getView().findViewById(R.id.reader_quote_label_button_cancel);
        Button addAndExportButton = getView().findViewById(R.id.reader_quote_label_button_add);

        // Text is filled only when a note was passed, and a null stored note leaves the field as
        // inflated.
        if (quoteNote != null) {
            quoteInput.setText(quoteNote.getSelectionText());
            if (quoteNote.getmSelectionNote() != null) {
                noteInput.setText(quoteNote.getmSelectionNote());
            }
        }

        // Tapping the area around the card closes the dialog.
        getView().setOnClickListener(v -> dismissFragment());

        // The listener, which is the host activity captured in onAttach, receives the quote before
        // dismissal starts.
        addAndExportButton.setOnClickListener(v -> {
            if (noteChangedListener != null) {
                noteChangedListener.onQuoteNoteChanged(quoteNote);
            }
            dismissFragment();
        });
        buttonCancel.setOnClickListener(v -> dismissFragment());
        noteInput.setOnFocusChangeListener(new NoteFocusChangeListener(this));

        //disable theme for changed text view
        getView().findViewById(R.id.tv_current_page_quote_change_note).setTag("ignore_style");

        getView().setTag("ignore_style");
        Utils.applyTheme(style, getView(), getContext());
        cardView.setCardBackgroundColor(Utils.getBackgroundColorByReaderStyle(style, getContext()));

        buttonCancel.setTextColor(ContextCompat.getColor(getContext(),
                ru.calvovel.android.audio.R.color.theme_dark_additional_light));
        addAndExportButton.setTextColor(ContextCompat.getColor(getContext(), ru.calvovel.android.audio.R.color.white));

        // The colour swatch is derived from the quote's bookmark class through ReaderUtils.
        View chosenColorReview = getView().findViewById(R.id.quote_color_view);
        chosenColorReview.setBackgroundColor(ReaderUtils.getValueFromClassName(quoteNote.getBookmarkClass(), getContext()));

        View close = getView().findViewById(R.id.iv_close_quote_note);
        close.setOnClickListener(v -> dismissFragment());

        // The host must also implement NearestPageNumberProvider; the page number it returns for
        // the quote's start pointer fills the reader_go_to_page_number string.
        Object getNearestPageNum = ((SearchResultAdapter.NearestPageNumberProvider) getActivity()).
                getNearestPageNum((quoteNote.getStartPointer()));
        TextView pageNumber = getView().findViewById(R.id.tv_current_page_quote_change_note);
        pageNumber.setText(getResources().getString(ru.calvovel.android.audio.R.string.reader_go_to_page_number, getNearestPageNum));
        // Runs at the end of every init, so each rebuilt card gets the width and gravity for the
        // current orientation.
        updateDialogLayout();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement QuoteNoteChangedListener, otherwise this cast throws
        // ClassCastException.
        noteChangedListener = (QuoteNoteChangedListener) context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back presses and outside touches cancel the dialog; routing them through dismissFragment
        // gives them the same system-bar handling as the buttons.
        dismissFragment();

    }

    public final void dismissFragment() {
        dismissed = true;
        // dismiss() commits its removal asynchronously, so getActivity() below still returns the
        // host.
        dismiss();

        FragmentActivity activity = getActivity();
        if (activity instanceof ReaderViewActivity) {
            ReaderViewActivity readerViewActivity = (ReaderViewActivity) activity;
            // System bars are reset only when the reader shows neither its menu nor its lists, so
            // closing over those screens leaves their bar state alone.
            if (!readerViewActivity.isMenuShown() && !readerViewActivity.isListsShown()) {
                Utils.setSystemUiVisibility(
                        windowInsetsController,
                        readerViewActivity,
                        false,
                        style.needShowStatusBar(),
                        style.isDarkTheme());
            }
        }
    }

    /**
     * Judges orientation from the display rotation relative to the device's natural orientation,
     * so 90 and 270 degrees count as landscape; without an activity it reports portrait. API 30
     * and later read the activity's own display.
     */
    public final boolean isLandscape() {
        if (getActivity() == null) {
            return false;
        }

        int rotation;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            rotation = getActivity().getDisplay().getRotation();
        } else {
            //noinspection deprecation
            rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        }
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Keyboard state is sampled before super, so it reflects the layout that is about to be
        // replaced.
        boolean isVisible = KeyboardKt.isKeyboardVisible(container);

        super.onConfigurationChanged(newConfig);

        // The typed note is saved because init reloads the stored note into the new field; the
        // saved text is then written back over it.
        String text = "";
        if (container != null) {
            text = this.noteInput.getText().toString();
            container.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // getLayoutResId is evaluated for the new rotation, so a phone can switch between the
            // portrait and land layouts here.
            View view = inflater.inflate(getLayoutResId(), null);
            container.addView(view);
            // cardView must point into the new layout before init, which colours it and calls
            // updateDialogLayout.
            cardView = view.findViewById(R.id.dialogQuoteAddNoteRoot);
            init(null);
        }

        if (noteInput != null) {
            noteInput.setText(text);
        }

        getView().invalidate();
        if (cardView != null) {
            updateDialogLayout();
        }

        // The keyboard is reopened through a delayed runnable, and only if it was showing before
        // the change.
        if (isVisible) {
            keyboardRunnable = new NoteFocusRunnable(this);
            noteInput.postDelayed(keyboardRunnable, KEYBOARD_SHOW_DELAY_MILLIS);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(getActivity(),
                ru.calvovel.android.audio.R.style.FullScreenDialogTheme);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wrapping the base view gives onConfigurationChanged a parent it can empty and refill
        // without recreating the dialog.
        this.container = new FrameLayout(getActivity());
        this.container.addView(super.onCreateView(inflater, container, savedInstanceState));

        cardView = this.container.findViewById(R.id.dialogQuoteAddNoteRoot);
        return this.container;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard hides on pause; onResume shows it again and focuses the note field.
        setKeyboardVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setKeyboardVisible(true);
        noteInput.requestFocus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes a pending keyboard runnable so it cannot fire after the dialog has stopped.
        if (keyboardRunnable != null) {
            noteInput.removeCallbacks(keyboardRunnable);
        }
    }

    public final void setKeyboardVisible(boolean visible) {
        if (visible) {
            KeyboardKt.showKeyboard(windowInsetsController, noteInput);
        } else {
            KeyboardKt.hideKeyboard(windowInsetsController, noteInput);
        }
    }

    @Nullable
    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets back presses and outside touches cancel the dialog, which leads to onCancel.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Tablet width is the smaller of 500 dp and the smallest screen width: a 600 dp smallest width
     * gives 500 dp, and 400 dp gives 400 dp. Phone landscape spans the full screen width, and
     * phone portrait is fixed at 300 dp. The cast requires cardView's parent to be a FrameLayout,
     * which container is.
     */
    public final void updateDialogLayout() {
        getDialog().getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cardView.getLayoutParams();
        final Configuration configuration = getActivity().getResources().getConfiguration();
        final int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
        if (Utils.isTablet(getContext())) {
            final int maxWidthPx = UiUtils.dpToPx(500);
            final int widthPx = UiUtils.dpToPx(smallestScreenWidthDp);
            params.width = Math.min(maxWidthPx, widthPx);
        } else if (isLandscape()) {
            params.width = UiUtils.dpToPx(configuration.screenWidthDp);
        } else {
            params.width = UiUtils.dpToPx(300);
        }
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // In phone landscape the card sits at the top, 20 dp down, on the side opposite the
        // activity's stub side: START gives END, and any other value gives START.
        if (isLandscape() && !Utils.isTablet(getContext())) {
            final int side = ((ReaderUtils.StubSideProvider) getActivity()).getStubSide() == ReaderUtils.StubSide.START ?
                    Gravity.END :
                    Gravity.START;
            params.gravity = Gravity.TOP | side;
            params.topMargin = UiUtils.dpToPx(LANDSCAPE_TOP_MARGIN_DIALOG);
        } else {
            params.gravity = Gravity.CENTER;
        }
        params.bottomMargin = 0;
        cardView.setLayoutParams(params);
    }

    public interface QuoteNoteChangedListener {
        void onQuoteNoteChanged(ReaderSelectionNote quoteNote);
    }

}
