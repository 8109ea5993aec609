package fido;

import android.os.Parcelable;

import parcels.SkippedObjectCreator;

/** Stand-in: auth.fido.UserEntity under the name the FIDO creator reads; its creator is not in the tree. */
public final class ExtensionsHolder extends auth.fido.UserEntity {
    public static final Parcelable.Creator<ExtensionsHolder> CREATOR = new SkippedObjectCreator<>(ExtensionsHolder::new, ExtensionsHolder[]::new);
}
