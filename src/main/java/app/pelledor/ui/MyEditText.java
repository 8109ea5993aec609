/*
 * Edit text that reports two events through optional Kotlin callbacks: every selection or cursor
 * change, after the base class has handled it, and the release of the back key seen before the
 * input method. A null callback means that event is simply not reported.
 */
package app.pelledor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function0;

public final class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionChangedListener != null)
            selectionChangedListener.invoke();
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_UP fires the callback, so one back press reports once rather than for
            // both its down and up events.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyboardDismissedListener != null)
                    keyboardDismissedListener.invoke();
            }
            // Back keys and all other keys end in the same dispatchKeyEvent call; only the
            // callback is extra.
            return dispatchKeyEvent(event);
        }

        return dispatchKeyEvent(event);
    }

    public final Function0 getOnKeyboardDismissed() {
        return keyboardDismissedListener;
    }

    public final void setOnKeyboardDismissed(Function0 listener) {
        keyboardDismissedListener = listener;
    }

    public final Function0 getOnSelectionChanged() {
        return selectionChangedListener;
    }

    public final void setOnSelectionChanged(Function0 listener) {
        selectionChangedListener = listener;
    }

    public Function0 keyboardDismissedListener;
    public Function0 selectionChangedListener;
}
