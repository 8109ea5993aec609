/*
 * Value object with four final fields: a CredentialList, a CoroutineDatabaseHelper, a
 * CredPropsFlag and a UserVerificationRequirement. equals and hashCode use the same four fields,
 * and writeToParcel writes them as field ids 1 to 4 between the m4.a_2.N and m4.a_2.S calls.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AuthenticatorSelection extends j6.a_2 {
   public static final Parcelable.Creator<AuthenticatorSelection> CREATOR = new i6.l_2(27);

   public final CredentialList allowCredentials;
   public final CoroutineDatabaseHelper authAttachment;
   public final CredPropsFlag requireResidentKey;
   public final UserVerificationRequirement userVerification;

   /**
    * Stores each argument as given with no null checks, so any field may be null.
    */
   public AuthenticatorSelection(CredentialList allowCredentials, CoroutineDatabaseHelper authAttachment, CredPropsFlag requireResidentKey, UserVerificationRequirement userVerification) {
      this.allowCredentials = allowCredentials;
      this.authAttachment = authAttachment;
      this.requireResidentKey = requireResidentKey;
      this.userVerification = userVerification;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof AuthenticatorSelection)) {
         return false;
      } else {
         AuthenticatorSelection other = (AuthenticatorSelection)obj;
         // Compares the fields pairwise in declaration order through m4.a_2.c; && stops at the
         // first mismatch.
         return m4.a_2.c(this.allowCredentials, other.allowCredentials) && m4.a_2.c(this.authAttachment, other.authAttachment) && m4.a_2.c(this.requireResidentKey, other.requireResidentKey) && m4.a_2.c(this.userVerification, other.userVerification);
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode over the same four fields that equals uses, in the same order; a null
      // field contributes 0.
      return Arrays.hashCode(new Object[]{this.allowCredentials, this.authAttachment, this.requireResidentKey, this.userVerification});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The int returned here is passed back to m4.a_2.S after the last field, so every field
      // write must stay between these two calls.
      int header = m4.a_2.N(20293, parcel);
      m4.a_2.G(parcel, 1, this.allowCredentials, flags, false);
      m4.a_2.G(parcel, 2, this.authAttachment, flags, false);
      m4.a_2.G(parcel, 3, this.requireResidentKey, flags, false);
      m4.a_2.G(parcel, 4, this.userVerification, flags, false);
      m4.a_2.S(header, parcel);
   }
}
