/*
 * Builds a typed holder for the views of the product detail layout, so screen code reaches each
 * view through a field rather than repeated id lookups. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated root to bind, and both paths end in
 * bind. bind finds every required child by id and hands them all to the private constructor, whose
 * fields never change afterwards. If any child is absent, no object is created and a
 * NullPointerException naming the first missing id is thrown instead.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.kennyc.view.MultiStateView;

public final class ActivityProductDetailBinding implements ViewBinding {
	/**
	 * Kept private and exposed only through getRoot; it is the same view bind received, cast to
	 * ConstraintLayout.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final CardView cardView;

	@NonNull
	public final ConstraintLayout clDataGroup1;

	@NonNull
	public final ConstraintLayout clDataGroup2;

	@NonNull
	public final ConstraintLayout clDataGroup3;

	@NonNull
	public final ConstraintLayout clErrorTips;

	@NonNull
	public final AppCompatImageView ivCollection;

	@NonNull
	public final AppCompatImageView ivDescAction;

	@NonNull
	public final AppCompatImageView ivIncomeHelp;

	@NonNull
	public final AppCompatImageView ivTopEdit;

	@NonNull
	public final AppCompatImageView ivTopPlay;

	@NonNull
	public final AppCompatImageView ivTopShare;

	/**
	 * Typed with the MultiStateView class from the imported library, so the view carrying this id
	 * in the layout must be that class or a subclass.
	 */
	@NonNull
	public final MultiStateView multiStateView;

	@NonNull
	public final AppCompatImageView rivCover;

	/**
	 * Holds a nested binding, not a raw view: bind wraps the view found under the toolbar id with
	 * IncludeTopBarBinding.bind before storing it here.
	 */
	@NonNull
	public final IncludeTopBarBinding toolbar;

	@NonNull
	public final RegularTextView tvActivityTitle;

	@NonNull
	public final RegularTextView tvCollection;

	/**
	 * tvData1 to tvData10 are plain RegularTextView fields, matched by the ten BoldTextView fields
	 * tvDataValue1 to tvDataValue10 further down.
	 */
	@NonNull
	public final RegularTextView tvData1;

	@NonNull
	public final RegularTextView tvData10;

	@NonNull
	public final RegularTextView tvData2;

	@NonNull
	public final RegularTextView tvData3;

	@NonNull
	public final RegularTextView tvData4;

	@NonNull
	public final RegularTextView tvData5;

	@NonNull
	public final RegularTextView tvData6;

	@NonNull
	public final RegularTextView tvData7;

	@NonNull
	public final RegularTextView tvData8;

	@NonNull
	public final RegularTextView tvData9;

	@NonNull
	public final RegularTextView tvDataSubTitle;

	@NonNull
	public final RegularTextView tvDataTitle;

	@NonNull
	public final RegularTextView tvDataTitle2;

	@NonNull
	public final RegularTextView tvDataTitle3;

	@NonNull
	public final BoldTextView tvDataValue1;

	@NonNull
	public final BoldTextView tvDataValue10;

	@NonNull
	public final BoldTextView tvDataValue2;

	@NonNull
	public final BoldTextView tvDataValue3;

	@NonNull
	public final BoldTextView tvDataValue4;

	@NonNull
	public final BoldTextView tvDataValue5;

	@NonNull
	public final BoldTextView tvDataValue6;

	@NonNull
	public final BoldTextView tvDataValue7;

	@NonNull
	public final BoldTextView tvDataValue8;

	@NonNull
	public final BoldTextView tvDataValue9;

	@NonNull
	public final RegularTextView tvDesc;

	@NonNull
	public final RegularTextView tvDuration;

	@NonNull
	public final RegularTextView tvErrorTips;

	@NonNull
	public final RegularTextView tvName;

	@NonNull
	public final RegularTextView tvTag;

	@NonNull
	public final RegularTextView tvType;

	/**
	 * The vLine fields and vTop are typed only as View, so any view class with these ids satisfies
	 * bind.
	 */
	@NonNull
	public final View vLine;

	@NonNull
	public final View vLine2;

	@NonNull
	public final View vLine3;

	@NonNull
	public final View vTop;

	/**
	 * Private, so bind is the only way to build an instance. Parameters follow the names in string
	 * order, which puts tvData10 right after tvData1 and before tvData2; the call in bind passes
	 * its arguments in that same order, and since many neighbours share a type, a swapped pair
	 * would still compile but wire the wrong views.
	 */
	private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
			@NonNull CardView cardView, @NonNull ConstraintLayout clDataGroup1,
			@NonNull ConstraintLayout clDataGroup2, @NonNull ConstraintLayout clDataGroup3,
			@NonNull ConstraintLayout clErrorTips, @NonNull AppCompatImageView ivCollection,
			@NonNull AppCompatImageView ivDescAction, @NonNull AppCompatImageView ivIncomeHelp,
			@NonNull AppCompatImageView ivTopEdit, @NonNull AppCompatImageView ivTopPlay,
			@NonNull AppCompatImageView ivTopShare, @NonNull MultiStateView multiStateView,
			@NonNull AppCompatImageView rivCover, @NonNull IncludeTopBarBinding toolbar,
			@NonNull RegularTextView tvActivityTitle, @NonNull RegularTextView tvCollection,
			@NonNull RegularTextView tvData1, @NonNull RegularTextView tvData10,
			@NonNull RegularTextView tvData2, @NonNull RegularTextView tvData3,
			@NonNull RegularTextView tvData4, @NonNull RegularTextView tvData5,
			@NonNull RegularTextView tvData6, @NonNull RegularTextView tvData7,
			@NonNull RegularTextView tvData8, @NonNull RegularTextView tvData9,
			@NonNull RegularTextView tvDataSubTitle, @NonNull RegularTextView tvDataTitle,
			@NonNull RegularTextView tvDataTitle2, @NonNull RegularTextView tvDataTitle3,
			@NonNull BoldTextView tvDataValue1, @NonNull BoldTextView tvDataValue10,
			@NonNull BoldTextView tvDataValue2, @NonNull BoldTextView tvDataValue3,
			@NonNull BoldTextView tvDataValue4, @NonNull BoldTextView tvDataValue5,
			@NonNull BoldTextView tvDataValue6, @NonNull BoldTextView tvDataValue7,
			@NonNull BoldTextView tvDataValue8, @NonNull BoldTextView tvDataValue9,
			@NonNull RegularTextView tvDesc, @NonNull RegularTextView tvDuration,
			@NonNull RegularTextView tvErrorTips, @NonNull RegularTextView tvName,
			@NonNull RegularTextView tvTag, @NonNull RegularTextView tvType, @NonNull View vLine,
			@NonNull View vLine2, @NonNull View vLine3, @NonNull View vTop) {
		// Plain assignments with no checks of their own; the non-null promise on each field rests
		// on bind having rejected every null before calling here.
		this.rootView = rootView;
		this.cardView = cardView;
		this.clDataGroup1 = clDataGroup1;
		this.clDataGroup2 = clDataGroup2;
		this.clDataGroup3 = clDataGroup3;
		this.clErrorTips = clErrorTips;
		this.ivCollection = ivCollection;
		this.ivDescAction = ivDescAction;
		this.ivIncomeHelp = ivIncomeHelp;
		this.ivTopEdit = ivTopEdit;
		this.ivTopPlay = ivTopPlay;
		this.ivTopShare = ivTopShare;
		this.multiStateView = multiStateView;
		this.rivCover = rivCover;
		this.toolbar = toolbar;
		this.tvActivityTitle = tvActivityTitle;
		this.tvCollection = tvCollection;
		this.tvData1 = tvData1;
		this.tvData10 = tvData10;
		this.tvData2 = tvData2;
		this.tvData3 = tvData3;
		this.tvData4 = tvData4;
		this.tvData5 = tvData5;
		this.tvData6 = tvData6;
		this.tvData7 = tvData7;
		this.tvData8 = tvData8;
		this.tvData9 = tvData9;
		this.tvDataSubTitle = tvDataSubTitle;
		this.tvDataTitle = tvDataTitle;
		this.tvDataTitle2 = tvDataTitle2;
		this.tvDataTitle3 = tvDataTitle3;
		this.tvDataValue1 = tvDataValue1;
		this.tvDataValue10 = tvDataValue10;
		this.tvDataValue2 = tvDataValue2;
		this.tvDataValue3 = tvDataValue3;
		this.tvDataValue4 = tvDataValue4;
		this.tvDataValue5 = tvDataValue5;
		this.tvDataValue6 = tvDataValue6;
		this.tvDataValue7 = tvDataValue7;
		this.tvDataValue8 = tvDataValue8;
		this.tvDataValue9 = tvDataValue9;
		this.tvDesc = tvDesc;
		this.tvDuration = tvDuration;
		this.tvErrorTips = tvErrorTips;
		this.tvName = tvName;
		this.tvTag = tvTag;
		this.tvType = tvType;
		this.vLine = vLine;
		this.vLine2 = vLine2;
		this.vLine3 = vLine3;
		this.vTop = vTop;
	}

	/**
	 * Returns the outermost view of the bound layout, the one a caller places into the screen's
	 * hierarchy.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Same as calling the three-argument overload with a null parent and attachToParent false: no
	 * layout params come from a parent and the root stays detached until the caller adds getRoot()
	 * somewhere.
	 */
	@NonNull
	public static ActivityProductDetailBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityProductDetailBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Always inflates with attach set to false, even when attaching was requested, because
		// LayoutInflater would otherwise return the parent rather than the layout's own root. A
		// non-null parent still supplies matching layout params for the new root.
		View root = inflater.inflate(R.layout.activity_product_detail, parent,
				false);
		// Attaching is done by hand after inflation. When attachToParent is true, parent must be
		// non-null since addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		// Both inflate overloads end here, so the same id checks apply whether the layout was
		// inflated by this class or elsewhere.
		return bind(root);
	}

	/**
	 * Expects the root of the product detail layout: it must be a ConstraintLayout, or the cast at
	 * the end throws ClassCastException, and it must contain every id looked up below. Lookups run
	 * in a fixed order and stop at the first gap, so if both ivTopPlay and tvName were absent the
	 * error would name ivTopPlay, because it is checked earlier.
	 */
	@NonNull
	public static ActivityProductDetailBinding bind(@NonNull View rootView) {
		// Each lookup records its id first, so a missing view leaves the block with that id.
		int id;
		// The labelled block has exactly two exits: the return at its end when every view is
		// found, or a break from any null check, which jumps to the code after the block that
		// reports the id.
		missingId: {
			id = R.id.cardView;
			// ViewBindings.findChildViewById returns null when no view carries the id; its result
			// is cast to the variable's type, so a view found under the right id but of an
			// unrelated class fails with ClassCastException here rather than reaching the null
			// check.
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) {
				break missingId;
			}

			id = R.id.clDataGroup1;
			ConstraintLayout clDataGroup1 = ViewBindings.findChildViewById(rootView, id);
			if (clDataGroup1 == null) {
				break missingId;
			}

			id = R.id.clDataGroup2;
			ConstraintLayout clDataGroup2 = ViewBindings.findChildViewById(rootView, id);
			if (clDataGroup2 == null) {
				break missingId;
			}

			id = R.id.clDataGroup3;
			ConstraintLayout clDataGroup3 = ViewBindings.findChildViewById(rootView, id);
			if (clDataGroup3 == null) {
				break missingId;
			}

			id = R.id.clErrorTips;
			ConstraintLayout clErrorTips = ViewBindings.findChildViewById(rootView, id);
			if (clErrorTips == null) {
				break missingId;
			}

			id = R.id.ivCollection;
			AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
			if (ivCollection == null) {
				break missingId;
			}

			id = R.id.ivDescAction;
			AppCompatImageView ivDescAction = ViewBindings.findChildViewById(rootView, id);
			if (ivDescAction == null) {
				break missingId;
			}

			id = R.id.ivIncomeHelp;
			AppCompatImageView ivIncomeHelp = ViewBindings.findChildViewById(rootView, id);
			if (ivIncomeHelp == null) {
				break missingId;
			}

			id = R.id.ivTopEdit;
			AppCompatImageView ivTopEdit = ViewBindings.findChildViewById(rootView, id);
			if (ivTopEdit == null) {
				break missingId;
			}

			id = R.id.ivTopPlay;
			AppCompatImageView ivTopPlay = ViewBindings.findChildViewById(rootView, id);
			if (ivTopPlay == null) {
				break missingId;
			}

			id = R.id.ivTopShare;
			AppCompatImageView ivTopShare = ViewBindings.findChildViewById(rootView, id);
			if (ivTopShare == null) {
				break missingId;
			}

			// The one lookup whose type comes from the imported library rather than from androidx
			// or this app's widget package.
			id = R.id.multiStateView;
			MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
			if (multiStateView == null) {
				break missingId;
			}

			id = R.id.rivCover;
			AppCompatImageView rivCover = ViewBindings.findChildViewById(rootView, id);
			if (rivCover == null) {
				break missingId;
			}

			id = R.id.toolbar;
			// Looked up as a plain View because the stored object is a binding; only the presence
			// of the id is checked here before delegating.
			View toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}
			// Any requirement on the views inside the toolbar is enforced by
			// IncludeTopBarBinding.bind, so a failure there surfaces from that call rather than
			// through the missingId path.
			IncludeTopBarBinding binding_toolbar = IncludeTopBarBinding.bind(toolbar);

			id = R.id.tvActivityTitle;
			RegularTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvActivityTitle == null) {
				break missingId;
			}

			id = R.id.tvCollection;
			RegularTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
			if (tvCollection == null) {
				break missingId;
			}

			id = R.id.tvData1;
			RegularTextView tvData1 = ViewBindings.findChildViewById(rootView, id);
			if (tvData1 == null) {
				break missingId;
			}

			id = R.id.tvData10;
			RegularTextView tvData10 = ViewBindings.findChildViewById(rootView, id);
			if (tvData10 == null) {
				break missingId;
			}

			id = R.id.tvData2;
			RegularTextView tvData2 = ViewBindings.findChildViewById(rootView, id);
			if (tvData2 == null) {
				break missingId;
			}

			id = R.id.tvData3;
			RegularTextView tvData3 = ViewBindings.findChildViewById(rootView, id);
			if (tvData3 == null) {
				break missingId;
			}

			id = R.id.tvData4;
			RegularTextView tvData4 = ViewBindings.findChildViewById(rootView, id);
			if (tvData4 == null) {
				break missingId;
			}

			id = R.id.tvData5;
			RegularTextView tvData5 = ViewBindings.findChildViewById(rootView, id);
			if (tvData5 == null) {
				break missingId;
			}

			id = R.id.tvData6;
			RegularTextView tvData6 = ViewBindings.findChildViewById(rootView, id);
			if (tvData6 == null) {
				break missingId;
			}

			id = R.id.tvData7;
			RegularTextView tvData7 = ViewBindings.findChildViewById(rootView, id);
			if (tvData7 == null) {
				break missingId;
			}

			id = R.id.tvData8;
			RegularTextView tvData8 = ViewBindings.findChildViewById(rootView, id);
			if (tvData8 == null) {
				break missingId;
			}

			id = R.id.tvData9;
			RegularTextView tvData9 = ViewBindings.findChildViewById(rootView, id);
			if (tvData9 == null) {
				break missingId;
			}

			id = R.id.tvDataSubTitle;
			RegularTextView tvDataSubTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvDataSubTitle == null) {
				break missingId;
			}

			id = R.id.tvDataTitle;
			RegularTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvDataTitle == null) {
				break missingId;
			}

			id = R.id.tvDataTitle2;
			RegularTextView tvDataTitle2 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataTitle2 == null) {
				break missingId;
			}

			id = R.id.tvDataTitle3;
			RegularTextView tvDataTitle3 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataTitle3 == null) {
				break missingId;
			}

			id = R.id.tvDataValue1;
			// From here the ten value views are BoldTextView, unlike the RegularTextView label
			// views above; each lookup is typed to match its field.
			BoldTextView tvDataValue1 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue1 == null) {
				break missingId;
			}

			id = R.id.tvDataValue10;
			BoldTextView tvDataValue10 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue10 == null) {
				break missingId;
			}

			id = R.id.tvDataValue2;
			BoldTextView tvDataValue2 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue2 == null) {
				break missingId;
			}

			id = R.id.tvDataValue3;
			BoldTextView tvDataValue3 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue3 == null) {
				break missingId;
			}

			id = R.id.tvDataValue4;
			BoldTextView tvDataValue4 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue4 == null) {
				break missingId;
			}

			id = R.id.tvDataValue5;
			BoldTextView tvDataValue5 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue5 == null) {
				break missingId;
			}

			id = R.id.tvDataValue6;
			BoldTextView tvDataValue6 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue6 == null) {
				break missingId;
			}

			id = R.id.tvDataValue7;
			BoldTextView tvDataValue7 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue7 == null) {
				break missingId;
			}

			id = R.id.tvDataValue8;
			BoldTextView tvDataValue8 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue8 == null) {
				break missingId;
			}

			id = R.id.tvDataValue9;
			BoldTextView tvDataValue9 = ViewBindings.findChildViewById(rootView, id);
			if (tvDataValue9 == null) {
				break missingId;
			}

			id = R.id.tvDesc;
			RegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
			if (tvDesc == null) {
				break missingId;
			}

			id = R.id.tvDuration;
			RegularTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
			if (tvDuration == null) {
				break missingId;
			}

			id = R.id.tvErrorTips;
			RegularTextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
			if (tvErrorTips == null) {
				break missingId;
			}

			id = R.id.tvName;
			RegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tvTag;
			RegularTextView tvTag = ViewBindings.findChildViewById(rootView, id);
			if (tvTag == null) {
				break missingId;
			}

			id = R.id.tvType;
			RegularTextView tvType = ViewBindings.findChildViewById(rootView, id);
			if (tvType == null) {
				break missingId;
			}

			id = R.id.vLine;
			// No narrower type is required, so only a missing id can stop the bind here.
			View vLine = ViewBindings.findChildViewById(rootView, id);
			if (vLine == null) {
				break missingId;
			}

			id = R.id.vLine2;
			View vLine2 = ViewBindings.findChildViewById(rootView, id);
			if (vLine2 == null) {
				break missingId;
			}

			id = R.id.vLine3;
			View vLine3 = ViewBindings.findChildViewById(rootView, id);
			if (vLine3 == null) {
				break missingId;
			}

			id = R.id.vTop;
			View vTop = ViewBindings.findChildViewById(rootView, id);
			if (vTop == null) {
				break missingId;
			}

			// Reached only when every lookup above returned a view. The root is cast here, at the
			// end, so a wrongly typed root still reports a missing child first if one exists.
			// Arguments must stay in the constructor's parameter order.
			return new ActivityProductDetailBinding((ConstraintLayout) rootView, cardView,
					clDataGroup1, clDataGroup2, clDataGroup3, clErrorTips, ivCollection,
					ivDescAction, ivIncomeHelp, ivTopEdit, ivTopPlay, ivTopShare, multiStateView,
					rivCover, binding_toolbar, tvActivityTitle, tvCollection, tvData1, tvData10,
					tvData2, tvData3, tvData4, tvData5, tvData6, tvData7, tvData8, tvData9,
					tvDataSubTitle, tvDataTitle, tvDataTitle2, tvDataTitle3, tvDataValue1,
					tvDataValue10, tvDataValue2, tvDataValue3, tvDataValue4, tvDataValue5,
					tvDataValue6, tvDataValue7, tvDataValue8, tvDataValue9, tvDesc, tvDuration,
					tvErrorTips, tvName, tvTag, tvType, vLine, vLine2, vLine3, vTop);
		}
		// id still holds the value set just before the failed lookup, because each step assigns id
		// before searching. getResourceName turns it into the full package:type/entry form, so a
		// missing tvName would be reported with a name ending in id/tvName.
		String missingId = rootView.getResources().getResourceName(id);
		// Thrown instead of returning null, so callers either get a fully populated binding or
		// none at all.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
