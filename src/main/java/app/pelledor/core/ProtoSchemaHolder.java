package app.pelledor.core;

import androidx.datastore.preferences.protobuf.b2_2;
import androidx.datastore.preferences.protobuf.d2_2;
import androidx.datastore.preferences.protobuf.f2_2;
import androidx.datastore.preferences.protobuf.p0_2;

public abstract class ProtoSchemaHolder {
    public static final p0_2 defaultInstance;

    static {
        b2_2 keyType = f2_2.c;
        d2_2 valueType = f2_2.MESSAGE;
        ProtoMessage defaultInstance2 = ProtoMessage.getDefaultInstance();
        defaultInstance = new p0_2(keyType, valueType, defaultInstance2);
    }
}
