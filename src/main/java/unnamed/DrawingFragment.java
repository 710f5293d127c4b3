package unnamed;

import androidx.fragment.app.Fragment;

/** The freehand drawing page: the drawing surface and its brush colour and opacity pickers. */
public class DrawingFragment extends Fragment {
    public ActionTarget drawingView;
    public OpacityPanel opacityPanel;
    public BrushColorPanel colorPanel;
    public int brushColor = 0xFF000000;
}
