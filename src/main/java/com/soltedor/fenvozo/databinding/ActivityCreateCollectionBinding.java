/*
 * Gives typed access to the views of the activity_create_collection layout by resolving each one
 * by id once. `inflate` builds the view tree and hands its root to `bind`. `bind` looks up every
 * required child in a fixed order and calls the private constructor only after all of them are
 * found, so any instance it returns has a non-null reference in every field. The toolbar child is
 * not stored as a raw view; it is wrapped in its own `IncludeTopBarBinding`. `getRoot` returns the
 * layout's ConstraintLayout root.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.hotwordflowlayout.TagFlowLayout;

/**
 * Implements ViewBinding, so generic code can get the root through `getRoot` without knowing this
 * class. Every field is final and assigned once in the constructor, so the references never change
 * after binding.
 */
public final class ActivityCreateCollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through `getRoot`. `bind` casts the root to ConstraintLayout, so
   * a layout whose top element is any other type fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etInputDesc;

  @NonNull
  public final EditText etInputTitle;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDeleteCover;

  @NonNull
  public final AppCompatImageView ivTypeGo;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * This field and `typeArea` are declared as plain View, so only generic View methods, such as
   * setting a click listener or visibility, are available without a cast.
   */
  @NonNull
  public final View tagArea;

  @NonNull
  public final TagFlowLayout tagFlow;

  /**
   * Holds the nested binding for the included top bar rather than the included View itself, so the
   * views inside the include are reached through this object's own fields.
   */
  @NonNull
  public final IncludeTopBarBinding toolbar;

  @NonNull
  public final BoldTextView tvCreateCollection;

  @NonNull
  public final RegularTextView tvDescNum;

  @NonNull
  public final RegularTextView tvDescRequired;

  @NonNull
  public final RegularTextView tvDescTitle;

  @NonNull
  public final RegularTextView tvProductTitle;

  @NonNull
  public final RegularTextView tvProductTitleNum;

  @NonNull
  public final RegularTextView tvTagRequired;

  @NonNull
  public final RegularTextView tvTagTitle;

  @NonNull
  public final RegularTextView tvTagValue;

  @NonNull
  public final RegularTextView tvTitleRequired;

  @NonNull
  public final RegularTextView tvTypeRequired;

  @NonNull
  public final RegularTextView tvTypeTitle;

  @NonNull
  public final RegularTextView tvTypeValue;

  @NonNull
  public final BoldTextView tvUpdateCollection;

  @NonNull
  public final View typeArea;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vTop;

  /**
   * Private, so instances come only from `bind`. It performs no checks of its own and relies on
   * `bind` having already rejected null lookups.
   */
  private ActivityCreateCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull CardView cardView, @NonNull EditText etInputDesc,
      @NonNull EditText etInputTitle, @NonNull AppCompatImageView ivAddImage,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivDeleteCover,
      @NonNull AppCompatImageView ivTypeGo, @NonNull NestedScrollView scroll, @NonNull View tagArea,
      @NonNull TagFlowLayout tagFlow, @NonNull IncludeTopBarBinding toolbar,
      @NonNull BoldTextView tvCreateCollection, @NonNull RegularTextView tvDescNum,
      @NonNull RegularTextView tvDescRequired, @NonNull RegularTextView tvDescTitle,
      @NonNull RegularTextView tvProductTitle, @NonNull RegularTextView tvProductTitleNum,
      @NonNull RegularTextView tvTagRequired, @NonNull RegularTextView tvTagTitle,
      @NonNull RegularTextView tvTagValue, @NonNull RegularTextView tvTitleRequired,
      @NonNull RegularTextView tvTypeRequired, @NonNull RegularTextView tvTypeTitle,
      @NonNull RegularTextView tvTypeValue, @NonNull BoldTextView tvUpdateCollection,
      @NonNull View typeArea, @NonNull View vBtPadding, @NonNull View vLine, @NonNull View vLine3,
      @NonNull View vLine4, @NonNull View vTop) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cardView = cardView;
    this.etInputDesc = etInputDesc;
    this.etInputTitle = etInputTitle;
    this.ivAddImage = ivAddImage;
    this.ivCover = ivCover;
    this.ivDeleteCover = ivDeleteCover;
    this.ivTypeGo = ivTypeGo;
    this.scroll = scroll;
    this.tagArea = tagArea;
    this.tagFlow = tagFlow;
    this.toolbar = toolbar;
    this.tvCreateCollection = tvCreateCollection;
    this.tvDescNum = tvDescNum;
    this.tvDescRequired = tvDescRequired;
    this.tvDescTitle = tvDescTitle;
    this.tvProductTitle = tvProductTitle;
    this.tvProductTitleNum = tvProductTitleNum;
    this.tvTagRequired = tvTagRequired;
    this.tvTagTitle = tvTagTitle;
    this.tvTagValue = tvTagValue;
    this.tvTitleRequired = tvTitleRequired;
    this.tvTypeRequired = tvTypeRequired;
    this.tvTypeTitle = tvTypeTitle;
    this.tvTypeValue = tvTypeValue;
    this.tvUpdateCollection = tvUpdateCollection;
    this.typeArea = typeArea;
    this.vBtPadding = vBtPadding;
    this.vLine = vLine;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vTop = vTop;
  }

  /**
   * Returns the same view that was passed to `bind`, narrowed from ViewBinding's View return type
   * to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes therefore have no
   * parent to resolve against until some container adds it.
   */
  @NonNull
  public static ActivityCreateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout root, and `bind` would then
    // search from the wrong view. A non-null parent still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_create_collection, parent, false);
    // Attaching requires a non-null parent, despite the @Nullable annotation. `inflate(inflater,
    // null, true)` reaches `parent.addView` and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the exception is thrown here, after the root has already been added to
    // the parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree that was already inflated, not only one produced by `inflate`. Every id
   * is searched for among the descendants of rootView.
   */
  @NonNull
  public static ActivityCreateCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below. Only the first missing view is reported: if both cardView and vTop are absent,
    // the message names cardView and vTop is never looked up.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The lookup result is cast to the declared local type. A view that has this id but a
      // different class throws ClassCastException instead of taking the missing-id path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etInputDesc;
      EditText etInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (etInputDesc == null) {
        break missingId;
      }

      id = R.id.etInputTitle;
      EditText etInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (etInputTitle == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      AppCompatImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDeleteCover;
      AppCompatImageView ivDeleteCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCover == null) {
        break missingId;
      }

      id = R.id.ivTypeGo;
      AppCompatImageView ivTypeGo = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeGo == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tagArea;
      View tagArea = ViewBindings.findChildViewById(rootView, id);
      if (tagArea == null) {
        break missingId;
      }

      id = R.id.tagFlow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is located under its own id as a plain View and then checked for null like
      // every other lookup. Only after that check is it handed to `IncludeTopBarBinding.bind`.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created in the middle of the sequence, before the remaining lookups.
      // Work done inside that nested `bind` has already run even if a later view turns out to be
      // missing.
      IncludeTopBarBinding binding_toolbar = IncludeTopBarBinding.bind(toolbar);

      id = R.id.tvCreateCollection;
      BoldTextView tvCreateCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCollection == null) {
        break missingId;
      }

      id = R.id.tvDescNum;
      RegularTextView tvDescNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNum == null) {
        break missingId;
      }

      id = R.id.tvDescRequired;
      RegularTextView tvDescRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDescRequired == null) {
        break missingId;
      }

      id = R.id.tvDescTitle;
      RegularTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      RegularTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvProductTitleNum;
      RegularTextView tvProductTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitleNum == null) {
        break missingId;
      }

      id = R.id.tvTagRequired;
      RegularTextView tvTagRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRequired == null) {
        break missingId;
      }

      id = R.id.tvTagTitle;
      RegularTextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tvTagValue;
      RegularTextView tvTagValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTagValue == null) {
        break missingId;
      }

      id = R.id.tvTitleRequired;
      RegularTextView tvTitleRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRequired == null) {
        break missingId;
      }

      id = R.id.tvTypeRequired;
      RegularTextView tvTypeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRequired == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      RegularTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeValue;
      RegularTextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.tvUpdateCollection;
      BoldTextView tvUpdateCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCollection == null) {
        break missingId;
      }

      id = R.id.typeArea;
      View typeArea = ViewBindings.findChildViewById(rootView, id);
      if (typeArea == null) {
        break missingId;
      }

      id = R.id.vBtPadding;
      View vBtPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBtPadding == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The arguments must stay in the constructor's
      // parameter order. Adding a view to this binding means adding a lookup above, a constructor
      // parameter, a field and an argument here, all in matching positions.
      return new ActivityCreateCollectionBinding((ConstraintLayout) rootView, bottomLine, cardView,
          etInputDesc, etInputTitle, ivAddImage, ivCover, ivDeleteCover, ivTypeGo, scroll, tagArea,
          tagFlow, binding_toolbar, tvCreateCollection, tvDescNum, tvDescRequired, tvDescTitle,
          tvProductTitle, tvProductTitleNum, tvTagRequired, tvTagTitle, tvTagValue,
          tvTitleRequired, tvTypeRequired, tvTypeTitle, tvTypeValue, tvUpdateCollection, typeArea,
          vBtPadding, vLine, vLine3, vLine4, vTop);
    }
    // Reached only through a break, so `id` still holds the id whose lookup returned null.
    // `getResourceName` turns it into a package:id/name string; for a missing vTop it ends in
    // id/vTop, which makes the message readable without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here, rather than returning null, is what lets the method's return value and
    // every field be treated as non-null by callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
