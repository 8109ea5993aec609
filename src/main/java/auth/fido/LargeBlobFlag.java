/*
 * Holds a single boolean; equality is value equality, and the parcel carries it as field 1 written
 * by m4.a_2.v.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LargeBlobFlag extends j6.a_2 {
   public static final Parcelable.Creator<LargeBlobFlag> CREATOR = new i6.l_2(22);

   public final boolean value;

   public LargeBlobFlag(boolean value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof LargeBlobFlag)) {
         return false;
      } else {
         LargeBlobFlag other = (LargeBlobFlag)obj;
         return this.value == other.value;
      }
   }

   @Override
   public final int hashCode() {
      // The boxed Boolean yields 1262 for true and 1268 for false, i.e. 31 plus Boolean.hashCode.
      return Arrays.hashCode(new Object[]{this.value});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value from m4.a_2.N replaces flags and must reach m4.a_2.S unchanged after the field
      // write.
      flags = m4.a_2.N(20293, parcel);
      m4.a_2.v(parcel, 1, this.value);
      m4.a_2.S(flags, parcel);
   }
}
