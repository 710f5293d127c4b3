package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.rollerbannermaker.R;

/**
 * Saves the eraser's result off the main thread (the eraser's save button, kind 1): the PNG path
 * goes back to the editor as "img_path" with RESULT_OK and the eraser closes. A failed save shows
 * a message and leaves the eraser open.
 */
public final class StrokeListLoadTask extends AsyncTask<Void, Void, String> {
    public final EditCanvas fragment;
    public final int kind;

    public StrokeListLoadTask(EditCanvas fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return fragment.saveResult();
    }

    @Override
    protected void onPostExecute(String path) {
        Activity activity = fragment.activity;
        if (!AppUtils.isContextAlive(activity) || !fragment.isAdded()) {
            return;
        }
        if (path == null) {
            Toast.makeText(activity, R.string.err_process_img, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("img_path", path);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
