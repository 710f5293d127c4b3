package unnamed;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * The home screen's gallery pick for the background remover: the picked image comes back here
 * (TaskRunner2 kind 20) and is checked and handed to the remover from the home activity.
 */
public class ImagePickerHolder {
    public final NEWBusinessCardMainActivity activity;

    public ImagePickerHolder(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }
}
