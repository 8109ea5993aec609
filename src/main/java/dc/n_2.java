package dc;

import io.ktor.http.Headers;

/** R8's short name of Ktor's Headers, a StringValues (ic.m_2). */
public interface n_2 extends ic.m_2, Headers {
}
