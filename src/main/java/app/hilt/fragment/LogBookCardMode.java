package app.hilt.fragment;

/**
 * Single-value enum: CARD is the only mode.
 */
public enum LogBookCardMode {
   CARD
}
