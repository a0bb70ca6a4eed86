package imaging;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide options that list images are loaded with.
 */
public class ImageOptions extends RequestOptions {
}
