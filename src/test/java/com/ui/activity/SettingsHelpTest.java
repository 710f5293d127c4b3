/*
 * Checks the settings tab's actions end to end under Robolectric: share and About, help buttons
 * that open guide lists, the rating sheet's mail hand-off, and reminder alarms. Each test reaches
 * the tab through settingsTab, which runs the splash twice so the second run routes to home, then
 * clicks the tab. The find helper searches a view tree for a control. The guides helper opens a
 * help screen, waits for its list to load, and checks the first row and its link. A local content
 * server, started before the class and stopped after it, supplies the guide lists.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rollerbannermaker.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.ContentServer;
import unnamed.BlogItem;
import unnamed.ViewHolderHost;

/**
 * Settings and help from the home's settings tab: sharing the app names it, About shows the version,
 * each help button's tag selects the Learn tools guides the content server lists, a low rating
 * opens the feedback mail; reminders ask for exact alarms and are set once allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start().pointApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void shareNamesTheAppAndAboutShowsTheVersion() {
        NEWBusinessCardMainActivity home = settingsTab();
        home.findViewById(R.id.btnShare).performClick();
        // The app shares through a chooser, so the actual share intent is the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I design banners, business cards and posts with Banner Maker. Try it: http://play.google.com/"));

        home.findViewById(R.id.btnAboutUs).performClick();
        BaseFragmentActivity about = Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // About shows as the first child of the host activity's fragment container.
        TextView text = (TextView) ((android.view.ViewGroup) about.findViewById(R.id.layFHostFragment)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("Banner Maker\nVersion 1.0\n"));
    }

    @Test
    public void aHelpTagSelectsItsGuides() throws InterruptedException {
        NEWBusinessCardMainActivity home = settingsTab();
        // Each button yields a different subset, so the tag behind the button decides which guides
        // are listed.
        assertEquals(Arrays.asList("Snapping to the canvas", "Snapping to other items"), guides(home, R.id.infoSnapping));
        assertEquals(Arrays.asList("Gridlines"), guides(home, R.id.infoGridLine));
    }

    @Test
    public void aLowRatingOpensTheFeedbackMail() throws Exception {
        ComponentName mail = new ComponentName("com.google.android.gm", "com.google.android.gm.Compose");
        // A mail compose activity that accepts ACTION_SEND with the message/rfc822 type is
        // registered so the app's feedback intent has a target to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter sendFilter = new IntentFilter(Intent.ACTION_SEND);
        sendFilter.addCategory(Intent.CATEGORY_DEFAULT);
        sendFilter.addDataType("message/rfc822");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, sendFilter);
        NEWBusinessCardMainActivity home = settingsTab();
        home.findViewById(R.id.btnRateUs).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((RatingBar) find(sheet, RatingBar.class, null)).setRating(2);
        find(sheet, Button.class, home.getString(R.string.rating_rate_now)).performClick();
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals("com.google.android.gm", feedback.getPackage());
        // A rating of 2 appears in the mail body as 2/5.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).startsWith("Rating: 2/5"));
    }

    @Test
    public void remindersAskForExactAlarmsAndSetTheAlarmOnceAllowedAndAfterARestart() {
        // With exact alarms denied, opening the settings tab shows the reminder dialog; its Yes
        // leads to the system's exact-alarm permission screen, and no alarm is set.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        NEWBusinessCardMainActivity home = settingsTab();
        AlarmManager alarms = home.getSystemService(AlarmManager.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtViewRE_Yes).performClick();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // A fresh visit to the tab, now with exact alarms allowed, schedules the reminder.
        settingsTab();
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // All alarms are cancelled, so the check after the boot broadcast can only pass if the
        // boot handling schedules one again.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** The first view under root of the type (and text, when given). */
    private static View find(View root, Class<?> type, String text) {
        // Searches depth-first, parent before children, so the first match in child order wins.
        // When text is given, the matching type must be a TextView or a subclass, since the view
        // is cast to compare its text.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a help button and returns the titles the Learn tools tab lists, once loaded. */
    private static List<String> guides(NEWBusinessCardMainActivity home, int button) throws InterruptedException {
        home.findViewById(button).performClick();
        BaseFragmentActivity help = Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // If several pages are ViewHolderHost, the last one found is kept.
        ViewHolderHost tools = null;
        // The how-to screen's pager keeps its pages in the screen's own child manager.
        for (Fragment fragment : help.getSupportFragmentManager().getFragments()) {
            for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                if (page instanceof ViewHolderHost) {
                    tools = (ViewHolderHost) page;
                }
            }
        }
        // Polls at most 400 times at 25 ms each, about ten seconds, while the list is empty or
        // still holds null entries for items not yet loaded. The main looper is idled each time so
        // posted results are applied.
        for (int i = 0; i < 400 && (tools.items.isEmpty() || tools.items.contains(null)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One frame later the list has laid out its rows.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<String> titles = new ArrayList<>();
        for (BlogItem item : tools.items) {
            titles.add(item.getTitle());
        }
        // The first laid-out row must show the first item's title, which confirms the list view is
        // bound to the loaded items.
        TextView first = tools.recyclerView.getChildAt(0).findViewById(R.id.txtBlogTitle);
        assertEquals(titles.get(0), first.getText().toString());
        // A post opens in the browser at its full address.
        tools.recyclerView.getChildAt(0).performClick();
        assertEquals("https", shadowOf(help).getNextStartedActivity().getData().getScheme());
        return titles;
    }

    /** From the launcher to the home (the second run), then its settings tab. */
    private static NEWBusinessCardMainActivity settingsTab() {
        Intent next = null;
        // Runs the splash twice: the first run goes to the intro and the second to home, and next
        // keeps the intent of the last run.
        for (int run = 0; run < 2; run++) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advancing the clock by the splash delay lets the splash's delayed start of the next
            // screen run.
            ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Home is built from the splash's own intent, so whatever that intent carries reaches the
        // activity.
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, next).setup().get();
        home.findViewById(R.id.home_setting).performClick();
        // Running queued work lets the tab switch finish before the caller looks at the tab.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}
