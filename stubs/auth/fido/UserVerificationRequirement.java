package auth.fido;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stand-in: a FIDO extension output (field 4 of AuthenticatorSelection); fido.UserVerificationData is the same type under the creator's name. Its fields are not in the tree. */
public class UserVerificationRequirement extends j6.a_2 {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
