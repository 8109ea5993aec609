package md;

/** R8's short name of Kotlin's lambda base class, as the merged suppliers extend it. */
public abstract class i_2 extends Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
