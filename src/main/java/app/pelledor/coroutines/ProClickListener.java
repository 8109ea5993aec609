package app.pelledor.coroutines;

import android.view.View;

import app.pelledor.ui.fragments.ProFragment;

import java.util.Calendar;

/**
 * dateType is passed on unchanged. Actions 0 and 1 give it to handlePurchaseState. Other actions
 * use it to build a month for the picker.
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
                // action, so its body stands as text only.
                /*
                com.google.android.material.datepicker.y_2 yearAdapter = (com.google.android.material.datepicker.y_2) obj;
                // The month built from dateType is clamped to the constraints' start and end
                // before it reaches the picker.
                com.google.android.material.datepicker.p_2 month = com.google.android.material.datepicker.p_2.a(i2, yearAdapter.d.i0.b);
                com.google.android.material.datepicker.k_2 picker = yearAdapter.d;
                com.google.android.material.datepicker.c_2 constraints = picker.h0;
                com.google.android.material.datepicker.p_2 start = constraints.a;
                Calendar startCalendar = start.a;
                Calendar selectedCalendar = month.a;
                // Clamp the chosen month into the allowed range
                if (selectedCalendar.compareTo(startCalendar) < 0) {
                    month = start;
                } else {
                    com.google.android.material.datepicker.p_2 end = constraints.b;
                    if (selectedCalendar.compareTo(end.a) > 0) {
                        month = end;
                    }
                }
                picker.b0(month);
                picker.c0(1);
                */
                return;
        }
    }
}
