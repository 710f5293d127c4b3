/*
 * A RecyclerView adapter whose count, layout choice and binding each switch on the kind fixed at
 * construction, so one instance only ever produces one row type. The constructor does not set the
 * untyped data and payload fields. They must hold the types the current kind expects before the
 * list first asks for its count, since getItemCount casts and dereferences them without checks.
 * Kind 0 binding reads the same index from both containers, and other kinds bind one JSON object
 * per row.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 0 shows purchase cards (titles in data, drawables in payload);
 * any other kind shows user reviews from a JSON array in payload.
 */
public final class CardListAdapter extends RecyclerView.Adapter {
    /**
     * For kind 0, a list of titles, each a CharSequence. For every other kind, the Activity passed
     * to ResourcesCompat.getFont to load the bold typeface.
     */
    public Object data;
    /**
     * For kind 0, a list of Drawables read at the same index as the titles, so it needs an entry
     * for every title position. Otherwise, a JSONArray of review objects that also sets the row
     * count.
     */
    public Object payload;
    public final int kind;

    public CardListAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0: {
                ArrayList cards = (ArrayList) this.data;
                return cards.size();
            }
            default: {
                JSONArray arr = (JSONArray) this.payload;
                return arr.length();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        switch (this.kind) {
            case 0: {
                PurchaseViewHolder holder = (PurchaseViewHolder) viewHolder;
                if (holder.titleView != null && this.data != null) {
                    Object titleValue = ((ArrayList) this.data).get(n);
                    holder.titleView.setText((CharSequence) titleValue);
                }
                ArrayList arrayList = (ArrayList) this.payload;
                if (arrayList != null && arrayList.get(n) != null) {
                    Drawable drawable = (Drawable) arrayList.get(n);
                    holder.imageView.setImageDrawable(drawable);
                }
                return;
            }
            default:
                // Any failure in this branch, such as a wrong cast, a bad index or a missing key,
                // is printed, and the row keeps whatever text its views already had.
                try {
                    TextRowViewHolder reviewHolder = (TextRowViewHolder) viewHolder;
                    JSONArray arr = (JSONArray) this.payload;
                    if (arr != null) {
                        JSONObject contentJson = arr.getJSONObject(n);
                        // getString throws when a key is absent, so every review object needs all
                        // four keys even when it wants no bold text. An empty bold_desc skips the
                        // styling.
                        String userNameValue = contentJson.getString("name");
                        String descriptionValue = contentJson.getString("desc");
                        String boldDesc = contentJson.getString("bold_desc");
                        String boldDescUnion = contentJson.getString("bold_end");
                        if (boldDesc != null && !boldDesc.isEmpty() && descriptionValue != null && !descriptionValue.isEmpty()
                                && descriptionValue.contains(boldDesc)) {
                            Typeface boldTypeFace = ResourcesCompat.getFont((Activity) this.data, R.font.azo_sans_bold);
                            SpannableString spannable = new SpannableString(descriptionValue);
                            // Only the first occurrence is styled: for desc "Great for banners"
                            // and bold_desc "Great", the span covers index 0 up to 5.
                            int boldDescIndex = descriptionValue.indexOf(boldDesc);
                            int boldDescIndexLength = boldDesc.length() + boldDescIndex;
                            spannable.setSpan(new TypefaceSpan(boldTypeFace), boldDescIndex, boldDescIndexLength, 33);
                            // bold_end is considered only inside this branch, so it is ignored
                            // when bold_desc is empty or not found in the description.
                            if (boldDescUnion != null && !boldDescUnion.isEmpty() && descriptionValue.contains(boldDescUnion)) {
                                int boldUnionIndex = descriptionValue.indexOf(boldDescUnion);
                                int boldUnionIndexLength = boldDescUnion.length() + boldUnionIndex;
                                spannable.setSpan(new TypefaceSpan(boldTypeFace), boldUnionIndex, boldUnionIndexLength, 33);
                            }
                            if (reviewHolder.primaryText != null) {
                                reviewHolder.primaryText.setText(spannable);
                            }
                        } else if (reviewHolder.primaryText != null && descriptionValue != null && !descriptionValue.isEmpty()) {
                            reviewHolder.primaryText.setText(descriptionValue);
                        }
                        if (reviewHolder.secondaryText != null && userNameValue != null && !userNameValue.isEmpty()) {
                            reviewHolder.secondaryText.setText(userNameValue);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        switch (this.kind) {
            case 0: {
                // The layout follows kind alone; the view-type argument n is not consulted.
                View view = BundleUtils.inflate(viewGroup, R.layout.card_purchase_item, viewGroup, false);
                return new PurchaseViewHolder(view);
            }
            default: {
                View view = BundleUtils.inflate(viewGroup, R.layout.include_switch_plan_trial_offer_user_review, viewGroup, false);
                TextRowViewHolder reviewHolder = new TextRowViewHolder(view);
                // Both TextViews are looked up once here, so onBindViewHolder only reads the
                // holder fields, which stay null if the layout lacks those ids.
                reviewHolder.primaryText = (TextView) view.findViewById(R.id.tvRatingDesc);
                reviewHolder.secondaryText = (TextView) view.findViewById(R.id.tvUserName);
                return reviewHolder;
            }
        }
    }
}
