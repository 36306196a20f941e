// Stand-in for an AndroidX resource-id annotation (androidx.annotation, e.g. @RawRes/@DrawableRes)
// under the obfuscated name the generated Glide requests use.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface a {
}
