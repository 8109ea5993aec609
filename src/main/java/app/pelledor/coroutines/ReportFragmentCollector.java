/*
 * Collects Account2 values for a ReportFragment. For each value it stores the value as the
 * fragment's currencyFormat and then calls ReportFragment.updateViews. create carries the fragment
 * over to a fresh instance holding the emitted value.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.ReportFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.model.Account2;
import support.Coroutines;

public final class ReportFragmentCollector extends SuspendLambda implements Function2<Object, Object, Object>
{
	public Object value;
	public final ReportFragment fragment;

	public ReportFragmentCollector( ReportFragment fragment, Continuation completion ) {
		super( 2, completion );
		this.fragment = fragment;
	}

	@Override
	public final Continuation create( Object value, Continuation completion )
	{
		ReportFragmentCollector collector = new ReportFragmentCollector( this.fragment, completion );
		// The emitted value is kept on the new instance and is cast back to Account2 only when the
		// body runs.
		collector.value = value;

		return collector;
	}

	@Override
	public final Object invoke( Object value, Object completion )
	{
		// Each collected Account2 gets a fresh collector, and the body runs at once without
		// suspending.
		ReportFragmentCollector collector = (ReportFragmentCollector) this.create( (Account2) value, (Continuation) completion );
		Unit unit = Unit.INSTANCE;
		collector.invokeSuspend( unit );

		return unit;
	}

	@Override
	public final Object invokeSuspend( Object result )
	{
		CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
		Coroutines.throwOnFailure( result );
		Account2 currency = (Account2) this.value;
		ReportFragment fragment = this.fragment;
		// The field is assigned before updateViews is called, so the fragment already holds the
		// latest Account2 during that call.
		fragment.currencyFormat = currency;
		ReportFragment.updateViews( fragment );

		// Returns Unit and never the suspension marker, so each emission finishes within invoke.
		return Unit.INSTANCE;
	}
}
