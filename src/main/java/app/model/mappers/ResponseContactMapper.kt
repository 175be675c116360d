/*
 * Maps a ContactResponse to a one-element list that holds it.
 */
package app.model.mappers

object ResponseContactMapper: Function1<ContactResponse, Any?> {
    override fun invoke(p1: ContactResponse): Any? = listOf(p1)
}
