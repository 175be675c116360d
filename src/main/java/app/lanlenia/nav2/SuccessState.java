/*
 * Data-free UploadState for a successful upload, shared through the single INSTANCE.
 */
package app.lanlenia.nav2;

public final class SuccessState extends UploadState {

    public static final SuccessState INSTANCE = new SuccessState();
}
