/*
 * Parcelable enum of two attachment kinds, each holding a string, hyphenated for CROSS_PLATFORM.
 * toString returns that string and writeToParcel writes only it, not the ordinal.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

public enum AuthenticatorAttachment implements Parcelable {
   PLATFORM("platform"),
   CROSS_PLATFORM("cross-platform");

   public static final Parcelable.Creator<AuthenticatorAttachment> CREATOR = new i6.l_2(4);

   public final String value;

   private AuthenticatorAttachment(String value) {
      this.value = value;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String toString() {
      return this.value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.value);
   }
}
