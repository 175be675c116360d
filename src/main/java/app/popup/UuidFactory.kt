/*
 * Returns a fresh randomly generated UUID every time it is invoked.
 */
package app.popup

import java.util.UUID

object UuidFactory : () -> UUID {
    override fun invoke(): UUID = UUID.randomUUID()
}
