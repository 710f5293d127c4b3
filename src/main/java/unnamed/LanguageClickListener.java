/*
 * Handles clicks for a SettingFragment; the action number given at construction picks the branch
 * that runs on every click. Action 0 opens the exact-alarm permission screen on API 31 and later
 * and then dismisses the fragment's dialog, and actions 1 and 2 only dismiss that dialog. Actions
 * 3 to 13 each choose a language: they log the current and new language, reset the selection,
 * record option index action minus 2, highlight it and store a language code. Any other action
 * chooses option 12 with an empty code. The language branches do nothing while the host activity
 * is not alive.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {

    /**
     * Fixed at construction and read on every click to pick the branch; values outside 0 to 13
     * fall to the default branch.
     */
    public final int action;

    /**
     * Fragment acted on by every branch, mostly through SettingFragment's static helpers.
     */
    public final SettingFragment host;

    public LanguageClickListener(SettingFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
       switch (this.action) {
          case 0: {
             SettingFragment fragment = this.host;
             // The settings screen opens only when the fragment's baseActivity is alive and the
             // device runs API 31 or later; the dialog below is dismissed either way.
             if (AppUtils.isContextAlive(fragment.baseActivity) && Build.VERSION.SDK_INT >= 31) {
                try {
                   Intent intent = new Intent();
                   intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                   // The package: URI points the settings screen at this app's own entry.
                   intent.setData(Uri.parse("package:" + fragment.baseActivity.getPackageName()));
                   fragment.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                   // A missing settings activity, or any other failure, is printed, and the click
                   // goes on to the dismissal.
                   e.printStackTrace();
                } catch (Throwable e) {
                   e.printStackTrace();
                }
             }

             if (SettingFragment.getDialog(fragment) != null) {
                SettingFragment.getDialog(fragment).dismiss();
             }

             return;
          }
          case 1: {
             SettingFragment fragment = this.host;
             // Actions 1 and 2 run the same body: they dismiss the fragment's dialog only when one
             // is present.
             if (SettingFragment.getDialog(fragment) != null) {
                SettingFragment.getDialog(fragment).dismiss();
             }

             return;
          }
          case 2: {
             SettingFragment fragment = this.host;
             if (SettingFragment.getDialog(fragment) != null) {
                SettingFragment.getDialog(fragment).dismiss();
             }

             return;
          }
          case 3: {
             SettingFragment fragment = this.host;
             // The language branches check the activity from getHostActivity, not baseActivity;
             // when it is not alive the click logs and changes nothing.
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                // The first log line shows the language stored before this click.
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "hi");
                // Every language branch runs these four steps in the same order: reset, record the
                // option index, highlight, then store the code.
                SettingFragment.resetLanguageSelection(fragment);
                // The option index is the action minus 2, so action 3 gives index 1 with "hi".
                SettingFragment.setSelectOpt(fragment, 1);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "hi");
             }

             return;
          }
          case 4: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "zh");
                SettingFragment.resetLanguageSelection(fragment);
                SettingFragment.setSelectOpt(fragment, 2);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "zh");
             }

             return;
          }
          case 5: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "es");
                SettingFragment.resetLanguageSelection(fragment);
                SettingFragment.setSelectOpt(fragment, 3);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "es");
             }

             return;
          }
          case 6: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "ar");
                SettingFragment.resetLanguageSelection(fragment);
                // Action 6 gives index 4 and code "ar".
                SettingFragment.setSelectOpt(fragment, 4);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "ar");
             }

             return;
          }
          case 7: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "pt");
                SettingFragment.resetLanguageSelection(fragment);
                SettingFragment.setSelectOpt(fragment, 5);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "pt");
             }

             return;
          }
          case 8: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "ja");
                SettingFragment.resetLanguageSelection(fragment);
                // Action 8 gives index 6 and code "ja".
                SettingFragment.setSelectOpt(fragment, 6);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "ja");
             }

             return;
          }
          case 9: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "ms");
                SettingFragment.resetLanguageSelection(fragment);
                SettingFragment.setSelectOpt(fragment, 7);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "ms");
             }

             return;
          }
          case 10: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "ru");
                SettingFragment.resetLanguageSelection(fragment);
                // Action 10 gives index 8 and code "ru".
                SettingFragment.setSelectOpt(fragment, 8);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "ru");
             }

             return;
          }
          case 11: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "fr");
                SettingFragment.resetLanguageSelection(fragment);
                SettingFragment.setSelectOpt(fragment, 9);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "fr");
             }

             return;
          }
          case 12: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "de");
                SettingFragment.resetLanguageSelection(fragment);
                // Action 12 gives index 10 and code "de".
                SettingFragment.setSelectOpt(fragment, 10);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "de");
             }

             return;
          }
          case 13: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > " + "te");
                SettingFragment.resetLanguageSelection(fragment);
                // Action 13, the highest listed, gives index 11, one below the default branch's
                // 12.
                SettingFragment.setSelectOpt(fragment, 11);
                SettingFragment.highlightSelectedLanguage(fragment);
                SettingFragment.setLanguage(fragment, "te");
             }

             return;
          }
          // Catches every other action value, such as 14 or -1, and selects option 12.
          default: {
             SettingFragment fragment = this.host;
             if (AppUtils.isContextAlive(SettingFragment.getHostActivity(fragment))) {
                Log.i(SettingFragment.TAG, "KeyLanguage : " + SettingFragment.getLanguage(fragment));
                // Nothing follows the arrow because the code stored in this branch is the empty
                // string.
                Log.i(SettingFragment.TAG, "KeyLanguage : Language > ");
                SettingFragment.resetLanguageSelection(fragment);
                SettingFragment.setSelectOpt(fragment, 12);
                SettingFragment.highlightSelectedLanguage(fragment);
                // The empty string, not a language code, is stored for option 12.
                SettingFragment.setLanguage(fragment, "");
             }

             return;
          }
       }
    }
}
