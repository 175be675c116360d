// Stand-in: androidx.hilt (hilt-common) is not served by the registry. Marks a constructor parameter
// that is supplied at creation time rather than by the graph; the project's generated factories pass it.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
