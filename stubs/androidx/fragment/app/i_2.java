package androidx.fragment.app;

/** Stand-in for the fragment library's transition info (an R8 name, internal there): b marks it complete. */
public interface i_2 {
    void b();
}
