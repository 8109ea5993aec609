/*
 * A continuation object for AssetFragment.showDropdownAt. On resume it stores the result, sets the
 * sign bit of label and calls back into showDropdownAt with itself, so that method can pick up
 * where it suspended.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AssetFragment;

import continuations.BaseContinuation;
import coroutinecore.Completion;

public final class AssetFragmentContinuation extends BaseContinuation
{
	public Object result;
	public int label;
	public final AssetFragment assetFragment;

	public AssetFragmentContinuation( AssetFragment assetFragment, Completion completion )
	{
		super( completion );
		this.assetFragment = assetFragment;
	}

	@Override
	public final Object invokeSuspend( Object result )
	{
		this.result = result;
		this.label |= Integer.MIN_VALUE;

		return AssetFragment.showDropdownAt( assetFragment, null, this );
	}
}
