/*
 * Builds a StringRef from a resource id and one argument via ResourceStrings.fromResource.
 */
package helpers

import app.common.ResourceStrings
import ct.utils.strings.StringRef

/** String references from resources (ResourceStrings.fromResource). */
object ResourceRefFactory {
    @JvmStatic
    fun fromRes(id: Int, arg: Any?): StringRef = ResourceStrings.fromResource(id, arg)
}
