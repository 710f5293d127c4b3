/*
 * Volley listener that acts only when the SearchParentFragment is still added and its activity
 * alive. It then stores a non-empty session token from the ConfigResponse and reloads the
 * fragment's content with false. A null response, null inner response or empty token changes
 * nothing.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener3 implements Response.Listener {
   public final SearchParentFragment fragment;

   public SessionResponseListener3(SearchParentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResponse(Object response) {
      ConfigResponse configResponse = (ConfigResponse)response;
      if(AppUtils.isContextAlive(this.fragment.activity) && this.fragment.isAdded()
            && configResponse != null && configResponse.getResponse() != null) {
         String sessionToken = configResponse.getResponse().getSessionToken();
         if(sessionToken != null && sessionToken.length() > 0) {
            DateUtils.storeSessionToken(configResponse, App.getListInstance());
            this.fragment.loadContent(Boolean.valueOf(false));
         }
      }

   }
}
