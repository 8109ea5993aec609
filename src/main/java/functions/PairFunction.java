package functions;

import kotlin.jvm.functions.Function2;

/** A two-argument function (kotlin's Function2), as findSegment takes its segment factory. */
public interface PairFunction extends Function2<Object, Object, Object> {
}
