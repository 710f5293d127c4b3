package unnamed;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POST request to the content server with a JSON body. The answer is the server's envelope
 * {code, message, cause, data}: code 200 is parsed with Gson into the response class and handed
 * to the listener; any other code (in the body or as the HTTP status) reaches the error listener
 * as an {@link ApiError}, so a 400 makes the caller fetch a guest session and a 401 hands over
 * the new session token in its cause. The extras (api_name, request_json) travel along for logs.
 */
public class ApiRequest<T> extends Request<T> {

    private static final String TAG = "ApiRequest";
    /** How long a cached answer counts as fresh when caching is enabled for the request. */
    private static final long CACHE_TTL_MILLIS = 24L * 60L * 60L * 1000L;

    private final String jsonBody;
    private final Class<T> responseClass;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private final Map<String, String> extras = new HashMap<>();
    private boolean cacheEnabled;
    private final Gson gson = new Gson();

    public ApiRequest(String url, String jsonBody, Class<T> responseClass, Map<String, String> headers,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.jsonBody = jsonBody;
        this.responseClass = responseClass;
        this.headers = headers;
        this.listener = listener;
    }

    /** Keeps a value (api_name, request_json) with the request for logs and error reports. */
    public void putParam(String key, String value) {
        extras.put(key, value);
    }

    public void addParam(String key, String value) {
        putParam(key, value);
    }

    public void addExtra(String key, String value) {
        putParam(key, value);
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    /** Answers are kept in the cache and served from it while fresh (the setting allows caching). */
    public void enableCache() {
        cacheEnabled = true;
        setShouldCache(true);
    }

    public void enableCacheLookup() {
        enableCache();
    }

    public void enableCaching() {
        enableCache();
    }

    public void enableResponseCache() {
        enableCache();
    }

    public void forceCache() {
        enableCache();
    }

    public void useCache() {
        enableCache();
    }

    /** POST bodies differ per page and search term, so the body is part of the key. */
    @Override
    public String getCacheKey() {
        return getUrl() + "#" + (jsonBody == null ? "" : jsonBody);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> all = new HashMap<>();
        if (headers != null) {
            all.putAll(headers);
        }
        return all;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return jsonBody == null ? null : jsonBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            JsonElement element = JsonParser.parseString(text);
            ApiError error = toApiError(element, response);
            if (error != null) {
                return Response.error(error);
            }
            T result = gson.fromJson(element, responseClass);
            Cache.Entry entry = response.headers != null ? HttpHeaderParser.parseCacheHeaders(response) : null;
            if (cacheEnabled) {
                if (entry == null) {
                    entry = new Cache.Entry();
                    entry.data = response.data;
                    entry.responseHeaders = response.headers;
                    entry.allResponseHeaders = response.allHeaders;
                }
                long now = System.currentTimeMillis();
                entry.softTtl = now + CACHE_TTL_MILLIS;
                entry.ttl = now + CACHE_TTL_MILLIS;
            }
            return Response.success(result, entry);
        } catch (Throwable e) {
            Log.e(TAG, "parse " + getUrl() + ": " + e);
            return Response.error(new ParseError(e));
        }
    }

    /** An HTTP error whose body is the server's envelope becomes an ApiError with that code. */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        if (response != null && response.data != null && !(volleyError instanceof ApiError)) {
            try {
                ApiError error = toApiError(JsonParser.parseString(new String(response.data, StandardCharsets.UTF_8)), response);
                if (error != null) {
                    return error;
                }
                return new ApiError(response.statusCode, volleyError.getMessage(), null, response);
            } catch (Throwable ignored) {
                return new ApiError(response.statusCode, volleyError.getMessage(), null, response);
            }
        }
        return volleyError;
    }

    private static ApiError toApiError(JsonElement element, NetworkResponse response) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        if (!object.has("code") || object.get("code").isJsonNull()) {
            return null;
        }
        int code = object.get("code").getAsInt();
        if (code == 200) {
            return null;
        }
        String message = object.has("message") && !object.get("message").isJsonNull() ? object.get("message").getAsString() : null;
        String cause = object.has("cause") && !object.get("cause").isJsonNull() ? object.get("cause").getAsString() : null;
        return new ApiError(code, message, cause, response);
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
