package activity.result.contracts;

import android.content.Intent;

import androidx.activity.l_2;
import androidx.recyclerview.widget.r0_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(l_2 context, Object input);

    public abstract Object parseResult(Intent intent, int resultCode);

    /**
     * By default returns null, meaning no immediate result. Subclasses override this when they can
     * answer without creating an intent.
     */
    public r0_2 getSynchronousResult(l_2 context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
