/*
 * An enum of three requirement levels, each carrying the lowercase string that represents it.
 * fromString maps a string back to its constant, and writeToParcel writes only that string.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzax;

/** The FIDO user-verification requirement; toString gives the value (FidoParcelCreator kind 23). */
public enum AuthenticatorTransportType implements Parcelable {
    USER_VERIFICATION_REQUIRED("required"),
    USER_VERIFICATION_PREFERRED("preferred"),
    USER_VERIFICATION_DISCOURAGED("discouraged");

    public static final Parcelable.Creator<AuthenticatorTransportType> CREATOR = new i6.l_2(23);

    public final String value;

    AuthenticatorTransportType(String value) {
        this.value = value;
    }

    /**
     * Matches case-sensitively against each constant's value in declaration order. For example,
     * "preferred" gives USER_VERIFICATION_PREFERRED, while "Preferred" or null matches nothing and
     * throws zzax carrying the input.
     */
    public static AuthenticatorTransportType fromString(String value) throws zzax {
        for (AuthenticatorTransportType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new zzax(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return this.value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the value string is written, not the ordinal, so changing a constant's string
        // changes what ends up in the parcel.
        parcel.writeString(this.value);
    }
}
