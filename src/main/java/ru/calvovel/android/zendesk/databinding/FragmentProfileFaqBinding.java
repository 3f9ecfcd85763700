/*
 * Holds typed references to the views of the fragment_profile_faq layout: a CoordinatorLayout root
 * with reload and write-support buttons, an error container, an ask-question container, a progress
 * bar, an AutofitRecyclerView and a search text view. inflate builds the layout and passes it to
 * bind. bind looks up the seven children in a fixed order and returns a binding only if every one
 * is found; otherwise it throws with the first missing id's name.
 */
package ru.calvovel.android.zendesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.zendesk.R;

public final class FragmentProfileFaqBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnReload;

  @NonNull
  public final MaterialButton btnWriteSupport;

  @NonNull
  public final LinearLayout flErrorView;

  @NonNull
  public final LinearLayout llAskQuestionFaqProfile;

  @NonNull
  public final ProgressBar pbFaq;

  @NonNull
  public final AutofitRecyclerView rvFaq;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only stores the views; bind is what guarantees none of them is null.
   */
  public FragmentProfileFaqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnReload, @NonNull MaterialButton btnWriteSupport,
      @NonNull LinearLayout flErrorView, @NonNull LinearLayout llAskQuestionFaqProfile,
      @NonNull ProgressBar pbFaq, @NonNull AutofitRecyclerView rvFaq, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.btnWriteSupport = btnWriteSupport;
    this.flErrorView = flErrorView;
    this.llAskQuestionFaqProfile = llAskQuestionFaqProfile;
    this.pbFaq = pbFaq;
    this.rvFaq = rvFaq;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are derived from a parent and the root is left
   * detached.
   */
  @NonNull
  public static FragmentProfileFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true, addView on the parent does it, which
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentProfileFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout for the cast in the success path, and each child must
   * match the type it is cast to.
   */
  @NonNull
  public static FragmentProfileFaqBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it pointing at the view that was not
    // found, and lookups after that one are skipped.
    missingId: {
      id = R.id.btnReload;
      MaterialButton btnReload = (MaterialButton) rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnWriteSupport;
      MaterialButton btnWriteSupport = (MaterialButton) rootView.findViewById(id);
      if (btnWriteSupport == null) {
        break missingId;
      }

      id = R.id.flErrorView;
      LinearLayout flErrorView = (LinearLayout) rootView.findViewById(id);
      if (flErrorView == null) {
        break missingId;
      }

      // The resource id ll_ask_question_faq_profile maps to the field llAskQuestionFaqProfile.
      id = R.id.ll_ask_question_faq_profile;
      LinearLayout llAskQuestionFaqProfile = (LinearLayout) rootView.findViewById(id);
      if (llAskQuestionFaqProfile == null) {
        break missingId;
      }

      id = R.id.pbFaq;
      ProgressBar pbFaq = (ProgressBar) rootView.findViewById(id);
      if (pbFaq == null) {
        break missingId;
      }

      id = R.id.rvFaq;
      AutofitRecyclerView rvFaq = (AutofitRecyclerView) rootView.findViewById(id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentProfileFaqBinding((CoordinatorLayout) rootView, btnReload, btnWriteSupport,
          flErrorView, llAskQuestionFaqProfile, pbFaq, rvFaq, tvSearch);
    }
    // The numeric id is resolved to its package:type/entry resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
