package app.media.load;

import com.bumptech.glide.load.Options;

public interface ModelLoader {

    /** Returns true if the model is of a type handled by the given loader. */
    public abstract boolean handles(Object model);

    /**
     * May return null when the loader cannot serve this model at this size and these options.
     */
    public LoadData buildLoadData(Object model, int width, int height, Options options);
}
