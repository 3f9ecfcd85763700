/*
 * Holds typed references to the fragment_newsletters layout's email block, mail address text, push
 * switch and two description texts, under a NestedScrollView root. Either inflate overload builds
 * the tree and passes it to bind. bind searches for the five children by id in sequence and builds
 * the object only when all are found. If any one is missing, it throws with that view's resource
 * name.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class FragmentNewslettersBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout emailblock;

  @NonNull
  public final TextView mailAddress;

  /**
   * A SwitchCompat from AppCompat, so the layout must use that class for the push_enabled view.
   */
  @NonNull
  public final SwitchCompat pushEnabled;

  @NonNull
  public final TextView tvNewslettersDescription;

  @NonNull
  public final TextView tvNewslettersListOfSubscription;

  /**
   * Assigns the views directly with no validation; bind is what ensures they belong to one tree.
   */
  public FragmentNewslettersBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout emailblock, @NonNull TextView mailAddress,
      @NonNull SwitchCompat pushEnabled, @NonNull TextView tvNewslettersDescription,
      @NonNull TextView tvNewslettersListOfSubscription) {
    this.rootView = rootView;
    this.emailblock = emailblock;
    this.mailAddress = mailAddress;
    this.pushEnabled = pushEnabled;
    this.tvNewslettersDescription = tvNewslettersDescription;
    this.tvNewslettersListOfSubscription = tvNewslettersListOfSubscription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewslettersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached with only its own layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewslettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but never attaching lets the parent supply layout params while the
    // next step decides whether to add the root.
    View root = inflater.inflate(R.layout.fragment_newsletters, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewslettersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order is emailblock, mail_address, push_enabled, tv_newsletters_description,
    // tv_newsletters_list_of_subscription. id is set before each search, so if emailblock and
    // mail_address exist but push_enabled does not, the error names push_enabled and the last two
    // are never searched.
    missingId: {
      id = R.id.emailblock;
      LinearLayout emailblock = ViewBindings.findChildViewById(rootView, id);
      if (emailblock == null) {
        break missingId;
      }

      id = R.id.mail_address;
      TextView mailAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailAddress == null) {
        break missingId;
      }

      id = R.id.push_enabled;
      SwitchCompat pushEnabled = ViewBindings.findChildViewById(rootView, id);
      if (pushEnabled == null) {
        break missingId;
      }

      id = R.id.tv_newsletters_description;
      TextView tvNewslettersDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNewslettersDescription == null) {
        break missingId;
      }

      id = R.id.tv_newsletters_list_of_subscription;
      TextView tvNewslettersListOfSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvNewslettersListOfSubscription == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed to bind is not a NestedScrollView.
      return new FragmentNewslettersBinding((NestedScrollView) rootView, emailblock, mailAddress,
          pushEnabled, tvNewslettersDescription, tvNewslettersListOfSubscription);
    }
    // Looks up the full resource name of the id held at the break so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
