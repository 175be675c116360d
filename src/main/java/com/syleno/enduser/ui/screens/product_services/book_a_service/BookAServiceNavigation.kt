package com.syleno.enduser.ui.screens.product_services.book_a_service

/**
 * A one-off value for an observer (a navigation request, say): [content] is the value.
 */
class Event<T>(val content: T)

/**
 * Where the book-a-service form asks to go.
 */
sealed class BookAServiceNavigation {
    /** The country picker of the phone number. */
    object CountrySelection : BookAServiceNavigation()
}
