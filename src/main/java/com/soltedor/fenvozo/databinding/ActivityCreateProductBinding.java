/*
 * Binds the views of the activity_create_product layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate method builds the view tree from that layout and
 * passes its root to bind. bind looks up each required view by id, checks that it is present, and
 * only then calls the private constructor that stores them. Because bind stops at the first id it
 * cannot find and throws, a binding object exists only when every field refers to a real view, and
 * none of them change for its lifetime. The toolbar entry is wrapped in its own
 * IncludeTopBarBinding rather than kept as a bare View.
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
import com.soltedor.fenvozo.widget.HorizontalRecyclerView;
import com.soltedor.fenvozo.widget.RegularTextView;
import com.soltedor.fenvozo.widget.hotwordflowlayout.TagFlowLayout;

/**
 * Holds one final reference per looked-up view, all taken from a single view tree. It keeps no
 * other state, and none of its methods change the views it holds.
 */
public final class ActivityCreateProductBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. Its type is ConstraintLayout because bind casts the
   * root to that class, so a tree whose root is any other view fails in bind with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup in bind accepts a view of any class under this id, and
   * callers get only the View API. The same holds for bottomLine, collectionArea, shadow, tagArea,
   * touchView, typeArea, vTop and the vLine fields.
   */
  @NonNull
  public final View ageArea;

  @NonNull
  public final View bottomLine;

  /**
   * The generic lookup in bind casts to CardView when it assigns the local. If the layout gives
   * this id to a different class, bind fails there with a ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final View collectionArea;

  /**
   * Typed as EditText, like etInputTitle, so callers can read the entered text and attach
   * listeners without casting.
   */
  @NonNull
  public final EditText etInputDesc;

  @NonNull
  public final EditText etInputTitle;

  @NonNull
  public final AppCompatImageView ivActHelp;

  @NonNull
  public final AppCompatImageView ivActSj;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final AppCompatImageView ivCollectionGo;

  @NonNull
  public final AppCompatImageView ivDeleteCover;

  @NonNull
  public final AppCompatImageView ivTypeGo;

  /**
   * HorizontalRecyclerView comes from the app's widget package. Whatever class the layout gives
   * this id must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final HorizontalRecyclerView rvData;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final View shadow;

  @NonNull
  public final View tagArea;

  /**
   * bind only finds this view and applies no setup to it, so any content it shows must be supplied
   * by the caller after binding.
   */
  @NonNull
  public final TagFlowLayout tagFlow;

  /**
   * Not a View but a binding object. It is built by passing the view found under R.id.toolbar to
   * IncludeTopBarBinding.bind, so the views inside that included layout are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final IncludeTopBarBinding toolbar;

  @NonNull
  public final View touchView;

  @NonNull
  public final RegularTextView tvActTips;

  @NonNull
  public final RegularTextView tvActTitle;

  @NonNull
  public final RegularTextView tvActValue;

  @NonNull
  public final RegularTextView tvAgeRequired;

  @NonNull
  public final RegularTextView tvAgeTitle;

  @NonNull
  public final RegularTextView tvAgeValue;

  @NonNull
  public final RegularTextView tvCollectionTitle;

  @NonNull
  public final RegularTextView tvCollectionValue;

  @NonNull
  public final RegularTextView tvCollectionValueNum;

  @NonNull
  public final RegularTextView tvCoverRequired;

  @NonNull
  public final RegularTextView tvCoverTitle;

  /**
   * tvCreateProduct and tvUpdateProduct are the only BoldTextView fields. Both are looked up
   * unconditionally, so both ids must be present in the layout for bind to succeed.
   */
  @NonNull
  public final BoldTextView tvCreateProduct;

  @NonNull
  public final RegularTextView tvDescNum;

  @NonNull
  public final RegularTextView tvDuration;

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
  public final BoldTextView tvUpdateProduct;

  @NonNull
  public final View typeArea;

  @NonNull
  public final View vBtPadding;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine11;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vTop;

  /**
   * videoCover and videoFrame are the last lookups in bind, so either is reported missing only
   * when every earlier id was found.
   */
  @NonNull
  public final AppCompatImageView videoCover;

  @NonNull
  public final AppCompatImageView videoFrame;

  private ActivityCreateProductBinding(@NonNull ConstraintLayout rootView, @NonNull View ageArea,
      @NonNull View bottomLine, @NonNull CardView cardView, @NonNull CardView cardView1,
      @NonNull View collectionArea, @NonNull EditText etInputDesc, @NonNull EditText etInputTitle,
      @NonNull AppCompatImageView ivActHelp, @NonNull AppCompatImageView ivActSj,
      @NonNull AppCompatImageView ivAddImage, @NonNull AppCompatImageView ivCollectionGo,
      @NonNull AppCompatImageView ivDeleteCover, @NonNull AppCompatImageView ivTypeGo,
      @NonNull HorizontalRecyclerView rvData, @NonNull NestedScrollView scroll,
      @NonNull View shadow, @NonNull View tagArea, @NonNull TagFlowLayout tagFlow,
      @NonNull IncludeTopBarBinding toolbar, @NonNull View touchView,
      @NonNull RegularTextView tvActTips, @NonNull RegularTextView tvActTitle,
      @NonNull RegularTextView tvActValue, @NonNull RegularTextView tvAgeRequired,
      @NonNull RegularTextView tvAgeTitle, @NonNull RegularTextView tvAgeValue,
      @NonNull RegularTextView tvCollectionTitle, @NonNull RegularTextView tvCollectionValue,
      @NonNull RegularTextView tvCollectionValueNum, @NonNull RegularTextView tvCoverRequired,
      @NonNull RegularTextView tvCoverTitle, @NonNull BoldTextView tvCreateProduct,
      @NonNull RegularTextView tvDescNum, @NonNull RegularTextView tvDuration,
      @NonNull RegularTextView tvProductTitle, @NonNull RegularTextView tvProductTitleNum,
      @NonNull RegularTextView tvTagRequired, @NonNull RegularTextView tvTagTitle,
      @NonNull RegularTextView tvTagValue, @NonNull RegularTextView tvTitleRequired,
      @NonNull RegularTextView tvTypeRequired, @NonNull RegularTextView tvTypeTitle,
      @NonNull RegularTextView tvTypeValue, @NonNull BoldTextView tvUpdateProduct,
      @NonNull View typeArea, @NonNull View vBtPadding, @NonNull View vLine, @NonNull View vLine1,
      @NonNull View vLine11, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull View vTop, @NonNull AppCompatImageView videoCover,
      @NonNull AppCompatImageView videoFrame) {
    // Plain field copies. No view is touched or altered here, so constructing a binding has no
    // visible effect on the screen.
    this.rootView = rootView;
    this.ageArea = ageArea;
    this.bottomLine = bottomLine;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.collectionArea = collectionArea;
    this.etInputDesc = etInputDesc;
    this.etInputTitle = etInputTitle;
    this.ivActHelp = ivActHelp;
    this.ivActSj = ivActSj;
    this.ivAddImage = ivAddImage;
    this.ivCollectionGo = ivCollectionGo;
    this.ivDeleteCover = ivDeleteCover;
    this.ivTypeGo = ivTypeGo;
    this.rvData = rvData;
    this.scroll = scroll;
    this.shadow = shadow;
    this.tagArea = tagArea;
    this.tagFlow = tagFlow;
    this.toolbar = toolbar;
    this.touchView = touchView;
    this.tvActTips = tvActTips;
    this.tvActTitle = tvActTitle;
    this.tvActValue = tvActValue;
    this.tvAgeRequired = tvAgeRequired;
    this.tvAgeTitle = tvAgeTitle;
    this.tvAgeValue = tvAgeValue;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvCollectionValue = tvCollectionValue;
    this.tvCollectionValueNum = tvCollectionValueNum;
    this.tvCoverRequired = tvCoverRequired;
    this.tvCoverTitle = tvCoverTitle;
    this.tvCreateProduct = tvCreateProduct;
    this.tvDescNum = tvDescNum;
    this.tvDuration = tvDuration;
    this.tvProductTitle = tvProductTitle;
    this.tvProductTitleNum = tvProductTitleNum;
    this.tvTagRequired = tvTagRequired;
    this.tvTagTitle = tvTagTitle;
    this.tvTagValue = tvTagValue;
    this.tvTitleRequired = tvTitleRequired;
    this.tvTypeRequired = tvTypeRequired;
    this.tvTypeTitle = tvTypeTitle;
    this.tvTypeValue = tvTypeValue;
    this.tvUpdateProduct = tvUpdateProduct;
    this.typeArea = typeArea;
    this.vBtPadding = vBtPadding;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine11 = vLine11;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vTop = vTop;
    this.videoCover = videoCover;
    this.videoFrame = videoFrame;
  }

  /**
   * Returns the same root that bind received. A caller that inflated without a parent can pass
   * this view to setContentView or add it to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and attachToParent false. The new tree
   * stays detached, and without a parent the inflater has no container from which to derive layout
   * params for the root.
   */
  @NonNull
  public static ActivityCreateProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater uses it only to build layout params for the root. The root is
   * attached afterwards, and only when attachToParent is true. Passing true requires a non-null
   * parent, since addView is then called on it.
   */
  @NonNull
  public static ActivityCreateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent. bind
    // must receive that root for the cast and the lookups below it to work.
    View root = inflater.inflate(R.layout.activity_create_product, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if bind throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one produced by inflate. Each required id is
   * looked up in a fixed order. The first one that comes back null ends the lookups and leads to
   * the exception at the end, while a full pass returns the binding.
   */
  @NonNull
  public static ActivityCreateProductBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so at any break it still holds the id that was not
    // found. The message after the block reads it for exactly that reason.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the remaining
    // lookups and the return, and falls through to the throw, while success leaves only through
    // the return inside the block.
    missingId: {
      id = R.id.ageArea;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. The declared type of the local on the left decides the cast applied to the result.
      View ageArea = ViewBindings.findChildViewById(rootView, id);
      if (ageArea == null) {
        // Example: if ageArea through tvAgeRequired are present but tvAgeTitle is absent, the
        // break happens at the tvAgeTitle check with id equal to R.id.tvAgeTitle. No later view is
        // looked up, and the message names that id.
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.collectionArea;
      View collectionArea = ViewBindings.findChildViewById(rootView, id);
      if (collectionArea == null) {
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

      id = R.id.ivActHelp;
      AppCompatImageView ivActHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivActHelp == null) {
        break missingId;
      }

      id = R.id.ivActSj;
      AppCompatImageView ivActSj = ViewBindings.findChildViewById(rootView, id);
      if (ivActSj == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      AppCompatImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ivCollectionGo;
      AppCompatImageView ivCollectionGo = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionGo == null) {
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

      id = R.id.rvData;
      HorizontalRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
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
      // Looked up as plain View because only its binding, not the view itself, is handed to the
      // constructor.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped immediately, before the remaining lookups. Anything
      // IncludeTopBarBinding.bind throws therefore surfaces ahead of a missing id further down
      // this list.
      IncludeTopBarBinding binding_toolbar = IncludeTopBarBinding.bind(toolbar);

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tvActTips;
      RegularTextView tvActTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActTips == null) {
        break missingId;
      }

      id = R.id.tvActTitle;
      RegularTextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      id = R.id.tvActValue;
      RegularTextView tvActValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActValue == null) {
        break missingId;
      }

      id = R.id.tvAgeRequired;
      RegularTextView tvAgeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRequired == null) {
        break missingId;
      }

      id = R.id.tvAgeTitle;
      RegularTextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tvAgeValue;
      RegularTextView tvAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tvCollectionTitle;
      RegularTextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectionValue;
      RegularTextView tvCollectionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionValue == null) {
        break missingId;
      }

      id = R.id.tvCollectionValueNum;
      RegularTextView tvCollectionValueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionValueNum == null) {
        break missingId;
      }

      id = R.id.tvCoverRequired;
      RegularTextView tvCoverRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverRequired == null) {
        break missingId;
      }

      id = R.id.tvCoverTitle;
      RegularTextView tvCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverTitle == null) {
        break missingId;
      }

      // Cast to BoldTextView, unlike the surrounding RegularTextView lookups. A layout that
      // declares this id with the regular class fails here with a ClassCastException.
      id = R.id.tvCreateProduct;
      BoldTextView tvCreateProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateProduct == null) {
        break missingId;
      }

      id = R.id.tvDescNum;
      RegularTextView tvDescNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNum == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      RegularTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = R.id.tvUpdateProduct;
      BoldTextView tvUpdateProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProduct == null) {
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

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine11;
      View vLine11 = ViewBindings.findChildViewById(rootView, id);
      if (vLine11 == null) {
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

      id = R.id.videoCover;
      AppCompatImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // Last check. Reaching the return below means every required id was found.
      id = R.id.videoFrame;
      AppCompatImageView videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A root of another
      // class is therefore reported as a ClassCastException, not as a missing view.
      // binding_toolbar, not the raw toolbar view, fills the toolbar slot in the argument list.
      return new ActivityCreateProductBinding((ConstraintLayout) rootView, ageArea, bottomLine,
          cardView, cardView1, collectionArea, etInputDesc, etInputTitle, ivActHelp, ivActSj,
          ivAddImage, ivCollectionGo, ivDeleteCover, ivTypeGo, rvData, scroll, shadow, tagArea,
          tagFlow, binding_toolbar, touchView, tvActTips, tvActTitle, tvActValue, tvAgeRequired,
          tvAgeTitle, tvAgeValue, tvCollectionTitle, tvCollectionValue, tvCollectionValueNum,
          tvCoverRequired, tvCoverTitle, tvCreateProduct, tvDescNum, tvDuration, tvProductTitle,
          tvProductTitleNum, tvTagRequired, tvTagTitle, tvTagValue, tvTitleRequired, tvTypeRequired,
          tvTypeTitle, tvTypeValue, tvUpdateProduct, typeArea, vBtPadding, vLine, vLine1, vLine11,
          vLine2, vLine3, vLine4, vTop, videoCover, videoFrame);
    }
    // Reached only through a break. getResourceName turns the stored id back into its
    // package-qualified resource name, so the message names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and, through it, out of both inflate methods, so
    // callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
