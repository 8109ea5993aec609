package u1;

/** Stand-in for Room's ObserverWrapper (internal there): b notifies it of table names. */
public interface s_2 {
    void b(String[] tableNames);
}
