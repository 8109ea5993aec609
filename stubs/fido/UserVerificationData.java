package fido;

import android.os.Parcelable;

import parcels.SkippedObjectCreator;

/** Stand-in: auth.fido.UserVerificationRequirement under the name the FIDO creator reads; its creator is not in the tree. */
public final class UserVerificationData extends auth.fido.UserVerificationRequirement {
    public static final Parcelable.Creator<UserVerificationData> CREATOR = new SkippedObjectCreator<>(UserVerificationData::new, UserVerificationData[]::new);
}
