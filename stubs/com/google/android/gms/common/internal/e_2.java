package com.google.android.gms.common.internal;

/** Stand-in for a Firebase task wrapper under R8's short name (not in the served library): b is its completer. */
public final class e_2 {
    public Object b;
}
