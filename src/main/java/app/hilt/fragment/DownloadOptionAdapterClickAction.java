package app.hilt.fragment;

/**
 * The action of a tap on a file format row: CARD, the row itself, is the only one.
 */
public enum DownloadOptionAdapterClickAction {
   CARD
}
