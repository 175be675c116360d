package app.hilt.fragment;

/**
 * An event the logbook download screen sends itself through its view model's selectionEvents
 * (EmptyLogBookState: apply the screen's arguments once it is shown).
 */
public abstract class NavigationClickListener {
}
