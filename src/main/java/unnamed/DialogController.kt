/*
 * One class keeps three untyped slots whose meaning is fixed by the constructor that built the
 * instance, and each method casts them back to the types that constructor stored, so calling a
 * method meant for another constructor fails with a cast or null error. The no-argument form maps
 * xref offsets to tables: start opens a table and makes it current, addOffset fills it, and a
 * single mergeFrom call folds the chain into one merged table. The other forms resolve content
 * uris, fetch or create view models from a store, queue lifecycle events on a handler, set margins
 * from window insets, and pass rating dialog outcomes to the dialog's callback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.UriMatcher
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.rollerbannermaker.R
import java.util.Collections
import kotlin.math.max

/**
 * Shared holder whose three slots are used differently depending on the constructor:
 * content uri matching, view model lookup, xref trailer resolving, lifecycle dispatching,
 * window insets handling and rating dialog callbacks.
 */
class DialogController : RatingListener, InsetsListener {

    /**
     * Never reassigned; holds the offset map, the insets target view, an activity, the UriMatcher,
     * a Context, the ViewModelStore or the LifecycleRegistry, depending on the constructor.
     */
    @JvmField
    val primary: Any

    /**
     * Replaced by each start call with the table being filled; in other forms it holds the
     * factory, location manager, Handler, dialog, code-to-type lookup or an optional bottom view.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * In the xref form it stays null until mergeFrom stores the merged table there, which also
     * blocks any second merge; post replaces it with the latest runnable.
     */
    @JvmField
    var tertiary: Any? = null

    constructor() {
        primary = HashMap<Any, Any>()
    }

    /**
     * The bottom view may be null, and then only the top margin is adjusted.
     */
    constructor(fragment: TrialOfferFragment, view: View, bottomView: View?) {
        tertiary = fragment
        primary = view
        secondary = bottomView
    }

    constructor(dialog: CelebrationDialogFragment, activity: FragmentActivity, label: String) {
        secondary = dialog
        primary = activity
        tertiary = label
    }

    constructor(activity: Activity) {
        primary = activity
    }

    /**
     * Each type is registered in the matcher under its code and stored under the same code in the
     * lookup, so a match result can index the lookup directly; if two types share a code, the
     * later one is kept in the lookup.
     */
    constructor(context: Context) {
        primary = UriMatcher(UriMatcher.NO_MATCH)
        secondary = SparseArray<ContentUriType>()
        tertiary = context.getString(R.string.app_content_provider)
        for (type: ContentUriType in ContentUriType.values()) {
            val path: String = type.uriBasePath
            val code: Int = type.uriCode
            (primary as UriMatcher).addURI(tertiary as String, path, code)
            (secondary as SparseArray<ContentUriType>).put(type.uriCode, type)
        }
    }

    constructor(context: Context, locationManager: LocationManager) {
        tertiary = DaylightState()
        primary = context
        secondary = locationManager
    }

    /**
     * Same as the three-argument form with empty default extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?) : this(store, factory, CreationExtras.Empty)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, defaultCreationExtras: CreationExtras) {
        primary = store
        secondary = factory
        tertiary = defaultCreationExtras
    }

    /**
     * A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
     * that has one.
     */
    constructor(provider: LifecycleOwner) {
        primary = LifecycleRegistry(provider)
        secondary = Handler()
    }

    companion object {

        @JvmField
        var sharedInstance: DialogController? = null
        const val DEFAULT_FLAG = 0
    }

    /**
     * Requires a non-null factory, because the cast of secondary fails on null before any model is
     * returned or created.
     */
    fun get(modelClass: Class<ViewModel>, key: String): ViewModel {
        val store: ViewModelStore = primary as ViewModelStore
        val viewModel = store[key]
        val factory = secondary as ViewModelProvider.Factory
        // A cached model of the requested class is reused; a factory that keeps saved state
        // re-attaches it (OnRequeryFactory).
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            return viewModel as ViewModel
        }
        // The defaults are copied, so the key added for this request never changes the shared
        // extras.
        val mutableExtras = MutableCreationExtras(tertiary as CreationExtras)
        mutableExtras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key

        // A factory that lacks the extras overload throws AbstractMethodError, so the
        // single-argument create is used instead.
        val created: ViewModel = try {
            factory.create(modelClass, mutableExtras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass)
        }

        // the store clears a model it replaces
        store.put(key, created)
        return created
    }

    /**
     * An unknown uri matches NO_MATCH (-1); no type is stored under that code, so the lookup
     * returns null and the method throws with a message naming the uri rather than the code.
     */
    fun getUriEntry(types: Uri): ContentUriType {
        val code = (primary as UriMatcher).match(types)
        try {
            val type = (secondary as SparseArray<ContentUriType>).get(code)
            if (type == null) {
                throw UnsupportedOperationException("Unknown uri with code $code")
            }
            return type
        } catch (e: UnsupportedOperationException) {
            throw UnsupportedOperationException("Unknown uri $types")
        }
    }

    /**
     * A second start at the same offset replaces the earlier table in the map, and later addOffset
     * calls go to the new one.
     */
    fun start(xrefOffset: Long, src: Reference?) {
        secondary = Table()

        val map: MutableMap<Long, Table> = primary as HashMap<Long, Table>
        map[xrefOffset] = secondary as Table

        (secondary as Table).source = src
    }

    /**
     * The runnable from the previous call is run at once, before the new one is queued ahead of
     * all other messages, so tertiary always refers to the most recent event.
     */
    fun post(obj: Lifecycle.Event?) {
        (tertiary as QueuedRunnable?)?.run()
        val runnable = QueuedRunnable(primary as LifecycleRegistry, obj)
        tertiary = runnable
        (secondary as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Example: tables at 100, 500 and 900, where 900 has Prev 500 and 500 has Prev 100; the walk
     * gathers 900, 500, 100 and reverses them, so the newest offsets, merged last, replace older
     * ones through putAll.
     */
    fun mergeFrom(startXref: Long) {
        if (tertiary != null) {
            Log.w("PdfBox-Android",
                "Method must be called only ones with last startxref value.")
            return
        }

        tertiary = Table()
        (tertiary as Table).trailer = Dictionary()
        val offset = startXref
        val map: MutableMap<Long, Table> = primary as HashMap<Long, Table>
        var current = map[offset]

        val xrefOffset: MutableList<Long> = ArrayList()
        if (current != null) {
            (tertiary as Table).source = current.source
            // check if this XRefTable eventually references other XRef tables
            xrefOffset.add(offset)
            var prev: Long
            while (true) {
                val trailer: Dictionary = current!!.trailer ?: break
                prev = trailer.getLong(StringHolder.PREV)
                if (prev == -1L) {
                    break
                }

                current = map[prev]
                if (current == null) {
                    Log.w("PdfBox-Android",
                        "Did not found XRef object pointed to by 'Prev' key at position $prev")
                    break
                }
                xrefOffset.add(prev)
                // The walk stops once it has as many offsets as there are tables, so Prev links
                // that loop back cannot make it run forever.
                if (xrefOffset.size >= map.size) {
                    break
                }
            }

            Collections.reverse(xrefOffset)
        } else {
            Log.w("PdfBox-Android",
                "Did not found XRef object at specified startxref position $startXref")
            // Without a start table, every known table is merged in ascending offset order.
            xrefOffset.addAll(map.keys)
            Collections.sort(xrefOffset)
        }

        for (start in xrefOffset) {
            current = map[start]
            // Each offset came from the map's keys or was found there, so the lookup is not null.
            val trailer: Dictionary? = current!!.trailer
            if (trailer != null) {
                (tertiary as Table).trailer.merge(trailer)
            }
            (tertiary as Table).objectKeyOffsetMap.putAll(current.objectKeyOffsetMap)
        }
    }

    /**
     * Within one section the first offset recorded for a key is kept and later duplicates are
     * ignored.
     */
    fun addOffset(objectKey: ObjectKey, objectKeyOffsetMap: Long) {
        if ((secondary as Table?) == null) {
            Log.w("PdfBox-Android",
                "Cannot add XRef entry for '" + objectKey.number + "' because XRef start was not signalled.")
            return
        }
        if (!((secondary as Table).objectKeyOffsetMap.containsKey(objectKey))) {
            (secondary as Table).objectKeyOffsetMap[objectKey] = objectKeyOffsetMap
        }
    }

    /**
     * Only notifies the dialog's callback, if it has one, and stores nothing.
     */
    override fun onLater() {
        val d = secondary as CelebrationDialogFragment
        val callback = d.callback
        if (callback != null) {
            d.activity
            callback.onDone()
        }
    }

    /**
     * Example: a status-area top of 48 px and 6 dp at a density of 2 (12 px) give a top margin of
     * 60 px; negative insets count as zero.
     */
    override fun onApplyWindowInsets(view: View, mwi: InsetsResult): InsetsResult {
        val mSystemWindowInsets = mwi.insets

        val systemProtectSpace = mSystemWindowInsets.getInsets(130)

        val statusProtectSpace = mSystemWindowInsets.getInsets(129)

        val address = primary as View
        if (address.layoutParams is ViewGroup.MarginLayoutParams) {
            val viewLp = address.layoutParams as ViewGroup.MarginLayoutParams
            val top = max(statusProtectSpace.top, 0).toFloat()
            viewLp.topMargin =
                (DisplayUtils.dpToPx((tertiary as TrialOfferFragment).requireContext(), 6.0f) + top).toInt()
            address.layoutParams = viewLp
        }

        // The bottom view is padded by the system area's bottom inset only, and its other three
        // sides are set to zero.
        if (secondary as View? != null) {
            (secondary as View).setPadding(
                0,
                0,
                0,
                max(systemProtectSpace.bottom, 0))
        }
        return InsetsResult.DEFAULT
    }

    /**
     * Records in settings that a rating was given, saving it in the background with apply, then
     * notifies the callback.
     */
    override fun onRated() {
        val pref = AppSettings.getListInstance()
        (pref.editor as SharedPreferences.Editor).putBoolean("is_rate_given", true)
        (pref.editor as SharedPreferences.Editor).apply()
        val d = secondary as CelebrationDialogFragment
        val callback = d.callback
        if (callback != null) {
            d.activity
            callback.onDone()
        }
    }

    /**
     * A rating change alone needs no action.
     */
    override fun onRatingChanged(value: Float) {
    }

    override fun onDismiss() {
        val d = secondary as CelebrationDialogFragment
        val callback = d.callback
        if (callback != null) {
            d.activity
            callback.onDone()
        }
    }

    /**
     * Marks the rating as given, like onRated, and sends the text by email with the label from the
     * constructor in the subject, such as "FeedBack (x)" for the label x.
     */
    override fun onFeedbackSent(feedback: String) {
        val pref = AppSettings.getListInstance()
        (pref.editor as SharedPreferences.Editor).putBoolean("is_rate_given", true)
        (pref.editor as SharedPreferences.Editor).apply()
        AppUtils.sendEmailWithAppInfo((primary as FragmentActivity), "FeedBack (" + (tertiary as String) + ")", feedback)
        val d = secondary as CelebrationDialogFragment
        val callback = d.callback
        if (callback != null) {
            d.activity
            callback.onDone()
        }
    }
}
