/*
 * Parcelable enum of three resident key levels whose strings drop the RESIDENT_KEY_ prefix, e.g.
 * RESIDENT_KEY_REQUIRED holds "required". toString and writeToParcel both use that string, not the
 * ordinal.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

public enum ResidentKeyRequirement implements Parcelable {
   RESIDENT_KEY_DISCOURAGED("discouraged"),
   RESIDENT_KEY_PREFERRED("preferred"),
   RESIDENT_KEY_REQUIRED("required");

   public static final Parcelable.Creator<ResidentKeyRequirement> CREATOR = new i6.l_2(19);

   public final String value;

   private ResidentKeyRequirement(String value) {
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
