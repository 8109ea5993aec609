package fido;

import android.os.Parcelable;

import parcels.SkippedObjectCreator;

/** Stand-in: auth.fido.AuthenticatorSelectionCriteria under the name the FIDO creator reads; its creator is not in the tree. */
public final class CredentialProtection extends auth.fido.AuthenticatorSelectionCriteria {
    public static final Parcelable.Creator<CredentialProtection> CREATOR = new SkippedObjectCreator<>(CredentialProtection::new, CredentialProtection[]::new);
}
