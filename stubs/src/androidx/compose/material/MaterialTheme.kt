// Stand-in for androidx.compose.material's MaterialTheme (androidx.compose.material:material is not served): the one
// composable the project calls, which here lays out its content with the default theme.
package androidx.compose.material

import androidx.compose.runtime.Composable

@Composable
fun MaterialTheme(content: @Composable () -> Unit) {
    content()
}
