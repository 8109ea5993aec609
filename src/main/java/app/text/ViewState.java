/*
 * Mutable holder of a view reference, an int position and a pending flag.
 */
package app.text;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class ViewState
{

    public Object view;
    public int position;
    public boolean pending;

    public ViewState()
    {
    }

    /**
     * Stores the given TextInputLayout as the view, with position 0 and pending false, the same
     * values the empty constructor leaves.
     */
    public ViewState(TextInputLayout hintAnimationEnabled)
    {
        pending  = false;
        position = 0;
        view     = (View) hintAnimationEnabled;
    }

}
