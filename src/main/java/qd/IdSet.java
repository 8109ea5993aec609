package qd;

/** What CallbackLambda's case 8 tests ids against. */
public interface IdSet {
    boolean contains(int id);
}
