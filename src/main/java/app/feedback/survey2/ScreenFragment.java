package app.feedback.survey2;

/**
 * The survey screen the feedback binding reports its button clicks to (GiveUsFeedbackFragment).
 * It declares no members; the binding calls the fragment directly.
 */
public interface ScreenFragment {
}
