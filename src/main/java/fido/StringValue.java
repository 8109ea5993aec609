package fido;

import android.os.Parcelable;

/** auth.fido.AttestationPreference under the name the FIDO creator reads and builds (kind 9). */
public final class StringValue extends auth.fido.AttestationPreference {
    public static final Parcelable.Creator<StringValue> CREATOR = new i6.l_2(9);

    public StringValue(String value) {
        super(value);
    }
}
