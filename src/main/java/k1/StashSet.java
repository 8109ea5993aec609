package k1;

/** A set of ids, as CallbackLambda's case 8 reads it. */
public final class StashSet {
    public final int[] ids;

    public StashSet(int[] ids) {
        this.ids = ids;
    }
}
