package de;

/** Stand-in for the completion target (an R8 name) that NavCallbackLambda's default case calls. */
public interface d_2 {
    void a(Object value);
}
