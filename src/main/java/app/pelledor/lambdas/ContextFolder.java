/*
 * Supplies two-argument steps, picked by id, for folding over coroutine context elements,
 * rendering contexts and building parameterized types. invoke dispatches: ids 2 and 3 go to
 * combine, 10, 11 and any higher id go to createType, and the rest are handled inline. Each fold
 * step returns the new accumulator, which the caller passes to the next element.
 */
package app.pelledor.lambdas;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import typecache.StatefulElement;
import typecache.TypeCache;

import dc.Intrinsics;

import dd.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import dd.ElementKey;
import kotlin.coroutines.EmptyCoroutineContext;

import fe.KotlinType;
import fe.TypeSubstitutor;

import ld.Function2;

import le.TypeCheckMode;

import q6.TypeUtils;

import rd.ClassRef;

import sa.ContextKey;

import v2.BalanceService;

import vd.CompletableResult;
import vd.ContextMarker;

import zc.Unit;

/**
 * Two-argument function chosen by id. The KIND_n constants are the shared instances for ids 0 to
 * 11. Most ids are fold steps taking an accumulator and a context Element.
 */
public final class ContextFolder extends md.Lambda implements Function2 {
    public static final ContextFolder KIND_0 = new ContextFolder(0);
    public static final ContextFolder KIND_1 = new ContextFolder(1);
    public static final ContextFolder KIND_2 = new ContextFolder(2);
    public static final ContextFolder KIND_3 = new ContextFolder(3);
    public static final ContextFolder KIND_4 = new ContextFolder(4);
    public static final ContextFolder KIND_5 = new ContextFolder(5);
    public static final ContextFolder KIND_6 = new ContextFolder(6);
    public static final ContextFolder KIND_7 = new ContextFolder(7);
    public static final ContextFolder KIND_8 = new ContextFolder(8);
    public static final ContextFolder KIND_9 = new ContextFolder(9);
    public static final ContextFolder KIND_10 = new ContextFolder(10);
    public static final ContextFolder KIND_11 = new ContextFolder(11);
    public final int id;

    /**
     * Arity 2 matches the Function2 contract; this class holds no state besides id.
     */
    public ContextFolder(int i) {
        super(2);
        this.id = i;
    }

    /**
     * For id 2, element replaces any element of acc with the same key, and an interceptor element
     * left in acc is moved to the outermost position. For example, acc of A and interceptor I,
     * plus element B, gives CombinedContext(I, CombinedContext(B, A)). If acc holds only B's key,
     * the result is B alone. Id 3 and any other id use acc.plus.
     */
    public final CoroutineContext combine(Element element, CoroutineContext acc) {
        CoroutineContext result = element;
        switch (this.id) {
            case 2: {
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing the key first lets a newer element replace an older one with the same
                // key rather than keeping both.
                CoroutineContext minusKey = acc.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (minusKey != emptyCoroutineContext) {
                    ContextKey contextKey = ContextKey.INSTANCE;
                    // Keeps the interceptor element at the end of the combined context
                    ElementKey elementKey = (ElementKey) minusKey.get(contextKey);
                    if (elementKey == null) {
                        result = new CombinedContext(element, minusKey);
                    } else {
                        CoroutineContext rest = minusKey.minusKey(contextKey);
                        result = rest == emptyCoroutineContext
                                ? new CombinedContext(elementKey, element)
                                : new CombinedContext(elementKey, new CombinedContext(element, rest));
                    }
                }
                return result;
            }
            default:
                return acc.plus(element);
        }
    }

    /**
     * Both branches resolve the type arguments and build the parameterized type. Id 10 builds its
     * TypeSubstitutor with 0 and returns the type as built. Other ids build it with 1 and return
     * the nullable form, or null when building yields null.
     */
    public final KotlinType createType(ClassRef clazz, List types) {
        switch (this.id) {
            case 10: {
                Intrinsics.checkNotNullParameter(clazz, "clazz");
                Intrinsics.checkNotNullParameter(types, "types");
                ArrayList projections = TypeUtils.resolveArguments(TypeCheckMode.DEFAULT, types, true);
                Intrinsics.checkNotNull(projections);
                return TypeUtils.parameterized(clazz, projections, new TypeSubstitutor(0, types));
            }
            default: {
                Intrinsics.checkNotNullParameter(clazz, "clazz");
                Intrinsics.checkNotNullParameter(types, "types");
                ArrayList projections = TypeUtils.resolveArguments(TypeCheckMode.DEFAULT, types, true);
                Intrinsics.checkNotNull(projections);
                KotlinType type = TypeUtils.parameterized(clazz, projections, new TypeSubstitutor(1, types));
                return type != null ? BalanceService.toNullable(type) : null;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                // Only an UpdateMessage's ack is failed: it gets the given exception, or a
                // CancellationException when none is given. Other message kinds are left
                // untouched.
                StoreMessage msg = (StoreMessage) obj;
                Throwable exception = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (msg instanceof UpdateMessage) {
                    UpdateMessage update = (UpdateMessage) msg;
                    Throwable cause = exception == null
                            ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                            : exception;
                    ((CompletableResult) update.ack).completeExceptionally(cause);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String acc = (String) obj;
                Element element = (Element) obj2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Joins elements into a comma-separated list. For example, "" then A then B yields
                // "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 2:
                return combine((Element) obj2, (CoroutineContext) obj);
            case 3:
                return combine((Element) obj2, (CoroutineContext) obj);
            case 4: {
                boolean booleanValue = (Boolean) obj;
                Element element = (Element) obj2;
                // Passes the boolean accumulator through unchanged, whatever the element is.
                return booleanValue;
            }
            case 5:
                return Intrinsics.areEqual(obj, obj2);
            case 6: {
                // Counts elements: each step adds one, so folding from 0 gives the number of
                // elements.
                int intValue = ((Number) obj).intValue();
                Element element = (Element) obj2;
                return intValue + 1;
            }
            case 7: {
                Element element = (Element) obj2;
                Object result = obj;
                // Only ContextMarker elements change the result. An Integer accumulator of 0 is
                // replaced by the element itself; any other Integer grows by one, and a
                // non-Integer accumulator counts as 1. For example, 0 then a marker gives the
                // marker, 2 gives 3, and a marker accumulator gives 2.
                if (element instanceof ContextMarker) {
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    int intValue = count != null ? count : 1;
                    result = intValue == 0 ? element : intValue + 1;
                }
                return result;
            }
            case 8: {
                ContextMarker contextMarker = (ContextMarker) obj;
                Element element = (Element) obj2;
                Object result = null;
                // Keeps the first ContextMarker found: a non-null accumulator wins, else the
                // element if it is a marker, else null.
                if (contextMarker != null) {
                    result = contextMarker;
                } else if (element instanceof ContextMarker) {
                    result = (ContextMarker) element;
                }
                return result;
            }
            case 9: {
                TypeCache typeCache = (TypeCache) obj;
                Element element = (Element) obj2;
                // For each marker, its state is updated from the cache's context. The previous
                // state and the element are stored at the same free slot, and index then advances.
                // Both arrays need room for every marker, or the store throws
                // ArrayIndexOutOfBoundsException.
                if (element instanceof ContextMarker) {
                    ContextMarker contextMarker = (ContextMarker) element;
                    CoroutineContext context = typeCache.context;
                    StatefulElement statefulElement = (StatefulElement) contextMarker;
                    Object previous = statefulElement.updateState(context);
                    int index = typeCache.index;
                    typeCache.values[index] = previous;
                    typeCache.index = index + 1;
                    typeCache.elements[index] = statefulElement;
                }
                return typeCache;
            }
            case 10:
                return createType((ClassRef) obj, (List) obj2);
            default:
                return createType((ClassRef) obj, (List) obj2);
        }
    }
}
