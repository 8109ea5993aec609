/*
 * Holds the eight parts of a credential as immutable fields and gives them value semantics and a
 * SafeParcel form. equals and hashCode cover the same eight fields, and both treat the raw id by
 * its bytes. writeToParcel writes each field under a fixed id from 1 to 8 inside one object
 * header. Reading back goes through CREATOR, which is built from i6.l_2 with the argument 12.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/** A FIDO public-key credential (FidoParcelCreator kind 12). */
public final class AuthenticatorDataResponse extends j6.a_2 {
    /**
     * Android finds this static field by the name CREATOR when it unmarshals the object, so it
     * must stay public, static and keep that name.
     */
    public static final Parcelable.Creator<AuthenticatorDataResponse> CREATOR = new i6.l_2(12);

    public final String id;
    public final String type;
    /**
     * The array is stored as passed, not copied. A caller that changes it later also changes this
     * object's equality and hash.
     */
    public final byte[] rawId;
    public final ClientDataHolder attestationResponse;
    public final AuthenticatorDataHolder assertionResponse;
    public final AttestationObjectData errorResponse;
    public final AuthenticatorSelection clientExtensionResults;
    public final String authenticatorAttachment;

    public AuthenticatorDataResponse(String id, String type, byte[] rawId, ClientDataHolder attestationResponse, AuthenticatorDataHolder assertionResponse, AttestationObjectData errorResponse, AuthenticatorSelection clientExtensionResults, String authenticatorAttachment) {
        this.id = id;
        this.type = type;
        this.rawId = rawId;
        this.attestationResponse = attestationResponse;
        this.assertionResponse = assertionResponse;
        this.errorResponse = errorResponse;
        this.clientExtensionResults = clientExtensionResults;
        this.authenticatorAttachment = authenticatorAttachment;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticatorDataResponse)) {
            return false;
        }
        AuthenticatorDataResponse other = (AuthenticatorDataResponse) obj;
        // The raw id goes through Arrays.equals, so two instances whose equal bytes sit in
        // different arrays compare equal. The other seven fields are compared with m4.a_2.c.
        return m4.a_2.c(this.id, other.id) && m4.a_2.c(this.type, other.type) && Arrays.equals(this.rawId, other.rawId) && m4.a_2.c(this.attestationResponse, other.attestationResponse) && m4.a_2.c(this.assertionResponse, other.assertionResponse) && m4.a_2.c(this.errorResponse, other.errorResponse) && m4.a_2.c(this.clientExtensionResults, other.clientExtensionResults) && m4.a_2.c(this.authenticatorAttachment, other.authenticatorAttachment);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode(rawId) is boxed into the array so the hash follows the bytes, as equals
        // does. Hashing the array object itself would use its identity instead.
        return Arrays.hashCode(new Object[]{this.id, this.type, Arrays.hashCode(this.rawId), this.attestationResponse, this.assertionResponse, this.errorResponse, this.clientExtensionResults, this.authenticatorAttachment});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field, so
        // that the object's total length gets filled in.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Because the last argument is false, a null value is left out instead of being written as
        // an explicit null. A reader finds each value by its id, 1 to 8, so these ids must not
        // change.
        SafeParcelWriter.writeString(parcel, 1, this.id, false);
        SafeParcelWriter.writeString(parcel, 2, this.type, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.rawId, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.attestationResponse, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.assertionResponse, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.errorResponse, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.clientExtensionResults, flags, false);
        SafeParcelWriter.writeString(parcel, 8, this.authenticatorAttachment, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
