/*
 * A no-argument function that starts a coroutine for one currency option in the fragment's view
 * lifecycle scope. kind 0 launches CurrencyDeleteChecker, and any other kind launches
 * CurrencyCheckJob.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.CurrencyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.Account2;
import kotlin.jvm.internal.Lambda;
import app.util.LifecycleScopes;
import support.Coroutines;

public final class CurrencyFragmentAction extends Lambda implements Function0 {

	public final int kind;

	public final CurrencyFragment fragment;

	public final Account2 option;

	public CurrencyFragmentAction(CurrencyFragment fragment, Account2 currency, int kind) {

		super( 0 );

		this.kind = kind;
		this.fragment = fragment;
		this.option = currency;
	}

	/**
	 * Both jobs receive the fragment and the option and are scoped to the current view lifecycle
	 * owner, so a call needs the fragment's view to exist.
	 */
	public final void launchJob() {
		switch (this.kind)
		{
			case 0:
				Coroutines.launch(
						LifecycleScopes.getScope( this.fragment.getViewLifecycleOwner() ),
						null,
						0,
						new CurrencyDeleteChecker( this.fragment, this.option, null ),
						3
						);
				return;
			default:
				Coroutines.launch(
						LifecycleScopes.getScope( this.fragment.getViewLifecycleOwner() ),
						null,
						0,
						new CurrencyCheckJob( this.fragment, this.option, null ),
						3
						);
				return;
		}
	}

	/**
	 * Both branches call launchJob, which does the kind-based choice itself, and return Unit.
	 */
	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		switch ( this.kind )
		{
			case 0:
				launchJob();
				return unit;
			default:
				launchJob();
				return unit;
		}
	}
}
