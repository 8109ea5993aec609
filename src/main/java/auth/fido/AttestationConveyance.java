/*
 * Parcelable enum of three attestation conveyance options, each holding a lowercase string.
 * toString returns that string and writeToParcel writes only it, so the parcel carries the text
 * rather than the ordinal.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

public enum AttestationConveyance implements Parcelable {
   NONE("none"),
   INDIRECT("indirect"),
   DIRECT("direct");

   public static final Parcelable.Creator<AttestationConveyance> CREATOR = new i6.l_2(25);

   public final String value;

   private AttestationConveyance(String value) {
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
