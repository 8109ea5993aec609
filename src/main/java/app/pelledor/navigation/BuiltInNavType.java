package app.pelledor.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * R8's merge of navigation's built-in NavTypes, picked by the id that NavType's constants pass; each
 * hands on to the served androidx.navigation.NavType of that kind (the second constructor's int is
 * R8's marker and changes nothing).
 */
public final class BuiltInNavType extends NavType<Object> {
    private final androidx.navigation.NavType<Object> type;

    public BuiltInNavType(int id) {
        this(served(id));
    }

    public BuiltInNavType(int id, int unused) {
        this(served(id));
    }

    private BuiltInNavType(androidx.navigation.NavType<Object> type) {
        super(type.isNullableAllowed());
        this.type = type;
    }

    /** Ids 1 to 10 as NavType names them; 0, the default, is navigation's fallback StringType. */
    @SuppressWarnings("unchecked")
    private static androidx.navigation.NavType<Object> served(int id) {
        Object type;
        switch (id) {
            case 1: type = androidx.navigation.NavType.ReferenceType; break;
            case 2: type = androidx.navigation.NavType.StringArrayType; break;
            case 3: type = androidx.navigation.NavType.IntArrayType; break;
            case 5: type = androidx.navigation.NavType.IntType; break;
            case 6: type = androidx.navigation.NavType.FloatType; break;
            case 7: type = androidx.navigation.NavType.BoolType; break;
            case 8: type = androidx.navigation.NavType.LongType; break;
            case 9: type = new androidx.navigation.NavType.ParcelableType<>(Parcelable.class); break;
            case 10: type = new androidx.navigation.NavType.SerializableType<>(Serializable.class); break;
            default: type = androidx.navigation.NavType.StringType; break;
        }
        return (androidx.navigation.NavType<Object>) type;
    }

    @Override
    public Object get(Bundle bundle, String key) {
        return type.get(bundle, key);
    }

    @Override
    public String getName() {
        return type.getName();
    }

    @Override
    public Object parseValue(String value) {
        return type.parseValue(value);
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        type.put(bundle, key, value);
    }
}
