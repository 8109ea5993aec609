/*
 * Holds a byte payload and three strings: credentialId, clientData and userHandle. It compares and
 * hashes the payload by content and writes the four values as parcel field ids 2 to 5.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SignedResponse extends j6.a_2 {
   public static final Parcelable.Creator<SignedResponse> CREATOR = new i6.l_2(18);

   public final byte[] payload;
   public final String credentialId;
   public final String clientData;
   public final String userHandle;

   /**
    * payload is the last parameter but is written as field 2. clientData is the only argument not
    * passed to m2.c0_2.x.
    */
   public SignedResponse(String credentialId, String clientData, String userHandle, byte[] payload) {
      m2.c0_2.x(payload);
      // The caller's array is stored as is, so changing it later changes equals, hashCode and what
      // gets written to the parcel.
      this.payload = payload;
      m2.c0_2.x(credentialId);
      this.credentialId = credentialId;
      this.clientData = clientData;
      m2.c0_2.x(userHandle);
      this.userHandle = userHandle;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof SignedResponse)) {
         return false;
      } else {
         SignedResponse other = (SignedResponse)obj;
         return Arrays.equals(this.payload, other.payload) && m4.a_2.c(this.credentialId, other.credentialId) && m4.a_2.c(this.clientData, other.clientData) && m4.a_2.c(this.userHandle, other.userHandle);
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode(payload) hashes the bytes rather than the array identity, which matches
      // the Arrays.equals check in equals.
      return Arrays.hashCode(new Object[]{Arrays.hashCode(this.payload), this.credentialId, this.clientData, this.userHandle});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = m4.a_2.N(20293, parcel);
      m4.a_2.y(parcel, 2, this.payload, false);
      m4.a_2.H(parcel, 3, this.credentialId, false);
      m4.a_2.H(parcel, 4, this.clientData, false);
      m4.a_2.H(parcel, 5, this.userHandle, false);
      m4.a_2.S(header, parcel);
   }
}
