package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcels.SkippedObjectCreator;

/** Stand-in: the FIDO extension outputs of PublicKeyCredentialDataResponse (field 8); its fields and creator are not in the tree. */
public final class ExtensionOutputData extends j6.a_2 {
    public static final Parcelable.Creator<ExtensionOutputData> CREATOR = new SkippedObjectCreator<>(ExtensionOutputData::new, ExtensionOutputData[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
