package w8;

import com.google.common.util.concurrent.ListenableFuture;

/** R8's short name of Guava's ListenableFuture. */
public interface a_2<V> extends ListenableFuture<V> {
}
