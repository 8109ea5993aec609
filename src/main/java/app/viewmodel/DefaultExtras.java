package app.viewmodel;

/** Lifecycle's CreationExtras.Empty under the name MutableExtras starts from: no extras. */
public final class DefaultExtras extends DelayedWorkItem {
    public static final DefaultExtras INSTANCE = new DefaultExtras();

    private DefaultExtras() {
    }
}
