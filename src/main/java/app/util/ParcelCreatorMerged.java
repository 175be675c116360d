/*
 * Rebuilds parcelled objects of 28 library types with one Parcelable.Creator, and the type number
 * fixed at construction chooses the case. createFromParcel and newArray share the numbering 0 to
 * 27, so one instance yields objects and arrays of the same type. Renumbering one switch without
 * the other would hand out arrays that cannot hold the objects. Most cases hand the parcel to the
 * type's own parcel constructor, while cases 2 to 11 read the fields here.
 */
package app.util;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;
import androidx.work.multiprocess.parcelable.ParcelableConstraints;
import androidx.work.multiprocess.parcelable.ParcelableData;
import androidx.work.multiprocess.parcelable.ParcelableForegroundRequestInfo;
import androidx.work.multiprocess.parcelable.ParcelableRemoteWorkRequest;
import androidx.work.multiprocess.parcelable.ParcelableResult;
import androidx.work.multiprocess.parcelable.ParcelableRuntimeExtras;
import androidx.work.multiprocess.parcelable.ParcelableUpdateRequest;
import androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl;
import androidx.work.multiprocess.parcelable.ParcelableWorkInfo;
import androidx.work.multiprocess.parcelable.ParcelableWorkInfos;
import androidx.work.multiprocess.parcelable.ParcelableWorkQuery;
import androidx.work.multiprocess.parcelable.ParcelableWorkRequest;
import androidx.work.multiprocess.parcelable.ParcelableWorkRequests;
import androidx.work.multiprocess.parcelable.ParcelableWorkerParameters;

import com.syleno.enduser.ui.base.adapter.recycler_view.NavigationSafeDiffCallback;
import com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericStateCardFullHeightViewHolder;

import kotlin.jvm.internal.Intrinsics;

/** Parcelable.Creator shared by several parcelable types; {@code type} selects which one is built. */
/**
 * The library creators that R8 merged into ParcelCreator (androidx.activity, data-binding observables, navigation,
 * versionedparcelable, WorkManager multi-process), moved here from ParcelCreator.java. work-multiprocess is not served, so
 * this file stays out of the build (left-out.txt).
 */
public final class ParcelCreatorMerged implements Parcelable.Creator {
    /**
     * Set once by the caller and never changed, so each instance serves one type; for example, an
     * instance built with 8 turns every parcel into an ObservableInt and every array request into
     * ObservableInt[].
     */
    public final int type;

    public ParcelCreatorMerged(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position and leaves it after the object's fields, so
     * whatever follows in the same parcel is read next; a read that takes the wrong number of
     * bytes shifts every later read.
     */
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new ResultReceiver(parcel);
            case 1:
                return new ActivityResult(parcel);
            case 2:
                // The IntentSender is mandatory and a null one is rejected. The Intent that
                // follows may be null. The two ints are then read in the order they were written.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // IntentSender's class loader is passed so that the written class can be resolved
                // while reading.
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(parcelable);
                // Java evaluates the arguments left to right, so the Intent is read before the two
                // ints, and the first int read fills the third constructor parameter; reordering
                // these reads would misread the parcel.
                return new IntentSenderRequest((IntentSender) parcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 3:
                // The flag travels as an int. Only exactly 1 gives true; 0 or any other value
                // gives false.
                boolean value = false;
                if (parcel.readInt() == 1) {
                    value = true;
                }
                return new ObservableBoolean(value);
            case 4:
                // Each typed read must match the width of the value at this position: a byte here,
                // then a double, float, int and long in the cases below.
                return new ObservableByte(parcel.readByte());
            case 5:
                // The char travels as an int and is narrowed back to 16 bits.
                return new ObservableChar((char) parcel.readInt());
            case 6:
                return new ObservableDouble(parcel.readDouble());
            case 7:
                return new ObservableFloat(parcel.readFloat());
            case 8:
                return new ObservableInt(parcel.readInt());
            case 9:
                return new ObservableLong(parcel.readLong());
            case 10:
                // This class's loader resolves the nested Parcelable. A null that was written
                // comes back as null.
                return new ObservableParcelable(parcel.readParcelable(ParcelCreator.class.getClassLoader()));
            case 11:
                // The short travels as an int, and the cast keeps the low 16 bits. For example,
                // 70000 would come back as 4464.
                return new ObservableShort((short) parcel.readInt());
            case 12:
                // Fails at once on a null parcel, naming it inParcel, before the constructor reads
                // from it.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new NavBackStackEntryState(parcel);
            case 13:
                // Cases 13 to 27 leave every read to the type's own parcel constructor, so the
                // field order is set there and not here.
                return new ParcelImpl(parcel);
            case 14:
                return new ParcelableConstraints(parcel);
            case 15:
                return new ParcelableData(parcel);
            case 16:
                return new ParcelableForegroundRequestInfo(parcel);
            case 17:
                return new ParcelableRemoteWorkRequest(parcel);
            case 18:
                return new ParcelableResult(parcel);
            case 19:
                return new ParcelableRuntimeExtras(parcel);
            case 20:
                return new ParcelableUpdateRequest(parcel);
            case 21:
                return new ParcelableWorkContinuationImpl(parcel);
            case 22:
                return new ParcelableWorkInfo(parcel);
            case 23:
                return new ParcelableWorkInfos(parcel);
            case 24:
                return new ParcelableWorkQuery(parcel);
            case 25:
                return new ParcelableWorkRequest(parcel);
            case 26:
                return new ParcelableWorkRequests(parcel);
            case 27:
                return new ParcelableWorkerParameters(parcel);
            // Any number outside 0 to 27 yields null instead of an exception, so a creator built
            // with a wrong number shows up only when the null object is used.
            default:
                return null;
        }
    }

    /**
     * Allocates an array of the type chosen by the same numbering as createFromParcel, with every
     * slot null; a size of 0 gives an empty array, and a negative size throws
     * NegativeArraySizeException.
     */
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ResultReceiver[size];
            case 1:
                return new ActivityResult[size];
            case 2:
                return new IntentSenderRequest[size];
            case 3:
                return new ObservableBoolean[size];
            case 4:
                return new ObservableByte[size];
            case 5:
                return new ObservableChar[size];
            case 6:
                return new ObservableDouble[size];
            case 7:
                return new ObservableFloat[size];
            case 8:
                return new ObservableInt[size];
            case 9:
                return new ObservableLong[size];
            case 10:
                return new ObservableParcelable[size];
            case 11:
                return new ObservableShort[size];
            case 12:
                return new NavBackStackEntryState[size];
            case 13:
                return new ParcelImpl[size];
            case 14:
                return new ParcelableConstraints[size];
            case 15:
                return new ParcelableData[size];
            case 16:
                return new ParcelableForegroundRequestInfo[size];
            case 17:
                return new ParcelableRemoteWorkRequest[size];
            case 18:
                return new ParcelableResult[size];
            case 19:
                return new ParcelableRuntimeExtras[size];
            case 20:
                return new ParcelableUpdateRequest[size];
            case 21:
                return new ParcelableWorkContinuationImpl[size];
            case 22:
                return new ParcelableWorkInfo[size];
            case 23:
                return new ParcelableWorkInfos[size];
            case 24:
                return new ParcelableWorkQuery[size];
            case 25:
                return new ParcelableWorkRequest[size];
            case 26:
                return new ParcelableWorkRequests[size];
            case 27:
                return new ParcelableWorkerParameters[size];
            // As in createFromParcel, a number outside 0 to 27 gives null rather than an array.
            default:
                return null;
        }
    }
}
