/*
 * Holds typed references to ten views of the fragment_profile_about layout under a LinearLayout
 * root. These are three LinearLayouts (go to listen, go to read, vote us), two ImageViews and four
 * TextViews. Both inflate overloads create the tree and pass it to bind, which searches nine child
 * ids one after another. bind returns an instance only when every search succeeds, and otherwise
 * throws naming the first id not found. Callers get the whole tree from getRoot and reach each
 * child through its public final field.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class FragmentProfileAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout looked up by id; ivGoToListen is a separate ImageView under the same root,
   * found by its own lookup.
   */
  @NonNull
  public final LinearLayout goToListen;

  /**
   * Like goToListen, a LinearLayout whose ImageView, ivGoToRead, is bound in a separate field.
   */
  @NonNull
  public final LinearLayout goToRead;

  @NonNull
  public final ImageView ivGoToListen;

  @NonNull
  public final ImageView ivGoToRead;

  @NonNull
  public final TextView tvAdsEmail;

  @NonNull
  public final TextView tvAdsEmailTitle;

  @NonNull
  public final TextView tvFragmentAboutEmailPart;

  @NonNull
  public final TextView tvFragmentAboutTop;

  /**
   * The last view bind searches, so it is reached only when all eight earlier lookups succeed.
   */
  @NonNull
  public final LinearLayout voteUs;

  /**
   * Stores the ten views without checks or lookups; bind is the path that takes all of them from
   * one tree.
   */
  public FragmentProfileAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goToListen, @NonNull LinearLayout goToRead,
      @NonNull ImageView ivGoToListen, @NonNull ImageView ivGoToRead, @NonNull TextView tvAdsEmail,
      @NonNull TextView tvAdsEmailTitle, @NonNull TextView tvFragmentAboutEmailPart,
      @NonNull TextView tvFragmentAboutTop, @NonNull LinearLayout voteUs) {
    this.rootView = rootView;
    this.goToListen = goToListen;
    this.goToRead = goToRead;
    this.ivGoToListen = ivGoToListen;
    this.ivGoToRead = ivGoToRead;
    this.tvAdsEmail = tvAdsEmail;
    this.tvAdsEmailTitle = tvAdsEmailTitle;
    this.tvFragmentAboutEmailPart = tvFragmentAboutEmailPart;
    this.tvFragmentAboutTop = tvFragmentAboutTop;
    this.voteUs = voteUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never attaches here, leaving that to the
    // check below so the root is added only once.
    View root = inflater.inflate(R.layout.fragment_profile_about, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAboutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups follow field order from go_to_listen to vote_us. Because id is set before each
    // search, a layout missing both tv_ads_email and vote_us fails at tv_ads_email, the fifth
    // lookup, and vote_us is never searched.
    missingId: {
      id = R.id.go_to_listen;
      LinearLayout goToListen = ViewBindings.findChildViewById(rootView, id);
      if (goToListen == null) {
        break missingId;
      }

      id = R.id.go_to_read;
      LinearLayout goToRead = ViewBindings.findChildViewById(rootView, id);
      if (goToRead == null) {
        break missingId;
      }

      id = R.id.iv_go_to_listen;
      ImageView ivGoToListen = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToListen == null) {
        break missingId;
      }

      id = R.id.iv_go_to_read;
      ImageView ivGoToRead = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToRead == null) {
        break missingId;
      }

      id = R.id.tv_ads_email;
      TextView tvAdsEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsEmail == null) {
        break missingId;
      }

      id = R.id.tv_ads_email_title;
      TextView tvAdsEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_fragment_about_email_part;
      TextView tvFragmentAboutEmailPart = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAboutEmailPart == null) {
        break missingId;
      }

      id = R.id.tv_fragment_about_top;
      TextView tvFragmentAboutTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAboutTop == null) {
        break missingId;
      }

      id = R.id.vote_us;
      LinearLayout voteUs = ViewBindings.findChildViewById(rootView, id);
      if (voteUs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if bind received a
      // different view type.
      return new FragmentProfileAboutBinding((LinearLayout) rootView, goToListen, goToRead,
          ivGoToListen, ivGoToRead, tvAdsEmail, tvAdsEmailTitle, tvFragmentAboutEmailPart,
          tvFragmentAboutTop, voteUs);
    }
    // Maps the id held at the break to its resource name so the error text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
