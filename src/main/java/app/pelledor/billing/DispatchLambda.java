/*
 * One dispatching class whose id, fixed at construction, picks which of thirty behaviours invoke
 * runs; the named static instances cover ids 0 to 29. The groups are: Ktor HttpClient setup and
 * empty configuration blocks; throwable callbacks that discard their argument; string helpers for
 * query parameters and lines; conversions between string and ic.e_2 map keys; extraction of
 * coroutine dispatchers from context elements; and kotlinx.serialization serializer lookup,
 * descriptor building and JSON entry printing. invoke casts arg to the type its id expects, so
 * passing the wrong type throws ClassCastException.
 */
package app.pelledor.billing;

import java.net.HttpURLConnection;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import k1.f3_2;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class DispatchLambda extends md.i_2 implements ld.l_2 {
    /**
     * Each constant's number is the id that every switch below tests, so renumbering a constant
     * changes its behaviour.
     */
    public static final DispatchLambda HTTP_CLIENT_CONFIG = new DispatchLambda(0);
    public static final DispatchLambda IGNORE_FAILURE = new DispatchLambda(1);
    public static final DispatchLambda IGNORE_EXCEPTION = new DispatchLambda(2);
    public static final DispatchLambda INSTALL_CONFIG = new DispatchLambda(3);
    public static final DispatchLambda EMPTY_CLIENT_CONFIG = new DispatchLambda(4);
    public static final DispatchLambda EMPTY_CONFIG = new DispatchLambda(5);
    public static final DispatchLambda EMPTY_CONNECTION_CONFIG = new DispatchLambda(6);
    public static final DispatchLambda EMPTY_HTTPS_CONFIG = new DispatchLambda(7);
    public static final DispatchLambda VALUE_TO_STRING = new DispatchLambda(8);
    public static final DispatchLambda PAIR_TO_PARAMETER = new DispatchLambda(9);
    public static final DispatchLambda EMPTY_REQUEST_CONFIG = new DispatchLambda(10);
    public static final DispatchLambda JSON_CONFIG = new DispatchLambda(11);
    public static final DispatchLambda ENTRY_WITH_ORIGINAL_KEY = new DispatchLambda(12);
    public static final DispatchLambda ENTRY_WITH_CASE_INSENSITIVE_KEY = new DispatchLambda(13);
    public static final DispatchLambda KEY_CONTENT = new DispatchLambda(14);
    public static final DispatchLambda CASE_INSENSITIVE_KEY = new DispatchLambda(15);
    public static final DispatchLambda CAUSE_HANDLER = new DispatchLambda(16);
    public static final DispatchLambda ERROR_HANDLER = new DispatchLambda(17);
    public static final DispatchLambda IS_NULL = new DispatchLambda(18);
    public static final DispatchLambda LINE_IDENTITY = new DispatchLambda(19);
    public static final DispatchLambda CAST_TO_DISPATCHER = new DispatchLambda(20);
    public static final DispatchLambda CAST_TO_EXECUTOR_DISPATCHER = new DispatchLambda(21);
    public static final DispatchLambda IDENTITY = new DispatchLambda(22);
    public static final DispatchLambda SILENT_ERROR_HANDLER = new DispatchLambda(23);
    public static final DispatchLambda SERIALIZER_FOR_CLASS = new DispatchLambda(24);
    public static final DispatchLambda NULLABLE_SERIALIZER_FOR_CLASS = new DispatchLambda(25);
    public static final DispatchLambda EMPTY_DESCRIPTOR_BUILDER = new DispatchLambda(26);
    public static final DispatchLambda JSON_ELEMENT_DESCRIPTOR = new DispatchLambda(27);
    public static final DispatchLambda JSON_ENTRY_TO_STRING = new DispatchLambda(28);
    public static final DispatchLambda ENTRY_MAPPER = new DispatchLambda(29);
    /** The line transform of trimMargin: Kotlin's indent function for an empty indent, id 19. */
    public static final DispatchLambda MARGIN_TRANSFORM = LINE_IDENTITY;
    /**
     * Case selector for every method here. A value with no case of its own falls to each switch's
     * default branch, which in invoke treats arg as a ze.c_2.
     */
    public final int id;

    public DispatchLambda(int id) {
        super(1);
        this.id = id;
    }

    /**
     * Looks up a serializer through q6.a_2.H. Id 24 returns the result as is. Any other id, used
     * by invoke for 25, wraps a non-null result with v2.g_2.D and passes null through.
     */
    public final kotlinx.serialization.KSerializer serializerFor(kotlin.reflect.KClass type) {
        switch (id) {
            case 24:
                dc.d0_2.k(type, "it");
                return q6.a_2.H(type);
            default: {
                dc.d0_2.k(type, "it");
                kotlinx.serialization.KSerializer serializer = q6.a_2.H(type);
                return serializer != null ? v2.g_2.D(serializer) : null;
            }
        }
    }

    /**
     * Converts a map entry's key and keeps its value. Id 12 unwraps an ic.e_2 key to its field a.
     * Any other id, used for 13, turns a String key into an ic.e_2 through m8.k_2.d. These are the
     * same two directions as ids 14 and 15.
     */
    public final ic.j_2 convertEntry(Map.Entry entry) {
        switch (id) {
            case 12:
                dc.d0_2.k(entry, "$this$$receiver");
                return new ic.j_2(((ic.e_2) entry.getKey()).a, entry.getValue());
            default:
                dc.d0_2.k(entry, "$this$$receiver");
                return new ic.j_2(m8.k_2.d((String) entry.getKey()), entry.getValue());
        }
    }

    /**
     * Id 26 leaves the builder empty. Any other id, used for 27, adds five elements, each wrapping
     * a distinct f3_2 constant in je.o_2. Serial descriptors identify elements by index, so
     * changing this order changes which index each name gets.
     */
    public final void buildDescriptor(kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder) {
        switch (id) {
            case 26:
                dc.d0_2.k(builder, "$this$null");
                return;
            default: {
                dc.d0_2.k(builder, "$this$buildSerialDescriptor");
                f3_2 kind = f3_2.x;
                ge.a_2.a(builder, "JsonPrimitive", new je.o_2(kind));
                kind = f3_2.y;
                ge.a_2.a(builder, "JsonNull", new je.o_2(kind));
                kind = f3_2.z;
                ge.a_2.a(builder, "JsonLiteral", new je.o_2(kind));
                kind = f3_2.A;
                ge.a_2.a(builder, "JsonObject", new je.o_2(kind));
                kind = f3_2.B;
                ge.a_2.a(builder, "JsonArray", new je.o_2(kind));
                return;
            }
        }
    }

    /**
     * No id uses the throwable beyond the dc.d0_2.k call for 16 and 17, so throwables given to 16,
     * 17 and 23 are discarded.
     */
    public final void ignoreThrowable(Throwable cause) {
        switch (id) {
            case 16:
                dc.d0_2.k(cause, "it");
                return;
            case 17:
                dc.d0_2.k(cause, "it");
                return;
            default:
                return;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        // Unit is the result of every configuration block and of ids 1 and 2.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (id) {
            case 0: {
                io.ktor.client.HttpClientConfig httpClient = (io.ktor.client.HttpClientConfig) arg;
                dc.d0_2.k(httpClient, "$this$HttpClient");
                // Installs two plugins, each with its own configuration block taken from u0.a_2.
                httpClient.install(xb.j0_2.d, u0.a_2.C);
                httpClient.install(yb.f_2.c, u0.a_2.D);
                return unit;
            }
            case 1: {
                // Ids 1 and 2 take a throwable and return Unit without using it.
                Throwable th = (Throwable) arg;
                dc.d0_2.k(th, "it");
                return unit;
            }
            case 2: {
                Throwable th = (Throwable) arg;
                dc.d0_2.k(th, "it");
                return unit;
            }
            case 3: {
                // Id 3 adds one interceptor to the request pipeline at phase ac.e_2.j and two to
                // the response pipeline at phase bc.f_2.h. Ktor runs interceptors in one phase in
                // the order they are added, so k1.q runs before k1.r_2 with code 5.
                io.ktor.client.HttpClient config = (io.ktor.client.HttpClient) arg;
                dc.d0_2.k(config, "$this$install");
                org.slf4j.Logger logger = xb.j_2.a;
                io.ktor.util.pipeline.PipelinePhase pipelinePhase = ac.e_2.j;
                k1.r_2 firstHandler = new k1.r_2(4, null);
                config.getRequestPipeline().intercept(pipelinePhase, firstHandler);
                io.ktor.util.pipeline.PipelinePhase transformPhase = bc.f_2.h;
                k1.q transformHandler = new k1.q(null);
                io.ktor.util.pipeline.Pipeline pipeline = config.getResponsePipeline();
                pipeline.intercept(transformPhase, transformHandler);
                pipeline.intercept(transformPhase, new k1.r_2(5, null));
                return unit;
            }
            // Ids 4 to 7 and 10 are empty configuration blocks: they accept their receiver and
            // change nothing.
            case 4:
                dc.d0_2.k((io.ktor.client.engine.HttpClientEngineConfig) arg, "$this$null");
                return unit;
            case 5:
                dc.d0_2.k(arg, "$this$null");
                return unit;
            case 6:
                dc.d0_2.k((HttpURLConnection) arg, "$this$null");
                return unit;
            case 7:
                dc.d0_2.k((HttpsURLConnection) arg, "it");
                return unit;
            case 8: {
                yb.a_2 value = (yb.a_2) arg;
                dc.d0_2.k(value, "it");
                // Id 8 renders a yb.a_2 by the toString of its field a.
                return value.a.toString();
            }
            case 9: {
                kotlin.Pair pair = (kotlin.Pair) arg;
                dc.d0_2.k(pair, "it");
                String key = (String) pair.getFirst();
                Object value = pair.getSecond();
                // Example: ("page", 2) gives "page=2" and ("flag", null) gives "flag", so a
                // parameter without a value appears as a bare key.
                return value != null ? key + "=" + value : key;
            }
            case 10:
                dc.d0_2.k((io.ktor.client.request.HttpRequestBuilder) arg, "$this$null");
                return unit;
            case 11: {
                kotlinx.serialization.json.JsonBuilder json = (kotlinx.serialization.json.JsonBuilder) arg;
                dc.d0_2.k(json, "$this$Json");
                // Writes default property values, accepts lenient input and NaN or infinity,
                // allows non-primitive map keys, emits compact output, and uses a class
                // discriminator for polymorphism rather than arrays.
                json.setEncodeDefaults(true);
                json.setLenient(true);
                json.setAllowSpecialFloatingPointValues(true);
                json.setAllowStructuredMapKeys(true);
                json.setPrettyPrint(false);
                json.setUseArrayPolymorphism(false);
                return unit;
            }
            case 12:
                return convertEntry((Map.Entry) arg);
            case 13:
                return convertEntry((Map.Entry) arg);
            // Ids 14 and 15 map between an ic.e_2 key and plain text: 14 unwraps field a and 15
            // wraps through m8.k_2.d.
            case 14: {
                ic.e_2 key = (ic.e_2) arg;
                dc.d0_2.k(key, "$this$$receiver");
                return key.a;
            }
            case 15: {
                String name = (String) arg;
                dc.d0_2.k(name, "$this$$receiver");
                return m8.k_2.d(name);
            }
            case 16:
                ignoreThrowable((Throwable) arg);
                return null;
            case 17:
                ignoreThrowable((Throwable) arg);
                return null;
            case 18:
                // Id 18 returns a Boolean that is true only for a null argument.
                return arg == null;
            case 19: {
                String row = (String) arg;
                dc.d0_2.k(row, "line");
                // Id 19 returns the line unchanged.
                return row;
            }
            case 20: {
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg;
                // Ids 20 and 21 filter a context element by type and return null when it is not a
                // CoroutineDispatcher or an ExecutorCoroutineDispatcher respectively.
                return element instanceof kotlinx.coroutines.CoroutineDispatcher ? (kotlinx.coroutines.CoroutineDispatcher) element : null;
            }
            case 21: {
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg;
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }
            case 22:
                // Id 22 is the identity.
                return arg;
            case 23:
                // Id 23 discards the throwable and, like 16 and 17, returns null rather than Unit.
                ignoreThrowable((Throwable) arg);
                return null;
            case 24:
                return serializerFor((kotlin.reflect.KClass) arg);
            case 25:
                return serializerFor((kotlin.reflect.KClass) arg);
            case 26:
                buildDescriptor((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg);
                return unit;
            case 27:
                buildDescriptor((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg);
                return unit;
            case 28: {
                Map.Entry entry = (Map.Entry) arg;
                dc.d0_2.k(entry, "<name for destructuring parameter 0>");
                String key = (String) entry.getKey();
                kotlinx.serialization.json.JsonElement value = (kotlinx.serialization.json.JsonElement) entry.getValue();
                StringBuilder builder = new StringBuilder();
                // The result is the key text appended by ke.z_2.a, a colon, and the value's string
                // form, with no space between them.
                ke.z_2.a(key, builder);
                String text = builder.append(':').append(value).toString();
                dc.d0_2.j(text, "StringBuilder().apply(builderAction).toString()");
                return text;
            }
            default: {
                // Reached for id 29 and any id without its own case: arg is cast to ze.c_2 and the
                // result is be.a_2.a applied to its field a.
                ze.c_2 entry = (ze.c_2) arg;
                dc.d0_2.k(entry, "entry");
                okio.Path companion = ze.b_2.c;
                return be.a_2.a(entry.a);
            }
        }
    }
}
