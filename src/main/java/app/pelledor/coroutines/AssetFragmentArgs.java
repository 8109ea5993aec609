package app.pelledor.coroutines;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import support.Checks;

/**
 * Fragment arguments in which only assetId is required; equality and hash cover both fields.
 */
public final class AssetFragmentArgs implements NavArgs
{

	public final int assetId;

	public final boolean isNew;

	/**
	 * z becomes isNew.
	 */
	public AssetFragmentArgs( int assetId, boolean z ) {
		this.assetId = assetId;
		this.isNew = z;
	}

	public static final AssetFragmentArgs fromBundle( Bundle bundle )
	{
		Checks.checkParameter( bundle, "bundle" );
		bundle.setClassLoader( AssetFragmentArgs.class.getClassLoader() );

		// Extract the "assetId" argument from the bundle
		if ( bundle.containsKey( "assetId" ) ) {
			int assetId = bundle.getInt( "assetId" );  // Get the value of "assetId" as an integer

			// Extract the "isNew" argument from the bundle, defaulting to false if it doesn't exist
			boolean isNew = bundle.containsKey( "isNew" ) ? bundle.getBoolean( "isNew" ) : false;

			// Create a new AssetFragmentArgs object with the extracted arguments and return it
			return new AssetFragmentArgs( assetId, isNew );
		}
		else {
			// Throw an exception if the required "assetId" argument is missing
			throw new IllegalArgumentException( "Required argument \"assetId\" is missing and does not have an android:defaultValue" );
		}
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( this == other )
			return true;
		if ( !( other instanceof AssetFragmentArgs ) )
			return false;
		AssetFragmentArgs a = (AssetFragmentArgs) other;
		if ( this.assetId != a.assetId )
			return false;
		return this.isNew == a.isNew;
	}

	@Override
	public final int hashCode() {
		int i = Integer.hashCode( this.assetId );
		// For example, assetId 5 with isNew true gives 5 * 31 + 1 = 156. This matches equals,
		// which compares both fields.
		return ( this.isNew ? 1 : 0 ) + ( i * 31 );
	}

	@Override
	public final String toString() {
		return "AssetFragmentArgs(assetId=" + this.assetId + ", isNew=" + this.isNew + ')';
	}
}
