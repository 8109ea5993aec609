package zc;

/** R8's short name of Kotlin's Lazy, as the merged suppliers hold the back-stack entry. */
public interface e_2<T> extends kotlin.Lazy<T> {
}
