/*
 * Adapts ResourceLoader.loadResource into a (String) -> InputStream function object, so it can be
 * passed where a lambda is expected.
 */
package app.resources

import java.io.InputStream

/**
 * Function reference to [ResourceLoader.loadResource].
 */
class ResourceLoadReference(private val receiver: ResourceLoader) : (String) -> InputStream {
    override fun invoke(p1: String): InputStream {
        return ResourceLoader.loadResource(p1)
    }
}
