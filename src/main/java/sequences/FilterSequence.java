package sequences;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The source mapped by transform; kind 1 drops the null results (mapNotNull), others keep them (map). */
public final class FilterSequence implements BackgroundTask<Object> {
    public final Sequence source;
    public final Function1 transform;
    public final int kind;

    public FilterSequence(Sequence source, Function1 transform, int kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Iterator<Object> iterator() {
        return (kind == 1 ? SequencesKt.mapNotNull(source, transform) : SequencesKt.map(source, transform)).iterator();
    }
}
