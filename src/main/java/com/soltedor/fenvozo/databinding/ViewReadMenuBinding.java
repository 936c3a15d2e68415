/*
 * Wraps the view_read_menu layout so callers reach its views through typed final fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or hands an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and builds the object only after every
 * lookup has returned a view. The first absent view stops the lookups with an exception naming its
 * id. The root must be a ConstraintLayout, and vwMenuRoot is that same root object, so it and
 * getRoot() return one view.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

/**
 * Every field is set once in the private constructor and never reassigned, so a binding keeps
 * references to these exact view instances for as long as it is held.
 */
public final class ViewReadMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind passes this same instance again as vwMenuRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomMenu;

  @NonNull
  public final ConstraintLayout clFontSizeGroup;

  @NonNull
  public final LinearLayout clPageAnim;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llFontConfig;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View toolbarBg;

  @NonNull
  public final View toolbarTop;

  @NonNull
  public final RegularTextView tvBookName;

  @NonNull
  public final RegularTextView tvCover;

  @NonNull
  public final RegularTextView tvFontMax;

  @NonNull
  public final RegularTextView tvFontMin;

  @NonNull
  public final BoldTextView tvFontSize;

  @NonNull
  public final RegularTextView tvScroll;

  @NonNull
  public final RegularTextView tvSimulation;

  @NonNull
  public final RegularTextView tvSlide;

  @NonNull
  public final View vBt;

  @NonNull
  public final View vPath;

  @NonNull
  public final View vwMenuBg;

  /**
   * Not looked up like the other fields: bind casts the root view itself into this field, so it
   * can never be a missing view.
   */
  @NonNull
  public final ConstraintLayout vwMenuRoot;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private ViewReadMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomMenu, @NonNull ConstraintLayout clFontSizeGroup,
      @NonNull LinearLayout clPageAnim, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivFont, @NonNull ImageView ivMode, @NonNull LinearLayout llFontConfig,
      @NonNull ConstraintLayout titleBar, @NonNull View toolbarBg, @NonNull View toolbarTop,
      @NonNull RegularTextView tvBookName, @NonNull RegularTextView tvCover,
      @NonNull RegularTextView tvFontMax, @NonNull RegularTextView tvFontMin,
      @NonNull BoldTextView tvFontSize, @NonNull RegularTextView tvScroll,
      @NonNull RegularTextView tvSimulation, @NonNull RegularTextView tvSlide, @NonNull View vBt,
      @NonNull View vPath, @NonNull View vwMenuBg, @NonNull ConstraintLayout vwMenuRoot) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.clFontSizeGroup = clFontSizeGroup;
    this.clPageAnim = clPageAnim;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivFont = ivFont;
    this.ivMode = ivMode;
    this.llFontConfig = llFontConfig;
    this.titleBar = titleBar;
    this.toolbarBg = toolbarBg;
    this.toolbarTop = toolbarTop;
    this.tvBookName = tvBookName;
    this.tvCover = tvCover;
    this.tvFontMax = tvFontMax;
    this.tvFontMin = tvFontMin;
    this.tvFontSize = tvFontSize;
    this.tvScroll = tvScroll;
    this.tvSimulation = tvSimulation;
    this.tvSlide = tvSlide;
    this.vBt = vBt;
    this.vPath = vPath;
    this.vwMenuBg = vwMenuBg;
    this.vwMenuRoot = vwMenuRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // the root's layout_ attributes from the XML are not applied until the root is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately because inflating with attach set returns the parent instead of the inflated
    // root.
    View root = inflater.inflate(R.layout.view_read_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // absent.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw. For
    // example, if tvCover is absent, the lookups through tvBookName succeed, id is set to
    // R.id.tvCover, the check breaks, and the message names that id.
    missingId: {
      id = R.id.bottomMenu;
      // findChildViewById searches the descendants of rootView and returns null when none matches.
      // The result is cast to the target type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      ConstraintLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.clFontSizeGroup;
      ConstraintLayout clFontSizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (clFontSizeGroup == null) {
        break missingId;
      }

      id = R.id.clPageAnim;
      LinearLayout clPageAnim = ViewBindings.findChildViewById(rootView, id);
      if (clPageAnim == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivFont;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.ivMode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.llFontConfig;
      LinearLayout llFontConfig = ViewBindings.findChildViewById(rootView, id);
      if (llFontConfig == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The XML ids here use underscores while the field names are camel case; the lookup goes by
      // the XML id, so renaming the field does not change what is found.
      id = R.id.toolbar_bg;
      View toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      View toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      RegularTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCover;
      RegularTextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvFontMax;
      RegularTextView tvFontMax = ViewBindings.findChildViewById(rootView, id);
      if (tvFontMax == null) {
        break missingId;
      }

      id = R.id.tvFontMin;
      RegularTextView tvFontMin = ViewBindings.findChildViewById(rootView, id);
      if (tvFontMin == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      BoldTextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvScroll;
      RegularTextView tvScroll = ViewBindings.findChildViewById(rootView, id);
      if (tvScroll == null) {
        break missingId;
      }

      id = R.id.tvSimulation;
      RegularTextView tvSimulation = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulation == null) {
        break missingId;
      }

      id = R.id.tvSlide;
      RegularTextView tvSlide = ViewBindings.findChildViewById(rootView, id);
      if (tvSlide == null) {
        break missingId;
      }

      id = R.id.vBt;
      View vBt = ViewBindings.findChildViewById(rootView, id);
      if (vBt == null) {
        break missingId;
      }

      id = R.id.vPath;
      View vPath = ViewBindings.findChildViewById(rootView, id);
      if (vPath == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // The cast cannot yield null, but it throws ClassCastException if the layout's root element
      // is not a ConstraintLayout.
      ConstraintLayout vwMenuRoot = (ConstraintLayout) rootView;

      // Every argument is non-null here, because each null lookup result has already broken out of
      // the block.
      return new ViewReadMenuBinding((ConstraintLayout) rootView, bottomMenu, clFontSizeGroup,
          clPageAnim, ivBack, ivCollect, ivFont, ivMode, llFontConfig, titleBar, toolbarBg,
          toolbarTop, tvBookName, tvCover, tvFontMax, tvFontMin, tvFontSize, tvScroll, tvSimulation,
          tvSlide, vBt, vPath, vwMenuBg, vwMenuRoot);
    }
    // Reached only through a break; it turns the numeric id back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it signals that the layout and the ids
    // this method expects differ.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
