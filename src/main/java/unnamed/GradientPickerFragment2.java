/*
 * Shows a scrolling list of preset gradients read from a JSON asset, and keeps its highlighted row
 * matched to BackgroundBorderState.selectedGradient. onCreateView only finds the RecyclerView.
 * onViewCreated then fills gradientList, builds the MultiViewAdapter over that same list and
 * attaches it, so refreshSelection, which edits gradientList directly, changes what the adapter
 * shows. refreshSelection runs after setup and again each time the page is reported visible.
 * onDestroyView detaches the adapter and drops the RecyclerView reference, and refreshSelection
 * then does nothing until the view is rebuilt.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientPickerFragment2 extends BaseFragment2 implements View.OnClickListener {
   public static final int DEFAULT_MODE = 0;
   public EditorFragment presenter;
   public RecyclerView recyclerView;
   public MultiViewAdapter adapter;
   /**
    * Index 0 holds null and the presets start at index 1; the 51-entry checks in refreshSelection
    * count that null slot.
    */
   public final LinkedList gradientList = new LinkedList();

   @Override
   public final void onClick(View view) {
      // Only the cancel button is handled: it pops this fragment's manager back stack when there
      // is an entry, and otherwise nothing is popped.
      if(view.getId() == R.id.btnCancel) {
         try {
            FragmentManager fragmentManager = this.getFragmentManager();
            if(fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
               fragmentManager.popBackStack();
            } else {
               this.getChildFragmentManager().getBackStackEntryCount();
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.background_gradient_fragment, container, false);

      try {
         this.recyclerView = (RecyclerView)view.findViewById(R.id.listAllFont);
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return view;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      if(this.recyclerView != null) {
         this.recyclerView.setAdapter((RecyclerView.Adapter)null);
         this.recyclerView = null;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Rows are rebound on resume only when the ad-free purchase flag is set and an adapter
      // exists.
      if(App.getListInstance().isPurchasedAdFree() && this.adapter != null) {
         this.adapter.notifyDataSetChanged();
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      boolean portrait = true;
      final LinkedList gradients = this.gradientList;

      try {
         // If reading or parsing the asset throws here, the catch below leaves gradientList as it
         // was; a failure later in the loop keeps the gradients added so far.
         JSONArray gradientArray = (new JSONObject(AssetReader.readAsset(baseActivity, "obColorPickerGradientColors.json"))).getJSONArray("gradient_colors");
         gradients.clear();
         // first slot stays empty
         gradients.add((Object)null);

         for(int index = 0; index < gradientArray.length(); ++index) {
            JSONObject gradientJson = gradientArray.getJSONObject(index);
            int gradientType = gradientJson.getInt("gradientType");
            int isFree = gradientJson.getInt("isFree");
            JSONArray colorArray = gradientJson.getJSONArray("colors");
            ArrayList colors = new ArrayList();

            for(int colorIndex = 0; colorIndex < colorArray.length(); ++colorIndex) {
               // Each color string is normalized and parsed to an int, then turned back into hex
               // strings at setColorList, so the stored list holds the form toHexColorStrings
               // produces rather than the raw JSON text.
               String color = AppUtils.normalizeColor(colorArray.get(colorIndex).toString());
               colors.add(Color.parseColor(color));
            }

            GradientColor gradient = new GradientColor();
            gradient.setGradientType(gradientType);
            gradient.setIsFree(isFree);
            // Every preset gets angle 0 and radius 100; the JSON supplies only the type, the free
            // flag and the colors.
            gradient.setAngle(0.0F);
            gradient.setGradientRadius(100.0F);
            int count = colors.size();
            int[] colorValues = new int[count];

            for(int valueIndex = 0; valueIndex < count; ++valueIndex) {
               colorValues[valueIndex] = ((Integer)colors.get(valueIndex)).intValue();
            }

            gradient.setColorList(AppUtils.toHexColorStrings(colorValues));
            gradients.add(gradient);
         }

         gradients.size();
      } catch (Throwable e) {
         e.printStackTrace();
      }

      this.adapter = new MultiViewAdapter(gradients);
      this.adapter.context = new TypedHolder2(this, 6);
      // This preselection is repeated by refreshSelection at the end, which also scrolls to the
      // match.
      if(BackgroundBorderState.selectedGradient != null) {
         this.adapter.setSelected(BackgroundBorderState.selectedGradient);
      }

      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
      // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; in portrait the list scrolls
      // horizontally (0), otherwise vertically (1).
      if(this.getResources().getConfiguration().orientation != 1) {
         portrait = false;
      }

      if(portrait) {
         layoutManager.setOrientation(0);
      } else {
         layoutManager.setOrientation(1);
      }

      this.recyclerView.setLayoutManager(layoutManager);
      this.recyclerView.setAdapter(this.adapter);
      this.refreshSelection();
   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      if(isVisibleToUser) {
         try {
            // The adapter check keeps this from running before onViewCreated; refreshSelection
            // also needs the RecyclerView to be present.
            if(this.adapter != null) {
               this.refreshSelection();
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }

   public final void refreshSelection() {
      if(this.adapter != null && this.recyclerView != null) {
         // With nothing selected, the list returns to the start and the highlight is cleared.
         if(BackgroundBorderState.selectedGradient == null) {
            this.recyclerView.scrollToPosition(0);
            this.adapter.setSelected((GradientColor)null);
            this.adapter.notifyDataSetChanged();
         } else {
            boolean found = false;

            // The loop does not stop at a match, so with several equal entries the last one
            // decides the scroll position.
            for(int index = 0; index < this.gradientList.size(); ++index) {
               if(this.adapter.isSameGradient(BackgroundBorderState.selectedGradient, (GradientColor)this.gradientList.get(index))) {
                  this.adapter.setSelected(BackgroundBorderState.selectedGradient);
                  this.recyclerView.scrollToPosition(index);
                  this.adapter.notifyDataSetChanged();
                  found = true;
               }
            }

            // an unknown gradient is put at position 1, replacing the one there once the list is past 51 entries
            if(!found) {
               // With 50 presets plus the null slot the size is 51, so the first unknown gradient
               // is inserted at index 1, making 52; any later unknown one then replaces index 1
               // instead of growing the list. Below 51 entries, for example after a partial load,
               // an unknown selection is neither added nor highlighted.
               if(this.gradientList.size() > 51) {
                  this.gradientList.remove(1);
                  this.gradientList.add(1, BackgroundBorderState.selectedGradient);
                  this.adapter.setSelected(BackgroundBorderState.selectedGradient);
                  this.recyclerView.scrollToPosition(1);
                  this.adapter.notifyDataSetChanged();
               } else if(this.gradientList.size() == 51) {
                  this.gradientList.add(1, BackgroundBorderState.selectedGradient);
                  this.adapter.setSelected(BackgroundBorderState.selectedGradient);
                  this.recyclerView.scrollToPosition(1);
                  this.adapter.notifyDataSetChanged();
               }
            }

         }
      }
   }
}
