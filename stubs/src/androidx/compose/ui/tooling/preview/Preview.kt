// Stand-in for androidx.compose.ui:ui-tooling-preview's @Preview (the artifact is not served); the annotation only marks
// composables for the IDE preview.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(
    val name: String = "",
    val group: String = "",
    val showBackground: Boolean = false,
    val backgroundColor: Long = 0,
    val widthDp: Int = -1,
    val heightDp: Int = -1,
)
