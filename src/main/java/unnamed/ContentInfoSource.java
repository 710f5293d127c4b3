package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content a view received (pasted, dropped or inserted by the keyboard): the clip, its flags and
 * where it came from, and the platform object describing it.
 */
public interface ContentInfoSource {
    default ClipData getClip() {
        return getContentInfo() != null ? getContentInfo().getClip() : null;
    }

    default int getFlags() {
        return getContentInfo() != null ? getContentInfo().getFlags() : 0;
    }

    default int getSource() {
        return getContentInfo() != null ? getContentInfo().getSource() : 0;
    }

    default ContentInfo getContentInfo() {
        return null;
    }
}
