/*
 * Holds one shared default map entry for protobuf maps from string keys to preferences Value
 * messages. It is built once when the class loads, with an empty key and Value's default instance.
 */
package app.pelledor.core;

import androidx.datastore.preferences.PreferencesProto.Value;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class ProtoSchemaHolder {
    public static final MapEntryLite defaultInstance;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        Value defaultInstance2 = Value.getDefaultInstance();
        defaultInstance = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultInstance2);
    }
}
