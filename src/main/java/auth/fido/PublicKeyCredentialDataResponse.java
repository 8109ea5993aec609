/*
 * Gathers the inputs for creating a credential in eleven immutable fields, with value equality and
 * a SafeParcel encoding. equals and hashCode agree field by field. They compare the challenge by
 * its bytes and the two lists by the lists' own equality. writeToParcel writes the fields under
 * ids 2 to 12 in the order they are declared, so id 1 is never written. Unmarshalling goes through
 * CREATOR, which is built with the argument 11.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;

import fido.StringTriple;

/** FIDO credential creation options (FidoParcelCreator kind 11). */
public final class PublicKeyCredentialDataResponse extends j6.a_2 {
    public static final Parcelable.Creator<PublicKeyCredentialDataResponse> CREATOR = new i6.l_2(11);

    public final StringTriple rp;
    public final SignedResponse user;
    public final byte[] challenge;
    /**
     * This is a raw list. writeTypedList writes each element as a Parcelable, so every element
     * must implement Parcelable.
     */
    public final ArrayList parameters;
    /**
     * The timeout is boxed so that an absent value stays null and is left out of the parcel
     * instead of being written as zero.
     */
    public final Double timeoutSeconds;
    public final ArrayList excludeList;
    public final ExtensionOutputData authenticatorSelection;
    public final Integer requestId;
    public final TokenBinding tokenBinding;
    public final String attestation;
    public final ClientExtensionResults extensions;

    public PublicKeyCredentialDataResponse(StringTriple rp, SignedResponse user, byte[] challenge, ArrayList parameters, Double timeoutSeconds, ArrayList excludeList, ExtensionOutputData authenticatorSelection, Integer requestId, TokenBinding tokenBinding, String attestation, ClientExtensionResults extensions) {
        this.rp = rp;
        this.user = user;
        this.challenge = challenge;
        this.parameters = parameters;
        this.timeoutSeconds = timeoutSeconds;
        this.excludeList = excludeList;
        this.authenticatorSelection = authenticatorSelection;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.attestation = attestation;
        this.extensions = extensions;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialDataResponse)) {
            return false;
        }
        PublicKeyCredentialDataResponse other = (PublicKeyCredentialDataResponse) obj;
        // The challenge is compared by content. Both lists go through ArrayList.equals, which
        // depends on order, so the same parameters in a different order make the two objects
        // unequal.
        return m4.a_2.c(this.rp, other.rp) && m4.a_2.c(this.user, other.user) && Arrays.equals(this.challenge, other.challenge) && m4.a_2.c(this.parameters, other.parameters) && m4.a_2.c(this.timeoutSeconds, other.timeoutSeconds) && m4.a_2.c(this.excludeList, other.excludeList) && m4.a_2.c(this.authenticatorSelection, other.authenticatorSelection) && m4.a_2.c(this.requestId, other.requestId) && m4.a_2.c(this.tokenBinding, other.tokenBinding) && m4.a_2.c(this.attestation, other.attestation) && m4.a_2.c(this.extensions, other.extensions);
    }

    @Override
    public int hashCode() {
        // The challenge's content hash is boxed in so that equal challenges hash alike, which
        // keeps hashCode consistent with equals.
        return Arrays.hashCode(new Object[]{this.rp, this.user, Arrays.hashCode(this.challenge), this.parameters, this.timeoutSeconds, this.excludeList, this.authenticatorSelection, this.requestId, this.tokenBinding, this.attestation, this.extensions});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields start at id 2. A reader must use these same ids, because SafeParcel finds a field
        // by its id, not by its position.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.rp, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.user, flags, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.challenge, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.parameters, false);
        SafeParcelWriter.writeDoubleObject(parcel, 6, this.timeoutSeconds, false);
        SafeParcelWriter.writeTypedList(parcel, 7, this.excludeList, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.authenticatorSelection, flags, false);
        SafeParcelWriter.writeIntegerObject(parcel, 9, this.requestId, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.tokenBinding, flags, false);
        SafeParcelWriter.writeString(parcel, 11, this.attestation, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.extensions, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
