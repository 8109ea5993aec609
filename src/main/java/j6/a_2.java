package j6;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Play services' AbstractSafeParcelable under the name the FIDO model classes extend. */
public abstract class a_2 extends AbstractSafeParcelable {
}
