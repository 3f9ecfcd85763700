/*
 * Holds typed references to the reader screen's views so that callers read fields instead of
 * looking up each view by ID. Either inflate overload builds the layout's view tree and passes it
 * to bind. bind finds each required child by ID in a fixed order, wraps three of the children in
 * their own binding classes, and hands everything to the constructor. Every field is final and set
 * once, so a binding reflects only the tree it was built from. To get a new tree, call inflate or
 * bind again. If a required view is missing, construction stops with a NullPointerException that
 * names that ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import ru.calvovel.android.R;
import ru.calvovel.android.design.button.MultiLabelButton;
import ru.calvovel.android.player.shared.databinding.LayoutSyncBinding;

/**
 * Implements ViewBinding, whose contract is getRoot. Besides getRoot and the constructor, the
 * class has only public final view references and static factories, so nothing changes after
 * construction.
 */
public final class ActivityNewReaderBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. When the binding comes from bind, this
   * is the same object as bookViewMainFrame.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RelativeLayout auxRlReaderContentContainer;

  @NonNull
  public final TextView bookNameTitle;

  @NonNull
  public final ImageView bookTapOnboarding;

  /**
   * bind does not look this view up by ID. It takes the root view itself, so this field is
   * identical to rootFrame.
   */
  @NonNull
  public final FrameLayout bookViewMainFrame;

  @NonNull
  public final View bottomGesturesInsetView;

  @NonNull
  public final MultiLabelButton buttonOpenUpsale;

  /**
   * Holds the binding of the child found under this ID, not a plain View. Its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutSyncBinding cardViewGoToPlayerContainer;

  @NonNull
  public final ConstraintLayout curlViewVertical;

  @NonNull
  public final CardView cvBrightnessLevelContainer;

  @NonNull
  public final CardView cvCloseReferenceControls;

  @NonNull
  public final CardView cvNoteSaved;

  @NonNull
  public final View endGesturesInsetView;

  @NonNull
  public final FrameLayout flSelectionSavedBackground;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar itemProgressBarBottom;

  @NonNull
  public final ImageView ivClearReferenceControls;

  @NonNull
  public final ImageView ivSelectionSavedNoteToc;

  @NonNull
  public final TextView listsBeforeNewChapter;

  @NonNull
  public final FrameLayout pickerOne;

  @NonNull
  public final ImageView pickerOneEnd;

  @NonNull
  public final ImageView pickerOneStart;

  @NonNull
  public final FrameLayout pickerTwo;

  @NonNull
  public final ImageView pickerTwoEnd;

  @NonNull
  public final ImageView pickerTwoStart;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ProgressBar progressReadBar;

  @NonNull
  public final DiscreteSeekBar progressSeekbar;

  @NonNull
  public final TextView progressTextInfo;

  @NonNull
  public final TextView progressTextProgress;

  /**
   * Also a nested binding, built in bind from the child found under reader_book_name_layout.
   */
  @NonNull
  public final ReaderViewReaderTitleBinding readerBookNameLayout;

  /**
   * Nested binding built from the child found under reader_draft_comments_button.
   */
  @NonNull
  public final ViewReaderDraftCommentsButtonBinding readerDraftCommentsButton;

  @NonNull
  public final View readerProgressShadow;

  @NonNull
  public final MaterialToolbar readerToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootReaderContainer;

  @NonNull
  public final FrameLayout screenOnboarding;

  @NonNull
  public final View startGesturesInsetView;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final View topGesturesInsetView;

  @NonNull
  public final TextView tvBrightnessLevelReaderActivity;

  @NonNull
  public final TextView tvNextReference;

  @NonNull
  public final TextView tvPreviousReference;

  /**
   * Stores the references as given and checks nothing itself. bind guarantees each one was found,
   * so anyone calling this constructor directly must supply non-null views on their own.
   */
  public ActivityNewReaderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout auxRlReaderContentContainer, @NonNull TextView bookNameTitle,
      @NonNull ImageView bookTapOnboarding, @NonNull FrameLayout bookViewMainFrame,
      @NonNull View bottomGesturesInsetView, @NonNull MultiLabelButton buttonOpenUpsale,
      @NonNull LayoutSyncBinding cardViewGoToPlayerContainer,
      @NonNull ConstraintLayout curlViewVertical, @NonNull CardView cvBrightnessLevelContainer,
      @NonNull CardView cvCloseReferenceControls, @NonNull CardView cvNoteSaved,
      @NonNull View endGesturesInsetView, @NonNull FrameLayout flSelectionSavedBackground,
      @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar itemProgressBarBottom,
      @NonNull ImageView ivClearReferenceControls, @NonNull ImageView ivSelectionSavedNoteToc,
      @NonNull TextView listsBeforeNewChapter, @NonNull FrameLayout pickerOne,
      @NonNull ImageView pickerOneEnd, @NonNull ImageView pickerOneStart,
      @NonNull FrameLayout pickerTwo, @NonNull ImageView pickerTwoEnd,
      @NonNull ImageView pickerTwoStart, @NonNull LinearLayout progressContainer,
      @NonNull ProgressBar progressReadBar, @NonNull DiscreteSeekBar progressSeekbar,
      @NonNull TextView progressTextInfo, @NonNull TextView progressTextProgress,
      @NonNull ReaderViewReaderTitleBinding readerBookNameLayout,
      @NonNull ViewReaderDraftCommentsButtonBinding readerDraftCommentsButton,
      @NonNull View readerProgressShadow, @NonNull MaterialToolbar readerToolbar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootReaderContainer,
      @NonNull FrameLayout screenOnboarding, @NonNull View startGesturesInsetView,
      @NonNull AppBarLayout toolbarLayout, @NonNull View topGesturesInsetView,
      @NonNull TextView tvBrightnessLevelReaderActivity, @NonNull TextView tvNextReference,
      @NonNull TextView tvPreviousReference) {
    // The rootView parameter becomes rootFrame, and getRoot returns it.
    this.rootFrame = rootView;
    this.auxRlReaderContentContainer = auxRlReaderContentContainer;
    this.bookNameTitle = bookNameTitle;
    this.bookTapOnboarding = bookTapOnboarding;
    this.bookViewMainFrame = bookViewMainFrame;
    this.bottomGesturesInsetView = bottomGesturesInsetView;
    this.buttonOpenUpsale = buttonOpenUpsale;
    this.cardViewGoToPlayerContainer = cardViewGoToPlayerContainer;
    this.curlViewVertical = curlViewVertical;
    this.cvBrightnessLevelContainer = cvBrightnessLevelContainer;
    this.cvCloseReferenceControls = cvCloseReferenceControls;
    this.cvNoteSaved = cvNoteSaved;
    this.endGesturesInsetView = endGesturesInsetView;
    this.flSelectionSavedBackground = flSelectionSavedBackground;
    this.fragmentContainer = fragmentContainer;
    this.itemProgressBarBottom = itemProgressBarBottom;
    this.ivClearReferenceControls = ivClearReferenceControls;
    this.ivSelectionSavedNoteToc = ivSelectionSavedNoteToc;
    this.listsBeforeNewChapter = listsBeforeNewChapter;
    this.pickerOne = pickerOne;
    this.pickerOneEnd = pickerOneEnd;
    this.pickerOneStart = pickerOneStart;
    this.pickerTwo = pickerTwo;
    this.pickerTwoEnd = pickerTwoEnd;
    this.pickerTwoStart = pickerTwoStart;
    this.progressContainer = progressContainer;
    this.progressReadBar = progressReadBar;
    this.progressSeekbar = progressSeekbar;
    this.progressTextInfo = progressTextInfo;
    this.progressTextProgress = progressTextProgress;
    this.readerBookNameLayout = readerBookNameLayout;
    this.readerDraftCommentsButton = readerDraftCommentsButton;
    this.readerProgressShadow = readerProgressShadow;
    this.readerToolbar = readerToolbar;
    this.recyclerView = recyclerView;
    this.rootReaderContainer = rootReaderContainer;
    this.screenOnboarding = screenOnboarding;
    this.startGesturesInsetView = startGesturesInsetView;
    this.toolbarLayout = toolbarLayout;
    this.topGesturesInsetView = topGesturesInsetView;
    this.tvBrightnessLevelReaderActivity = tvBrightnessLevelReaderActivity;
    this.tvNextReference = tvNextReference;
    this.tvPreviousReference = tvPreviousReference;
  }

  /**
   * Returns the root stored at construction. For bindings made through bind, this is also the
   * object held in bookViewMainFrame.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the root's layout_* attributes, because
   * there is no parent to build layout params from.
   */
  @NonNull
  public static ActivityNewReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent is optional and only shapes the root's layout params.
   */
  @NonNull
  public static ActivityNewReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the root. A non-null parent still supplies
    // layout params generated from the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_new_reader, parent, false);
    // Attaching is done by hand after inflation, and bind then runs on the same root whether it
    // was attached or not.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not inflate, performs every required-view check, so both inflate paths fail in the
    // same way.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated and does no inflating itself. Children are searched
   * beneath rootView in field-name order, and the first one that cannot be found aborts the whole
   * bind. A layout variant that lacks any of these IDs therefore cannot be bound.
   */
  @NonNull
  public static ActivityNewReaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error path below can still read the ID of the
    // last lookup attempted.
    int id;
    // Every lookup sits inside this block. The block can only complete through the return at its
    // end, so reaching the code after it always means a lookup failed and called break.
    missingId: {
      id = R.ViewIds.aux_rl_reader_content_container;
      RelativeLayout auxRlReaderContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (auxRlReaderContentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.book_name_title;
      TextView bookNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTitle == null) {
        break missingId;
      }

      id = R.ViewIds.book_tap_onboarding;
      ImageView bookTapOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (bookTapOnboarding == null) {
        break missingId;
      }

      // Uses the root instead of a lookup, which makes rootFrame and bookViewMainFrame the same
      // object. The cast throws ClassCastException if the root is not a FrameLayout. This step
      // cannot break, so the stale id at this point is harmless.
      FrameLayout bookViewMainFrame = (FrameLayout) rootView;

      id = R.ViewIds.bottomGesturesInsetView;
      View bottomGesturesInsetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGesturesInsetView == null) {
        break missingId;
      }

      id = R.ViewIds.buttonOpenUpsale;
      MultiLabelButton buttonOpenUpsale = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenUpsale == null) {
        break missingId;
      }

      // The child is first checked for null as a plain View, and only then handed to
      // LayoutSyncBinding.bind. A missing container is therefore reported under this ID.
      id = R.ViewIds.cardViewGoToPlayerContainer;
      View cardViewGoToPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGoToPlayerContainer == null) {
        break missingId;
      }
      // The field stores this nested binding rather than the raw child view.
      LayoutSyncBinding binding_cardViewGoToPlayerContainer = LayoutSyncBinding.bind(cardViewGoToPlayerContainer);

      id = R.ViewIds.curl_view_vertical;
      ConstraintLayout curlViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (curlViewVertical == null) {
        break missingId;
      }

      id = R.ViewIds.cv_brightness_level_container;
      CardView cvBrightnessLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBrightnessLevelContainer == null) {
        break missingId;
      }

      id = R.ViewIds.cv_close_reference_controls;
      CardView cvCloseReferenceControls = ViewBindings.findChildViewById(rootView, id);
      if (cvCloseReferenceControls == null) {
        break missingId;
      }

      id = R.ViewIds.cv_note_saved;
      CardView cvNoteSaved = ViewBindings.findChildViewById(rootView, id);
      if (cvNoteSaved == null) {
        break missingId;
      }

      id = R.ViewIds.endGesturesInsetView;
      View endGesturesInsetView = ViewBindings.findChildViewById(rootView, id);
      if (endGesturesInsetView == null) {
        break missingId;
      }

      id = R.ViewIds.fl_selection_saved_background;
      FrameLayout flSelectionSavedBackground = ViewBindings.findChildViewById(rootView, id);
      if (flSelectionSavedBackground == null) {
        break missingId;
      }

      id = R.ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.ViewIds.item_progress_bar_bottom;
      ProgressBar itemProgressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBarBottom == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clear_reference_controls;
      ImageView ivClearReferenceControls = ViewBindings.findChildViewById(rootView, id);
      if (ivClearReferenceControls == null) {
        break missingId;
      }

      id = R.ViewIds.iv_selection_saved_note_toc;
      ImageView ivSelectionSavedNoteToc = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionSavedNoteToc == null) {
        break missingId;
      }

      id = R.ViewIds.lists_before_new_chapter;
      TextView listsBeforeNewChapter = ViewBindings.findChildViewById(rootView, id);
      if (listsBeforeNewChapter == null) {
        break missingId;
      }

      id = R.ViewIds.picker_one;
      FrameLayout pickerOne = ViewBindings.findChildViewById(rootView, id);
      if (pickerOne == null) {
        break missingId;
      }

      id = R.ViewIds.picker_one_end;
      ImageView pickerOneEnd = ViewBindings.findChildViewById(rootView, id);
      if (pickerOneEnd == null) {
        break missingId;
      }

      id = R.ViewIds.picker_one_start;
      ImageView pickerOneStart = ViewBindings.findChildViewById(rootView, id);
      if (pickerOneStart == null) {
        break missingId;
      }

      id = R.ViewIds.picker_two;
      FrameLayout pickerTwo = ViewBindings.findChildViewById(rootView, id);
      if (pickerTwo == null) {
        break missingId;
      }

      id = R.ViewIds.picker_two_end;
      ImageView pickerTwoEnd = ViewBindings.findChildViewById(rootView, id);
      if (pickerTwoEnd == null) {
        break missingId;
      }

      id = R.ViewIds.picker_two_start;
      ImageView pickerTwoStart = ViewBindings.findChildViewById(rootView, id);
      if (pickerTwoStart == null) {
        break missingId;
      }

      id = R.ViewIds.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.ViewIds.progress_read_bar;
      ProgressBar progressReadBar = ViewBindings.findChildViewById(rootView, id);
      if (progressReadBar == null) {
        break missingId;
      }

      id = R.ViewIds.progress_seekbar;
      DiscreteSeekBar progressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekbar == null) {
        break missingId;
      }

      id = R.ViewIds.progress_text_info;
      TextView progressTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressTextInfo == null) {
        break missingId;
      }

      id = R.ViewIds.progress_text_progress;
      TextView progressTextProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressTextProgress == null) {
        break missingId;
      }

      // Follows the same pattern as cardViewGoToPlayerContainer: a null check on the plain View,
      // then wrapping in its own binding type.
      id = R.ViewIds.reader_book_name_layout;
      View readerBookNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (readerBookNameLayout == null) {
        break missingId;
      }
      ReaderViewReaderTitleBinding binding_readerBookNameLayout = ReaderViewReaderTitleBinding.bind(readerBookNameLayout);

      // Third and last nested binding, built the same way.
      id = R.ViewIds.reader_draft_comments_button;
      View readerDraftCommentsButton = ViewBindings.findChildViewById(rootView, id);
      if (readerDraftCommentsButton == null) {
        break missingId;
      }
      ViewReaderDraftCommentsButtonBinding binding_readerDraftCommentsButton = ViewReaderDraftCommentsButtonBinding.bind(readerDraftCommentsButton);

      id = R.ViewIds.reader_progress_shadow;
      View readerProgressShadow = ViewBindings.findChildViewById(rootView, id);
      if (readerProgressShadow == null) {
        break missingId;
      }

      id = R.ViewIds.reader_toolbar;
      MaterialToolbar readerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (readerToolbar == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.rootReaderContainer;
      FrameLayout rootReaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootReaderContainer == null) {
        break missingId;
      }

      id = R.ViewIds.screen_onboarding;
      FrameLayout screenOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (screenOnboarding == null) {
        break missingId;
      }

      id = R.ViewIds.startGesturesInsetView;
      View startGesturesInsetView = ViewBindings.findChildViewById(rootView, id);
      if (startGesturesInsetView == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.topGesturesInsetView;
      View topGesturesInsetView = ViewBindings.findChildViewById(rootView, id);
      if (topGesturesInsetView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_brightness_level_reader_activity;
      TextView tvBrightnessLevelReaderActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessLevelReaderActivity == null) {
        break missingId;
      }

      id = R.ViewIds.tv_next_reference;
      TextView tvNextReference = ViewBindings.findChildViewById(rootView, id);
      if (tvNextReference == null) {
        break missingId;
      }

      // Last lookup. Control reaches the constructor call only if every earlier check has passed.
      id = R.ViewIds.tv_previous_reference;
      TextView tvPreviousReference = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousReference == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share a type
      // (TextView, ImageView, FrameLayout, View), so a swapped pair would still compile but put
      // the wrong view in a field.
      return new ActivityNewReaderBinding((FrameLayout) rootView, auxRlReaderContentContainer,
          bookNameTitle, bookTapOnboarding, bookViewMainFrame, bottomGesturesInsetView,
          buttonOpenUpsale, binding_cardViewGoToPlayerContainer, curlViewVertical,
          cvBrightnessLevelContainer, cvCloseReferenceControls, cvNoteSaved, endGesturesInsetView,
          flSelectionSavedBackground, fragmentContainer, itemProgressBarBottom,
          ivClearReferenceControls, ivSelectionSavedNoteToc, listsBeforeNewChapter, pickerOne,
          pickerOneEnd, pickerOneStart, pickerTwo, pickerTwoEnd, pickerTwoStart, progressContainer,
          progressReadBar, progressSeekbar, progressTextInfo, progressTextProgress,
          binding_readerBookNameLayout, binding_readerDraftCommentsButton, readerProgressShadow,
          readerToolbar, recyclerView, rootReaderContainer, screenOnboarding,
          startGesturesInsetView, toolbarLayout, topGesturesInsetView,
          tvBrightnessLevelReaderActivity, tvNextReference, tvPreviousReference);
    }
    // id still holds the failed lookup's ID, because each step sets id before searching and break
    // skips every later assignment. Example: if cv_note_saved is absent, the checks up to
    // cv_close_reference_controls pass, id is set to cv_note_saved's ID, the search returns null,
    // and that resource's "package:type/entry" name is fetched here.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so any code that wants to catch this
    // failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
