/*
 * Volley error callback for a StickerMainFragment request. When the fragment's activity is alive
 * and the fragment is added, a network error or a non-special ApiError shows a snackbar and hides
 * searchButton. With an empty catalogList it also calls setupTabs. Status 400 does the same after
 * calling fetchCatalogs first. Status 401 with a non-empty cause saves that cause as the session
 * token and calls loadStickers again with the stored reloadOnError.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rollerbannermaker.R;

public final class FragmentErrorListener
    implements Response.ErrorListener
{
	public final StickerMainFragment fragment;
	public final Boolean reloadOnError;

	public FragmentErrorListener(StickerMainFragment fragment, Boolean reloadOnError)
	{
		this.fragment = fragment;
		this.reloadOnError = reloadOnError;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		error.getMessage();
		StickerMainFragment fragment = this.fragment;
		// UI work is skipped once the activity is gone or the fragment is detached. The progress
		// indicator below is still hidden in that case.
		if(AppUtils.isContextAlive(fragment.activity) && fragment.isAdded())
		{
			if(!(error instanceof ApiError))
			{
				AssetReader.logError(error);
				fragment.showSnackBar(fragment.activity.getString(R.string.err_no_unable_to_connect));
				// 8 is View.GONE.
				fragment.searchButton.setVisibility(8);
				if(fragment.catalogList.size() == 0)
					fragment.setupTabs();
			} else
			{
				ApiError apiError = (ApiError)error;
				switch(DateUtils.getStatusCode(apiError))
				{
				default:
					apiError.getMessage();
					fragment.showSnackBar(apiError.getMessage());
					fragment.searchButton.setVisibility(8);
					if(fragment.catalogList.size() == 0)
						fragment.setupTabs();
					break;

				case 400: 
					fragment.fetchCatalogs();
					apiError.getMessage();
					fragment.showSnackBar(apiError.getMessage());
					fragment.searchButton.setVisibility(8);
					if(fragment.catalogList.size() == 0)
						fragment.setupTabs();
					break;

				case 401: 
					// Session expired: store the new token and reload
					String errCause = apiError.getErrCause();
					// If the cause is null or empty, nothing is shown or reloaded for a 401; only
					// the progress indicator is hidden.
					if(errCause != null && !errCause.isEmpty())
					{
						AppSettings.getListInstance().setSessionToken(errCause);
						fragment.loadStickers(reloadOnError);
					}
					break;
				}
			}
		}
		View progressIndicator = fragment.progressIndicator;
		if(progressIndicator != null)
			progressIndicator.setVisibility(8);
	}
}
