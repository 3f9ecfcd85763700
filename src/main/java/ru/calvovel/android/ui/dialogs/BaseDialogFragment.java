/*
 * Shared base for app dialogs. A subclass gives its layout through _getLayoutResId and its setup
 * through _init. onCreateView makes the window transparent and untitled and inflates that layout.
 * onViewCreated restores the shown flag, finds the error text view, runs _init and then wires the
 * back key. show() adds the dialog to the current activity and tells the dialog manager. Every
 * close path (dismiss, dismissAllowingStateLoss and cancel) goes through onDialogClose, which
 * tells the manager and clears the shown flag and context.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import callbacks.app.android.ui.dialogs.DialogKeyListener;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.DialogResultManager;

public abstract class BaseDialogFragment extends AnalyticsDialog implements DialogResultManager,
        Comparable<BaseDialogFragment> {

    public static final long ANIMATION_DELAY = 150;

    public static final String EXTRA_KEY_TYPE = "type";
    public static final String EXTRA_KEY_LANGUAGES = "languages";
    public static final String EXTRA_KEY_BOOKS = "books";
    public static final String EXTRA_KEY_COUNT = "count";
    public static final String EXTRA_KEY_MAX_TIME = "maxTimeSec";
    public static final String EXTRA_KEY_FREE_BOOKS = "freeBooksCount";
    public static final String EXTRA_KEY_COLLECTION_ID = "collectionId";
    public static final String EXTRA_KEY_PHONE = "phoneNumber";
    public static final String EXTRA_KEY_CARD_NUMBER = "cardNumber";
    public static final String EXTRA_KEY_BOOK_HUB_ID = "bookHubId";
    public static final String EXTRA_KEY_LIB_LOGIN = "libraryLogin";
    public static final String ARG_BASE_DIALOG_FRAGMENT_IS_SHOWN = "ARG_BASE_DIALOG_FRAGMENT_IS_SHOWN";
    /**
     * Found by id in onViewCreated. The show and hide error methods need the layout to contain it.
     */
    public TextView errorTextView;
    /**
     * Set on attach and cleared on close, so showProgress works only while the dialog is open.
     */
    public Context mContext;
    public View rootView;

    /**
     * True from show() until close, and kept across state saves.
     */
    public boolean mIsShown = false;
    /**
     * Ordering weight used by compareTo. The constructor sets 25 and subclasses may change it.
     */
    public int priority;

    public BaseDialogFragment() {
        // Required empty public constructor
        super();
        setPriority(25);
    }

    public boolean isCancelableOnClickOutside() {
        return false;
    }

    public void backButtonAction() {
        dismissAllowingStateLoss();
    }

    public abstract int _getLayoutResId();

    @Override
    public void dismiss() {
        // Calls the parent's dismissAllowingStateLoss, not this class's override, so onDialogClose
        // runs only once. Dismissing is allowed even after the activity has saved state.
        onDialogClose();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        onDialogClose();
        super.dismissAllowingStateLoss();
    }

    public int getPriority() {
        return priority;
    }

    public String getDialogTag() {
        return "";
    }

    public void hideErrorTextMessage() {
        errorTextView.setVisibility(View.GONE);
    }

    public void hideProgress() {
        LTDialog.closeProgressDialog();
    }

    public abstract void _init(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        onDialogClose();
        super.onCancel(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Window.requestFeature takes effect only before the dialog's content is set, which is why
        // it runs here before inflation.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        rootView = inflater.inflate(_getLayoutResId(), container, false);
        return rootView;
    }

    public void onDialogClose() {
        // Each close path calls this method. It is the only place in this class where the
        // manager's close count goes back.
        LTDialogManager.getInstance().onDialogClose();
        mIsShown = false;
        mContext = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_BASE_DIALOG_FRAGMENT_IS_SHOWN, mIsShown);
    }

    @Override
    public void showFail(int status) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(savedInstanceState != null) {
            // A restored true flag wins, so a dialog that was showing before recreation registers
            // itself with the manager again below.
            mIsShown = savedInstanceState.getBoolean(ARG_BASE_DIALOG_FRAGMENT_IS_SHOWN, false) || mIsShown;
        }

        errorTextView = view.findViewById(R.id.error_text_message);

        if (mIsShown) {
            LTDialogManager.getInstance().updateCurrentDialog(this);
        }
        // _init runs after errorTextView is set, so subclasses can show errors from their setup.
        _init(savedInstanceState);
        setupBackButtonListener();
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Skips wiring if the fragment has no view. Otherwise it applies the outside-touch rule,
     * focuses the root view and routes key events to DialogKeyListener.
     */
    public void setupBackButtonListener() {
        if(getView() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(isCancelableOnClickOutside());
        getView().requestFocus();
        getDialog().setOnKeyListener(new DialogKeyListener(this));
    }

    /**
     * Does nothing when no activity is current, and then the manager is not notified and the shown
     * flag stays false. The commit allows state loss, so showing after the activity has saved
     * state does not throw.
     */
    public void show() {
        FragmentActivity activity = LitresApp.getInstance().getCurrentActivity();
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, "tag");
            ft.commitAllowingStateLoss();
            LTDialogManager.getInstance().onDialogOpen();
            mIsShown = true;
        }
    }

    public void showErrorTextMessage(int textResource) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(textResource);
    }

    public void showProgress() {
        LTDialog.showProgressDialog(mContext.getString(R.string.payment_please_wait));
    }

    public void showSnack(int resId, int length) {
        Snackbar snack = Snackbar.make(rootView, resId, length);
        snack.show();
    }

    @Override
    public int compareTo(BaseDialogFragment o) {
        if (this.getPriority() < o.getPriority())
            return 1;
        if (this.getPriority() == o.getPriority())
            return 0;
        return -1;
    }

    public void showSnack(String text, int length) {
        Snackbar snack = Snackbar.make(rootView, text, length);
        snack.show();
    }

    public void showErrorTextMessage(String text) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(text);
    }
}
