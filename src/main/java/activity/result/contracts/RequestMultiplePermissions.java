/*
 * Asks for several permissions at once and reports each one as granted or not. The input is a
 * String array of permission names. getSynchronousResult can answer right away from the
 * permissions already held; otherwise createIntent packs the names into a request Intent. When
 * that request returns, parseResult pairs the names with their grant codes. Each result is a map
 * from permission name to Boolean.
 */
package activity.result.contracts;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import app.common.MapUtils2;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        // The caller must pass a String array; any other input type fails this cast with
        // ClassCastException.
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");
        boolean anyDenied = true;
        // An empty request still counts as answered, so nothing is launched and the caller
        // receives an empty map.
        if (permissions.length == 0) {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        int length = permissions.length;
        int index = 0;
        // The loop stops at the first permission that checkSelfPermission does not report as
        // granted (0), leaving anyDenied true; it clears the flag only after passing every entry.
        while (true) {
            if (index >= length) {
                anyDenied = false;
                break;
            }
            if (!(ContextCompat.checkSelfPermission(context, permissions[index]) == 0)) {
                break;
            }
            index++;
        }
        // An immediate result exists only when every permission is already granted.
        if (anyDenied) {
            return null;
        }
        // The capacity is floored at 16. The LinkedHashMap keeps the input order, and a repeated
        // name becomes one key: ["CAMERA","CAMERA"] gives {CAMERA=true}.
        int capacity = MapsKt.mapCapacity(permissions.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        int length2 = permissions.length;
        for (int i = 0; i < length2; i++) {
            linkedHashMap.put(permissions[i], Boolean.TRUE);
        }
        return new SynchronousResult(linkedHashMap);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        int[] grantResults = null;
        // Any code but RESULT_OK, or a null intent, gives the fallback value below.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Both extras must be present, or the result falls back to an empty map.
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null && stringArrayExtra != null) {
                grantResults = intArrayExtra;
            }
            if (grantResults == null || stringArrayExtra == null) {
                return MapsKt.emptyMap();
            }
            ArrayList arrayList = new ArrayList(grantResults.length);
            for (int result : grantResults) {
                // A code of 0 means granted, so the grant codes [0, -1] for names ["A","B"] yield
                // {A=true, B=false}.
                arrayList.add(Boolean.valueOf(result == 0));
            }
            // Pairs each requested permission with whether it was granted.
            return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), arrayList));
        }
        return MapsKt.emptyMap();
    }
}
