/*
 * Runs one deferred action, chosen by kind, on the target and payload stored at construction. The
 * actions are: delivering an activity result, reporting a failed IntentSender launch, filling one
 * slot of a combined future list, answering a permission request from the current grant state,
 * notifying a position listener, dispatching an Intent, posting a foreground notification, or
 * calling into a BottomSheetBehavior. The constructors only store the four fields. run casts
 * target, payload or both to the types its case expects, so an object of the wrong type fails
 * there with ClassCastException.
 */
package app.util;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.g_2;
import androidx.activity.result.f_2;
import androidx.appcompat.app.g1_2;
import androidx.recyclerview.widget.r0_2;
import androidx.work.impl.foreground.SystemForegroundService;

import b0.FutureList;

import app.common.FutureValues;
import app.common.PositionListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g3.PermissionResultCallback;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import ke.CallbackFuture;

import n5.IntentDispatcher;

import v1.ViewModelScopes;

/** Runnable that performs one of several posted actions; {@code kind} selects which. */
public final class DispatchTask implements Runnable {
    /**
     * Meaning depends on kind: request code for kinds 2 and 4, slot in the values list for kind 3,
     * position for kind 5, notification id for kind 7.
     */
    public final int index;
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Argument order is target, index, payload, kind; the other constructors take the same fields
     * in different orders.
     */
    public DispatchTask(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    public final void run() {
        int kind = this.kind;
        int index = this.index;
        Object payload = this.payload;
        Object target = this.target;
        // Only kind 4 uses this, as its loop counter.
        int i = 0;
        switch (kind) {
            case 1:
                // Kind 1 maps index to a String key through registry.b, then looks up an entry for
                // that key in registry.f.
                f_2 registry = (g_2) target;
                r0_2 syncResult = (r0_2) payload;
                Object result = syncResult.a;
                String key = (String) registry.b.get(Integer.valueOf(index));
                if (key != null) {
                    androidx.activity.result.d_2 entry = (androidx.activity.result.d_2) registry.f.get(key);
                    // With no usable entry, the result is parked in registry.g under the key
                    // rather than delivered.
                    if (entry == null || entry.a == null) {
                        registry.h.remove(key);
                        registry.g.put(key, result);
                        return;
                    } else if (registry.e.remove(key)) {
                        entry.a.onActivityResult(result);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                ((g_2) target).a(index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                return;
            case 3:
                FutureList futureList = (FutureList) target;
                Future future = (CallbackFuture) payload;
                AtomicInteger remaining = futureList.remaining;
                ArrayList values = futureList.values;
                boolean isDone = futureList.isDone();
                boolean allMustSucceed = futureList.allMustSucceed;
                // A list that is already done, or has no values list, gets no slot written. The
                // state check passes allMustSucceed as its condition.
                if (isDone || values == null) {
                    ViewModelScopes.checkState("Future was done before all dependencies completed", allMustSucceed);
                } else {
                    try {
                        ViewModelScopes.checkState("Tried to set value from future which is not done", future.isDone());
                        // Stores this future's value at slot index.
                        values.set(index, FutureValues.getValue(future));
                    } catch (CancellationException unused) {
                        if (allMustSucceed) {
                            futureList.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (allMustSucceed) {
                            futureList.resultCompleter.setException(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (allMustSucceed) {
                            futureList.resultCompleter.setException(e);
                        }
                    } catch (Error e) {
                        // An Error is always set on the result, whatever allMustSucceed is.
                        futureList.resultCompleter.setException(e);
                    } finally {
                        // Once the last input has arrived, complete the combined result
                        int left = remaining.decrementAndGet();
                        ViewModelScopes.checkState("Less than 0 remaining futures", left >= 0);
                        // For example, if remaining is 1 before this call, left becomes 0 and the
                        // result completes with a copy of values; if remaining is 2, left is 1 and
                        // the list waits.
                        if (left == 0) {
                            ArrayList current = futureList.values;
                            if (current != null) {
                                futureList.resultCompleter.set(new ArrayList(current));
                            } else {
                                ViewModelScopes.checkState((String) null, futureList.isDone());
                            }
                        }
                    }
                }
                return;
            case 4:
                String[] permissions = (String[]) payload;
                // Kind 4 fills grantResults by checking each permission against this package. An
                // empty array still produces the callback, with empty results.
                int[] grantResults = new int[permissions.length];
                Activity activity = (Activity) target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                while (i < length) {
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    i++;
                }
                ((PermissionResultCallback) activity).onRequestPermissionsResult(index, permissions, grantResults);
                return;
            case 5:
                // Does nothing when the field read from the payload holds no listener.
                PositionListener listener = (PositionListener) ((g1_2) payload).y_3;
                if (listener != null) {
                    listener.onPosition(index);
                    return;
                }
                return;
            case 6:
                ((IntentDispatcher) payload).dispatch((Intent) target, index);
                return;
            case 7:
                ((SystemForegroundService) target).Z.notify(index, (Notification) payload);
                return;
            // Every kind outside 1 to 7, including 0 and negatives, reaches here.
            default:
                ((BottomSheetBehavior) target).F((View) payload, index, false);
                return;
        }
    }

    /**
     * Argument order is payload, target, index, kind.
     */
    public DispatchTask(Object payload, Object target, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.index = index;
    }

    // The last argument is not used.
    public DispatchTask(Object target, Object payload, int index, int kind, int ignored) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }
}
