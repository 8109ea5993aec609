// Stand-in for protobuf's ByteString under its R8 name (protobuf is not served here): its size
// and its byte at an index (g).
package com.google.protobuf;

public abstract class h_2 {
    public abstract int size();

    public abstract byte g(int index);
}
