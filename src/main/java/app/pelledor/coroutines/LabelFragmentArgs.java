/*
 * Immutable navigation arguments for a label screen: a label id, an isPerson flag and an isNew
 * flag. fromBundle reads them from a Bundle, and equals, hashCode and toString are all based on
 * these three values.
 */
package app.pelledor.coroutines;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import support.Checks;

public final class LabelFragmentArgs implements NavArgs
{
	public final int labelId;

	public final boolean isPerson;

	public final boolean isNew;

	public LabelFragmentArgs( int labelId, boolean isPerson, boolean isNew ) {
		this.labelId = labelId;
		this.isPerson = isPerson;
		this.isNew = isNew;
	}

	public static final LabelFragmentArgs fromBundle( Bundle bundle )
	{
		Checks.checkParameter( bundle, "bundle" );
		bundle.setClassLoader( LabelFragmentArgs.class.getClassLoader() );

		// labelId and isPerson are required, and a Bundle missing either one makes fromBundle
		// throw IllegalArgumentException naming that key. isNew defaults to false when absent.
		if ( bundle.containsKey( "labelId" ) ) {
			int labelId = bundle.getInt( "labelId" );

			if ( bundle.containsKey( "isPerson" ) ) {
				boolean isPerson = bundle.getBoolean( "isPerson" );

				return new LabelFragmentArgs(
						labelId,
						isPerson,
						bundle.containsKey( "isNew" ) ? bundle.getBoolean( "isNew" ) : false
						);
			}
			else {
				throw new IllegalArgumentException( "Required argument \"isPerson\" is missing and does not have an android:defaultValue" );
			}
		}
		else {
			throw new IllegalArgumentException( "Required argument \"labelId\" is missing and does not have an android:defaultValue" );
		}
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( this == other ) {
			return true;
		}
		else if ( !( other instanceof LabelFragmentArgs ) ) {
			return false;
		}
		else {
			LabelFragmentArgs args = (LabelFragmentArgs) other;

			if ( this.labelId != args.labelId ) {
				return false;
			}
			else if ( this.isPerson != args.isPerson ) {
				return false;
			}
			else {
				return this.isNew == args.isNew;
			}
		}
	}

	@Override
	public final int hashCode()
	{
		// Worked example: labelId 2, isPerson true and isNew false give ((1 + 2 * 31) * 31) + 0 =
		// 1953.
		return ( this.isNew ? 1 : 0 ) +
				( ( ( this.isPerson ? 1 : 0 ) + ( Integer.hashCode( this.labelId ) * 31 ) ) * 31 );
	}

	@Override
	public final String toString()
	{
		return "LabelFragmentArgs(labelId=" + this.labelId + ", isPerson=" + this.isPerson + ", isNew=" + this.isNew + ')';
	}
}
