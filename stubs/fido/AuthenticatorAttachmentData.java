package fido;

import android.os.Parcelable;

import parcels.SkippedObjectCreator;

/** Stand-in: auth.fido.CoroutineDatabaseHelper under the name the FIDO creator reads; its creator is not in the tree. */
public final class AuthenticatorAttachmentData extends auth.fido.CoroutineDatabaseHelper {
    public static final Parcelable.Creator<AuthenticatorAttachmentData> CREATOR = new SkippedObjectCreator<>(AuthenticatorAttachmentData::new, AuthenticatorAttachmentData[]::new);
}
