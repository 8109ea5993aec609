/*
 * Coroutine body that renders each emitted ProResult on the purchase screen; create stores the
 * value on a fresh instance and invoke runs it at once. AllRange shows the progress indicator,
 * hides the content and makes label6 unclickable. DefaultRange hides the progress indicator, shows
 * the content with a purchase-check-failed message and makes label6 clickable. Both of these hide
 * every price, check icon, divider and headerLayout. ProStatus shows the content with a message
 * for the highest tier owned, and it sets each price and check from its three flags. Any other
 * result leaves the views as they were.
 */
package app.pelledor.coroutines;

import android.view.View;
import android.widget.LinearLayout;

import app.pelledor.ui.fragments.ProFragment;
import app.model.AllRange;
import app.model.DefaultRange;
import app.model.ProResult;
import app.model.ProStatus;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pro.pelledor.R;

public final class ProStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ProFragment fragment;

    public ProStateCollector(ProFragment proFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = proFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ProStateCollector proStateCollector = new ProStateCollector(this.fragment, continuation);
        proStateCollector.value = obj;
        return proStateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ProStateCollector proStateCollector = (ProStateCollector) create((ProResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded, and invoke returns Unit in every case.
        proStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ProResult proState = (ProResult) this.value;
        ProFragment fragment = this.fragment;
        // Loading state: the content container is made INVISIBLE (4) rather than GONE (8), so it
        // keeps its space in the layout.
        if (proState instanceof AllRange) {
            ((CircularProgressIndicator) fragment.binding.sixthView).show();
            ((LinearLayout) fragment.binding.fourthView).setVisibility(4);
            // label6 stops taking clicks while loading; the other two states make it clickable
            // again.
            fragment.binding.label6.setClickable(false);
            View txtMonthlyPrice = fragment.binding.label3;
            // In these calls 0 is VISIBLE and 8 is GONE.
            txtMonthlyPrice.setVisibility(8);
            View imgMonthlyCheck = fragment.binding.firstIcon;
            imgMonthlyCheck.setVisibility(8);
            View txtYearlyPrice = fragment.binding.label7;
            txtYearlyPrice.setVisibility(8);
            View imgYearlyCheck = fragment.binding.thirdIcon;
            imgYearlyCheck.setVisibility(8);
            View txtPermanentPrice = fragment.binding.label4;
            txtPermanentPrice.setVisibility(8);
            View imgPermanentCheck = fragment.binding.secondIcon;
            imgPermanentCheck.setVisibility(8);
            View viewDivider = fragment.binding.seventhView;
            viewDivider.setVisibility(8);
            View clBothItems = fragment.binding.headerLayout;
            clBothItems.setVisibility(8);
        } else if (proState instanceof DefaultRange) {
            ((CircularProgressIndicator) fragment.binding.sixthView).hide();
            ((LinearLayout) fragment.binding.fourthView).setVisibility(0);
            fragment.binding.label6.setClickable(true);
            // A failed check shows only this message; every price and check below stays hidden, as
            // in the loading state.
            fragment.binding.label5.setText(fragment.getString(R.string.purchase_check_failed));
            View txtMonthlyPrice = fragment.binding.label3;
            txtMonthlyPrice.setVisibility(8);
            View imgMonthlyCheck = fragment.binding.firstIcon;
            imgMonthlyCheck.setVisibility(8);
            View txtYearlyPrice = fragment.binding.label7;
            txtYearlyPrice.setVisibility(8);
            View imgYearlyCheck = fragment.binding.thirdIcon;
            imgYearlyCheck.setVisibility(8);
            View txtPermanentPrice = fragment.binding.label4;
            txtPermanentPrice.setVisibility(8);
            View imgPermanentCheck = fragment.binding.secondIcon;
            imgPermanentCheck.setVisibility(8);
            View viewDivider = fragment.binding.seventhView;
            viewDivider.setVisibility(8);
            View clBothItems = fragment.binding.headerLayout;
            clBothItems.setVisibility(8);
        } else if (proState instanceof ProStatus) {
            ((CircularProgressIndicator) fragment.binding.sixthView).hide();
            ((LinearLayout) fragment.binding.fourthView).setVisibility(0);
            fragment.binding.label6.setClickable(true);
            ProStatus proStatus = (ProStatus) proState;
            // The message names the highest tier held: permanent beats yearly, yearly beats
            // monthly, and no flag gives the not-purchased text. For example, with proYearly and
            // proMonthly both true, the yearly text is shown.
            fragment.binding.label5.setText(proStatus.proPermanent ? fragment.getString(R.string.you_are_pro_permanent) : proStatus.proYearly ? fragment.getString(R.string.you_are_pro_yearly) : proStatus.proMonthly ? fragment.getString(R.string.you_are_pro_monthly) : fragment.getString(R.string.not_purchased));
            View txtMonthlyPrice = fragment.binding.label3;
            // A price stays shown only while a tier at or above it is not held. The monthly price
            // hides once any tier is held, the yearly price once yearly or permanent is held, and
            // the permanent price only when permanent is held. For example, monthly alone leaves
            // the yearly and permanent prices visible.
            txtMonthlyPrice.setVisibility((proStatus.proMonthly || proStatus.proYearly || proStatus.proPermanent) ? 8 : 0);
            View imgMonthlyCheck = fragment.binding.firstIcon;
            // Each check icon follows only its own flag, so several can show at once.
            imgMonthlyCheck.setVisibility(proStatus.proMonthly ? 0 : 8);
            View txtYearlyPrice = fragment.binding.label7;
            txtYearlyPrice.setVisibility((proStatus.proYearly || proStatus.proPermanent) ? 8 : 0);
            View imgYearlyCheck = fragment.binding.thirdIcon;
            imgYearlyCheck.setVisibility(proStatus.proYearly ? 0 : 8);
            View txtPermanentPrice = fragment.binding.label4;
            txtPermanentPrice.setVisibility(!proStatus.proPermanent ? 0 : 8);
            View imgPermanentCheck = fragment.binding.secondIcon;
            imgPermanentCheck.setVisibility(proStatus.proPermanent ? 0 : 8);
            View viewDivider = fragment.binding.seventhView;
            // The divider appears only when permanent is held together with a monthly or yearly
            // subscription.
            viewDivider.setVisibility((proStatus.proPermanent && (proStatus.proMonthly || proStatus.proYearly)) ? 0 : 8);
            View clBothItems = fragment.binding.headerLayout;
            // Same condition as the divider, written in negated form. Permanent alone gives GONE,
            // and permanent plus monthly gives VISIBLE.
            clBothItems.setVisibility((!proStatus.proPermanent || (!proStatus.proMonthly && !proStatus.proYearly)) ? 8 : 0);
        }
        return Unit.INSTANCE;
    }
}
