/*
 * A single-constant enum for the credential type. It is written to a parcel as its string and
 * turned back from a string by fromString.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException;

/** The FIDO credential type; toString gives the value, "public-key" (FidoParcelCreator kind 17). */
public enum PublicKeyCredentialType implements Parcelable {
    PUBLIC_KEY("public-key");

    public static final Parcelable.Creator<PublicKeyCredentialType> CREATOR = new i6.l_2(17);

    public final String value;

    PublicKeyCredentialType(String value) {
        this.value = value;
    }

    /**
     * Compares exactly against each constant's value. Anything other than "public-key", null
     * included, falls through to the throw; for input "foo" the message reads
     * "PublicKeyCredentialType foo not supported".
     */
    public static PublicKeyCredentialType fromString(String value) throws UnsupportedPublicKeyCredTypeException {
        for (PublicKeyCredentialType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new UnsupportedPublicKeyCredTypeException(String.format("PublicKeyCredentialType %s not supported", value));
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
        // The string is written rather than the ordinal, so adding constants leaves what is
        // written for PUBLIC_KEY unchanged.
        parcel.writeString(this.value);
    }
}
