/*
 * Turns a list of queued capture items into camera capture requests once a TotalCaptureResult
 * arrives, then hands them all to the pipeline's session manager in one submission. Each item gets
 * a builder whose content comes either from a previously stored camera result or from a chosen
 * template number, plus an optional exposure override. Every builder also yields a future, and the
 * returned result completes when all of those futures do.
 */
package transport;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import app.barcode.TaskDispatcher;
import app.bridge.RequestBuilder;
import camera.Camera2Result;
import capture.EventBatchItem;
import com.google.android.gms.internal.measurement.k3_2;
import common.FutureCombiner;
import concurrent.PendingResult;
import config.CaptureSettings;
import futures.AsyncOperation;
import app.util3.MiscUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import util.CaptureRequestBuilder;
import util.CaptureResultEntry;
import util.CaptureResultValue;

public final class CaptureRequestBatch implements AsyncOperation {

    public final CapturePipeline pipeline;

    public final List requests;
    /**
     * Batch kind; only 0 lets the pipeline's capture settings add the CONTROL_AE_MODE override.
     */
    public final int type;

    public CaptureRequestBatch(CapturePipeline capturePipeline, List list, int i) {
        this.pipeline = capturePipeline;
        this.requests = list;
        this.type = i;
    }

    /**
     * Requests are built in list order, so the submitted request list and the combined futures
     * line up with the input items.
     */
    @Override
    public final PendingResult buildCaptureRequests(Object obj) {
        SessionManager2 sessionManager2;
        List list = this.requests;
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        CapturePipeline capturePipeline = this.pipeline;
        capturePipeline.getClass();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // The session manager is read before the exit test, so it is set even when the list is
            // empty; in that case an empty list is still submitted.
            sessionManager2 = capturePipeline.sessionManager;
            if (!hasNext) {
                break;
            }
            EventBatchItem eventBatchItem = (EventBatchItem) it.next();
            CaptureRequestBuilder captureRequestBuilder = new CaptureRequestBuilder(eventBatchItem);
            k3_2 cameraValue = null;
            int templateType = eventBatchItem.type;
            // Only items of type 5 may reuse a stored result, and only while the request state is
            // neither disabled nor suspended. takeResult is called only in that case, and the
            // entry is used only if accept approves it and it holds a Camera2Result.
            if (templateType == 5 && !sessionManager2.requestState.isDisabled() && !sessionManager2.requestState.isSuspended()) {
                CaptureState captureState = sessionManager2.requestState;
                CaptureResultEntry entry = captureState.takeResult();
                if (entry != null && captureState.accept(entry)) {
                    CaptureResultValue resultValue = entry.getValue();
                    if (resultValue instanceof Camera2Result) {
                        cameraValue = ((Camera2Result) resultValue).value;
                    }
                }
            }
            if (cameraValue != null) {
                captureRequestBuilder.camera2Value = cameraValue;
            } else {
                // With no reusable value, a template is picked. Mode 3 while not in the foreground
                // forces 4 for every item. Otherwise a type 5 item becomes template 2, and a type
                // 7 item maps to -1, so the builder keeps its own template.
                if (capturePipeline.mode == 3 && !capturePipeline.isForeground) {
                    templateType = 4;
                } else if (templateType == -1 || templateType == 5) {
                    templateType = 2;
                } else {
                    templateType = -1;
                }
                if (templateType != -1) {
                    captureRequestBuilder.templateType = templateType;
                }
            }
            CaptureSettings settings = capturePipeline.settings;
            // The override is added after the template choice, so it applies on both the
            // stored-value and template paths.
            if (settings.enabled && this.type == 0 && settings.active) {
                RequestBuilder requestBuilder = new RequestBuilder(4);
                requestBuilder.put(CaptureRequest.CONTROL_AE_MODE, 3);
                captureRequestBuilder.addOptions(requestBuilder.toOptions());
            }
            arrayList2.add(MiscUtils.toFuture(new TaskDispatcher(capturePipeline, 0, captureRequestBuilder)));
            arrayList3.add(captureRequestBuilder.build());
        }
        // Submission happens once, after the loop, so no request is sent until every builder has
        // been built.
        sessionManager2.submitRequests(arrayList3);
        return FutureCombiner.combine(arrayList2);
    }
}
