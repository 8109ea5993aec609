/*
 * Annotation kept at runtime that carries a single string value, so it can be read by reflection.
 */
package app.pelledor.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ArgumentName {
    String value();
}
