/*
 * Turns tab selections in a FrameStickerFragment into editor actions through the fragment's
 * callback, which may be null. The AiFeatureManager flag picks one of two position layouts. With
 * the flag on, position 1 calls removeBackground, 8 opens an AdjustmentFragment and most other
 * positions close the editor. With the flag off, 7 opens the adjustment screen and no position
 * removes the background.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener2 implements TabLayout.OnTabSelectedListener {
  public final FrameStickerFragment owner;

  public TabSelectionListener2(FrameStickerFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    if (tab == null) return;
    FrameStickerFragment self = this.owner;

    // The flag is read on every selection, so a change takes effect without recreating the
    // listener.
    if (AiFeatureManager.getInstance().isEnabled()) {
      switch (tab.getPosition()) {
        case 0:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 9: {
          EditorFragment callback = self.callback;
          if (callback != null) {
            callback.closeEditor();
          }
          return;
        }
        case 1: {
          EditorFragment callback = self.callback;
          if (callback != null) {
            callback.removeBackground();
          }
          self.scheduleHide(false);
          return;
        }
        case 8: {
          // A new AdjustmentFragment is built on each selection and given the same callback before
          // it is shown, so it receives null if the fragment has none.
          AdjustmentFragment fragment = new AdjustmentFragment();
          fragment.callback = self.callback;
          FrameStickerFragment.showSubFragment(self, fragment);
          self.scheduleHide(false);
          return;
        }
        case 10: {
          self.isVisible();
          EditorFragment callback = self.callback;
          if (callback != null) {
            callback.closeEditor();
          }
          break;
        }
        default:
          break;
      }
    } else {
      // With the flag off, positions 7 and 9 do what 8 and 10 do with it on, and 0 through 6 and 8
      // close the editor.
      switch (tab.getPosition()) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 8: {
          EditorFragment callback = self.callback;
          if (callback != null) {
            callback.closeEditor();
          }
          break;
        }
        case 7: {
          AdjustmentFragment fragment = new AdjustmentFragment();
          fragment.callback = self.callback;
          FrameStickerFragment.showSubFragment(self, fragment);
          self.scheduleHide(false);
          break;
        }
        case 9: {
          self.isVisible();
          EditorFragment callback = self.callback;
          if (callback != null) {
            callback.closeEditor();
          }
          break;
        }
        default:
          break;
      }
    }
  }

  /**
   * TabLayout does not call onTabSelected again for the selected tab, and these handlers do
   * nothing, so tapping it twice repeats no action.
   */
  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }
}
