/*
 * Gives typed, final references to the views of the help-center layout, so callers reach each view
 * through a field instead of repeated id lookups. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up forty-one required child views by id and fails with the resource name of the
 * first one that is absent. Only after every lookup succeeds does it run the private constructor,
 * so a binding object never holds a null child field. The root view must be a ConstraintLayout,
 * and getRoot hands it back.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.soltedor.fenvozo.widget.RegularTextView;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding keeps pointing at the same view tree for its whole life.
 */
public final class ActivityHelpCenterBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. This is the view the caller attaches, for example
     * with setContentView(binding.getRoot()).
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The child fields are declared in plain string order of their ids, so ivQuestion10 and
     * ivQuestion11 come before ivQuestion2. The constructor parameters and the argument list in
     * bind follow the same order.
     */
    @NonNull
    public final ConstraintLayout clService;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ImageView ivBack;

    /**
     * The question image views are ImageView like ivBack and the other icons, so swapping two of
     * them anywhere in the field, parameter or argument lists still compiles but wires the wrong
     * view to a field.
     */
    @NonNull
    public final ImageView ivQuestion1;

    @NonNull
    public final ImageView ivQuestion10;

    @NonNull
    public final ImageView ivQuestion11;

    @NonNull
    public final ImageView ivQuestion2;

    @NonNull
    public final ImageView ivQuestion3;

    @NonNull
    public final ImageView ivQuestion4;

    @NonNull
    public final ImageView ivQuestion5;

    @NonNull
    public final ImageView ivQuestion6;

    @NonNull
    public final ImageView ivQuestion7;

    @NonNull
    public final ImageView ivQuestion8;

    @NonNull
    public final ImageView ivQuestion9;

    @NonNull
    public final ImageView ivRedPoint;

    @NonNull
    public final ImageView ivRestoreCoins;

    @NonNull
    public final ImageView ivRestoreMembership;

    @NonNull
    public final ImageView ivServiceIcon;

    @NonNull
    public final LinearLayout llFaq;

    @NonNull
    public final LinearLayout llRestore;

    @NonNull
    public final RelativeLayout rlRestoreCoins;

    @NonNull
    public final RelativeLayout rlRestoreMembership;

    /**
     * Every answer field and most title-like fields use BoldTextView. Only tvRestoreCoins and
     * tvRestoreMembership use RegularTextView, so the view classes in the layout must match these
     * declared types.
     */
    @NonNull
    public final BoldTextView tvAnswer1;

    @NonNull
    public final BoldTextView tvAnswer10;

    @NonNull
    public final BoldTextView tvAnswer11;

    @NonNull
    public final BoldTextView tvAnswer2;

    @NonNull
    public final BoldTextView tvAnswer3;

    @NonNull
    public final BoldTextView tvAnswer4;

    @NonNull
    public final BoldTextView tvAnswer5;

    @NonNull
    public final BoldTextView tvAnswer6;

    @NonNull
    public final BoldTextView tvAnswer7;

    @NonNull
    public final BoldTextView tvAnswer8;

    @NonNull
    public final BoldTextView tvAnswer9;

    @NonNull
    public final BoldTextView tvCoins;

    @NonNull
    public final BoldTextView tvFAQ;

    @NonNull
    public final RegularTextView tvRestoreCoins;

    @NonNull
    public final RegularTextView tvRestoreMembership;

    @NonNull
    public final BoldTextView tvService;

    @NonNull
    public final BoldTextView tvTitle;

    /**
     * vTop and viewStatus are typed as plain View, so their lookups in bind accept any view class
     * with that id.
     */
    @NonNull
    public final View vTop;

    @NonNull
    public final View viewStatus;

    /**
     * The positional order matters because many neighbouring parameters share a type. An argument
     * placed out of order in bind is not caught by the compiler and silently assigns the wrong
     * view.
     */
    private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clService,
            @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivQuestion1,
            @NonNull ImageView ivQuestion10, @NonNull ImageView ivQuestion11, @NonNull ImageView ivQuestion2,
            @NonNull ImageView ivQuestion3, @NonNull ImageView ivQuestion4, @NonNull ImageView ivQuestion5,
            @NonNull ImageView ivQuestion6, @NonNull ImageView ivQuestion7, @NonNull ImageView ivQuestion8,
            @NonNull ImageView ivQuestion9, @NonNull ImageView ivRedPoint, @NonNull ImageView ivRestoreCoins,
            @NonNull ImageView ivRestoreMembership, @NonNull ImageView ivServiceIcon, @NonNull LinearLayout llFaq,
            @NonNull LinearLayout llRestore, @NonNull RelativeLayout rlRestoreCoins,
            @NonNull RelativeLayout rlRestoreMembership, @NonNull BoldTextView tvAnswer1,
            @NonNull BoldTextView tvAnswer10, @NonNull BoldTextView tvAnswer11, @NonNull BoldTextView tvAnswer2,
            @NonNull BoldTextView tvAnswer3, @NonNull BoldTextView tvAnswer4, @NonNull BoldTextView tvAnswer5,
            @NonNull BoldTextView tvAnswer6, @NonNull BoldTextView tvAnswer7, @NonNull BoldTextView tvAnswer8,
            @NonNull BoldTextView tvAnswer9, @NonNull BoldTextView tvCoins, @NonNull BoldTextView tvFAQ,
            @NonNull RegularTextView tvRestoreCoins, @NonNull RegularTextView tvRestoreMembership,
            @NonNull BoldTextView tvService, @NonNull BoldTextView tvTitle, @NonNull View vTop,
            @NonNull View viewStatus) {
        // The constructor only stores references and does no checking. The non-null guarantee
        // comes entirely from the lookups in bind that run before it.
        this.rootView = rootView;
        this.clService = clService;
        this.clTop = clTop;
        this.ivBack = ivBack;
        this.ivQuestion1 = ivQuestion1;
        this.ivQuestion10 = ivQuestion10;
        this.ivQuestion11 = ivQuestion11;
        this.ivQuestion2 = ivQuestion2;
        this.ivQuestion3 = ivQuestion3;
        this.ivQuestion4 = ivQuestion4;
        this.ivQuestion5 = ivQuestion5;
        this.ivQuestion6 = ivQuestion6;
        this.ivQuestion7 = ivQuestion7;
        this.ivQuestion8 = ivQuestion8;
        this.ivQuestion9 = ivQuestion9;
        this.ivRedPoint = ivRedPoint;
        this.ivRestoreCoins = ivRestoreCoins;
        this.ivRestoreMembership = ivRestoreMembership;
        this.ivServiceIcon = ivServiceIcon;
        this.llFaq = llFaq;
        this.llRestore = llRestore;
        this.rlRestoreCoins = rlRestoreCoins;
        this.rlRestoreMembership = rlRestoreMembership;
        this.tvAnswer1 = tvAnswer1;
        this.tvAnswer10 = tvAnswer10;
        this.tvAnswer11 = tvAnswer11;
        this.tvAnswer2 = tvAnswer2;
        this.tvAnswer3 = tvAnswer3;
        this.tvAnswer4 = tvAnswer4;
        this.tvAnswer5 = tvAnswer5;
        this.tvAnswer6 = tvAnswer6;
        this.tvAnswer7 = tvAnswer7;
        this.tvAnswer8 = tvAnswer8;
        this.tvAnswer9 = tvAnswer9;
        this.tvCoins = tvCoins;
        this.tvFAQ = tvFAQ;
        this.tvRestoreCoins = tvRestoreCoins;
        this.tvRestoreMembership = tvRestoreMembership;
        this.tvService = tvService;
        this.tvTitle = tvTitle;
        this.vTop = vTop;
        this.viewStatus = viewStatus;
    }

    /**
     * Returns the ConstraintLayout type rather than View, which ViewBinding allows as a covariant
     * return. Callers can use constraint-specific methods on it without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The caller owns placing the returned root,
     * which suits an activity that passes getRoot to setContentView.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the method calls parent.addView
     * on it. With attachToParent false, parent may be null.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. With true,
        // LayoutInflater returns the parent instead of the inflated root, and bind would then
        // search and cast the wrong view. Passing parent still lets the inflater build layout
        // params for the root from that parent.
        View root = inflater.inflate(R.layout.activity_help_center, parent, false);
        // Attaching is done by hand after inflation, so root stays the layout's own top view for
        // the bind call that follows.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so a layout missing any required id fails at inflation time
        // rather than on first use of a field.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the ids, for example a root inflated elsewhere. The
     * lookup helper searches the views below rootView. Each found view is cast to the declared
     * local type, so a view with the right id but an incompatible class throws ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // The labeled block turns each failed lookup into a jump past the block with id still set
        // to the failing id. Success returns from inside the block, so the code after it runs only
        // on failure.
        missingId: {
            // Lookups run in field order and the first null wins. If both ivBack and tvTitle were
            // absent, the error would name ivBack because its check comes first.
            id = R.id.clService;
            ConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
            if (clService == null) {
                break missingId;
            }

            id = R.id.clTop;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // id is reassigned before each lookup so that, at the moment of a break, it always
            // names the view that was just missing and not an earlier one.
            id = R.id.ivQuestion1;
            ImageView ivQuestion1 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion1 == null) {
                break missingId;
            }

            id = R.id.ivQuestion10;
            ImageView ivQuestion10 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion10 == null) {
                break missingId;
            }

            id = R.id.ivQuestion11;
            ImageView ivQuestion11 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion11 == null) {
                break missingId;
            }

            id = R.id.ivQuestion2;
            ImageView ivQuestion2 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion2 == null) {
                break missingId;
            }

            id = R.id.ivQuestion3;
            ImageView ivQuestion3 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion3 == null) {
                break missingId;
            }

            id = R.id.ivQuestion4;
            ImageView ivQuestion4 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion4 == null) {
                break missingId;
            }

            id = R.id.ivQuestion5;
            ImageView ivQuestion5 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion5 == null) {
                break missingId;
            }

            id = R.id.ivQuestion6;
            ImageView ivQuestion6 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion6 == null) {
                break missingId;
            }

            id = R.id.ivQuestion7;
            ImageView ivQuestion7 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion7 == null) {
                break missingId;
            }

            id = R.id.ivQuestion8;
            ImageView ivQuestion8 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion8 == null) {
                break missingId;
            }

            id = R.id.ivQuestion9;
            ImageView ivQuestion9 = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestion9 == null) {
                break missingId;
            }

            id = R.id.ivRedPoint;
            ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPoint == null) {
                break missingId;
            }

            id = R.id.ivRestoreCoins;
            ImageView ivRestoreCoins = ViewBindings.findChildViewById(rootView, id);
            if (ivRestoreCoins == null) {
                break missingId;
            }

            id = R.id.ivRestoreMembership;
            ImageView ivRestoreMembership = ViewBindings.findChildViewById(rootView, id);
            if (ivRestoreMembership == null) {
                break missingId;
            }

            id = R.id.ivServiceIcon;
            ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceIcon == null) {
                break missingId;
            }

            id = R.id.llFaq;
            LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
            if (llFaq == null) {
                break missingId;
            }

            id = R.id.llRestore;
            LinearLayout llRestore = ViewBindings.findChildViewById(rootView, id);
            if (llRestore == null) {
                break missingId;
            }

            id = R.id.rlRestoreCoins;
            RelativeLayout rlRestoreCoins = ViewBindings.findChildViewById(rootView, id);
            if (rlRestoreCoins == null) {
                break missingId;
            }

            id = R.id.rlRestoreMembership;
            RelativeLayout rlRestoreMembership = ViewBindings.findChildViewById(rootView, id);
            if (rlRestoreMembership == null) {
                break missingId;
            }

            // Answer views are checked in the same string order as the fields: tvAnswer1,
            // tvAnswer10, tvAnswer11, then tvAnswer2.
            id = R.id.tvAnswer1;
            BoldTextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer1 == null) {
                break missingId;
            }

            id = R.id.tvAnswer10;
            BoldTextView tvAnswer10 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer10 == null) {
                break missingId;
            }

            id = R.id.tvAnswer11;
            BoldTextView tvAnswer11 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer11 == null) {
                break missingId;
            }

            id = R.id.tvAnswer2;
            BoldTextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer2 == null) {
                break missingId;
            }

            id = R.id.tvAnswer3;
            BoldTextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer3 == null) {
                break missingId;
            }

            id = R.id.tvAnswer4;
            BoldTextView tvAnswer4 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer4 == null) {
                break missingId;
            }

            id = R.id.tvAnswer5;
            BoldTextView tvAnswer5 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer5 == null) {
                break missingId;
            }

            id = R.id.tvAnswer6;
            BoldTextView tvAnswer6 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer6 == null) {
                break missingId;
            }

            id = R.id.tvAnswer7;
            BoldTextView tvAnswer7 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer7 == null) {
                break missingId;
            }

            id = R.id.tvAnswer8;
            BoldTextView tvAnswer8 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer8 == null) {
                break missingId;
            }

            id = R.id.tvAnswer9;
            BoldTextView tvAnswer9 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer9 == null) {
                break missingId;
            }

            id = R.id.tvCoins;
            BoldTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tvFAQ;
            BoldTextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
            if (tvFAQ == null) {
                break missingId;
            }

            // Declared as RegularTextView, unlike the neighbouring BoldTextView lookups. A
            // BoldTextView with this id would fail the cast unless one class extends the other.
            id = R.id.tvRestoreCoins;
            RegularTextView tvRestoreCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvRestoreCoins == null) {
                break missingId;
            }

            id = R.id.tvRestoreMembership;
            RegularTextView tvRestoreMembership = ViewBindings.findChildViewById(rootView, id);
            if (tvRestoreMembership == null) {
                break missingId;
            }

            id = R.id.tvService;
            BoldTextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // As a plain View this lookup cannot fail on class, only on absence of the id.
            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // This is the last of the forty-one checks. Reaching the next statement means every
            // local is non-null.
            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // The cast of rootView runs only after all children were found. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here, even though every child
            // id was present.
            return new ActivityHelpCenterBinding((ConstraintLayout) rootView, clService, clTop, ivBack, ivQuestion1,
                    ivQuestion10, ivQuestion11, ivQuestion2, ivQuestion3, ivQuestion4, ivQuestion5, ivQuestion6,
                    ivQuestion7, ivQuestion8, ivQuestion9, ivRedPoint, ivRestoreCoins, ivRestoreMembership,
                    ivServiceIcon, llFaq, llRestore, rlRestoreCoins, rlRestoreMembership, tvAnswer1, tvAnswer10,
                    tvAnswer11, tvAnswer2, tvAnswer3, tvAnswer4, tvAnswer5, tvAnswer6, tvAnswer7, tvAnswer8, tvAnswer9,
                    tvCoins, tvFAQ, tvRestoreCoins, tvRestoreMembership, tvService, tvTitle, vTop, viewStatus);
        }
        // getResourceName turns the numeric id into its full "package:id/name" form, so the
        // message names the layout entry to look for. It reads from rootView's resources, so the
        // id must belong to those resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a null being returned, which keeps bind's
        // NonNull promise. Callers that want to handle a layout without these views must catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
