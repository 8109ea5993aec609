package q4;

/**
 * A merged class of which the code only creates one shared instance with id 2
 * (AppHelpersKt.sharedDelegate); no member of it is read anywhere.
 */
public final class m_2 {
    public final int id;

    public m_2(int id) {
        this.id = id;
    }
}
