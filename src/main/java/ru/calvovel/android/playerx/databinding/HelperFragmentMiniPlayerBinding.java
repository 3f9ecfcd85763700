/*
 * Holds typed references to the views of the mini-player layout so callers need not look them up
 * one by one. A caller gets an instance from inflate, which inflates the layout and hands its root
 * to bind, or calls bind directly on a view that is already inflated. bind searches for each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. If every view is found, all references are stored in final fields for
 * the life of the binding.
 */
package ru.calvovel.android.playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.calvovel.android.player.shared.view.PlayPauseButtonViewForMiniPlayer;
import ru.calvovel.android.playerx.R;

public final class HelperFragmentMiniPlayerBinding implements ViewBinding {
	/**
	 * Root of the inflated layout, returned by getRoot; bind stores the same MotionLayout instance
	 * here and in helperFragmentMiniPlayerRoot.
	 */
	@NonNull
	private final MotionLayout rootView;

	@NonNull
	public final LinearLayout btnMiniPlayerClose;

	@NonNull
	public final MotionLayout helperFragmentMiniPlayerRoot;

	@NonNull
	public final ImageView ivButtonPlayFifteenSecBefore;

	@NonNull
	public final PlayPauseButtonViewForMiniPlayer ivButtonPlayPause;

	@NonNull
	public final ImageView ivMiniPlayerCover;

	@NonNull
	public final ConstraintLayout miniPlayerContent;

	@NonNull
	public final LinearProgressIndicator progressBar;

	@NonNull
	public final TextView tvRunningChapter;

	@NonNull
	public final TextView tvSeekValue;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Private so that instances come only from bind, after every required view has been found.
	 */
	private HelperFragmentMiniPlayerBinding(
			@NonNull MotionLayout rootView,
			@NonNull LinearLayout btnMiniPlayerClose,
			@NonNull MotionLayout helperFragmentMiniPlayerRoot,
			@NonNull ImageView ivButtonPlayFifteenSecBefore,
			@NonNull PlayPauseButtonViewForMiniPlayer ivButtonPlayPause,
			@NonNull ImageView ivMiniPlayerCover,
			@NonNull ConstraintLayout miniPlayerContent,
			@NonNull LinearProgressIndicator progressBar,
			@NonNull TextView tvRunningChapter,
			@NonNull TextView tvSeekValue,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.btnMiniPlayerClose = btnMiniPlayerClose;
		this.helperFragmentMiniPlayerRoot = helperFragmentMiniPlayerRoot;
		this.ivButtonPlayFifteenSecBefore = ivButtonPlayFifteenSecBefore;
		this.ivButtonPlayPause = ivButtonPlayPause;
		this.ivMiniPlayerCover = ivMiniPlayerCover;
		this.miniPlayerContent = miniPlayerContent;
		this.progressBar = progressBar;
		this.tvRunningChapter = tvRunningChapter;
		this.tvSeekValue = tvSeekValue;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public MotionLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HelperFragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no container, so the root gets no layout params from a parent and is not
		// attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HelperFragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the inflater can build layout params for the root;
		// attaching happens separately below, so parent must be non-null whenever attachToParent
		// is true.
		View root = inflater.inflate(R.layout.helper_fragment_mini_player, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HelperFragmentMiniPlayerBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup stores its id before searching, so after a break this variable holds the id
		// of the first view that was not found.
		missingId: {
			id = R.ViewIds.btnMiniPlayerClose;
			LinearLayout btnMiniPlayerClose = ViewBindings.findChildViewById(rootView, id);
			if (btnMiniPlayerClose == null) {
				break missingId;
			}

			// The root itself fills this slot rather than a child lookup; a root that is not a
			// MotionLayout throws ClassCastException here.
			MotionLayout helperFragmentMiniPlayerRoot = (MotionLayout) rootView;

			id = R.ViewIds.ivButtonPlayFifteenSecBefore;
			ImageView ivButtonPlayFifteenSecBefore = ViewBindings.findChildViewById(rootView, id);
			if (ivButtonPlayFifteenSecBefore == null) {
				break missingId;
			}

			id = R.ViewIds.ivButtonPlayPause;
			PlayPauseButtonViewForMiniPlayer ivButtonPlayPause = ViewBindings.findChildViewById(rootView, id);
			if (ivButtonPlayPause == null) {
				break missingId;
			}

			id = R.ViewIds.ivMiniPlayerCover;
			ImageView ivMiniPlayerCover = ViewBindings.findChildViewById(rootView, id);
			if (ivMiniPlayerCover == null) {
				break missingId;
			}

			id = R.ViewIds.miniPlayerContent;
			ConstraintLayout miniPlayerContent = ViewBindings.findChildViewById(rootView, id);
			if (miniPlayerContent == null) {
				break missingId;
			}

			id = R.ViewIds.progressBar;
			LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.ViewIds.tvRunningChapter;
			TextView tvRunningChapter = ViewBindings.findChildViewById(rootView, id);
			if (tvRunningChapter == null) {
				break missingId;
			}

			id = R.ViewIds.tvSeekValue;
			TextView tvSeekValue = ViewBindings.findChildViewById(rootView, id);
			if (tvSeekValue == null) {
				break missingId;
			}

			id = R.ViewIds.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// Reached only when all nine child lookups succeed.
			return new HelperFragmentMiniPlayerBinding((MotionLayout) rootView, btnMiniPlayerClose,
					helperFragmentMiniPlayerRoot, ivButtonPlayFifteenSecBefore, ivButtonPlayPause,
					ivMiniPlayerCover, miniPlayerContent, progressBar, tvRunningChapter, tvSeekValue,
					tvTitle);
		}
		// Turns the last attempted id into its resource name so the exception message identifies
		// the view the layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
