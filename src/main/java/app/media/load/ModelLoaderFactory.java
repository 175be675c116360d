package app.media.load;

public interface ModelLoaderFactory {
    /**
     * Builds a {@link ModelLoader} using the given {@link ApiClient}.
     */
    ModelLoader build(ApiClient apiClient);
}
