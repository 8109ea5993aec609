/*
 * A suspend lambda taking an int, which becomes state. create copies the fragment reference into a
 * fresh instance, and invoke runs that instance's body straight away, so the body never suspends.
 * Both the show and hide paths work on the same object taken from fragment.waitingDialog.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.ProFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.dialog2.WaitingDialog;
import support.Checks;
import support.Coroutines;

import pro.pelledor.R;

// Shows the waiting dialog while purchase items load (state 1) and hides it when done (state 0)
public final class ProFragmentLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
	public int state;
	public final ProFragment fragment;

	public ProFragmentLoadingLambda( ProFragment fragment, Continuation completion )
	{
		super( 2, completion );
		this.fragment = fragment;
	}

	@Override
	public final Continuation create( Object value, Continuation completion )
	{
		ProFragmentLoadingLambda lambda = new ProFragmentLoadingLambda( this.fragment, completion );
		// The incoming value must be a Number; its int value selects the branch in invokeSuspend.
		lambda.state = ( (Number) value ).intValue();

		return lambda;
	}

	@Override
	public final Object invoke( Object value, Object completion )
	{
		int intValue = ( (Number) value ).intValue();
		ProFragmentLoadingLambda lambda = (ProFragmentLoadingLambda) this.create( Integer.valueOf( intValue ), (Continuation) completion );
		Unit unit = Unit.INSTANCE;
		lambda.invokeSuspend( unit );

		return unit;
	}

	@Override
	public final Object invokeSuspend( Object result )
	{
		CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A result that carries a failure is rethrown here before any dialog is touched.
		Coroutines.throwOnFailure( result );
		int currentState = this.state;
		ProFragment fragment = this.fragment;

		// Any state other than 0 or 1 leaves the dialog as it is.
		if ( currentState != 0 ) {
			if ( currentState == 1 ) {
				// The message is set before the dialog is shown, so it is already visible when the
				// dialog appears.
				WaitingDialog dialog = (WaitingDialog) fragment.waitingDialog.getValue();
				String message = fragment.getString( R.string.getting_purchase_items );
				Checks.checkExpression( message, "getString(R.string.getting_purchase_items)" );
				dialog.setMessage( message );
				WaitingDialog.showDialog( (WaitingDialog) fragment.waitingDialog.getValue() );
			}
		}
		else {
			( (WaitingDialog) fragment.waitingDialog.getValue() ).hide();
		}

		return Unit.INSTANCE;
	}
}
