/*
 * Volley error callback for RequestHandler that does nothing once handler.context is no longer
 * alive. An ApiError with status 400 calls notifyError(4). A 401 with a non-empty cause stores it
 * as the session token and calls RequestHandler.retry. Any other status, or a 401 without a cause,
 * is dropped. Errors other than ApiError are only logged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestErrorListener
    implements Response.ErrorListener
{
	public final RequestHandler handler;

	public RequestErrorListener(RequestHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		RequestHandler handler = this.handler;
		if(!AppUtils.isContextAlive(handler.context))
			return;
		if(error instanceof ApiError)
		{
			ApiError apiError = (ApiError)error;
			switch(DateUtils.getStatusCode(apiError))
			{
			case 400: 
				handler.notifyError(4);
				return;

			case 401: 
				// Session expired: store the new token and retry
				String errCause = apiError.getErrCause();
				if(errCause != null && !errCause.isEmpty())
				{
					AppSettings.getListInstance().setSessionToken(errCause);
					RequestHandler.retry(handler);
					return;
				}
				break;
			}
		} else
		{
			AssetReader.logError(error);
		}
	}
}
