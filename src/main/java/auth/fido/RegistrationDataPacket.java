/*
 * Holds the options for requesting an assertion in nine immutable fields, with value equality and
 * a SafeParcel encoding. equals and hashCode use the same nine fields and treat the challenge by
 * its bytes. writeToParcel writes the fields under ids 2 to 10, between one header call and its
 * finishing call. Unmarshalling goes through CREATOR, which is built with the argument 15.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;

/** FIDO credential request options (FidoParcelCreator kind 15). */
public final class RegistrationDataPacket extends j6.a_2 {
    public static final Parcelable.Creator<RegistrationDataPacket> CREATOR = new i6.l_2(15);

    public final byte[] challenge;
    public final Double timeoutSeconds;
    public final String rpId;
    public final ArrayList allowList;
    /**
     * requestId and longRequestId are separate fields written under separate ids, 6 and 10. Both
     * are compared and hashed, so two packets that differ in only one of them are unequal.
     */
    public final Integer requestId;
    public final TokenBinding tokenBinding;
    public final String userVerification;
    public final ClientExtensionResults extensions;
    public final Long longRequestId;

    public RegistrationDataPacket(byte[] challenge, Double timeoutSeconds, String rpId, ArrayList allowList, Integer requestId, TokenBinding tokenBinding, String userVerification, ClientExtensionResults extensions, Long longRequestId) {
        this.challenge = challenge;
        this.timeoutSeconds = timeoutSeconds;
        this.rpId = rpId;
        this.allowList = allowList;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        this.userVerification = userVerification;
        this.extensions = extensions;
        this.longRequestId = longRequestId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RegistrationDataPacket)) {
            return false;
        }
        RegistrationDataPacket other = (RegistrationDataPacket) obj;
        // The allow list is compared through ArrayList.equals, element by element in order. The
        // challenge is compared by its bytes.
        return Arrays.equals(this.challenge, other.challenge) && m4.a_2.c(this.timeoutSeconds, other.timeoutSeconds) && m4.a_2.c(this.rpId, other.rpId) && m4.a_2.c(this.allowList, other.allowList) && m4.a_2.c(this.requestId, other.requestId) && m4.a_2.c(this.tokenBinding, other.tokenBinding) && m4.a_2.c(this.userVerification, other.userVerification) && m4.a_2.c(this.extensions, other.extensions) && m4.a_2.c(this.longRequestId, other.longRequestId);
    }

    @Override
    public int hashCode() {
        // Hashing the challenge by content keeps hashCode in line with the Arrays.equals check in
        // equals.
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.challenge), this.timeoutSeconds, this.rpId, this.allowList, this.requestId, this.tokenBinding, this.userVerification, this.extensions, this.longRequestId});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Each write with false skips a null field. For example, a packet that holds only a
        // challenge produces just the header and field 2.
        SafeParcelWriter.writeByteArray(parcel, 2, this.challenge, false);
        SafeParcelWriter.writeDoubleObject(parcel, 3, this.timeoutSeconds, false);
        SafeParcelWriter.writeString(parcel, 4, this.rpId, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.allowList, false);
        SafeParcelWriter.writeIntegerObject(parcel, 6, this.requestId, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.tokenBinding, flags, false);
        SafeParcelWriter.writeString(parcel, 8, this.userVerification, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.extensions, flags, false);
        // The Long is written as an object, so a null value leaves id 10 out of the parcel
        // entirely.
        SafeParcelWriter.writeLongObject(parcel, 10, this.longRequestId, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
