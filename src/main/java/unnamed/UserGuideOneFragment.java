/*
 * Fragment that shows one user-guide pictogram selected by position. newInstance stores the
 * position in both the field and the arguments, so onCreate can restore it when the fragment is
 * recreated. onAttach copies the base activity, onCreate builds the ImageLoader from it, and
 * onViewCreated asks that loader to fill the inflated image view. The destroy and detach callbacks
 * clear the view and activity references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rollerbannermaker.R;

public class UserGuideOneFragment extends BaseFragment2 {
   public Activity activity;
   public ImageView pictogramView;
   public ImageLoader presenter;
   public int position;

   public static UserGuideOneFragment newInstance(int position) {
      UserGuideOneFragment fragment = new UserGuideOneFragment();
      fragment.position = position;
      Bundle args = new Bundle();
      args.putInt("position", position);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // baseActivity is read after super.onAttach, and onCreate runs after onAttach, so the loader
      // below is built with this activity.
      this.activity = this.baseActivity;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
         // The current field value is the default, so a missing key keeps whatever newInstance or
         // the previous state set.
         this.position = getArguments().getInt("position", this.position);
      }
      this.presenter = new ImageLoader(this.activity);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.mg_fragment_user_guide_one, container, false);
      this.pictogramView = (ImageView)view.findViewById(R.id.imgPictogramGuide);
      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (this.activity != null) {
         this.activity = null;
      }
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      if (this.pictogramView != null) {
         this.pictogramView = null;
      }
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      if (this.activity != null) {
         this.activity = null;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ImageView imageView = this.pictogramView;
      ImageLoader loader;
      // The load is skipped when the view or loader is null; otherwise it requests the image for
      // this position with IMMEDIATE priority.
      if (imageView != null) {
         loader = this.presenter;
         if (loader != null) {
            ImageCallback callback = new ImageCallback(8);
            loader.loadImage(imageView, this.position, callback, LoadPriority.IMMEDIATE);
         }
      }

   }
}
