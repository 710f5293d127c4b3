package unnamed;

import android.view.View;

public final class EffectSelector {
   public final TextEffectFragment fragment;

   public EffectSelector(TextEffectFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Orientation 1 is portrait, where the choice goes to the parent TextEditFragment. There, Neon
    * is applied only when no layer is selected, single or multiple.
    */
   public final void selectEffect(String effect) {
      TextEffectFragment fragment = this.fragment;
      int orientation = fragment.getResources().getConfiguration().orientation;
      if (orientation == 1) {
         TextEditFragment parentFragment = (TextEditFragment)fragment.getParentFragment();
         if (parentFragment != null) {
            if (effect.equals("Neon")) {
               if (EditorConfig.selectedLayer == null && EditorConfig.selectedLayers.isEmpty()) {
                  parentFragment.applyEffect(effect);
                  return;
               }
            } else {
               parentFragment.applyEffect(effect);
            }
         }
      } else {
         // In landscape the effect is stored first, because the child fragments read
         // selectedEffect. Nothing else happens without an edit target.
         fragment.selectedEffect = effect;
         if (fragment.editTarget != null) {
            int index;
            switch(effect) {
            case "Hollow":
               index = 0;
               break;
            case "Splice":
               index = 1;
               break;
            case "Echo":
               index = 2;
               break;
            case "Lift":
               index = 3;
               break;
            case "Neon":
               index = 4;
               break;
            case "Glitch":
               index = 5;
               break;
            default:
               index = -1;
            }

            HollowEffectFragment hollow;
            View panel;
            ShadowEffectFragment shadow;
            switch(index) {
            // Hollow opens HollowEffectFragment, and Lift opens ShadowEffectFragment. Neon opens
            // ShadowEffectFragment too, but only with no layer selected. Splice, Echo and Glitch
            // just hide the options panel, and unknown names do nothing.
            case 0:
               hollow = new HollowEffectFragment();
               hollow.effectName = fragment.selectedEffect;
               hollow.editTarget = fragment.editTarget;
               TextEffectFragment.showChildFragment(fragment, hollow);
               break;
            case 1:
            case 2:
               panel = fragment.optionsPanel;
               if (panel != null) {
                  panel.setVisibility(8);
               }
               break;
            case 3:
               shadow = new ShadowEffectFragment();
               shadow.effectName = fragment.selectedEffect;
               shadow.editTarget = fragment.editTarget;
               TextEffectFragment.showChildFragment(fragment, shadow);
               break;
            case 4:
               if (EditorConfig.selectedLayer == null && EditorConfig.selectedLayers.isEmpty()) {
                  shadow = new ShadowEffectFragment();
                  shadow.effectName = fragment.selectedEffect;
                  shadow.editTarget = fragment.editTarget;
                  TextEffectFragment.showChildFragment(fragment, shadow);
               }
               break;
            case 5:
               panel = fragment.optionsPanel;
               if (panel != null) {
                  panel.setVisibility(8);
               }
            }
         }
      }

   }
}
