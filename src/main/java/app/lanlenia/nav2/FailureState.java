/*
 * Data-free UploadState for a failed upload, shared through the single INSTANCE.
 */
package app.lanlenia.nav2;

public final class FailureState extends UploadState {

    public static final FailureState INSTANCE = new FailureState();
}
