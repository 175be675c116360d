// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (the artifact is not served). The project
// builds its ViewModels in app/base/ViewModelCreator, so the annotation only marks the constructor.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.CONSTRUCTOR)
public @interface ViewModelInject {
}
