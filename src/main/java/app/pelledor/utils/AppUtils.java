/*
 * Static helpers for a finance app's widgets, billing calls, list scrolling, storage and date
 * ranges. The widget helpers launch coroutine work on PatchSink.DEFAULT and return at once. The
 * three billing wrappers share one pattern: run guard checks, complete a deferred with an error or
 * hand it to an async client task, then suspend on the matching buffer until a result arrives. The
 * scrollbar methods turn visible child positions and pixel bounds into RecyclerView-style extent,
 * offset and range values. The rest covers segment-list traversal, Room cursor lookups, read-only
 * collection copies, and turning a RangeOption into epoch-millisecond bounds and a localized
 * label.
 */
package app.pelledor.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.j_2;
import androidx.work.impl.WorkDatabase;

import app.pelledor.widget.AppWidget;

import billing.BillingConnection;
import billing.BillingErrors;
import billing.BillingOutcome;
import billing.ClientTask;
import billing.PurchaseRequest;
import billing.ResultDeferred;

import collections.CollectionHelpers;
import collections.SequenceHelpers;
import collections.SharedEmptyList;
import collections.SharedEmptyMap;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import continuations.Resumable;

import coroutines.BufferPacket;
import coroutines.PatchSink;

import events.Listener;

import frames.SuspendFrame;

import functions.PairFunction;

import app.util.AppHelpersKt;

import holders.ValueHolder;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.pelledor.core.DispatchLambda;

import app.model.RangeOption;

import androidx.navigation.NavController;

import pools.BufferPool;

import pro.pelledor.R;

import products.ProductRequest;

import app.pelledor.billing.IteratingContinuation;

import androidx.work.impl.model.Preference;

import recycler.LayoutController;
import recycler.OrientationMetrics;
import recycler.ViewState;

import app.pelledor.widget.WidgetRefresher;
import app.pelledor.widget.WidgetUpdater;

import runtime.Checks;
import runtime.CoroutineLauncher;

import scopes.ParcelReader;

import segments.ListSegment;
import segments.SegmentNode;

import sequences.BackgroundTask;
import sequences.FilterIterable;
import sequences.FilterIterator;
import sequences.FilterSequence;

import sizes.Sized;

import state.SavedStateOwner;

import sync.Sync;


/**
 * Declared abstract and holds only static members, so callers use it without an instance.
 */
public abstract class AppUtils {

    /**
     * Compared by identity in findSegment: when a segment's next link holds this object, traversal
     * stops and returns it instead of a segment.
     */
    public static final PurchaseRequest closedState = new PurchaseRequest("CLOSED", 6);
    public static final Sync mutex = new Sync();
    public static final Sync monitor = new Sync();
    public static final Sync gate = new Sync();
    public static final Sync guard = new Sync();
    public static final Sync latch = new Sync();
    public static final BufferPool dispatcher = new BufferPool(1);
    
    
    /**
     * Only schedules the update and returns before it runs. The coroutine receives the
     * preferences, widget id, context and manager. Unlike the other arguments, the preferences are
     * not null-checked here.
     */
    public static final void updateAppWidgets(Context context, SharedPreferences data, AppWidgetManager appWidgetManager, int widgetId) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        PatchSink dispatcher = PatchSink.DEFAULT;
        CoroutineLauncher.launch(ParcelReader.createScope(dispatcher), null, 0, new WidgetUpdater(data, widgetId, context, appWidgetManager, null), 3);
    }
    
    /**
     * Fire-and-forget, like updateAppWidgets. The WidgetRefresher coroutine does the work later,
     * so any error surfaces inside that coroutine rather than here.
     */
    public static final void refreshWidget(Context context, SharedPreferences prefs) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(prefs, "prefs");
        PatchSink dispatcher = PatchSink.DEFAULT;
        CoroutineLauncher.launch(ParcelReader.createScope(dispatcher), null, 0, new WidgetRefresher(context, prefs, null), 3);
    }
    
    /** The currency row as the amount formatter takes it; null when there is none. */
    public static app.model.Account2 account(app.model.Currency currency) {
        return currency == null ? null : new app.model.Account2(currency.currencyId, currency.type, currency.name, currency.secondaryName,
                currency.symbol, currency.symbolAfter, currency.space, currency.format, currency.precision, currency.rounding);
    }

    /** refreshWidget with its arguments the other way round, as the transaction tasks pass them. */
    public static final void refreshWidget(SharedPreferences prefs, Context context) {
        refreshWidget(context, prefs);
    }

    public static Object valueOrNull(ValueHolder holder) {
        return holder == null ? null : holder.getValue();
    }
    
    // Stores the next value (wrapping to 0 after Integer.MAX_VALUE) and returns the current one.
    public static final int incrementSequence(WorkDatabase db, String name) {
        Long currentValue = db.preferenceDao().getLongValue(name);
        int i;
        // A missing preference counts as 0, so the first call stores 1 and returns 0.
        if (currentValue != null) i = (int) currentValue.longValue();
        else {
            i = 0;
        }

        int next;
        if (i != Integer.MAX_VALUE) {
            next = i + 1;
        } else {
             next = 0;
        }
        db.preferenceDao().insertPreference(new Preference(name, (long) next));
        return i;
    }
    
    /**
     * Suspends until the consume result arrives. Each failed guard logs an event and completes the
     * deferred before the await, so the caller gets that error without any service call. The
     * guards run in order: client ready, non-empty purchase token, feature flag set.
     */
    public static final Object consumePurchase(BillingConnection bbc, PurchaseRequest param, SuspendFrame cc) {
        // The buffer is what the caller awaits; allowFailure is the completion side passed to the
        // task and the timeout callback.
        BufferPacket free = AppHelpersKt.createEmptyBuffer();
        ResultDeferred allowFailure = new ResultDeferred(free);
        if (!bbc.isReady()) {
            bbc.eventLogger.log(Checks.buildEvent(2, 3, BillingErrors.SERVICE_DISCONNECTED));
            allowFailure.complete(BillingErrors.SERVICE_DISCONNECTED);
        }
        else if (TextUtils.isEmpty(param.value)) {
            zzb.zzj("BillingClient", "Please provide a valid purchase token.");
            bbc.eventLogger.log(Checks.buildEvent(26, 3, BillingErrors.INVALID_PURCHASE_TOKEN));
            allowFailure.complete(BillingErrors.INVALID_PURCHASE_TOKEN);
        }
        else if (!bbc.featureSupported) {
            bbc.eventLogger.log(Checks.buildEvent(27, 3, BillingErrors.INVALID_STATE));
            allowFailure.complete(BillingErrors.INVALID_STATE);
        }
        else {
            // The client task and the j_2 callback both receive the same deferred. A 30000 ms
            // timeout is passed along with the timeout handler.
            ClientTask clientTask = new ClientTask(bbc, param, allowFailure, 2);
            // A null return means the task could not be scheduled. The connection's current error
            // result is then logged and delivered immediately, so the await below still completes.
            if (bbc.executeAsync(clientTask, 30000L, new j_2(bbc, allowFailure, 13), bbc.getTimeoutHandler()) == null) {
                BillingOutcome errorResult = bbc.getErrorResult();
                bbc.eventLogger.log(Checks.buildEvent(25, 3, errorResult));
                allowFailure.complete(errorResult);
            }
        }
        // Every branch above either completes the deferred or hands it to the scheduled task, so
        // this await has a producer on each path.
        return free.await(cc);
    }
    
    /**
     * Compares k bytes starting at a[i] and b[j]. There is no range check, so indexes past either
     * array throw ArrayIndexOutOfBoundsException. A k of 0 or less returns true without reading
     * anything.
     */
    public static final boolean regionMatches(byte[] a, int i, byte[] b, int j, int k) {
        Checks.checkNotNullParameter(a, "a");
        Checks.checkNotNullParameter(b, "b");
        int l = 0;
        while (l < k) {
            if (a[i + l] != b[j + l]) {
                return false;
            }
            ++l;
        }
        return true;
    }
    
    /**
     * Zero passes; only negative values throw, with a message such as "count cannot be negative
     * but was: -2".
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(new StringBuilder(name.length() + 40).append(name).append(" cannot be negative but was: ").append(value).toString());
        }
        
    }
    
    public static final void checkBounds(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either one is negative, because the sign bit
        // survives the OR. Writing the test as size - offset < byteCount avoids the overflow that
        // offset + byteCount could cause. Example: size 10, offset 8, byteCount 3 gives 2 < 3, so
        // it throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            String message = "size=" + size + " offset=" + offset + " byteCount=" + byteCount;
            throw new ArrayIndexOutOfBoundsException(message);
        }
    }
    
    /**
     * Scrollbar extent. When the flag is clear, the result is the count of items between the two
     * reference children. Positions 3 and 7 give 7 - 3 + 1 = 5.
     */
    public static int calcItemCount(ViewState state, OrientationMetrics orientationHelper, View firstReferenceChild, View secondReferenceChild, LayoutController layoutManager, boolean isRTL) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || firstReferenceChild == null || secondReferenceChild == null) {
            return 0;
        }
        
        if (!isRTL) {
            return Math.abs(LayoutController.getPosition(firstReferenceChild) - LayoutController.getPosition(secondReferenceChild)) + 1;
        }
        
        // When the flag is set, the extent is measured in pixels: the span from the first child's
        // decorated start to the second child's decorated end, capped at the layout's total space.
        final int totalSpaceInOther = orientationHelper.getDecoratedEnd(secondReferenceChild) - orientationHelper.getDecoratedStart(firstReferenceChild);
        return Math.min(orientationHelper.getTotalSpace(), totalSpaceInOther);
    }
    
    /**
     * Scrollbar offset, based on how many items lie before the visible pair. The two positions are
     * ordered with min/max, so the argument order of the views does not matter.
     */
    public static int getScrollOffset(ViewState state, OrientationMetrics orientationHelper, View prevView, View firstVisible, LayoutController layoutManager, boolean isRTL, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || prevView == null || firstVisible == null) {
            return 0;
        }
        
        int startViewPos = Math.min(LayoutController.getPosition(prevView), LayoutController.getPosition(firstVisible));
        int endViewPos = Math.max(LayoutController.getPosition(prevView), LayoutController.getPosition(firstVisible));
        // With 20 items and visible positions 4 and 7, a normal layout has 4 items before. A
        // reversed layout counts from the end: 20 - 7 - 1 = 12. Both results are clamped at 0.
        int nItemsBefore = reverseLayout ? Math.max(0, state.getItemCount() - endViewPos - 1) : Math.max(0, startViewPos);
        if (!isRTL) {
            return nItemsBefore;
        }
        // Average pixels per visible item. A 300 px span over positions 4 to 7 gives 300 / 4 = 75.
        final float proportion = Math.abs(orientationHelper.getDecoratedEnd(firstVisible) - orientationHelper.getDecoratedStart(prevView)) / (float)(Math.abs(LayoutController.getPosition(prevView) - LayoutController.getPosition(firstVisible)) + 1);
        // Items before times the average size, plus how far the first view is scrolled past the
        // padded start. With 4 items, 75 px each, padding 0 and a view start of -20: 4 * 75 + (0 -
        // (-20)) = 320.
        return Math.round((float)nItemsBefore * proportion + (float)(orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(prevView)));
    }
    
    /**
     * Scrollbar range. When the flag is clear, it is simply the adapter item count, in the same
     * units the offset and extent use.
     */
    public static int getScrollRange(ViewState state, OrientationMetrics orientationHelper, View firstVisible, View lastVisible, LayoutController layoutManager, boolean isRTL) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || firstVisible == null || lastVisible == null) {
            return 0;
        }
        
        if (!isRTL) {
            return state.getItemCount();
        }
        
        int extremeEnd = orientationHelper.getDecoratedEnd(lastVisible);
        int extremeStart = orientationHelper.getDecoratedStart(firstVisible);
        int minPosition = LayoutController.getPosition(firstVisible);
        int maxPosition = LayoutController.getPosition(lastVisible);
        // Scales the average pixel size of the visible items up to the whole list. A 300 px span
        // over 4 items with 20 items total gives 300 / 4 * 20 = 1500. The cast to int truncates.
        return (int)((float)(extremeEnd - extremeStart) / (float)(Math.abs(minPosition - maxPosition) + 1) * (float)state.getItemCount());
    }

    /**
     * Walks the sequence built from the view's tree and returns the first element the filtered
     * sequence yields. Throws IllegalStateException naming the view when nothing is found.
     */
    public static final NavController findNavController(View $this$findNavController) {
        BackgroundTask viewTreeSequence = SequenceHelpers.findViewTreeSequence($this$findNavController, DispatchLambda.UNWRAP_CONTEXT);
        FilterIterator controllers = new FilterIterator(new FilterIterable(new FilterSequence(viewTreeSequence, DispatchLambda.FIND_PARENT_GRAPH, 1)));
        // Only the first match is taken; the sequence is not iterated further.
        NavController controller = (NavController)(!controllers.hasNext() ? null : controllers.next());
        if (controller != null) return controller;
        StringBuilder message = (new StringBuilder("View ")).append($this$findNavController).append(" does not have a NavController set");
        throw (new IllegalStateException(message.toString()));
    }

    /**
     * Follows next links from the given segment until it reaches one whose id is at least the
     * requested id and that is not removed. Missing successors are created on the way with
     * consecutive ids. The caller must check whether the result is closedState before casting it
     * to a segment.
     */
    public static final Object findSegment(ListSegment $this$findSegment, long id, PairFunction createNewSegment) {
        while ($this$findSegment.id < id || $this$findSegment.isRemoved()) {
            Object next = SegmentNode.updater.get($this$findSegment);
            if (next == closedState) return next;

            ListSegment nextSegment = (ListSegment)next;
            if (nextSegment == null) {
                // The factory receives the next id and the current segment, so a new segment
                // always gets current id + 1.
                nextSegment = (ListSegment)createNewSegment.invoke(Long.valueOf($this$findSegment.id + 1L), $this$findSegment);
                boolean linked;
                while (true) {
                    AtomicReferenceFieldUpdater updater = SegmentNode.updater;
                    // Links the new segment only if the next slot is still empty.
                    if (updater.compareAndSet($this$findSegment, null, nextSegment)) {
                        linked = true;
                        break;
                    }

                    // A failed compareAndSet that still reads null loops and tries again. A
                    // non-null value means some other node now occupies the slot, and the segment
                    // created here is dropped.
                    if (updater.get($this$findSegment) != null) {
                        linked = false;
                        break;
                    }
                }
                // Another segment was linked in the meantime: read it on the next pass.
                if (!linked) {
                    continue;
                }

                // A segment that was marked removed while it had no successor is asked to remove
                // itself again now that one is linked.
                if ($this$findSegment.isRemoved()) {
                    $this$findSegment.remove();
                }
            }

            $this$findSegment = nextSegment;
        }

        return $this$findSegment;
    }


    /**
     * Room-style column lookup. If the plain name is not found, it tries the backtick-quoted form,
     * so "amount" also matches a column reported as `amount`.
     */
    public static final int getColumnIndexOrThrow(Cursor c, String name) {
        Checks.checkNotNullParameter(c, "c");
        int index = c.getColumnIndex(name);
        if (index < 0) {
            int quotedIndex = c.getColumnIndex("`" + name + "`");
            if (quotedIndex >= 0) {
                index = quotedIndex;
            }

        }
        // Only a missing column reaches the else branch, and it always throws
        // IllegalArgumentException.
        if (index >= 0) {
            return index;
        }
        else {
            String names;
            // Collecting the column names only serves the error message. If that fails, the log
            // records why and the message says "unknown" instead of hiding the original problem.
            try {
                String[] columnNames = c.getColumnNames();
                Checks.checkNotNullExpressionValue(columnNames, "c.columnNames");
                names = SequenceHelpers.joinToString$default(columnNames, null, null, null, 63);
            } catch (Exception e) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
                names = "unknown";
            }

            throw (new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + names));
        }
    }
    
    /**
     * Builds a broadcast to the widget provider that carries the widget id and a secondary action
     * as extras.
     */
    public static final PendingIntent createNavigatePendingIntent(Context context, String action, int widgetId) {
        Checks.checkNotNullParameter(context, "<this>");
        Intent intent = new Intent(context, AppWidget.class);
        intent.setAction("app.pelledor.WIDGET_NAVIGATE");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appWidgetId", widgetId);
        intent.putExtra("secondary_action", action);
        // Extras do not count when the platform matches intents, but data does. Copying the
        // intent's own URI into its data makes each widget id and action a distinct PendingIntent.
        // Without it, request code 0 with FLAG_UPDATE_CURRENT would let one widget overwrite
        // another's extras.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    
    /**
     * Sums element hash codes and counts null as 0, matching the Set.hashCode contract, so equal
     * sets give equal results whatever their iteration order. The sum wraps on int overflow.
     */
    public static int computeSetHash(Set set) {
        int result = 0;
        for (Object element : set) {
            result += element != null ? element.hashCode() : 0;
        }
        return result;
    }
    
    // Alternates the characters of both strings; the first may be at most one character longer.
    public static String interleave(String first, String second) {
        // Accepts only first.length() - second.length() equal to 0 or 1; a shorter first string
        // throws.
        if (first.length() - second.length() >= 0 && first.length() - second.length() <= 1) {
            StringBuilder builder = new StringBuilder(first.length() + second.length());
            // "abc" and "de" give "adbec"; "ab" and "cd" give "acbd". The length check skips the
            // missing last character of the second string.
            for (int i = 0; i < first.length(); i++) {
                builder.append(first.charAt(i));
                if (second.length() > i)
                    builder.append(second.charAt(i));
            }
            return builder.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }
    
   
    /**
     * Same guard-then-dispatch shape as consumePurchase. Every failure path completes the
     * collector with an error and a fresh empty list, so callers always get a non-null list.
     */
    public static final Object queryProductDetails(BillingConnection bbc, ProductRequest param, Resumable cc) {
        BufferPacket deferred = AppHelpersKt.createEmptyBuffer();
        ProductRequest collector = new ProductRequest(deferred);
        if(!(bbc.isReady())){
            bbc.eventLogger.log(Checks.buildEvent(2, 7, BillingErrors.SERVICE_DISCONNECTED));
            collector.complete(BillingErrors.SERVICE_DISCONNECTED, (new ArrayList()));
        }
        else if(!( bbc.productDetailsSupported)){
            zzb.zzj("BillingClient", "Querying product details is not supported.");
            bbc.eventLogger.log(Checks.buildEvent(20, 7, BillingErrors.PRODUCT_DETAILS_UNSUPPORTED));
            collector.complete(BillingErrors.PRODUCT_DETAILS_UNSUPPORTED, (new ArrayList()));
        }
        else {
            ClientTask clientTask = new ClientTask(bbc, param, collector, 1);
            if(bbc.executeAsync(clientTask, 30000L, new j_2(bbc, collector, 12), bbc.getTimeoutHandler()) == null) {
                BillingOutcome billingerror = bbc.getErrorResult();
                bbc.eventLogger.log(Checks.buildEvent(25, 7, billingerror));
                collector.complete(billingerror, (new ArrayList()));
            }
        }
        // The caller resumes with the buffer's result once the collector is completed, either here
        // or by the scheduled task or callback.
        return deferred.await(cc);
    }
    
    /**
     * Same pattern for purchases. The product type comes from the request's value and is checked
     * for emptiness before any service call. Failures complete with the value from zzu.zzk() as
     * the purchase list.
     */
    public static final Object queryPurchasesAsync(BillingConnection bbc, PurchaseRequest param, IteratingContinuation cc) {
        BufferPacket deferred = AppHelpersKt.createEmptyBuffer();
        ResultDeferred collector = new ResultDeferred(deferred);
        String productType = param.value;
        if(!(bbc.isReady())) {
            bbc.eventLogger.log(Checks.buildEvent(2, 9, BillingErrors.SERVICE_DISCONNECTED));
            collector.completeWith(BillingErrors.SERVICE_DISCONNECTED, (zzu.zzk()));
        }
        else if(TextUtils.isEmpty(productType)) {
            zzb.zzj("BillingClient", "Please provide a valid product type.");
            bbc.eventLogger.log(Checks.buildEvent(50, 9, BillingErrors.INVALID_PRODUCT_TYPE));
            collector.completeWith(BillingErrors.INVALID_PRODUCT_TYPE, (zzu.zzk()));
        }
        else {
            // Only the product type string is passed to the task, not the whole request.
            ClientTask task = new ClientTask(bbc, productType, collector, 0);
            if(bbc.executeAsync(task, 30000L, new j_2(bbc, collector, 14), bbc.getTimeoutHandler()) == null) {
                BillingOutcome billingerror = bbc.getErrorResult();
                bbc.eventLogger.log(Checks.buildEvent(25, 9, billingerror));
                collector.completeWith(billingerror, (zzu.zzk()));
            }
        }
        return deferred.await(cc);
    }
    
    /**
     * Writes straight to standard error with an "SLF4J: " prefix, so output appears even when no
     * logging backend is bound.
     */
    public static final void printSlf4jMessage(String message) {
        String line = "SLF4J: " + message;
        System.err.println(line);
    }
    
    /**
     * The message, a header line and then the throwable's stack trace go to standard error in that
     * order. printStackTrace also writes to System.err, so the three stay together.
     */
    public static final void printError(String message, Throwable error) {
        System.err.println(message);
        System.err.println("Reported exception:");
        error.printStackTrace();
    }

    
     // -1234567890 is the sentinel for "use the receiver's size".
     public static final int resolveIdOrDefault(Sized $this$resolveIdOrDefault, int id) {
         Checks.checkNotNullParameter($this$resolveIdOrDefault, "<this>");
         return id == -1234567890 ? $this$resolveIdOrDefault.size() : id;
     }
     
     /**
      * Stores the owner as a view tag under the saved-state registry owner id. Code that looks up
      * that tag on this view or its ancestors finds it there; passing null clears it.
      */
     public static final void setViewTreeSavedStateOwner(View $this$setViewTreeSavedStateOwner, SavedStateOwner savedStateOwner) {
        Checks.checkNotNullParameter($this$setViewTreeSavedStateOwner, "<this>");
        $this$setViewTreeSavedStateOwner.setTag(R.id.view_tree_saved_state_registry_owner, savedStateOwner);
    }
    
    // MurmurHash3 32-bit key mixing step.
    public static int mixHash(int hash) {
        // The multiplications run in long and are narrowed back to int, which keeps the same low
        // 32 bits as int arithmetic. The result is hash * c1, rotated left by 15 bits, then
        // multiplied by c2.
        return (int) ((Integer.rotateLeft((int) (hash * -862048943L), 15)) * 461845907L);
    }

    /**
     * The result never reflects later changes to the source list. Size 0 gives a shared empty
     * instance, size 1 a singleton, and larger lists a fresh ArrayList copy wrapped read-only.
     */
    public static final List copyToUnmodifiableList(List $this$toUnmodifiableList) {
        switch ($this$toUnmodifiableList.size()) {
            case 0:
                return SharedEmptyList.INSTANCE;
            case 1:
                return Collections.singletonList(CollectionHelpers.firstElement($this$toUnmodifiableList));
            default:
                return Collections.unmodifiableList(new ArrayList<>((Collection)$this$toUnmodifiableList));
        }
    }
    
    /**
     * Same size-based choice as copyToUnmodifiableList. The LinkedHashMap copy keeps the source's
     * iteration order for maps with two or more entries.
     */
    public static final Map copyToUnmodifiableMap(Map $this$toUnmodifiableMap) {
        Map result;
        switch($this$toUnmodifiableMap.size()) {
            case 0:
                result = SharedEmptyMap.INSTANCE;
                break;
            case 1:
                Map.Entry entry = (Map.Entry)CollectionHelpers.firstItem((Iterable)$this$toUnmodifiableMap.entrySet());
                result = Collections.singletonMap(entry.getKey(), entry.getValue());
                break;
            default:
                result = Collections.unmodifiableMap(new LinkedHashMap<>($this$toUnmodifiableMap));
        }
        return result;
    }
    
    
    /**
     * Returns start and end epoch milliseconds for the range. For autoRange 1 to 5 (day, week,
     * month, quarter, year), it shifts today by autoRangeOffset units, snaps to the period start,
     * and ends 1 ms before the next period starts. Any other autoRange returns the stored
     * rangeStart and rangeEnd unchanged.
     */
    public static final kotlin.Pair<Long, Long> computeDateRange(RangeOption $this$computeDateRange, int appWeekStartDay) {
        Checks.checkNotNullParameter($this$computeDateRange, "<this>");
        long startMillis = $this$computeDateRange.rangeStart;
        long endMillis = $this$computeDateRange.rangeEnd;
        // Today at local midnight; every automatic range is anchored to this.
        LocalDateTime baseDate = LocalDate.now().atTime(0, 0, 0, 0);
        LocalDateTime adjusted;
        DayOfWeek startDayOfWeek;
        LocalDateTime offsetApplied;

        switch ($this$computeDateRange.autoRange) {
            case 1:
                offsetApplied = baseDate.plusDays(($this$computeDateRange.autoRangeOffset));
                Checks.checkNotNullExpressionValue(offsetApplied, "offsetApplied");
                startMillis = offsetApplied.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextDay = offsetApplied.plusDays(1);
                // Computing the end from the next midnight, rather than adding 24 hours, keeps 23-
                // and 25-hour daylight-saving days correct in the system zone.
                endMillis = nextDay.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
            case 2:
                adjusted = baseDate.plusWeeks(($this$computeDateRange.autoRangeOffset));
                // The week start must be an ISO day number: 1 (Monday), 6 (Saturday) or 7
                // (Sunday). Any other value throws IllegalArgumentException.
                if (appWeekStartDay == DayOfWeek.MONDAY.getValue()) {
                    startDayOfWeek = DayOfWeek.MONDAY;
                }  else if (appWeekStartDay == DayOfWeek.SATURDAY.getValue()) {
                    startDayOfWeek = DayOfWeek.SATURDAY;
                } else if (appWeekStartDay == DayOfWeek.SUNDAY.getValue()) {
                    startDayOfWeek = DayOfWeek.SUNDAY;
                } else throw (new IllegalArgumentException());

                // Snaps back after the week shift. With today a Wednesday, offset -1 and a Monday
                // start, the range runs from the Monday of the previous week at 00:00 to the
                // following Sunday at 23:59:59.999.
                adjusted = adjusted.with(TemporalAdjusters.previousOrSame(startDayOfWeek));
                Checks.checkNotNullExpressionValue(adjusted, "adjusted");
                startMillis = adjusted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextWeek = adjusted.plusDays(7L);
                endMillis = nextWeek.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
            case 3:
                adjusted = baseDate.plusMonths(($this$computeDateRange.autoRangeOffset));
                // Shifting first and then setting day 1 is safe: plusMonths clamps a day such as
                // the 31st, and the day is replaced anyway.
                adjusted = adjusted.withDayOfMonth(1);
                Checks.checkNotNullExpressionValue(adjusted, "adjusted");
                startMillis = adjusted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextMonth = adjusted.plusMonths(1);
                endMillis = nextMonth.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
            case 4:
                LocalDateTime quarterShifted = baseDate.plusMonths(3L * ($this$computeDateRange.autoRangeOffset));
                // Moves the shifted date to the first day of its calendar quarter. An offset of -1
                // shifts back 3 months first, landing in the previous quarter.
                adjusted = quarterShifted.with(IsoFields.DAY_OF_QUARTER, 1L);
                Checks.checkNotNullExpressionValue(adjusted, "adjusted");
                startMillis = adjusted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextQuarter = adjusted.plusMonths(3L);
                endMillis = nextQuarter.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
            case 5:
                // withDayOfYear(1) gives January 1 of the shifted year; the end is 1 ms before
                // January 1 of the year after.
                adjusted = baseDate.plusYears(($this$computeDateRange.autoRangeOffset)).withDayOfYear(1);
                Checks.checkNotNullExpressionValue(adjusted, "adjusted");
                startMillis = adjusted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                LocalDateTime nextYear = adjusted.plusYears(1L);
                endMillis = nextYear.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1L;
                break;
        }

        return new kotlin.Pair<>(startMillis, endMillis);
    }
    
    /**
     * Picks a localized label from the same autoRange and autoRangeOffset used by
     * computeDateRange. Any autoRange outside 1 to 5 gives the "custom" string.
     */
    public static final String getRelativeDateText(RangeOption $this$getRelativeDateText, Context context) {
        Checks.checkNotNullParameter(context, "context");
        String toText;
        switch ($this$getRelativeDateText.autoRange) {
            case 1:
                int dayOffset = $this$getRelativeDateText.autoRangeOffset;
                // Offsets map the same way for every unit: below -1 uses the "ago" string with the
                // absolute count, -1 "yesterday" or "last", 0 "today" or "this", 1 "tomorrow" or
                // "next", and above 1 the "to come" string with the count. Example: -3 days passes
                // 3 to days_ago.
                if (dayOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.days_ago, Math.abs(dayOffset));
                } else if (dayOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.yesterday);
                } else if (dayOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.tomorrow);
                } else if (dayOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.days_to_come, dayOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.today);
                }
                break;
            case 2:
                int weekOffset = $this$getRelativeDateText.autoRangeOffset;
                if (weekOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.weeks_ago, Math.abs(weekOffset));
                } else if (weekOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.last_week);
                } else if (weekOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.next_week);
                } else if (weekOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.weeks_to_come, weekOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.this_week);
                }
                break;
            case 3:
                int monthOffset = $this$getRelativeDateText.autoRangeOffset;
                if (monthOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.months_ago, Math.abs(monthOffset));
                } else if (monthOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.last_month);
                } else if (monthOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.next_month);
                } else if (monthOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.months_to_come, monthOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.this_month);
                }
                break;
            case 4:
                int quarterOffset = $this$getRelativeDateText.autoRangeOffset;
                if (quarterOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.quarters_ago, Math.abs(quarterOffset));
                } else if (quarterOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.last_quarter);
                } else if (quarterOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.next_quarter);
                } else if (quarterOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.quarters_to_come, quarterOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.this_quarter);
                }
                break;
            case 5:
                int yearOffset = $this$getRelativeDateText.autoRangeOffset;
                if (yearOffset < -1) {
                    toText = context.getString(pro.pelledor.R.string.years_ago, Math.abs(yearOffset));
                } else if (yearOffset == -1) {
                    toText = context.getString(pro.pelledor.R.string.last_year);
                } else if (yearOffset == 1) {
                    toText = context.getString(pro.pelledor.R.string.next_year);
                } else if (yearOffset > 1) {
                    toText = context.getString(pro.pelledor.R.string.years_to_come, yearOffset);
                } else {
                    toText = context.getString(pro.pelledor.R.string.this_year);
                }
                break;
            default:
                toText = context.getString(pro.pelledor.R.string.custom);
        }

        // getString is expected to return non-null; this check throws if a missing resource result
        // ever reaches the caller as null.
        Checks.checkNotNullExpressionValue(toText, "toText");
        return toText;
    }

    public static StateHolder instance;
    public static Listener listener;
    public static boolean initialized;
}
