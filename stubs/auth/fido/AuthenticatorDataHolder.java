package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcels.SkippedObjectCreator;

/** Stand-in: a FIDO authenticator response (field 5 of AuthenticatorDataResponse); its fields and creator are not in the tree. */
public final class AuthenticatorDataHolder extends j6.a_2 {
    public static final Parcelable.Creator<AuthenticatorDataHolder> CREATOR = new SkippedObjectCreator<>(AuthenticatorDataHolder::new, AuthenticatorDataHolder[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
