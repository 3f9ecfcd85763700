/*
 * Static helpers for alert dialogs on the activity ActivityShownObserver reports as shown, and for
 * one app-wide progress dialog. Showing progress is deferred: the message is wrapped in a
 * ProgressMessageAction and passed to performAction, and the action builds the dialog when it is
 * invoked with an activity. closeProgressDialog cancels any pending action and dismisses any shown
 * dialog. Both are tracked in two static fields that every caller shares.
 */
package ru.calvovel.android.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.core.lifecycle.ActivityShownObserver;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.design.ProgressDialogKt;
import ru.calvovel.android.design.dialog.DialogEinkKt;

public class LTDialog {

    public interface DialogCallback {

        void onNullContext();
    }

    /**
     * The progress dialog currently on screen, or null when there is none.
     */
    public static ProgressDialog progressDialog;
    /**
     * The last action handed to the observer, kept so closeProgressDialog can cancel it before it
     * runs.
     */
    public static ProgressMessageAction progressAction;

    /**
     * Close progress dialog.
     */
    public static void closeProgressDialog() {
        // Cancelling first stops a pending action from opening a dialog after close has been
        // requested.
        if(progressAction!= null) {
            ActivityShownObserver.INSTANCE.cancelAction(progressAction);
            progressAction = null;
        }
        if (progressDialog != null) {
            // Exceptions from dismiss are swallowed, and the field is cleared either way.
            try {
                progressDialog.dismiss();
            } catch (Exception ignored) {
            }
            progressDialog = null;
        }
    }

    /**
     * Check if progress dialog is visible or not.
     *
     * @return true, if progress dialog is visible, otherwise - false.
     */
    public static boolean isProgressVisible() {
        // True only once an action has run and shown a dialog. A queued action that has not run
        // yet does not count.
        return progressDialog != null;
    }

    public static void showWithOkCancel(
            @Nullable final String title,
            @Nullable final String message,
            @NonNull final String okString,
            @NonNull final String cancelString,
            final DialogInterface.OnClickListener okClickListener,
            final DialogInterface.OnCancelListener cancelListener){

        // With no callback, a missing activity means the dialog is silently skipped.
        showWithOkCancel(null, title, message, okString, cancelString, okClickListener, cancelListener);
    }

    public static void showWithOkCancel(
            @Nullable DialogCallback dialogCallback,
            @Nullable final String title, @Nullable final String message,
            @NonNull final String okString, @NonNull final String cancelString,
            final DialogInterface.OnClickListener okClickListener, final DialogInterface.OnCancelListener cancelListener) {
        // The fallback callback runs only when one is given; without it a null activity just skips
        // the dialog.
        if (ActivityShownObserver.INSTANCE.getCurrentShownActivity()==null) {
            if (dialogCallback != null) {
                dialogCallback.onNullContext();
            }
            return;
        }

        // The activity is wrapped in the app theme before the builder applies DialogStyle.
        Context contextThemeWrapper = new ContextThemeWrapper(ActivityShownObserver.INSTANCE.getCurrentShownActivity(), R.style.Theme_Litres);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(contextThemeWrapper, R.style.DialogStyle);

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // The OK action is placed on the neutral button, not the positive one.
        builder.setNeutralButton(okString, okClickListener);
        // The cancel button and the back or outside cancel both end in the same cancelListener,
        // the first through CancelClickListener.
        builder.setNegativeButton(cancelString, new CancelClickListener(cancelListener));
        builder.setOnCancelListener(cancelListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        Dialog dialog = builder.create();
        // The e-ink background is applied to the created dialog before it is shown.
        DialogEinkKt.applyEinkBackground(dialog);
        dialog.show();
    }

    /**
     * Show progress dialog with default message.
     * Use: {@link ActivityShownObserver#performAction(Function1)}
     */
    public static void showProgressDialog() {
        Context currentContext = ActivityShownObserver.INSTANCE.getCurrentShownActivity();
        if(currentContext != null) {
            // With no shown activity nothing is queued, whereas the String overload always queues.
            showProgressDialog(currentContext.getString(R.string.payment_please_wait));
        }
    }

    /**
     * Show progress dialog with custom message.
     * Use: {@link ActivityShownObserver#performAction(Function1)}
     */
    public static void showProgressDialog(@StringRes int messageId) {
        Context currentContext = ActivityShownObserver.INSTANCE.getCurrentShownActivity();
        if (currentContext != null) {
            showProgressDialog(currentContext.getString(messageId));
        }
    }

    /**
     * @param message message of dialog
     */
    @Deprecated
    public static void showProgressDialog(final String message) {
        // Replaces the tracked action with the new one.
        progressAction = new ProgressMessageAction(message);
        ActivityShownObserver.INSTANCE.performAction(progressAction);
    }

    public static final class ProgressMessageAction implements Function1<Activity, Unit> {
        public final String message;

        public ProgressMessageAction(String message) {
            this.message = message;
        }

        @Override
        public Unit invoke(Activity activity) {
            // Closes any earlier progress dialog first, so at most one exists and the static field
            // tracks it.
            LTDialog.closeProgressDialog();
            SpannableStringBuilder ssb = new SpannableStringBuilder(message);
            // Colours the whole message with the theme's primary content colour. For example, an
            // 11-character message gets a span from 0 to 11, and the inclusive ends extend the
            // span over text added at either end.
            ssb.setSpan(new ForegroundColorSpan(ExtensionsKt.resolveColorInt(activity,R.attr.colorContentPrimary)),
                    0,
                    message.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            progressDialog = ProgressDialogKt.progressDialog(activity, R.style.DialogStyle, true);
            // Not cancelable by the user, so it is removed only through closeProgressDialog.
            progressDialog.setCancelable(false);

            progressDialog.setMessage(ssb);
            DialogEinkKt.applyEinkBackground(progressDialog);
            progressDialog.show();
            return null;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if(other == null) {
                return false;
            }
            Class<?> clazz = other.getClass();
            // Equality is by class name only, so any two instances are equal whatever their
            // message.
            return ProgressMessageAction.class.getName().equals(clazz.getName());
        }

        @Override
        public int hashCode() {
            // A constant hash, in line with equals.
            return ProgressMessageAction.class.getName().hashCode();
        }
    }
}
