package rb;

import ic.AttributeStore;

import java.io.Closeable;
import java.util.LinkedHashMap;

/** Ktor's client as CallbackLambda's cases 21 and 22 read it: its stream, its attributes and its plugins' configs. */
public final class PipelineScope {
    public final Closeable stream;
    public final AttributeStore context = new AttributeStore();
    public final Plugins plugins = new Plugins();

    public PipelineScope(Closeable stream) {
        this.stream = stream;
    }

    /** The plugins' configs, by key. */
    public static final class Plugins {
        public final LinkedHashMap<Object, Object> registry = new LinkedHashMap<>();
    }
}
