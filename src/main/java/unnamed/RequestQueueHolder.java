/*
 * One multi-role class whose int type, fixed at construction, decides what the shared value field
 * holds and which of its many callback methods do real work. Two lazily created static singletons
 * live here: a Volley request queue built from appContext by getInstance, and a 6291456-byte
 * LruBitmapStore that putBitmapInPool and getBitmap use under the store's lock. Other roles handle
 * different jobs. Type 12 parses and prints a map of four-character tags to floats. Type 11 builds
 * a binary code tree through insertCode and insertNode. Type 3 fits window insets and a status
 * guard view. The rest forward clicks, refreshes, results and failures to the fragment, activity
 * or manager stored in value. A method that casts value throws ClassCastException when called on
 * an instance of another role.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnFailureListener;
import com.karumi.dexter.R;
import com.ui.activity.BgRemoveShareImgActivity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public class RequestQueueHolder implements TrimCallback, WindowInsetsHandler, ItemClickListener, RefreshListener, DialogClickListener, ProgressListener, ItemClickListener3, ModelFactory, CacheProvider, ActivityResultListener, OnFailureListener, DecoderFactory, PickerCallback, GradientListener {
    /**
     * Fallback that the byte constructor puts into the composite factory when the reflective
     * lookup of DescriptorMessageInfoFactory fails.
     */
    public static final EmptyInfoFactory sentinel = new EmptyInfoFactory(1);
    /**
     * Set by the first getInstance call and read by getRequestQueue; later getInstance calls do
     * not replace it.
     */
    public static Context appContext;
    /**
     * Volley request-queue singleton (type 0), created under the class lock by getInstance.
     */
    public static RequestQueueHolder sInstance;
    /**
     * Type 23 singleton wrapping the shared LruBitmapStore, created lazily by getBitmapPoolHolder.
     */
    public static RequestQueueHolder bitmapPoolHolder;
    // selects which role this instance plays and what value holds
    public final int type;
    /**
     * Each method casts this to the class its role expects: a HashMap of String to Float for type
     * 12, a CodeNode root for 11, an LruBitmapStore for 23, a ModelInitializer array for 27, a
     * RequestQueue for 0, and so on.
     */
    public Object value;

    /**
     * Takes value as given, so the caller decides which object backs the chosen type.
     */
    public RequestQueueHolder(final Object value, final int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Builds value itself from the type. It makes an AtomicBoolean starting false for 5, an empty
     * CodeNode root for 11, an empty float map for 12, an IconRemoveEvent for 16, a main-thread
     * Handler for 17, and a composite info factory for every other number.
     */
    public RequestQueueHolder(final byte b, int i) {
        this.type = i;
        switch (i) {
            case 5: {
                this.value = new AtomicBoolean(false);
                break;
            }
            case 11: {
                this.value = new CodeNode();
                break;
            }
            case 12: {
                this.value = new HashMap<String, Float>();
                break;
            }
            case 16: {
                this.value = new IconRemoveEvent(10);
                break;
            }
            case 17: {
                final Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // On API 28 and later createAsync gives an asynchronous main-looper handler. Older
                // releases reach the same three-argument constructor through reflection, with
                // async set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                }
                else {
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    }
                    catch (IllegalAccessException | InstantiationException | NoSuchMethodException ex) {
                        // If that constructor can't be found or called, a plain synchronous
                        // main-looper handler is used instead of failing.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", (Throwable)ex);
                        handler = new Handler(mainLooper);
                    }
                    catch (InvocationTargetException ex) {
                        // The constructor itself threw. An unchecked cause is rethrown unchanged,
                        // and any other cause is wrapped in a RuntimeException.
                        final Throwable cause = ex.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException)cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error)cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                break;
            }
            default: {
                final ExtensionDefaults defaults = ExtensionDefaults.INSTANCE;
                InfoFactory infoFactory = RequestQueueHolder.sentinel;
                try {
                    // Any Exception from the lookup, such as the class being absent, is swallowed
                    // and the sentinel stays in place, so the composite still gets two entries.
                    infoFactory = (InfoFactory)Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", (Class<?>[])new Class[0]).invoke((Object)null, new Object[0]);
                }
                catch (Exception ignored) {}
                final CompositeInfoFactory compositeFactory = new CompositeInfoFactory();
                // The array order is fixed: EmptyInfoFactory.INSTANCE first, then the looked-up
                // factory or the sentinel.
                compositeFactory.factories = new InfoFactory[] { EmptyInfoFactory.INSTANCE, infoFactory };
                final Charset charset = ProtoCharsets.DEFAULT;
                this.value = compositeFactory;
                break;
            }
        }
    }

    public RequestQueueHolder(final RequestQueueHolder requestQueueHolder) {
        this.type = 12;
        // Copies the source map, so later puts on either holder don't show in the other. The Float
        // values are shared, but Float is immutable, so sharing them can't carry changes across.
        this.value = new HashMap<String, Float>((HashMap<String, Float>)requestQueueHolder.value);
    }

    /**
     * Type 23 wraps an LruBitmapStore bounded by maxSize bytes, the limit that putBitmapInPool
     * compares byteSizeOf against.
     */
    public RequestQueueHolder(final int maxSize) {
        this.type = 23;
        this.value = new LruBitmapStore(maxSize);
    }

    /**
     * Leaves value null. getInstance relies on that, so getRequestQueue creates the queue on first
     * use.
     */
    public RequestQueueHolder(final int i, final char c) {
        this.type = i;
    }

    /**
     * Type 14 builds a ConnectionPoolCore on TaskQueueRunner.INSTANCE with listener
     * PoolListener.NONE and connection settings that carry routeConfig. The two Kotlin checks
     * guard those constants against null.
     */
    public RequestQueueHolder(final RouteConfig routeConfig) {
        this.type = 14;
        final TimeUnit minutes = TimeUnit.MINUTES;
        final TaskQueueRunner runner = TaskQueueRunner.INSTANCE;
        final PoolListener listener = PoolListener.NONE;
        Intrinsics.checkNotNullParameter(minutes, "timeUnit");
        Intrinsics.checkNotNullParameter(runner, "taskRunner");
        this.value = new ConnectionPoolCore(runner, 5, 5L, minutes, listener, new ConnectionSettings(runner, 10000, 10000, 10000, 10000, 0, true, true, routeConfig));
    }

    /**
     * Type 27 keeps the caller's array itself, so later changes to its elements are seen by
     * getInitializer. A null array throws at once.
     */
    public RequestQueueHolder(final ModelInitializer[] initializers) {
        this.type = 27;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.value = initializers;
    }

    private final void onBooleanEvent(final int n, final Boolean b, final Object o) {
    }

    private final void onBooleanOnly(final int n, final Boolean b) {
    }

    private final void onBooleanWithPayload(final int n, final Boolean b, final Object o) {
    }

    private final void onBooleanChange(final int n, final Boolean b, final Object o) {
    }

    private final void onBundleEvent(final int n, final Bundle bundle) {
    }

    private final void onStringEvent(final int n, final String s) {
    }

    private final void onBundleAction(final int n, final Bundle bundle) {
    }

    private final void onStringAction(final int n, final String s) {
    }

    private final void onBundleResult(final int n, final Bundle bundle) {
    }

    private final void onObjectEvent(final int n, final Object o) {
    }

    /**
     * Returns null for the keyword normal, for any tag that isn't exactly four characters, and for
     * a tag with nothing after it. Otherwise it returns a type 12 holder. Example: a
     * four-character tag and 1.5, a comma, then another tag and 2, gives a map holding both pairs.
     */
    public static RequestQueueHolder parseFloatMap(final String s) {
        final RequestQueueHolder requestQueueHolder = new RequestQueueHolder((byte)0, 12);
        final TextScanner scanner = new TextScanner(s);
        scanner.skipWhitespace();
        if (scanner.consume("normal")) {
            return null;
        }
        while (!scanner.isEmpty()) {
            scanner.skipWhitespace();
            final String tag = scanner.nextToken();
            NamedValue entry = null;
            if (tag != null && tag.length() == 4) {
                scanner.skipWhitespace();
                if (!scanner.isEmpty()) {
                    final Float floatValue = scanner.nextFloat();
                    entry = new NamedValue();
                    entry.name = tag;
                    entry.value = floatValue;
                }
            }
            // One bad entry discards the whole parse, including pairs already read.
            if (entry == null) {
                return null;
            }
            ((HashMap<String, Float>)requestQueueHolder.value).put((String)entry.name, (Float)entry.value);
            scanner.skipCommaWhitespace();
        }
        return requestQueueHolder;
    }

    /**
     * All work runs while holding the store's monitor, the same lock getBitmap takes, so the
     * strategy and the size and put counters change together across threads.
     */
    public static void putBitmapInPool(final Bitmap bitmap) {
        final LruBitmapStore store = (LruBitmapStore)getBitmapPoolHolder().value;
        synchronized (store) {
            if (bitmap == null) {
                throw new NullPointerException("Bitmap must not be null");
            }
            if (!bitmap.isRecycled()) {
                // Breaking out of this labeled block skips the rejection path. Reaching the
                // block's end means the bitmap is recycled instead of pooled.
                reject: {
                    if (bitmap.isMutable()) {
                        store.strategy.getClass();
                        // A bitmap is accepted only when it is mutable, no larger than maxSize
                        // bytes, and of an allowed config. With the default pool of 6291456 bytes,
                        // any bitmap whose byteSizeOf is larger is rejected.
                        if (AnalyticsBundleFactory.byteSizeOf(bitmap) <= store.maxSize && store.allowedConfigs.contains(bitmap.getConfig())) {
                            break reject;
                        }
                    }
                    if (Log.isLoggable("FK", 2)) {
                        store.strategy.getClass();
                        final int rejectedSize = AnalyticsBundleFactory.byteSizeOf(bitmap);
                        Log.v("FK", "Reject bitmap from pool, bitmap: " + SizeFormatter.describe(rejectedSize, bitmap.getConfig()) + ", is mutable: " + bitmap.isMutable() + ", is allowed config: " + store.allowedConfigs.contains(bitmap.getConfig()));
                    }
                    // Rejected bitmaps are recycled here, so the caller must not use them
                    // afterwards.
                    bitmap.recycle();
                    return;
                }
                store.strategy.getClass();
                final int size = AnalyticsBundleFactory.byteSizeOf(bitmap);
                store.strategy.put(bitmap);
                store.tracker.getClass();
                ++store.puts;
                // currentSize can now exceed maxSize until trimToSize runs below.
                store.currentSize += size;
                if (Log.isLoggable("FK", 2)) {
                    store.strategy.getClass();
                    final int pooledSize = AnalyticsBundleFactory.byteSizeOf(bitmap);
                    final Bitmap.Config config = bitmap.getConfig();
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Put bitmap in pool=");
                    sb.append(SizeFormatter.describe(pooledSize, config));
                    Log.v("FK", sb.toString());
                }
                if (Log.isLoggable("FK", 2)) {
                    store.dumpStats();
                }
                // Runs after every accepted put, while the lock is still held.
                store.trimToSize(store.maxSize);
                return;
            }
            // Only a recycled bitmap reaches this point, and it raises an exception instead of
            // being recycled again.
            throw new IllegalStateException("Cannot pool recycled bitmap");
        }
    }

    /**
     * A null config looks up the pool with DEFAULT_CONFIG. On a miss, createBitmap gets the same
     * config that was used for the lookup.
     */
    public static Bitmap getBitmap(final int width, final int height, final Bitmap.Config bitmapConfig) {
        final LruBitmapStore store = (LruBitmapStore)getBitmapPoolHolder().value;
        Bitmap.Config lookupConfig;
        if (bitmapConfig != null) {
            lookupConfig = bitmapConfig;
        }
        else {
            lookupConfig = LruBitmapStore.DEFAULT_CONFIG;
        }
        Bitmap bitmap;
        // The pool lookup and the hit and miss counters change under the store's lock. Erasing or
        // creating the bitmap happens after the lock is released.
        synchronized (store) {
            bitmap = store.strategy.get(width, height, lookupConfig);
            if (bitmap == null) {
                if (Log.isLoggable("FK", 3)) {
                    store.strategy.getClass();
                    final int missingSize = AnalyticsBundleFactory.byteSizeFor(width, height, bitmapConfig);
                    final StringBuilder sb = new StringBuilder();
                    sb.append("Missing bitmap=");
                    sb.append(SizeFormatter.describe(missingSize, bitmapConfig));
                    Log.d("FK", sb.toString());
                }
                ++store.misses;
            }
            else {
                ++store.hits;
                final int currentSize = store.currentSize;
                store.strategy.getClass();
                // A hit hands the bitmap to the caller, so its size leaves the pool's running
                // total.
                store.currentSize = currentSize - AnalyticsBundleFactory.byteSizeOf(bitmap);
                store.tracker.getClass();
                // A pooled bitmap can carry alpha and premultiplied flags from its last user, so
                // both are reset to true before reuse.
                bitmap.setHasAlpha(true);
                bitmap.setPremultiplied(true);
            }
            if (Log.isLoggable("FK", 2)) {
                store.strategy.getClass();
                final int requestedSize = AnalyticsBundleFactory.byteSizeFor(width, height, bitmapConfig);
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("Get bitmap=");
                sb2.append(SizeFormatter.describe(requestedSize, bitmapConfig));
                Log.v("FK", sb2.toString());
            }
            if (Log.isLoggable("FK", 2)) {
                store.dumpStats();
            }
        }
        if (bitmap != null) {
            // Reused pixels are cleared to fully transparent (color 0) so no old image content
            // shows through.
            bitmap.eraseColor(0);
        }
        else {
            bitmap = Bitmap.createBitmap(width, height, lookupConfig);
        }
        return bitmap;
    }

    /**
     * Creates the single type 23 pool holder under the class lock. 6291456 is 6 × 1024 × 1024
     * bytes.
     */
    public static RequestQueueHolder getBitmapPoolHolder() {
        synchronized (RequestQueueHolder.class) {
            if (RequestQueueHolder.bitmapPoolHolder == null) {
                RequestQueueHolder.bitmapPoolHolder = new RequestQueueHolder(6291456);
            }
            return RequestQueueHolder.bitmapPoolHolder;
        }
    }

    /**
     * The synchronized method and the inner block take the same class monitor. The context is used
     * only on the first call. appContext must be stored before getRequestQueue runs, because that
     * call reads it to build the queue from the application context.
     */
    public static synchronized RequestQueueHolder getInstance(final Context context) {
        synchronized (RequestQueueHolder.class) {
            if (RequestQueueHolder.sInstance == null) {
                final RequestQueueHolder holder = new RequestQueueHolder(0, '\0');
                RequestQueueHolder.appContext = context;
                holder.value = holder.getRequestQueue();
                RequestQueueHolder.sInstance = holder;
            }
            return RequestQueueHolder.sInstance;
        }
    }

    /**
     * The role whose value is a MainLauncher opens the main activity with false when closed.
     */
    @Override
    public void onClosed() {
        ((MainLauncher)this.value).openMainActivity(false);
    }

    @Override
    public void onTrimLevel(final int n) {
    }

    /**
     * Matches by exact class only, so a subclass does not match. Every matching initializer runs
     * and the last one's result is kept. If that result isn't a ViewModel, or nothing matched,
     * IllegalArgumentException is thrown.
     */
    @Override
    public androidx.lifecycle.ViewModel getInitializer(final Class clazz, final androidx.lifecycle.viewmodel.CreationExtras extras) {
        androidx.lifecycle.ViewModel model = null;
        for (final ModelInitializer initializer : (ModelInitializer[])this.value) {
            if (!initializer.valueClass.equals(clazz)) {
                continue;
            }
            // Each matching initializer receives the same CreationExtras.
            final Object invoke = initializer.initializer.invoke((Object)extras);
            androidx.lifecycle.ViewModel created;
            if (invoke instanceof androidx.lifecycle.ViewModel) {
                created = (androidx.lifecycle.ViewModel)invoke;
            }
            else {
                created = null;
            }
            model = created;
        }
        if (model != null) {
            return model;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(clazz.getName()));
    }

    @Override
    public void onRetainLevel(final int n) {
    }

    @Override
    public void onActivityResult(final Object o) {
        final ActivityResult activityResult = (ActivityResult)o;
        final LaunchedFragmentRecords fragmentManager = (LaunchedFragmentRecords)this.value;
        // pollFirst takes the first pending record, so results pair with launches in the order
        // they were queued. An empty queue only logs a warning.
        final StringIntPair stringIntPair = (StringIntPair)fragmentManager.launched.pollFirst();
        if (stringIntPair == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        }
        else {
            final LaunchedFragmentRecords fragmentStore = fragmentManager;
            final String who = stringIntPair.key;
            final Fragment fragment = fragmentStore.findByWho(who);
            if (fragment == null) {
                // The record has already been removed even when no fragment matches its who key,
                // so this result is dropped.
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            }
            else {
                // The request code saved in the record is forwarded together with the result code
                // and data.
                fragment.onActivityResult(stringIntPair.value, activityResult.resultCode, activityResult.data);
            }
        }
    }

    @Override
    public void onScaleChanged(final int n, final float n2) {
    }

    @Override
    public Object buildSnapshot() {
        // Copies the module's seven fields into a new Snapshot. The constructor takes them in a
        // different order: the four sources first, then the start and end states, then the clock.
        final SnapshotModule module = (SnapshotModule)this.value;
        final SnapshotSource first = (SnapshotSource)module.first;
        final SnapshotState startState = (SnapshotState)module.startState;
        final SnapshotState endState = (SnapshotState)module.endState;
        final SnapshotSource second = (SnapshotSource)module.second;
        final SnapshotSource third = (SnapshotSource)module.third;
        final SnapshotSource fourth = (SnapshotSource)module.fourth;
        final SnapshotClock clock = (SnapshotClock)module.clock;
        return new Snapshot(first, second, third, fourth, startState, endState, clock);
    }

    @Override
    public void onReset() {
    }

    @Override
    public CacheStrategy getCache(final DataOrigin dataOrigin) {
        CacheStrategy strategy;
        // Results from the memory cache get NoCache. Every other origin shares one
        // IconRemoveEvent, created with argument 21 on first need and kept in value for later
        // calls.
        if (dataOrigin == DataOrigin.MEMORY_CACHE) {
            strategy = NoCache.INSTANCE;
        }
        else {
            if ((IconRemoveEvent)this.value == null) {
                this.value = new IconRemoveEvent(21);
            }
            strategy = (IconRemoveEvent)this.value;
        }
        return strategy;
    }

    @Override
    public Loader2 createDecoder(final ImageLoader imageLoader) {
        // Each call makes a new IconLoader over the same shared value.
        return new IconLoader((IconRemoveEvent)this.value, 1);
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onFailure(final Exception e) {
        // With no callback set, the failure is ignored. Otherwise the error text, prefixed with
        // REQUEST_FOR_GOOGLE_SIGN_IN_ACCOUNT, is passed to the callback along with the stored
        // listener, the stored operation and false.
        final DriveManager driveManager = (DriveManager)this.value;
        if (driveManager.callback != null) {
            DriveManager.getErrorMessage(e);
            final String message = "REQUEST_FOR_GOOGLE_SIGN_IN_ACCOUNT : " + DriveManager.getErrorMessage(e);
            ((GoogleDriveCallback)driveManager.callback).onErrorWithException(e, driveManager.listener, driveManager.operation, message, false);
        }
    }

    /**
     * Type 3 fits a popup's inset view and status guard to the insets and can consume the top
     * inset. Every other type forwards the insets to the CoordinatorLayout in value through
     * ViewCompat.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(final View view, final WindowInsetsWrapper insets) {
        final WindowInsetsWrapper original = insets;
        switch (this.type) {
            case 3: {
                // Kept so the end of this case can tell whether the top inset changed and the
                // insets must be replaced.
                final int initialTop = insets.getTop();
                final PopupHolder popupHolder = (PopupHolder)this.value;
                int newTop = insets.getTop();
                final View insetView = popupHolder.insetView;
                final int visible = 0;
                int guardShown;
                // Without an inset view that uses margin layout params, nothing is adjusted and
                // the guard, if any, is hidden.
                if (insetView != null && insetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)popupHolder.insetView.getLayoutParams();
                    final boolean shown = popupHolder.insetView.isShown();
                    // Starts at 1 so that clearing a non-zero top margin in the hidden-view branch
                    // still reapplies the params below.
                    int changed = 1;
                    if (shown) {
                        if (popupHolder.insetsRect == null) {
                            popupHolder.insetsRect = new Rect();
                            popupHolder.localInsetsRect = new Rect();
                        }
                        final Rect insetsRect = popupHolder.insetsRect;
                        final Rect localInsetsRect = popupHolder.localInsetsRect;
                        // The raw insets are copied into insetsRect, and the root group adjusts
                        // that rect in place through computeFitSystemWindows, writing its local
                        // part into localInsetsRect.
                        insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                        final ViewGroup rootGroup = popupHolder.rootGroup;
                        if (Build.VERSION.SDK_INT >= 29) {
                            final boolean lookedUp = ViewReflection.methodLookedUp;
                            ViewApi29.computeFitSystemWindows(rootGroup, insetsRect, localInsetsRect);
                        }
                        else {
                            // Before API 29 the View method is looked up by reflection once per
                            // process. methodLookedUp stops repeat lookups even when the method
                            // wasn't found. Lookup and invoke failures are only logged, and a
                            // failed lookup leaves insetsRect holding the raw insets.
                            if (!ViewReflection.methodLookedUp) {
                                ViewReflection.methodLookedUp = true;
                                try {
                                    ViewReflection.fitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!ViewReflection.fitSystemWindowsMethod.isAccessible()) {
                                        ViewReflection.fitSystemWindowsMethod.setAccessible(true);
                                    }
                                }
                                catch (NoSuchMethodException ex) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            final Method fitMethod = ViewReflection.fitSystemWindowsMethod;
                            if (fitMethod != null) {
                                try {
                                    fitMethod.invoke(rootGroup, insetsRect, localInsetsRect);
                                }
                                catch (Exception ex) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", (Throwable)ex);
                                }
                            }
                        }
                        final int top = insetsRect.top;
                        final int left = insetsRect.left;
                        final int right = insetsRect.right;
                        final ViewGroup rootGroup2 = popupHolder.rootGroup;
                        final WeakHashMap viewMap = StyledDrawableUtils.viewMap;
                        final WindowInsetsWrapper rootInsets = RootInsetsReader.getRootInsets(rootGroup2);
                        int rootLeft;
                        if (rootInsets == null) {
                            rootLeft = 0;
                        }
                        else {
                            rootLeft = rootInsets.getLeft();
                        }
                        int rootRight;
                        if (rootInsets == null) {
                            rootRight = 0;
                        }
                        else {
                            rootRight = rootInsets.getRight();
                        }
                        int marginsChanged;
                        // Margins are written only when one of them differs, and marginsChanged
                        // records whether setLayoutParams is needed.
                        if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left && marginLayoutParams.rightMargin == right) {
                            marginsChanged = 0;
                        }
                        else {
                            marginLayoutParams.topMargin = top;
                            marginLayoutParams.leftMargin = left;
                            marginLayoutParams.rightMargin = right;
                            marginsChanged = 1;
                        }
                        final Context context = popupHolder.context;
                        // The guard is created only once, and only when the fitted top is
                        // positive. It starts gone and spans the full width (-1) with gravity 51
                        // (top and left). Its height equals the new top margin, its side margins
                        // come from the root's own insets, and it is added as the root group's
                        // last child.
                        if (top > 0 && popupHolder.statusGuard == null) {
                            (popupHolder.statusGuard = new View(context)).setVisibility(8);
                            final FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            popupHolder.rootGroup.addView(popupHolder.statusGuard, -1, (ViewGroup.LayoutParams)guardParams);
                        }
                        else if (popupHolder.statusGuard != null) {
                            // An existing guard is resized only when its height or side margins
                            // differ from the current values.
                            final ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams)popupHolder.statusGuard.getLayoutParams();
                            final int height = guardParams.height;
                            final int topMargin = marginLayoutParams.topMargin;
                            if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                                guardParams.height = topMargin;
                                guardParams.leftMargin = rootLeft;
                                guardParams.rightMargin = rootRight;
                                popupHolder.statusGuard.setLayoutParams(guardParams);
                            }
                        }
                        final View statusGuard = popupHolder.statusGuard;
                        int hasGuard;
                        if (statusGuard != null) {
                            hasGuard = 1;
                        }
                        else {
                            hasGuard = 0;
                        }
                        // A color is set only while the guard is not visible. The light variant is
                        // used when the window's light status bar flag (0x2000) is set, the dark
                        // one otherwise.
                        if (hasGuard != 0 && statusGuard.getVisibility() != 0) {
                            final View guard = popupHolder.statusGuard;
                            int colorRes;
                            if ((guard.getWindowSystemUiVisibility() & 0x2000) != 0x0) {
                                colorRes = androidx.appcompat.R.color.abc_decor_view_status_guard_light;
                            }
                            else {
                                colorRes = androidx.appcompat.R.color.abc_decor_view_status_guard;
                            }
                            guard.setBackgroundColor(ResourceUtils.getColor(context, colorRes));
                        }
                        // the guard view takes the top inset unless it is kept
                        if (!popupHolder.keepTopInset && hasGuard != 0) {
                            newTop = 0;
                        }
                        guardShown = hasGuard;
                        changed = marginsChanged;
                    }
                    else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        guardShown = 0;
                    }
                    else {
                        guardShown = 0;
                        changed = 0;
                    }
                    if (changed != 0) {
                        popupHolder.insetView.setLayoutParams(marginLayoutParams);
                    }
                }
                else {
                    guardShown = 0;
                }
                final View guardView = popupHolder.statusGuard;
                if (guardView != null) {
                    // The guard is VISIBLE (0) only when the inset view was shown and a guard
                    // exists, and GONE (8) otherwise.
                    guardView.setVisibility(guardShown == 0 ? 8 : visible);
                }
                // Example: a shown view with a top inset of 63, left at 63 by the root group, gets
                // a top margin of 63 and a guard 63 high. With keepTopInset false, the insets
                // passed on carry top 0, so children don't add that space again.
                return StyledDrawableUtils.applyInsets(view, initialTop != newTop ? insets.replace(insets.getLeft(), newTop, insets.getRight(), insets.getBottom()) : original);
            }
            default: {
                return WindowInsetsWrapper.wrap(androidx.core.view.ViewCompat.dispatchApplyWindowInsets((CoordinatorLayout)this.value, insets.unwrap()));
            }
        }
    }

    @Override
    public void onItemChecked(final int n, final Boolean b, final Object o) {
        final int type = this.type;
    }

    @Override
    public void onItemClick(final int n, final Bundle bundle) {
        final int type = this.type;
    }

    /**
     * Type 6 opens the gradient picker for ad-free buyers and the purchase screen for everyone
     * else. Type 8 does nothing. Other types reset the effect on the EffectFragment in value.
     */
    @Override
    public void onItemChecked(final int n, final Boolean b) {
        switch (this.type) {
            case 6: {
                final boolean adFree = AppSettings.getListInstance().isPurchasedAdFree();
                final GradientPickerFragment2 gradientPickerFragment = (GradientPickerFragment2)this.value;
                if (adFree) {
                    final Activity hostActivity = gradientPickerFragment.baseActivity;
                    final GradientPickerDialog dialog = GradientPickerDialog.newInstance(GradientPickerDialog.DEFAULT_MODE, hostActivity);
                    // Picks from the dialog go to a type 8 TypedHolder that wraps this fragment.
                    dialog.listener = new TypedHolder(gradientPickerFragment, 8);
                    final GradientColor gradientColor = BackgroundBorderState.gradientColor;
                    if (gradientColor != null) {
                        dialog.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
                        // Stored gradient types 0, 1 and 2 map to dialog types 1, 2 and 3, and any
                        // other stored type leaves the dialog's default. With no stored color,
                        // type 1 is used.
                        switch (BackgroundBorderState.gradientColor.getGradientType()) {
                            case 0: {
                                dialog.setGradientType(1);
                                break;
                            }
                            case 1: {
                                dialog.setGradientType(2);
                                break;
                            }
                            case 2: {
                                dialog.setGradientType(3);
                                break;
                            }
                        }
                    }
                    else {
                        dialog.setGradientType(1);
                    }
                    dialog.setCancelable(false);
                    dialog.show();
                }
                else {
                    final FragmentActivity activity = gradientPickerFragment.getActivity();
                    // The purchase screen opens only while the host activity is alive. The bundle
                    // names the text-fill gradient sub-menu of the editor screen as the source.
                    if (AppUtils.isContextAlive(gradientPickerFragment.getActivity())) {
                        final Bundle bundle = BundleUtils.createBundle("extra_parameter_2", "sub_menu_text_fill_gradient", "screen_name", "editor_screen");
                        PurchaseUtility.getInstance().openPurchaseScreen(activity, bundle, new Callback2(9));
                    }
                }
                return;
            }
            case 8: {
                break;
            }
            default: {
                final EffectFragment effectFragment = (EffectFragment)this.value;
                final EditorFragment editor = effectFragment.editor;
                if (editor != null) {
                    // Applies an empty effect name with -1 and then refreshes the adapter. Each
                    // step is skipped when its target is null.
                    editor.applyEffect(-1, "", false);
                }
                final androidx.recyclerview.widget.RecyclerView.Adapter adapter = effectFragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Type 6 sends the picked gradient to the presenter as background 9999 with the current border
     * mode. Type 8 forces gradient type 0 before building the design. Other types ignore the
     * click.
     */
    @Override
    public void onItemClick(final int n, final Object o) {
        switch (this.type) {
            case 6: {
                final EditorFragment mEventListener = ((GradientPickerFragment2)this.value).presenter;
                if (mEventListener != null) {
                    mEventListener.updateBackground(9999, (GradientColor)o, "", BackgroundBorderState.borderMode);
                }
                return;
            }
            case 8: {
                // Objects that aren't a GradientColor are ignored.
                if (o != null && o instanceof GradientColor) {
                    final GradientColor gradientColor = (GradientColor)o;
                    Log.e("Y7", "onItemClick:OBGradientColor: " + gradientColor);
                    gradientColor.setGradientType(0);
                    GradientPickerFragment.createGradientDesign((GradientPickerFragment)this.value, gradientColor);
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onItemClick(final int n, final String f) {
        switch (this.type) {
            case 6:
            case 8: {
                break;
            }
            default: {
                final EffectFragment effectFragment = (EffectFragment)this.value;
                // selectedEffect is always updated. It is copied to appliedEffect and sent to the
                // editor only while the activity is alive and the fragment is added.
                effectFragment.selectedEffect = f;
                if (AppUtils.isContextAlive(effectFragment.baseActivity) && effectFragment.isAdded()) {
                    final String applied = effectFragment.appliedEffect = effectFragment.selectedEffect;
                    final EditorFragment editor = effectFragment.editor;
                    if (editor != null) {
                        editor.applyEffect(-1, applied, false);
                    }
                }
                break;
            }
        }
    }

    /**
     * Closing, sliding or starting the sheet all clear isFeedbackPending on the activity in value.
     */
    @Override
    public void onSheetClosed() {
        final String tag = BgRemoveShareImgActivity.TAG;
        ((BgRemoveShareImgActivity)this.value).isFeedbackPending = false;
    }

    @Override
    public void onSheetSlide(final float n) {
        final String tag = BgRemoveShareImgActivity.TAG;
        ((BgRemoveShareImgActivity)this.value).isFeedbackPending = false;
    }

    // adds the most significant length bits of code to the tree, marking the last node as a leaf
    public void insertCode(final int length, final int code, final int leafValue) throws IOException {
        CodeNode node = (CodeNode)this.value;
        // Bits are read from bit length-1 down to bit 0. Example: length 3 and code 5 (binary 101)
        // walk one, zero, one, and the third node, if newly made, becomes a leaf holding
        // leafValue.
        for (int i = 0; i < length; ++i) {
            final int last = length - 1;
            final boolean one = (code >> last - i & 0x1) == 0x1;
            CodeNode next;
            if (one) {
                next = node.one;
            }
            else {
                next = node.zero;
            }
            // Missing nodes are created along the path, and each one gets zeroCode when the whole
            // code is 0.
            if (next == null) {
                next = new CodeNode();
                if (i == last) {
                    next.value = leafValue;
                    next.leaf = true;
                }
                if (code == 0) {
                    next.zeroCode = true;
                }
                if (!one) {
                    node.zero = next;
                }
                else {
                    node.one = next;
                }
            }
            else if (next.leaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = next;
        }
    }

    @Override
    public void onSheetStarted() {
        final String tag = BgRemoveShareImgActivity.TAG;
        ((BgRemoveShareImgActivity)this.value).isFeedbackPending = false;
    }

    // adds a 12-bit code to the tree, ending in the given node
    public void insertNode(final int code, final CodeNode leafNode) throws IOException {
        CodeNode node = (CodeNode)this.value;
        // Example: code 0x801 walks one, then ten zeros, then one. Only the twelfth step can
        // install leafNode itself, and its leaf flag is not set here.
        for (int i = 0; i < 12; ++i) {
            final boolean one = (code >> 11 - i & 0x1) == 0x1;
            CodeNode next;
            if (one) {
                next = node.one;
            }
            else {
                next = node.zero;
            }
            if (next == null) {
                if (i == 11) {
                    next = leafNode;
                }
                else {
                    next = new CodeNode();
                }
                if (code == 0) {
                    next.zeroCode = true;
                }
                if (!one) {
                    node.zero = next;
                }
                else {
                    node.one = next;
                }
            }
            else if (next.leaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = next;
        }
    }

    /**
     * Type 13 reloads categories. Types 25 and 26 rerun a search after checking that their host
     * activity is non-null, and a null activity throws NullPointerException. Every other type
     * reloads the LearnDesignFragment in value.
     */
    @Override
    public void onRefresh() {
        switch (this.type) {
            case 13: {
                ((CategoryFragment)this.value).reloadCategories();
                return;
            }
            case 25: {
                final HomeSearchFragment homeSearchFragment = (HomeSearchFragment)this.value;
                Intrinsics.checkNotNull(homeSearchFragment.activity);
                homeSearchFragment.reloadSearchResults();
                return;
            }
            case 26: {
                final SearchTagFragment searchTagFragment = (SearchTagFragment)this.value;
                Intrinsics.checkNotNull(SearchTagFragment.getHostActivity(searchTagFragment));
                searchTagFragment.applySearchTag();
                return;
            }
            default: {
                ((LearnDesignFragment)this.value).reload();
                return;
            }
        }
    }

    /**
     * Emails the feedback text with the subject FeedBack (app name) and then clears the pending
     * flag. If sending throws, the flag stays set.
     */
    @Override
    public void onFeedbackSubmitted(final String s) {
        final String tag = BgRemoveShareImgActivity.TAG;
        final BgRemoveShareImgActivity bgRemoveShareImgActivity = (BgRemoveShareImgActivity)this.value;
        AppUtils.sendEmailWithAppInfo(bgRemoveShareImgActivity, "FeedBack (" + bgRemoveShareImgActivity.getString(R.string.app_name) + ")", s);
        bgRemoveShareImgActivity.isFeedbackPending = false;
    }

    /**
     * Only type 12 prints its map: each entry as a quoted tag, a space and the value with at most
     * two decimals, joined by commas without spaces. Example: {abcd=1.234} prints 'abcd' 1.23.
     * Entry order follows HashMap iteration.
     */
    @Override
    public String toString() {
        if (this.type != 12) {
            return super.toString();
        }
        final StringBuilder sb = new StringBuilder();
        for (final Map.Entry<String, Float> entry : ((HashMap<String, Float>)this.value).entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append('\'');
            sb.append((String)entry.getKey());
            sb.append("' ");
            sb.append(new DecimalFormat("#.##").format(entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * Goes through getRequestQueue, so a queue exists even if value was still null.
     */
    public void addRequest(final Request request) {
        this.getRequestQueue().add(request);
    }

    /**
     * Creates the Volley queue on first use from the application context, so appContext must
     * already be set, as getInstance does before calling this.
     */
    public RequestQueue getRequestQueue() {
        if ((RequestQueue)this.value == null) {
            this.value = Volley.newRequestQueue(RequestQueueHolder.appContext.getApplicationContext());
        }
        return (RequestQueue)this.value;
    }

    /**
     * Nothing happens when the color array is null or empty. Otherwise the gradient is rebuilt
     * with hex color strings, sent to the editor as background 9999 with the current intensity
     * level, and selected in the gradient adapter, each step only when its target is present.
     */
    @Override
    public void onApplyGradient(final GradientInfo gradientInfo, final int gradientAsPremium) {
        final GradientColor gradientColor = new GradientColor();
        if (gradientInfo.getColorArray() != null && gradientInfo.getColorArray().length > 0) {
            gradientColor.setAngle((float)gradientInfo.getAngle());
            gradientColor.setGradientRadius(gradientInfo.getGradientRadius());
            gradientColor.setGradientType(gradientInfo.getGradientType());
            gradientColor.setColorList(AppUtils.toHexColorStrings(gradientInfo.getColorArray()));
            gradientColor.setIsFree(gradientAsPremium);
            final PatternFragment patternFragment = (PatternFragment)this.value;
            final EditorFragment mEventListener = patternFragment.editor;
            if (mEventListener != null) {
                mEventListener.updateBackground(9999, gradientColor, null, BackgroundBorderState.intensityLevel);
            }
            final MultiViewAdapter multiViewAdapter = patternFragment.gradientAdapter;
            if (multiViewAdapter != null) {
                multiViewAdapter.setSelected(gradientColor);
                patternFragment.gradientAdapter.notifyDataSetChanged();
            }
        }
    }
}
