package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcels.SkippedObjectCreator;

/** Stand-in: the FIDO app-id extension (field 2 of ClientExtensionResults); its fields and creator are not in the tree. */
public final class ExtensionInputData extends j6.a_2 {
    public static final Parcelable.Creator<ExtensionInputData> CREATOR = new SkippedObjectCreator<>(ExtensionInputData::new, ExtensionInputData[]::new);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
