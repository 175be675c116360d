/*
 * Routes ViewModel creation between two factories by class name. Names found in hiltViewModelKeys
 * go to a HiltViewModelFactory built from the activity's components, and every other class goes to
 * the delegate factory. forActivity wires this up from an activity, and both create overloads
 * apply the same routing test.
 */
package app.hilt;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.g1_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.base.ActivityComponent;
import app.bridge.ViewModelComponentBuilder;
import app.common.CharUtils;

import java.util.Set;

/** Uses the delegate factory if the given {@link ViewModel} isn't a Hilt ViewModel. */
public final class ActivityViewModelFactory implements ViewModelProvider.Factory {
  /**
   * Fully qualified class names, compared against Class.getName(). Membership alone decides which
   * factory builds the instance.
   */
  public final Set hiltViewModelKeys;
  public final ViewModelProvider.Factory delegateFactory;
  public final HiltViewModelFactory hiltFactory;

  public ActivityViewModelFactory(
      Set hiltViewModelKeys, ViewModelProvider.Factory delegateFactory, si.a_2 componentBuilder) {
    this.hiltViewModelKeys = hiltViewModelKeys;
    this.delegateFactory = delegateFactory;
    this.hiltFactory = new HiltViewModelFactory(componentBuilder);
  }

  public static ActivityViewModelFactory forActivity(Activity activity, g1_2 owner) {
    ActivityEntryPoint entryPoint = (ActivityEntryPoint) CharUtils.getEntryPoint(ActivityEntryPoint.class, activity);
    ActivityComponent ActivityEntryPointImpl = ((ActivityComponent)entryPoint);
    // The owner is used as the delegate factory. The builder carries the singleton and
    // activity-retained components into every Hilt-created ViewModel.
    return new ActivityViewModelFactory(ActivityEntryPointImpl.viewModelKeys(), owner,new ViewModelComponentBuilder(ActivityEntryPointImpl.singletonComponent,ActivityEntryPointImpl.activityRetainedComponent));
  }

  @Override
  public final ViewModel create(Class modelClass) {
    if (hiltViewModelKeys.contains(modelClass.getName())) {
      return hiltFactory.create(modelClass);
    }
    return delegateFactory.create(modelClass);
  }

  /**
   * Passes the extras through unchanged, so whichever factory is chosen can build state from them.
   */
  @Override
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    if (hiltViewModelKeys.contains(modelClass.getName())) {
      return hiltFactory.create(modelClass, extras);
    }
    return delegateFactory.create(modelClass, extras);
  }
}
