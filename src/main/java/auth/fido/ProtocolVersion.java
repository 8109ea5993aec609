/*
 * Version triple of an int major and short minor and patch, compared on all three and hashed from
 * their boxed values. writeToParcel writes major through m4.a_2.B, then writes minor and patch by
 * hand, each after its own header int.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ProtocolVersion extends j6.a_2 {
   public static final Parcelable.Creator<ProtocolVersion> CREATOR = new i6.l_2(26);

   public final int major;
   public final short minor;
   public final short patch;

   public ProtocolVersion(int major, short minor, short patch) {
      this.major = major;
      this.minor = minor;
      this.patch = patch;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof ProtocolVersion)) {
         return false;
      } else {
         ProtocolVersion other = (ProtocolVersion)obj;
         if (this.major == other.major && this.minor == other.minor && this.patch == other.patch) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.major, this.minor, this.patch});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      flags = m4.a_2.N(20293, parcel);
      m4.a_2.B(parcel, 1, this.major);
      // Field headers for fields 2 and 3, each a 4-byte int
      parcel.writeInt(262146);
      // writeInt widens the short with sign extension, so a minor of -1 is written as the int -1.
      parcel.writeInt(this.minor);
      // 262147 differs from 262146 only by the field id, 3 instead of 2.
      parcel.writeInt(262147);
      parcel.writeInt(this.patch);
      m4.a_2.S(flags, parcel);
   }
}
