/*
 * Request settings built from image options; equality also requires the other object to be a
 * RequestSettings.
 */
package unnamed;

public class RequestSettings extends BaseRequestSettings {
	public static RequestSettings fromSource(ImageOptions imageOptions) {
		return (RequestSettings) new RequestSettings().applyOption(imageOptions);
	}

	@Override
	public final boolean equals(Object obj) {
		return (obj instanceof RequestSettings) && super.equals(obj);
	}
}
