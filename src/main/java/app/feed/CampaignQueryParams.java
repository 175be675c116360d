/*
 * A four-slot holder whose fields, first to fourth, hold different types depending on which
 * constructor built the object. Each method assumes one of those layouts and casts the slots
 * without checks, so a method must only be called on an object built by the matching constructor.
 * buildMemoryRegion and buildSurfaceInfo check that the required slots are set and throw with a
 * list of the missing ones. toBundle turns four color slots into custom-tab extras. Other layouts
 * back animation entries, a lazily created class lookup, database adapters, and a channel whose
 * sends start a sync job in the given scope.
 */
package app.feed;

import analytics.AnalyticsAction;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.appcompat.widget.AnimationEndListener;

import animation.AnimationEntry;

import app.async.LayoutHelpers;
import app.bridge.BridgeState;
import app.bridge.EntityInsertAdapter;
import app.bridge.WorkSpecUpdateAdapter;
import app.bridge.WorkTagDeleteAdapter;
import app.common.ChannelFactory;
import app.compose.effects.UiCallbackHandler;
import app.compose.effects.ViewModelEffect;

import channels.ChannelSender;
import channels.ClosedResult;
import channels.FailedResult;

import checks.Intrinsics;

import coroutines.CoroutineScope;
import coroutines.Job;
import coroutines.PersistentState;

import crash.CrashMemoryRegion;

import database.AppDatabase;

import descriptors.ClassDescriptor;
import descriptors.ClassLookupFunction;
import descriptors.ClassRequest;
import descriptors.ModuleDescriptor;

import heartbeat.JobKey;

import launcher.CoroutineLauncher;

import names.ClassId;

import storage.FactoryProvider;
import storage.MemoizedLookup;
import storage.StorageFactory;
import storage.StorageManager;

import sync.SyncHelper;
import sync.SyncJob;
import sync.UpdateScope;

import ui.ToolbarBindingBase;
import ui.UIState2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.ClosedSendChannelException;

public final class CampaignQueryParams {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   /**
    * Kind 6 prepares animation state: a list of entries in first and one shared end listener in
    * fourth, both used by addState. Kind 5 puts an empty list in second and an empty string in
    * fourth. Any other kind leaves all four slots null.
    */
   public CampaignQueryParams(int kind) {
      if (kind != 5) {
         if (kind != 6) {
            return;
         }
         this.first = new ArrayList<>();
         this.second = null;
         this.third = null;
         this.fourth = new AnimationEndListener(6, this);
         return;
      }
      this.first = null;
      this.second = new ArrayList<>();
      this.third = null;
      this.fourth = "";
   }

   /**
    * Builds the channel layout: first holds the scope, second the sync helper, third a channel
    * created with Integer.MAX_VALUE as its first argument, and fourth a counter read by
    * sendAndLaunch. When the scope's context holds a Job, a ViewModelEffect carrying ALARM_CLICKED
    * is registered to run when that job completes. A scope with no Job registers nothing.
    */
   public CampaignQueryParams(CoroutineScope scope, UiCallbackHandler callbackHandler, SyncHelper syncHelper) {
      AnalyticsAction action = AnalyticsAction.ALARM_CLICKED;
      this.first = scope;
      this.second = syncHelper;
      this.third = ChannelFactory.create(Integer.MAX_VALUE, null, 6);
      this.fourth = new AtomicInteger(0);
      Job job = (Job)((CoroutineScope)this.first).getCoroutineContext().get(JobKey.INSTANCE);
      if (job != null) {
         ViewModelEffect effect = new ViewModelEffect(10, callbackHandler, this, action);
         ((PersistentState)job).invokeOnCompletion(effect);
      }

   }

   /**
    * Both lookups are created lazily through the storage manager. The one in fourth, built from
    * ClassLookupFunction variant 0, is the function that createClassDescriptor invokes.
    */
   public CampaignQueryParams(StorageManager storageManager, ModuleDescriptor module) {
      Intrinsics.checkNotNullParameter("storageManager", storageManager);
      Intrinsics.checkNotNullParameter("module", module);
      this.first = storageManager;
      this.second = module;
      ClassLookupFunction classLookup = new ClassLookupFunction(1, this);
      this.third = ((StorageFactory)storageManager).createLazy(classLookup);
      ClassLookupFunction descriptorLookup = new ClassLookupFunction(0, this);
      this.fourth = ((StorageFactory)(StorageManager)this.first).createLazy(descriptorLookup);
   }

   /**
    * Each adapter receives this object and the same database, so insert, update and delete work
    * all go through that one database.
    */
   public CampaignQueryParams(AppDatabase database) {
      this.first = database;
      this.second = new EntityInsertAdapter(this, database, 7);
      this.third = new WorkSpecUpdateAdapter(this, database, 1);
      this.fourth = new WorkTagDeleteAdapter(this, database, 1);
   }

   /**
    * Copies the four list references from the bridge state. The lists themselves are shared, not
    * copied.
    */
   public CampaignQueryParams(BridgeState state) {
      this.first = (List)state.first;
      this.second = (List)state.second;
      this.third = (List)state.third;
      this.fourth = (List)state.fourth;
   }

   /**
    * Any of the colors may be null; toBundle skips null slots.
    */
   public CampaignQueryParams(Integer toolbarColor, Integer secondaryToolbarColor, Integer navigationBarColor, Integer navigationBarDividerColor) {
      this.first = toolbarColor;
      this.second = secondaryToolbarColor;
      this.third = navigationBarColor;
      this.fourth = navigationBarDividerColor;
   }

   /**
    * Needs the kind 6 layout. The shared listener in fourth is attached to the animator, and the
    * entry is appended to the list in first, so entries keep their insertion order.
    */
   public final void addState(int[] states, ValueAnimator animator) {
      AnimationEntry entry = new AnimationEntry(states, animator);
      animator.addListener((Animator.AnimatorListener)this.fourth);
      ((ArrayList)this.first).add(entry);
   }

   /**
    * first, second and third are required, and fourth is optional. Each null required slot adds
    * its name to the error message. For example, with only first null, missing becomes "
    * baseAddress" and the exception reads "Missing required properties: baseAddress".
    */
   public final CrashMemoryRegion buildMemoryRegion() {
      Object value = this.first;
      String missing = "";
      if (value == null) {
         missing = " baseAddress";
      }

      value = this.second;
      if (value == null) {
         missing = missing.concat(" size");
      }

      value = this.third;
      if (value == null) {
         missing = LayoutHelpers.concat(missing, " name");
      }

      if (missing.isEmpty()) {
         Long baseAddress = (Long)this.first;
         Long size = (Long)this.second;
         String name = (String)this.third;
         String extra = (String)this.fourth;
         return new CrashMemoryRegion(baseAddress, size, name, extra);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
   }

   /**
    * first, second and fourth are required, while third (the name) may stay null. With only second
    * missing, the message is "Missing required properties: sharedSurfaces".
    */
   public final ToolbarBindingBase buildSurfaceInfo() {
      Object value = this.first;
      String missing = "";
      if (value == null) {
         missing = " surface";
      }

      value = this.second;
      if (value == null) {
         missing = missing.concat(" sharedSurfaces");
      }

      value = this.fourth;
      if (value == null) {
         missing = LayoutHelpers.concat(missing, " surfaceGroupId");
      }

      if (missing.isEmpty()) {
         UIState2 surface = (UIState2)this.first;
         List sharedSurfaces = (List)this.second;
         String name = (String)this.third;
         Integer surfaceGroupId = (Integer)this.fourth;
         return new ToolbarBindingBase(surface, sharedSurfaces, name, surfaceGroupId);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
   }

   /**
    * Needs the storage-manager layout. The lookup stored in fourth is invoked with a request built
    * from the class id and the type arguments.
    */
   public final ClassDescriptor createClassDescriptor(ClassId classId, List typeArguments) {
      Intrinsics.checkNotNullParameter("classId", classId);
      FactoryProvider provider = (FactoryProvider)this.fourth;
      ClassRequest request = new ClassRequest(classId, typeArguments);
      return (ClassDescriptor)((MemoizedLookup)provider).invoke(request);
   }

   /**
    * Needs the channel layout. If the send reports the channel closed, its cause is rethrown, or a
    * ClosedSendChannelException when there is no cause. A failed send throws
    * IllegalStateException. A successful send increments the counter in fourth and launches a
    * SyncJob only when the value before the increment was 0. Sends made while the counter is above
    * 0 launch nothing.
    */
   public final void sendAndLaunch(UpdateScope update) {
      ChannelSender sender = (ChannelSender)this.third;
      Object result = sender.send(update);
      if (result instanceof ClosedResult) {
         ClosedResult closed = result instanceof ClosedResult ? (ClosedResult)result : null;
         Throwable cause;
         if (closed == null) {
            cause = null;
         } else {
            cause = closed.cause;
         }

         Throwable error = cause;
         if (cause == null) {
            error = new ClosedSendChannelException("Channel was closed normally");
         }

         // rethrow lets the original throwable, checked or not, propagate unchanged. The throw
         // keyword is only there to satisfy the compiler, since rethrow never returns.
         throw rethrow(error);
      } else {
         if (!(result instanceof FailedResult)) {
            int running = ((AtomicInteger)this.fourth).getAndIncrement();
            if (running == 0) {
               CoroutineLauncher.launch((CoroutineScope)this.first, null, null, new SyncJob(this, null), 3);
            }

         } else {
            throw new IllegalStateException("Check failed.");
         }
      }
   }

   /**
    * Each color slot that holds a value is put under its custom-tab extra key. A null slot leaves
    * its key out, so the bundle carries only the colors that were set.
    */
   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      Object value = this.first;
      if ((Integer)value != null) {
         bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", (Integer)value);
      }

      value = this.second;
      if ((Integer)value != null) {
         bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", (Integer)value);
      }

      value = this.third;
      if ((Integer)value != null) {
         bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", (Integer)value);
      }

      value = this.fourth;
      if ((Integer)value != null) {
         bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", (Integer)value);
      }

      return bundle;
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no ClassCastException occurs and the throwable
      // leaves exactly as it came in.
      throw (T)thrown;
   }
}
