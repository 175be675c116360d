/*
 * Launches a caller-built Intent unchanged and returns the raw result code and data Intent
 * together as an ActivityResult.
 */
package activity.result.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ActivityResultContract {
    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // No check is made on resultCode or intent, so a null data Intent passes straight into the
        // ActivityResult.
        return new ActivityResult(resultCode, intent);
    }
}
