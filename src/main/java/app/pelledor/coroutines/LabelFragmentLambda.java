/*
 * A one-argument callback for LabelFragment whose index picks the handler. Index 1 receives the
 * back-press callback and asks the fragment to confirm leaving. Every other index takes a number.
 * Index 0 treats it as a menu choice and, for choice 1, asks before deleting the current tag.
 * Index 2 stores it as the tag's color, and the rest store it as the tag's icon.
 */
package app.pelledor.coroutines;

import android.content.Context;
import android.text.SpannedString;

import androidx.activity.OnBackPressedCallback;

import app.pelledor.core.ActionLambda;

import app.pelledor.ui.fragments.LabelFragment;

import kotlin.Unit;

import app.dialog2.ConfirmationDialog;

import functions.Func1;

import app.model.Label;

import pro.pelledor.R;

import runtime.LambdaBase;
import common.CommonUtils;

public final class LabelFragmentLambda extends LambdaBase implements Func1 {
    public final int index;
    public final LabelFragment fragment;

    public LabelFragmentLambda(LabelFragment labelFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = labelFragment;
    }

    public final void handleSelection(int selection) {
        int n = this.index;
        LabelFragment labelFragment = this.fragment;
        switch (n) {
            case 0:
                if (selection == 1) {
                    Label selectedTag = labelFragment.currentTag;
                    if (selectedTag != null) {
                        Context context = labelFragment.requireContext();
                        // The title depends on whether the view model is in person mode, so the
                        // same dialog serves for deleting people or tags.
                        String title = labelFragment.getString(labelFragment.getTagViewModel().isPerson ? R.string.delete_person : R.string.delete_tag);
                        CommonUtils.checkExpression(title, "getString(\n             \u2026ete_tag\n                )");
                        String message = labelFragment.getString(R.string.are_you_sure);
                        CommonUtils.checkExpression(message, "getString(R.string.are_you_sure)");
                        SpannedString spannedMessage = SpannedString.valueOf(message);
                        String deleteText = labelFragment.getString(R.string.delete);
                        CommonUtils.checkExpression(deleteText, "getString(R.string.delete)");
                        // The fragment and the tag are bound into this ActionLambda, which the
                        // dialog receives as its action.
                        ActionLambda actionLambda = new ActionLambda(6, labelFragment, selectedTag);
                        new ConfirmationDialog(context, title, spannedMessage, deleteText, null, false, null, actionLambda, 112).show();
                    }
                }
                return;
            case 2: {
                Label selectedTag = labelFragment.currentTag;
                if (selectedTag != null) {
                    selectedTag.color = selection;
                }
                // Fields are repopulated whether or not a tag was updated.
                labelFragment.populateFields();
                return;
            }
            default: {
                Label selectedTag = labelFragment.currentTag;
                if (selectedTag != null) {
                    selectedTag.icon = selection;
                }
                labelFragment.populateFields();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 1:
                // The cast throws ClassCastException if any other kind of object is passed for
                // index 1.
                CommonUtils.checkParameter((OnBackPressedCallback) object, "$this$addCallback");
                int unsetState = LabelFragment.UNSET_STATE;
                fragment.confirmLeave();
                return unit;
            default:
                // Other indexes expect a Number, and its int value becomes the selection.
                handleSelection(((Number) object).intValue());
                return unit;
        }
    }
}
