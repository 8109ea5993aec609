/*
 * Clears focus from a form's text field when the keyboard's Done action fires. One class serves
 * six screens: actionType picks which binding type target is cast to and which of its
 * TextInputLayout fields is used. Every branch then runs the same steps on that field's EditText.
 * Returning true consumes the Done action; any other action id returns false, so default editor
 * handling carries on.
 */
package app.dialog2;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.bindings.ConstraintBudgetBinding;
import app.bindings.CoordinatorDetailBinding;
import app.bindings.FrameTextBinding;
import app.bindings.RadioSettingsBinding;
import app.bindings.ScrollFormBinding;
import app.pelledor.ui.fragments.AssetFragment;
import app.pelledor.ui.fragments.LabelFragment;

import com.google.android.material.textfield.TextInputLayout;

import dc.d0_2;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final int actionType;
    /**
     * Must be the binding type that actionType expects, such as RadioSettingsBinding for 0 and for
     * the default branch; otherwise the cast in onEditorAction throws ClassCastException.
     */
    public final i2.a_2 target;

    public ImeDoneListener(i2.a_2 target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        i2.a_2 target = this.target;
        // Only actionId is checked, so a null KeyEvent is fine; IME_ACTION_NEXT, for example,
        // makes every branch return false.
        boolean isDone = actionId == EditorInfo.IME_ACTION_DONE;

        switch (actionType) {
            case 0: {
                // Uses the binding's fifthView; the default branch casts to the same binding type
                // but uses sixthView.
                RadioSettingsBinding settingsBinding = (RadioSettingsBinding) target;
                d0_2.k(settingsBinding, "$this_apply");
                if (isDone) {
                    TextInputLayout input = (TextInputLayout) settingsBinding.fifthView;
                    // getEditText is null when the TextInputLayout has no EditText, so each call
                    // is checked. Focus is cleared before the EditText is passed to d0_2.H.
                    View editText = input.getEditText();
                    if (editText != null) {
                        editText.clearFocus();
                    }
                    EditText editText2 = input.getEditText();
                    if (editText2 != null) {
                        d0_2.H(editText2);
                    }
                    // Returning true marks the Done action as handled.
                    return true;
                }
                // Non-Done actions are left to the editor's default handling.
                return false;
            }

            case 1: {
                ConstraintBudgetBinding budgetBinding = (ConstraintBudgetBinding) target;
                int patchFlags = PatchSource.DEFAULT_FLAGS;
                d0_2.k(budgetBinding, "$this_apply");
                if (isDone) {
                    // Same steps as case 0, on the ConstraintBudgetBinding's iconView.
                    TextInputLayout input = (TextInputLayout) budgetBinding.iconView;
                    View editText = input.getEditText();
                    if (editText != null) {
                        editText.clearFocus();
                    }
                    EditText editText2 = input.getEditText();
                    if (editText2 != null) {
                        d0_2.H(editText2);
                    }
                    return true;
                }
                return false;
            }

            case 2: {
                FrameTextBinding textBinding = (FrameTextBinding) target;
                int handlerFlags = AssetEventHandler.DEFAULT_FLAGS;
                d0_2.k(textBinding, "$this_apply");
                if (isDone) {
                    // Same steps, on the FrameTextBinding's secondView.
                    TextInputLayout input = (TextInputLayout) textBinding.secondView;
                    View editText = input.getEditText();
                    if (editText != null) {
                        editText.clearFocus();
                    }
                    EditText editText2 = input.getEditText();
                    if (editText2 != null) {
                        d0_2.H(editText2);
                    }
                    return true;
                }
                return false;
            }

            case 3: {
                ScrollFormBinding formBinding = (ScrollFormBinding) target;
                int transferDefault = TransferDialog.DEFAULT;
                d0_2.k(formBinding, "$this_apply");
                if (isDone) {
                    // Same steps, on the ScrollFormBinding's firstView.
                    TextInputLayout input = (TextInputLayout) formBinding.firstView;
                    View editText = input.getEditText();
                    if (editText != null) {
                        editText.clearFocus();
                    }
                    EditText editText2 = input.getEditText();
                    if (editText2 != null) {
                        d0_2.H(editText2);
                    }
                    return true;
                }
                return false;
            }

            case 4: {
                CoordinatorDetailBinding detailBinding = (CoordinatorDetailBinding) target;
                int initialValue = AssetFragment.INITIAL_VALUE;
                d0_2.k(detailBinding, "$this_apply");
                if (isDone) {
                    // Same steps, on the CoordinatorDetailBinding's sliderView.
                    TextInputLayout input = (TextInputLayout) detailBinding.sliderView;
                    View editText = input.getEditText();
                    if (editText != null) {
                        editText.clearFocus();
                    }
                    EditText editText2 = input.getEditText();
                    if (editText2 != null) {
                        d0_2.H(editText2);
                    }
                    return true;
                }
                return false;
            }

            default: {
                // Any actionType above 4 lands here and needs a RadioSettingsBinding, as case 0
                // does.
                RadioSettingsBinding labelBinding = (RadioSettingsBinding) target;
                int unsetState = LabelFragment.UNSET_STATE;
                d0_2.k(labelBinding, "$this_apply");
                if (isDone) {
                    TextInputLayout input = (TextInputLayout) labelBinding.sixthView;
                    View editText = input.getEditText();
                    if (editText != null) {
                        editText.clearFocus();
                    }
                    EditText editText2 = input.getEditText();
                    if (editText2 != null) {
                        d0_2.H(editText2);
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
