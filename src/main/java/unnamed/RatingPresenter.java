/*
 * Serves two roles chosen by the constructor. Built from an EditActivity, it saves the star count,
 * then opens the store page or a feedback email. Built from a keyframe list, it wraps the first
 * keyframe. Each method casts host to the type its role needs, so a call from the other role
 * throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.rollerbannermaker.R;
import com.ui.activity.EditActivity;

import java.util.List;

public final class RatingPresenter implements KeyframeSource, DialogClickListener, HopeRatingListener {
	public final Object host;
	public float starCount;

	public RatingPresenter(EditActivity editActivity) {
		this.host = editActivity;
	}

	public RatingPresenter(List list) {
		// Starts at -1, so the first setRatingIfChanged call with a normal progress value counts
		// as a change.
		this.starCount = -1.0f;
		this.host = (Keyframe) list.get(0);
	}

	@Override
	public boolean setRatingIfChanged(float f) {
		// Returns true when the value matches the last one seen, meaning nothing changed;
		// otherwise it records the new value and returns false.
		if (this.starCount == f) {
			return true;
		}
		this.starCount = f;
		return false;
	}

	@Override
	public Keyframe getRating() {
		return (Keyframe) this.host;
	}

	@Override
	public boolean isBelowLimit(float f) {
		// The argument is ignored; the answer depends only on whether the wrapped keyframe is
		// static.
		return !((Keyframe) this.host).isStatic();
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void onStart() {
		int i = EditActivity.staticFlag;
	}

	@Override
	public float getMinRating() {
		return ((Keyframe) this.host).getStartProgress();
	}

	@Override
	public float getMaxRating() {
		return ((Keyframe) this.host).getEndProgress();
	}

	@Override
	public void rateApp() {
		int i = EditActivity.staticFlag;
		AppSettings listInstance = AppSettings.getListInstance();
		// The star count is written and committed before the store page opens, so it stays saved
		// even if the launch below fails.
		float f = this.starCount;
		((SharedPreferences.Editor) listInstance.delegate).putFloat("hope_rating_given_star_count", f);
		((SharedPreferences.Editor) listInstance.delegate).commit();
		EditActivity editActivity = (EditActivity) this.host;
		editActivity.getClass();
		if (AppUtils.isActivityAlive(editActivity)) {
			String str = "http://play.google.com/store/apps/details?id=" + editActivity.getString(R.string.app_content_provider);
			try {
				CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
				customTabsBuilder.setShowTitle(true);
				customTabsBuilder.setUrlBarHidingEnabled(true);
				// OR-ing with 0xff000000 forces full alpha, so the toolbar color is opaque even
				// when the resource color is translucent.
				int color = ResourceUtils.getColor(editActivity, R.color.colorStart) | 0xff000000;
				customTabsBuilder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(color).build());
				CustomTabsIntent customTabs = customTabsBuilder.build();
				boolean startsWith = str.startsWith("http://play.google.com/");
				Intent intent = (Intent) customTabs.intent;
				// Store URLs prefer the store app, then the browser, and finally no package so the
				// system picks a handler; other URLs try only the browser first.
				if (!startsWith && !str.startsWith("https://play.google.com/")) {
					if (AppUtils.isPackageEnabled(editActivity.getPackageManager(), "com.android.chrome")) {
						intent.setPackage("com.android.chrome");
						intent.setData(Uri.parse(str));
					} else {
						intent.setData(Uri.parse(str));
					}
				} else if (AppUtils.isPackageEnabled(editActivity.getPackageManager(), "com.android.vending")) {
					intent.setPackage("com.android.vending");
					intent.setData(Uri.parse(str));
				} else if (AppUtils.isPackageEnabled(editActivity.getPackageManager(), "com.android.chrome")) {
					intent.setPackage("com.android.chrome");
					intent.setData(Uri.parse(str));
				} else {
					intent.setData(Uri.parse(str));
				}
				editActivity.rateLauncher.launch(intent);
			} catch (Throwable th) {
				// Any failure while building or launching the intent ends in a toast, shown only
				// while the activity is still alive.
				if (AppUtils.isContextAlive(editActivity)) {
					Toast.makeText(editActivity, R.string.err_no_app_found, 1).show();
				}
			}
		}
	}

	@Override
	public void setRating(float f) {
		int i = EditActivity.staticFlag;
		this.starCount = f;
	}

	@Override
	public void onStop() {
		int i = EditActivity.staticFlag;
	}

	@Override
	public void saveRating() {
		int i = EditActivity.staticFlag;
		AppSettings listInstance = AppSettings.getListInstance();
		float f = this.starCount;
		((SharedPreferences.Editor) listInstance.delegate).putFloat("hope_rating_given_star_count", f);
		((SharedPreferences.Editor) listInstance.delegate).commit();
	}

	@Override
	public void sendFeedback(String str) {
		int i = EditActivity.staticFlag;
		AppSettings listInstance = AppSettings.getListInstance();
		float f = this.starCount;
		((SharedPreferences.Editor) listInstance.delegate).putFloat("hope_rating_given_star_count", f);
		((SharedPreferences.Editor) listInstance.delegate).commit();
		Intent intent = new Intent("android.intent.action.SEND");
		intent.setType("message/rfc822");
		intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
		EditActivity editActivity = (EditActivity) this.host;
		intent.putExtra("android.intent.extra.SUBJECT", "FeedBack (" + editActivity.getString(com.karumi.dexter.R.string.app_name) + ")");
		intent.setPackage("com.google.android.gm");
		// The email body is the user's text followed by device details that include the star
		// count.
		intent.putExtra("android.intent.extra.TEXT", str + AppUtils.getDeviceInfoWithScale(editActivity, this.starCount));
		// resolveActivity returns null when no installed app handles the intent for the set
		// package; a toast then replaces the launch.
		if (intent.resolveActivity(editActivity.getPackageManager()) != null) {
			editActivity.feedbackLauncher.launch(intent);
		} else {
			Toast.makeText(editActivity, R.string.err_no_app_found, 1).show();
		}
	}
}
