package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The other names a property is read under (kotlinx-serialization's JsonNames). */
@Retention(RetentionPolicy.RUNTIME)
public @interface AlternativeNames {
    String[] names();
}
