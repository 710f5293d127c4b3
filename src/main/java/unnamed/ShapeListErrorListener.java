/*
 * Handles a failed shape-list request for ObCShapeListActivity, keeping the page index and the
 * session token that the request used. Nothing happens once the activity is no longer alive. An
 * ApiError is sorted by status code: a 401 with a cause writes the kept token back to the settings
 * and passes the page to the activity's q, while other cases show the error text and call the
 * activity's n with the page and true. Errors of any other type take their text from AssetReader.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class ShapeListErrorListener implements Response.ErrorListener {

   public final ObCShapeListActivity activity;

   public final Integer pageIndex;

   public final String sessionToken;


   public ShapeListErrorListener(ObCShapeListActivity activity, Integer pageIndex, String sessionToken) {
      this.activity = activity;
      this.pageIndex = pageIndex;
      this.sessionToken = sessionToken;
   }

   @Override
   public final void onErrorResponse(VolleyError volleyError) {
      ObCShapeListActivity activity = this.activity;
      if (AnalyticsBundleFactory.isContextAlive(activity)) {
         volleyError.toString();
         Integer num = this.pageIndex;
         if (volleyError instanceof ApiError) {
            ApiError apiError = (ApiError) volleyError;
            int statusCode = DateUtils.getStatusCode(apiError);
            if (statusCode != 400) {
               // For 401 with a non-empty cause, the token goes to ShapeSettings, and also to
               // AppSettings when a ShapeCropFragment is registered, before q gets the page; with
               // an empty cause the method just returns.
               if (statusCode == 401) {
                  String errCause = apiError.getErrCause();
                  if (errCause != null && !errCause.isEmpty()) {

                     ShapeCropFragment shapeCropFragment = ShapeSettings.getInstance().fragment;
                     if (shapeCropFragment != null) {
                        AppSettings.getInstance().setSessionToken(this.sessionToken);
                     }

                     ShapeSettings.getInstance().sessionToken = this.sessionToken;
                     this.activity.q(num);
                  }
                  return;
               }
            } else {
               // Status 400 calls p first and then still falls through to the message and n below.
               this.activity.p(num);
            }

            apiError.getMessage();
            String errorMessage = apiError.getMessage();
            AnalyticsBundleFactory.showMessage(activity, this.activity.c, errorMessage);
            // Every ApiError outcome other than 401 ends here, showing the error text and calling
            // n with the page and true.
            ObCShapeListActivity.n(this.activity, num, true);
         } else {
            // Errors that are not ApiError take their message from AssetReader and end the same
            // way.
            String errorMessage = AssetReader.getErrorMessage(volleyError);
            AnalyticsBundleFactory.showMessage(activity, this.activity.c, errorMessage);
            ObCShapeListActivity.n(this.activity, num, true);
         }
      }

   }
}
