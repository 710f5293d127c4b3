/*
 * Shows a zoomable how-to image for the sticker mask feature. onCreate makes the image loader and
 * sets the toolbar title, and onCreateView caches the image view and the progress bar.
 * onViewCreated then starts loading the drawable with a StickerMaskImageListener bound to this
 * fragment. The static getters expose the cached views and return null after onDestroyView clears
 * them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rollerbannermaker.R;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class StickerMaskHowToUseFragment extends BaseFragment {

    private String TAG = "StickerMaskHowToUseFragment";
    private ImageLoader imageLoader;
    private SubsamplingScaleImageView imgScale;
    private ProgressBar progressBar;

    public StickerMaskHowToUseFragment() {
        // Required empty public constructor
    }

    public static SubsamplingScaleImageView getImgScale(StickerMaskHowToUseFragment howToUseEditorFragment) {
        return howToUseEditorFragment.imgScale;
    }

    public static ProgressBar getProgressBar(StickerMaskHowToUseFragment howToUseEditorFragment) {
        return howToUseEditorFragment.progressBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is created here, before onViewCreated runs, so it exists when loading starts;
        // it is built on baseActivity.
        imageLoader = new DefaultImageLoader(baseActivity);
        setToolbarTitle(getString(R.string.title_sticker_mask_how_to_use));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.how_to_use_editor_fragment, container, false);

        imgScale = view.findViewById(R.id.imgScale);
        progressBar = view.findViewById(R.id.progressBar);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach both clear TAG and the loader. Whichever runs second finds them
        // already null and does nothing.
        if (TAG != null) {
            TAG = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are dropped with the view hierarchy while the fragment itself may live on. A
        // later onCreateView caches them again.
        if (imgScale != null) {
            imgScale = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the host activity is gone or the loader was cleared, nothing loads and the progress
        // bar is hidden, so it does not stay visible.
        if (AppUtils.isContextAlive(baseActivity)) {
            // The cast holds because onCreate only ever assigns a DefaultImageLoader. Loading runs
            // at normal priority, with a listener bound to this fragment.
            if (imageLoader != null) {
                ((DefaultImageLoader) imageLoader).loadResource(R.drawable.img_how_to_use_sticker_mask, new StickerMaskImageListener(this), LoadPriority.NORMAL);
            } else {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
        } else {
            if (progressBar != null) progressBar.setVisibility(View.GONE);
        }
    }
}
