/*
 * View binding for the Megafon mobile payment layout, which holds direct references to the
 * layout's views so callers need no repeated lookups. The inflate overloads load the layout
 * resource and hand the resulting root to bind. bind looks up each required child by ID and fails
 * with a NullPointerException naming the first ID not found. The root itself must be a
 * LinearLayout and is stored twice, as rootLayout and as stepMegafon.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;
import ru.calvovel.android.checkout.core.presentation.view.CodeInputLayout;

public final class MobileMegafonLayoutBinding implements ViewBinding {
/**
 * Returned by getRoot; when built through bind this is the same object as stepMegafon.
 */
@NonNull
public final LinearLayout rootLayout;

@NonNull
public final TextView editPhoneMegafon;

@NonNull
public final TextView infoMegafon;

@NonNull
public final LinearLayout inputCodeActionsLayout;

@NonNull
public final TextView megafonCodeError;

@NonNull
public final CodeInputLayout megafonCodeLayout;

@NonNull
public final TextView megafonTitle;

@NonNull
public final TextView resendCodeMegafon;

/**
 * Not a child found by ID: bind stores the root view here, so it is the same view as rootLayout.
 */
@NonNull
public final LinearLayout stepMegafon;

@NonNull
public final TextView timerMegafon;

/**
 * Arguments are assigned straight to the matching fields with no null checks, so a caller other
 * than bind must pass views that really belong to this layout.
 */
public MobileMegafonLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull TextView editPhoneMegafon, @NonNull TextView infoMegafon,
        @NonNull LinearLayout inputCodeActionsLayout, @NonNull TextView megafonCodeError,
        @NonNull CodeInputLayout megafonCodeLayout, @NonNull TextView megafonTitle,
        @NonNull TextView resendCodeMegafon, @NonNull LinearLayout stepMegafon,
        @NonNull TextView timerMegafon) {
    this.rootLayout = rootView;
    this.editPhoneMegafon = editPhoneMegafon;
    this.infoMegafon = infoMegafon;
    this.inputCodeActionsLayout = inputCodeActionsLayout;
    this.megafonCodeError = megafonCodeError;
    this.megafonCodeLayout = megafonCodeLayout;
    this.megafonTitle = megafonTitle;
    this.resendCodeMegafon = resendCodeMegafon;
    this.stepMegafon = stepMegafon;
    this.timerMegafon = timerMegafon;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootLayout;
}

@NonNull
public static MobileMegafonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
}

@NonNull
public static MobileMegafonLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards, because LayoutInflater
    // returns the parent rather than the inflated root when it attaches, and bind needs the
    // layout's own root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mobile_megafon_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static MobileMegafonLayoutBinding bind(@NonNull View rootView) {
  // Holds the ID of the lookup in progress so that, after a break, the error message can name the
  // view that was not found.
  int id;
  // Every failed lookup breaks out of this labelled block, which skips the return and falls
  // through to the throw below.
  missingId: {
    id = R.id.editPhoneMegafon;
    TextView editPhoneMegafon = ViewBindings.findChildViewById(rootView, id);
    if (editPhoneMegafon == null) {
      break missingId;
    }

    id = R.id.infoMegafon;
    TextView infoMegafon = ViewBindings.findChildViewById(rootView, id);
    if (infoMegafon == null) {
      break missingId;
    }

    id = R.id.inputCodeActionsLayout;
    LinearLayout inputCodeActionsLayout = ViewBindings.findChildViewById(rootView, id);
    if (inputCodeActionsLayout == null) {
      break missingId;
    }

    id = R.id.megafonCodeError;
    TextView megafonCodeError = ViewBindings.findChildViewById(rootView, id);
    if (megafonCodeError == null) {
      break missingId;
    }

    id = R.id.megafonCodeLayout;
    CodeInputLayout megafonCodeLayout = ViewBindings.findChildViewById(rootView, id);
    if (megafonCodeLayout == null) {
      break missingId;
    }

    id = R.id.megafonTitle;
    TextView megafonTitle = ViewBindings.findChildViewById(rootView, id);
    if (megafonTitle == null) {
      break missingId;
    }

    id = R.id.resendCodeMegafon;
    TextView resendCodeMegafon = ViewBindings.findChildViewById(rootView, id);
    if (resendCodeMegafon == null) {
      break missingId;
    }

    // Taken from the cast root rather than looked up; a root that is not a LinearLayout fails here
    // with ClassCastException.
    LinearLayout stepMegafon = (LinearLayout) rootView;

    id = R.id.timerMegafon;
    TextView timerMegafon = ViewBindings.findChildViewById(rootView, id);
    if (timerMegafon == null) {
      break missingId;
    }

    // Argument order must match the constructor's parameter order, since several parameters share
    // the type TextView or LinearLayout and a swap would still compile.
    return new MobileMegafonLayoutBinding((LinearLayout) rootView, editPhoneMegafon, infoMegafon,
        inputCodeActionsLayout, megafonCodeError, megafonCodeLayout, megafonTitle,
        resendCodeMegafon, stepMegafon, timerMegafon);
  }
  // Turns the numeric ID into its full resource name for the message; getResourceName throws
  // Resources.NotFoundException if the ID is not a resource.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
