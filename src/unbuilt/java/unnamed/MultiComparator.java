/*
 * A comparator whose kind picks the ordering. Kinds 0 to 4, 6, 9 and 10 delegate to static helpers
 * of ExoPlayer and Firebase Crashlytics classes. Kind 5 orders byte arrays, and kinds 7 and 8
 * order DrawingPathData by id. Any other kind compares Doubles. Both arguments must be of the type
 * the kind casts to, or a ClassCastException is thrown.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int length;
        switch (this.kind) {
            case 0:
                return BaseTrackSelection.a((Format) obj, (Format) obj2);
            case 1:
                return CrashlyticsReportPersistence.d((File) obj, (File) obj2);
            case 2:
                return CrashlyticsReportPersistence.c((File) obj, (File) obj2);
            case 3:
                return DefaultTrackSelector.d((Integer) obj, (Integer) obj2);
            case 4:
                return DefaultTrackSelector.c((Integer) obj, (Integer) obj2);
            case 5:
                // Arrays of equal length compare at their first differing byte, returning the
                // signed difference: {1, 5} against {1, 3} gives 2. Bytes are signed, so 0x80
                // sorts before 0x01. Equal arrays give 0.
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                int length2 = bArr.length;
                if (length2 == bArr2.length) {
                    for (int i = 0; i < bArr.length; i++) {
                        byte b = bArr[i];
                        byte b2 = bArr2[i];
                        if (b != b2) {
                            return b - b2;
                        }
                    }
                    return 0;
                }
                // Arrays of different lengths order by length alone, whatever they hold: a 3-byte
                // array against a 5-byte one gives -2.
                length = length2 - bArr2.length;
                break;
            case 6:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) obj, (CacheSpan) obj2);
            case 7:
                // Ascending by id, using the compareTo of get_id's type. A null id throws
                // NullPointerException.
                DrawingPathData drawingPathData = (DrawingPathData) obj;
                return drawingPathData.get_id().compareTo(((DrawingPathData) obj2).get_id());
            case 8:
                // The same comparison with the arguments swapped, so kind 8 sorts ids in
                // descending order.
                DrawingPathData drawingPathData2 = (DrawingPathData) obj2;
                return drawingPathData2.get_id().compareTo(((DrawingPathData) obj).get_id());
            case 9:
                return SessionReportingCoordinator.c((CrashlyticsReport.CustomAttribute) obj, (CrashlyticsReport.CustomAttribute) obj2);
            case 10:
                return SlowMotionData.Segment.a((SlowMotionData.Segment) obj, (SlowMotionData.Segment) obj2);
            default:
                // Any kind above 10 falls here, so unknown kinds need Double arguments.
                return ((Double) obj).compareTo((Double) obj2);
        }
        return length;
    }
}
