package app.pelledor.coroutines;

import android.view.View;

import app.pelledor.ui.fragments.ProFragment;

import java.util.Calendar;

/**
 * dateType is passed on unchanged. Actions 0 and 1 give it to handlePurchaseState; the date
 * picker's action is left out (see the default case).
 */
public final class ProClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int dateType;

    /**
     * The first int is dateType and the second is action, which is the reverse of the field order.
     */
    public ProClickListener(int i, int i2, Object obj) {
        this.action = i2;
        this.target = obj;
        this.dateType = i;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        int i2 = this.dateType;
        Object obj = this.target;
        switch (i) {
            case 0:
                ProFragment proFragment = (ProFragment) obj;
                int i3 = ProFragment.DEFAULT_INDEX;
                proFragment.handlePurchaseState(i2);
                return;
            case 1:
                ProFragment proFragment2 = (ProFragment) obj;
                int i4 = ProFragment.DEFAULT_INDEX;
                proFragment2.handlePurchaseState(i2);
                return;
            default:
                // The Material date picker's year click (YearGridAdapter, MaterialCalendar, Month and
                // CalendarConstraints are package-private there): nothing in the build constructs this
                // action, and its body can't compile, so it is left out.
                return;
        }
    }
}
