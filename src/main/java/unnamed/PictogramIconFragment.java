package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.rollerbannermaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Icons tab of the pictogram panel: the pictogram icons bundled under assets/pictogram. A tap
 * makes the editor build the pictogram from that icon (or change the selected pictogram's
 * icon); the icon in use (EditorConfig.pictogramIconImage) is marked. Its first choice opens the
 * icon picker, whose icon or own picture becomes the pictogram's icon the same way.
 */
public class PictogramIconFragment extends OptionListPanelFragment {

    public static final String ASSET_FOLDER = "pictogram";
    /** Value of the choice that opens the icon picker. */
    public static final String MORE_ICONS = "more_icons";

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        if (getContext() == null) return list;
        list.add(new OptionListAdapter.Option(getString(R.string.more_icons), MORE_ICONS));
        try {
            String[] names = getContext().getAssets().list(ASSET_FOLDER);
            if (names != null) {
                for (String name : names) {
                    // The asset name, as the editor's setStickerFromUrl opens it.
                    String url = ASSET_FOLDER + "/" + name;
                    list.add(new OptionListAdapter.Option(SessionState.fontLabel(name), url));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String currentValue() {
        return EditorConfig.pictogramIconImage;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        if (MORE_ICONS.equals(option.value)) {
            IconPickerSettings settings = IconPickerSettings.getInstance();
            settings.clickFrom = "pictogram";
            // The picker's icons are Pro: bought, they are picked; else a tap opens the paywall.
            settings.isUnlocked = settings.isPurchased = AppSettings.getListInstance().isPurchasedAdFree();
            startActivityForResult(new Intent(getContext(), ObIconsPickerIconsActivity.class), ObIconsPickerIconsActivity.REQUEST_CODE);
            return;
        }
        applyIconImage(option.value);
    }

    private void applyIconImage(String image) {
        EditorConfig.pictogramIconImage = image;
        EditorConfig.iconName = image;
        EditorFragment editor = editor();
        if (editor != null) editor.applyIcon(image);
    }

    /** The picker's own picture goes to the editor's crop as an icon of id -1; a picked icon is drawn to a file first. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ObIconsPickerIconsActivity.REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String ownImage = data.getStringExtra("img_path");
        if (ownImage != null) {
            EditorFragment editor = editor();
            if (editor != null) editor.applyIcon(new IconItem(-1, ownImage, null));
            return;
        }
        IconDrawableBuilder builder = new IconDrawableBuilder(requireContext());
        builder.iconValue = data.getStringExtra(IconGridFragment.EXTRA_ICON_SVG);
        builder.setColor(data.getIntExtra(IconGridFragment.EXTRA_ICON_COLOR, IconPickerSettings.getInstance().iconColor));
        builder.setSize(data.getIntExtra(IconGridFragment.EXTRA_ICON_SIZE, IconPickerSettings.getInstance().sizeValue));
        Drawable icon = builder.build();
        Bitmap bitmap = Bitmap.createBitmap(icon.getBounds().width(), icon.getBounds().height(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        File file = new File(requireContext().getCacheDir(), "pictogram_" + data.getIntExtra(IconGridFragment.EXTRA_ICON_ID, 0) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        applyIconImage(file.getAbsolutePath());
    }
}
