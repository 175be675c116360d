/*
 * Runs one of several unrelated background jobs as a Callable, chosen by the integer kind set at
 * construction, with arg and payload holding that job's inputs. call() dispatches on kind: kinds
 * 0, 6 and 8 go through runTask, kinds 7 and 9 go through sendOrDeleteCrashReports, and kinds 1 to
 * 5 do loader, database or measurement work inline. Kind 10, or any other value, runs a barcode
 * detector on a page under a tracer. Branches that only run work return null, and the others
 * return a query result, a pending result or the detector's output.
 */
package app.async;

import android.database.Cursor;
import android.os.Binder;
import android.util.Log;

import androidx.core.os.OperationCanceledException;

import app.bridge.StrategyAdapter;
import app.common.MapUtils2;
import app.common.ValueFormatter;
import app.feed.MarketingControllerStore;
import app.util2.NoopTracer;
import app.util2.SharedRegistry;
import app.util2.TraceConfig;
import app.util2.Tracer;
import app.utils.CommonUtils;

import com.syleno.enduser.persistency.database.entities.marketing.MarketingController;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.measurement.internal.zzq;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import crash.ReportTask;
import crash.SessionManager2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import loader.LoaderTask;

import measurement.ConsentState;
import measurement.ConsentType;
import measurement.MeasurementDatabase;
import measurement.MeasurementService;
import measurement.ServiceWrapper;

import persistence.AppDatabase;
import persistence.SqlQuery;

import reports.ReportFiles;
import reports.ReportStore;

import results.VoidResult;

import settings.DataCollectionArbiter;

import tasks.PendingResult;
import tasks.PendingResultImpl;
import tasks.ResultSource;

import ui.core.ReportInput;

import vision.PageEntry;

public final class CallableTask implements Callable {
	// Selects the work done by call(); the meaning of arg and payload depends on it
	public final int kind;
	/**
	 * Input whose type depends on kind: a LoaderTask for 1, a MarketingControllerStore for 2 and
	 * 3, a ServiceWrapper for 4, a MeasurementService for 5, a k3_2 for 7, a SessionManager2 for
	 * 8, a ReportTask for 9 and a PageEntry for the detector branch.
	 */
	public final Object arg;
	public Object payload;

	public CallableTask(Object field, int kind, Object payload) {
		this.kind = kind;
		this.arg  = field;
		this.payload = payload;
	}

	/**
	 * Kind 10 has no case of its own in call(), so it reaches the default branch, which runs the
	 * scanner's detector on this page.
	 */
	public CallableTask(BarcodeScannerImpl barcodeScannerImpl, PageEntry pageEntry) {
		this.kind = 10;
		this.payload = barcodeScannerImpl;
		this.arg = pageEntry;
	}

	/**
	 * Leaves payload null; the kind-1 branch of call() casts it, but nothing in that branch reads
	 * the resulting array.
	 */
	public CallableTask(LoaderTask loaderTask) {
		this.kind = 1;
		this.arg = loaderTask;
	}

	/**
	 * For kind 7 a true payload sends cached reports and a false one deletes them; any other kind
	 * runs ReportTask.execute, which call() reaches with kind 9.
	 */
	public final PendingResult sendOrDeleteCrashReports() {
		switch (kind) {
			case 7: {
				// Send cached crash reports or delete them, depending on the boolean payload
				if ((Boolean) payload) {
					if (Log.isLoggable("FirebaseCrashlytics", 3)) {
						Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
					}
					final boolean dataCollectionOptedIn = (Boolean) payload;
					DataCollectionArbiter dataCollectionArbiter = ((SessionManager2) ((k3_2) arg).X).dataCollection;
					if (dataCollectionOptedIn) {
						((ResultSource) dataCollectionArbiter.dataCollectionTask).setResult(null);
						Executor executor = (Executor) ((SessionManager2) ((k3_2) arg).X).backgroundWorker.executor;
						// The send continues on the background worker's executor only after the
						// y_3 result succeeds, through a StrategyAdapter of mode 21 that wraps
						// this task.
						return ((PendingResultImpl) ((k3_2) arg).y_3).thenOnSuccess(executor, new StrategyAdapter(this, executor, 21));
					}
					dataCollectionArbiter.getClass();
					throw new IllegalStateException("An invalid data collection token was used.");
				}
				// Otherwise discard all cached crash report files
				if (Log.isLoggable("FirebaseCrashlytics", 2)) {
					Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
				}
				// Return values of delete are ignored, so a file that cannot be removed stays in
				// place and the loop moves on.
				for (File file : (List<File>) ReportFiles.asList(((File) ((SessionManager2) ((k3_2) arg).X).fileStore.rootDir).listFiles(SessionManager2.FILE_FILTER))) {
					file.delete();
				}
				ReportFiles crashlyticsReportsDir = ((ReportStore) ((SessionManager2) ((k3_2) arg).X).reportingCoordinator.store).files;
				ReportStore.deleteAll(ReportFiles.asList(((File) crashlyticsReportsDir.reportsDir).listFiles()));
				ReportStore.deleteAll(ReportFiles.asList(((File) crashlyticsReportsDir.priorityDir).listFiles()));
				ReportStore.deleteAll(ReportFiles.asList(((File) crashlyticsReportsDir.nativeDir).listFiles()));
				((SessionManager2) ((k3_2) arg).X).reportActionTask.setResult(null);
				return MapUtils2.completed(null);
			}
			default:
				return ReportTask.execute((ReportTask) arg, (ReportInput) payload);
		}
	}

	/**
	 * Kinds 0 and 6 run the payload Runnable; any other kind, which call() uses for kind 8,
	 * processes the session in arg for the payload string.
	 */
	public final void runTask() {
		switch (kind) {
			case 0: {
				((Runnable) payload).run();
				break;
			}
			case 6: {
				((Runnable) payload).run();
				break;
			}
			default: {
				SessionManager2.processSession((SessionManager2) arg, (String) payload);
				break;
			}
		}
	}

	@Override
	public Object call() throws MlKitException {
		switch (kind) {
			case 0: {
				runTask();
				break;
			}
			case 1: {
				LoaderTask task = (LoaderTask) arg;
				// Marked as invoked before any work starts, so the flag is set even if the load
				// throws.
				task.taskInvoked.set(true);
				try {
					// Priority 10 is Android's background priority, which keeps the load from
					// competing with the UI thread.
					android.os.Process.setThreadPriority(10);
					LoaderTask sameTask = (LoaderTask) arg;
					Object[] params = (Object[]) payload;
					sameTask.getClass();
					Void[] voidParams = (Void[]) params;
					try {
						sameTask.loader.loadInBackground();
					} catch (OperationCanceledException e) {
						// A cancellation exception is swallowed only when the task was already
						// flagged as cancelled, and is rethrown otherwise.
						if (!sameTask.cancelled.get()) {
							throw e;
						}
					}
					Binder.flushPendingCommands();
				} catch (Throwable error) {
					((LoaderTask) arg).cancelled.set(true);
					throw error;
				} finally {
					task.postResult(null);
				}
				break;
			}
			case 2: {
				final MarketingControllerStore outer = (MarketingControllerStore) arg;
				AppDatabase appDatabase = outer.database;
				appDatabase.beginTransaction();
				try {
					outer.helper.insert((MarketingController) payload);
					// Marked successful only after the insert returns, so an insert that throws
					// leaves endTransaction to roll the change back.
					outer.database.setTransactionSuccessful();
					return VoidResult.INSTANCE;
				} finally {
					appDatabase.endTransaction();
				}
			}
			case 3: {
				final MarketingControllerStore outer = (MarketingControllerStore) arg;
				SqlQuery statement = (SqlQuery) payload;
				Cursor cursor = CommonUtils.query(outer.database, statement, false);
				try {
					// Reads the first column of the first row as a flag: a row holding 0 yields
					// false, any non-zero value yields true, and an empty result also yields
					// false. The finally block closes the cursor and releases the query even if
					// reading throws.
					return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
				} finally {
					cursor.close();
					statement.release();
				}
			}
			case 4: {
				ServiceWrapper wrapper = (ServiceWrapper) arg;
				// Requires the worker thread and an initialized database before querying rows for
				// the payload app id.
				wrapper.service.checkOnWorkerThread();
				MeasurementDatabase database = wrapper.service.database;
				MeasurementService.checkInitialized(database);
				return database.queryByAppId((String) payload);
			}
			case 5: {
				String str = null;
				MeasurementService service = (MeasurementService) arg;
				String appId = ((zzq) payload).x;
				ValueFormatter.checkNotEmpty(appId);
				ConsentState consent = service.getConsent(appId);
				ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
				// Both the consent stored for the app and the consent parsed from z0 at level 100
				// must grant analytics storage; if either does not, the method logs this and
				// returns null.
				if (consent.isGranted(analyticsStorage) && ConsentState.parse(100, ((zzq) payload).z0).isGranted(analyticsStorage)) {
					str = service.getAppMetadata((zzq) payload).getAppInstanceId();
				} else {
					service.getLogger().verbose.log("Analytics storage consent denied. Returning null app instance id");
				}
				return str;
			}
			case 6: {
				runTask();
				break;
			}
			case 7: {
				return sendOrDeleteCrashReports();
			}
			case 8: {
				runTask();
				break;
			}
			case 9: {
				return sendOrDeleteCrashReports();
			}
			default: {
				MobileVisionBase mobileVisionBase = (MobileVisionBase) payload;
				PageEntry pageEntry = (PageEntry) arg;
				mobileVisionBase.getClass();
				HashMap map = Tracer.TRACERS;
				SharedRegistry.ensureInitialized();
				int level = TraceConfig.level;
				SharedRegistry.ensureInitialized();
				Tracer tracer;
				if (!Boolean.parseBoolean("")) {
					tracer = NoopTracer.INSTANCE;
				} else {
					HashMap tracers = Tracer.TRACERS;
					if (tracers.get("detectorTaskWithResource#run") == null) {
						tracers.put("detectorTaskWithResource#run", new Tracer("detectorTaskWithResource#run"));
					}
					tracer = (Tracer) tracers.get("detectorTaskWithResource#run");
				}
				tracer.start();
				List results;
				try {
					// Runs the detector held in the vision base's y field on the page and keeps
					// its list of results.
					results = mobileVisionBase.y.z(pageEntry);
				} catch (Throwable error) {
					try {
						// On failure the tracer is still closed; a second error from close is
						// attached to the first as suppressed through reflection, errors from that
						// reflective call are ignored, and the original error is rethrown.
						tracer.close();
					} catch (Throwable closeError) {
						try {
							Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
						} catch (Exception ignored) {
						}
					}
					throw error;
				}
				tracer.close();
				return results;
			}
		}
		return null;
	}
}
