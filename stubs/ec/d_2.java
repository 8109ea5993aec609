package ec;

/**
 * Stand-in for Ktor's OutgoingContent (an abstract class of the served library) under R8's short
 * names, as NavCallbackLambda's case 14 reads it: c is its headers.
 */
public interface d_2 {
    ic.m_2 c();
}
