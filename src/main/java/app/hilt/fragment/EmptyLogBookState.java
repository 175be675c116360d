/*
 * A shared INSTANCE of a NavigationClickListener subclass that declares no members of its own.
 */
package app.hilt.fragment;

public final class EmptyLogBookState extends NavigationClickListener {
   public static final EmptyLogBookState INSTANCE = new EmptyLogBookState();
}
