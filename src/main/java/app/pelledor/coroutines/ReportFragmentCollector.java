package app.pelledor.coroutines;

import app.pelledor.ui.fragments.ReportFragment;

import continuations.LambdaContinuation;
import core.UnitResult;
import coroutinecore.Completion;
import functions.Action2;
import intrinsics.SuspendMarker;
import models.CurrencyInfo;
import support.Coroutines;

public final class ReportFragmentCollector extends LambdaContinuation implements Action2
{
	public Object value;
	public final ReportFragment fragment;

	public ReportFragmentCollector( ReportFragment fragment, Completion completion ) {
		super( 2, completion );
		this.fragment = fragment;
	}

	@Override
	public final Completion create( Object value, Completion completion )
	{
		ReportFragmentCollector collector = new ReportFragmentCollector( this.fragment, completion );
		collector.value = value;

		return collector;
	}

	@Override
	public final Object invoke( Object value, Object completion )
	{
		// Each collected CurrencyInfo gets a fresh collector, and the body runs at once without
		// suspending.
		ReportFragmentCollector collector = (ReportFragmentCollector) this.create( (CurrencyInfo) value, (Completion) completion );
		UnitResult unit = UnitResult.INSTANCE;
		collector.invokeSuspend( unit );

		return unit;
	}

	@Override
	public final Object invokeSuspend( Object result )
	{
		SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
		Coroutines.throwOnFailure( result );
		CurrencyInfo currency = (CurrencyInfo) this.value;
		ReportFragment fragment = this.fragment;
		// The currency is stored before updateViews, so the views redraw with the new format.
		fragment.currencyFormat = currency;
		ReportFragment.updateViews( fragment );

		return UnitResult.INSTANCE;
	}
}
