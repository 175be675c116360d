package app.media.load;

public interface ModelLoaderFactory {
    /**
     * Builds a {@link ModelLoader} using the given {@link com.bumptech.glide.load.model.MultiModelLoaderFactory}.
     */
    ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory apiClient);
}
