package lanlenia

/**
 * An event of the licence user-details screen.
 */
abstract class UserDetailEvent

/** Sent when the screen's view model is created: fill the form from the signed-in account. */
object DismissListener : UserDetailEvent()

/** Sent once the renewal is in a basket: open the document upload ([directions]). */
class OpenUploadNavigation(val directions: androidx.navigation.NavDirections) : UserDetailEvent()
