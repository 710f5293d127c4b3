package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes loaded data (an image stream) into a cache file, returning whether it was written; and
 * hears a confirmed choice by its position.
 */
public interface ItemCheckListener {
    default boolean encode(Object data, File file, Options options) {
        return false;
    }

    default void onConfirm(int position) {
    }
}
