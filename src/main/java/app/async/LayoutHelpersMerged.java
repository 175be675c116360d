/*
 * Static helpers with no shared state, in three groups. The twelve intrinsic-size queries each
 * wrap a target, or every element of a list, in a DefaultMeasurable tagged Min or Max and Width or
 * Height. They then pack the given width or height into constraints, call measure through a
 * MeasureScopeAdapter that carries the scope's layout direction, and return the measured height or
 * width. The other methods look up the hosting activity's view model factory or store, read values
 * from an OptionBundle, or feed a listener's value into a ValueSink and finish it.
 */
package app.async;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.l_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.mathops.DefaultMeasurable;
import app.mathops.Dimension;
import app.mathops.IntrinsicScope;
import app.mathops.MeasureScopeAdapter;
import app.mathops.MeasureTarget;
import app.mathops.MinMax;
import app.mathops.ModifierDimension;
import app.mathops.ModifierMinMax;
import app.mathops.SessionManager2;
import app.mathops.VehicleRepository;
import app.utils.CommonUtils;

import chain.SinkResult;

import checks.NullChecks;

import config.OptionBundle;

import configkeys.NameOptions;
import configkeys.UnsupportedOptions;

import graphics.LayerElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import measurement.ValueSink;

import plugins.EmptyState;

import providers.DefaultEmptyState;

import ui.core.LayoutCoordinatesRef;
import ui.core.LayoutNodeModifier;
import ui.core.NodeMinMax;
import ui.core.RepositoryFetch;

/**
 * The library members that R8 merged into LayoutHelpers, moved here from LayoutHelpers.java. Their library classes stand
 * under names that exist nowhere here, so this file stays out of the build (left-out.txt).
 */
public abstract class LayoutHelpersMerged {

	/**
	 * Returns an iterator over exactly one DefaultEmptyState. Any Throwable raised while building
	 * it is rethrown as ServiceConfigurationError, keeping the original message and cause.
	 */
	public static Iterator emptyStateProviders() {
		try {
			return Arrays.asList(new EmptyState[]{new DefaultEmptyState()}).iterator();
		} catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
	}

	/**
	 * Passes listener.l() to the sink first and only then calls finish. The result of finish is
	 * discarded, which is the only difference from drainAndFinish.
	 */
	public static void drainInto(l_2 listener, ValueSink sink) {
		sink.accept(listener.l());
		sink.finish();
	}

	/**
	 * Always throws ClassCastException; the element is never read.
	 */
	public static void rejectLayer(LayerElement element) {
		throw new ClassCastException();
	}

	/**
	 * If NameOptions.NAME is not set, defaultValue comes back. A stored value that is not a String
	 * makes the cast throw ClassCastException.
	 */
	public static String getNameOption(OptionBundle options, String defaultValue) {
		return (String) options.retrieveOption(NameOptions.NAME, defaultValue);
	}

	/**
	 * Reads UNSUPPORTED with a null default and hands the value to LayoutHelpers.requireNull, so a
	 * set option goes through that check.
	 */
	public static void checkUnsupportedOptionUnset(OptionBundle options) {
		LayoutHelpers.requireNull(options.retrieveOption(UnsupportedOptions.UNSUPPORTED, null));
	}

	/**
	 * Max intrinsic height at a fixed width. The width is packed first, with 0 second and flags
	 * 13, as in every height query here; the height of the measure result is returned.
	 */
	public static int modifierMaxIntrinsicHeight(SessionManager2 modifier, IntrinsicScope scope, MeasureTarget target, int width) {
		NullChecks.requireParameter("<this>", scope);
		NullChecks.requireParameter("modifier", modifier);
		DefaultMeasurable measurable = new DefaultMeasurable(target, ModifierMinMax.Max, ModifierDimension.Height);
		long constraints = CommonUtils.packConstraintsWithFlags(width, 0, 13);
		return modifier.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), measurable, constraints).getHeight();
	}

	/**
	 * The list form of the max-height query. Each element must be a MeasureTarget or the cast
	 * throws ClassCastException. An empty list still calls measure, with an empty measurables
	 * list. The layout direction comes from coordinates.layoutNode rather than from a scope
	 * getter.
	 */
	public static int policyMaxIntrinsicHeight(VehicleRepository repository, LayoutCoordinatesRef coordinates, List list, int width) {
		NullChecks.requireParameter("<this>", coordinates);
		ArrayList measurables = new ArrayList<>(list.size());
		int size = list.size();
		for (int index = 0; index < size; index++) {
			MeasureTarget target = (MeasureTarget) list.get(index);
			measurables.add(new DefaultMeasurable(target, MinMax.Max, Dimension.Height));
		}
		long constraints = CommonUtils.packConstraintsWithFlags(width, 0, 13);
		return repository.measure(new MeasureScopeAdapter(coordinates, coordinates.layoutNode.layoutDirection), measurables, constraints).getHeight();
	}

	/**
	 * The same as modifierMaxIntrinsicHeight, but the measurable is tagged with the NodeMinMax and
	 * RepositoryFetch values, and measure runs on the node.
	 */
	public static int nodeMaxIntrinsicHeight(LayoutNodeModifier node, IntrinsicScope scope, MeasureTarget target, int width) {
		NullChecks.requireParameter("<this>", scope);
		NullChecks.requireParameter("node", node);
		DefaultMeasurable measurable = new DefaultMeasurable(target, NodeMinMax.Max, RepositoryFetch.Height);
		long constraints = CommonUtils.packConstraintsWithFlags(width, 0, 13);
		return node.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), measurable, constraints).getHeight();
	}

	/**
	 * Max intrinsic width at a fixed height. Here the packing order is reversed: 0 first, the
	 * height second, flags 7, as in every width query. The width of the result is read.
	 */
	public static int modifierMaxIntrinsicWidth(SessionManager2 modifier, IntrinsicScope scope, MeasureTarget target, int height) {
		NullChecks.requireParameter("<this>", scope);
		NullChecks.requireParameter("modifier", modifier);
		DefaultMeasurable measurable = new DefaultMeasurable(target, ModifierMinMax.Max, ModifierDimension.Width);
		long constraints = CommonUtils.packConstraintsWithFlags(0, height, 7);
		return modifier.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), measurable, constraints).getWidth();
	}

	/**
	 * The list form of the max-width query: every element is wrapped with MinMax.Max and
	 * Dimension.Width before one measure call.
	 */
	public static int policyMaxIntrinsicWidth(VehicleRepository repository, LayoutCoordinatesRef coordinates, List list, int height) {
		NullChecks.requireParameter("<this>", coordinates);
		ArrayList measurables = new ArrayList<>(list.size());
		int size = list.size();
		for (int index = 0; index < size; index++) {
			MeasureTarget target = (MeasureTarget) list.get(index);
			measurables.add(new DefaultMeasurable(target, MinMax.Max, Dimension.Width));
		}
		long constraints = CommonUtils.packConstraintsWithFlags(0, height, 7);
		return repository.measure(new MeasureScopeAdapter(coordinates, coordinates.layoutNode.layoutDirection), measurables, constraints).getWidth();
	}

	/**
	 * The node variant of the max-width query, built from NodeMinMax.Max and
	 * RepositoryFetch.Width.
	 */
	public static int nodeMaxIntrinsicWidth(LayoutNodeModifier node, IntrinsicScope scope, MeasureTarget target, int height) {
		NullChecks.requireParameter("<this>", scope);
		NullChecks.requireParameter("node", node);
		DefaultMeasurable measurable = new DefaultMeasurable(target, NodeMinMax.Max, RepositoryFetch.Width);
		long constraints = CommonUtils.packConstraintsWithFlags(0, height, 7);
		return node.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), measurable, constraints).getWidth();
	}

	/**
	 * The min counterpart of modifierMaxIntrinsicHeight. Only the ModifierMinMax.Min tag differs;
	 * the packing (width, 0, 13) and the height read are the same.
	 */
	public static int modifierMinIntrinsicHeight(SessionManager2 modifier, IntrinsicScope scope, MeasureTarget target, int width) {
		NullChecks.requireParameter("<this>", scope);
		NullChecks.requireParameter("modifier", modifier);
		DefaultMeasurable measurable = new DefaultMeasurable(target, ModifierMinMax.Min, ModifierDimension.Height);
		long constraints = CommonUtils.packConstraintsWithFlags(width, 0, 13);
		return modifier.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), measurable, constraints).getHeight();
	}

	/**
	 * The list min-height query. Changing MinMax.Min here without also changing the matching max
	 * method would make the two disagree in shape only, not in packing.
	 */
	public static int policyMinIntrinsicHeight(VehicleRepository repository, LayoutCoordinatesRef coordinates, List list, int width) {
		NullChecks.requireParameter("<this>", coordinates);
		ArrayList measurables = new ArrayList<>(list.size());
		int size = list.size();
		for (int index = 0; index < size; index++) {
			MeasureTarget target = (MeasureTarget) list.get(index);
			measurables.add(new DefaultMeasurable(target, MinMax.Min, Dimension.Height));
		}
		long constraints = CommonUtils.packConstraintsWithFlags(width, 0, 13);
		return repository.measure(new MeasureScopeAdapter(coordinates, coordinates.layoutNode.layoutDirection), measurables, constraints).getHeight();
	}

	/**
	 * The node min-height query: NodeMinMax.Min with RepositoryFetch.Height, and the width packed
	 * as in every height query.
	 */
	public static int nodeMinIntrinsicHeight(LayoutNodeModifier node, IntrinsicScope scope, MeasureTarget target, int width) {
		NullChecks.requireParameter("<this>", scope);
		NullChecks.requireParameter("node", node);
		DefaultMeasurable measurable = new DefaultMeasurable(target, NodeMinMax.Min, RepositoryFetch.Height);
		long constraints = CommonUtils.packConstraintsWithFlags(width, 0, 13);
		return node.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), measurable, constraints).getHeight();
	}

	/**
	 * The modifier min-width query: the height is packed as (0, height, 7) and getWidth is
	 * returned.
	 */
	public static int modifierMinIntrinsicWidth(SessionManager2 modifier, IntrinsicScope scope, MeasureTarget target, int height) {
		NullChecks.requireParameter("<this>", scope);
		NullChecks.requireParameter("modifier", modifier);
		DefaultMeasurable measurable = new DefaultMeasurable(target, ModifierMinMax.Min, ModifierDimension.Width);
		long constraints = CommonUtils.packConstraintsWithFlags(0, height, 7);
		return modifier.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), measurable, constraints).getWidth();
	}

	/**
	 * The list min-width query. The measurables list is presized to the input list's size, since
	 * exactly one measurable is added for each element.
	 */
	public static int policyMinIntrinsicWidth(VehicleRepository repository, LayoutCoordinatesRef coordinates, List list, int height) {
		NullChecks.requireParameter("<this>", coordinates);
		ArrayList measurables = new ArrayList<>(list.size());
		int size = list.size();
		for (int index = 0; index < size; index++) {
			MeasureTarget target = (MeasureTarget) list.get(index);
			measurables.add(new DefaultMeasurable(target, MinMax.Min, Dimension.Width));
		}
		long constraints = CommonUtils.packConstraintsWithFlags(0, height, 7);
		return repository.measure(new MeasureScopeAdapter(coordinates, coordinates.layoutNode.layoutDirection), measurables, constraints).getWidth();
	}

	/**
	 * The node min-width query, the last of the twelve intrinsic variants; it differs from
	 * nodeMaxIntrinsicWidth only in NodeMinMax.Min.
	 */
	public static int nodeMinIntrinsicWidth(LayoutNodeModifier node, IntrinsicScope scope, MeasureTarget target, int height) {
		NullChecks.requireParameter("<this>", scope);
		NullChecks.requireParameter("node", node);
		DefaultMeasurable measurable = new DefaultMeasurable(target, NodeMinMax.Min, RepositoryFetch.Width);
		long constraints = CommonUtils.packConstraintsWithFlags(0, height, 7);
		return node.measure(new MeasureScopeAdapter(scope, scope.getLayoutDirection()), measurable, constraints).getWidth();
	}

	/**
	 * Uses the activity's default factory, not the fragment's, so view models it creates live in
	 * the activity's scope. requireActivity throws IllegalStateException when the fragment is not
	 * attached. str goes to NullChecks.requireValue together with the factory before the factory
	 * is returned.
	 */
	public static ViewModelProvider.Factory activityViewModelFactory(Fragment fragment, String str) {
		ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
		NullChecks.requireValue(str, factory);
		return factory;
	}

	/**
	 * Returns the activity's ViewModelStore, which the activity's fragments share, after the same
	 * NullChecks.requireValue call with str.
	 */
	public static ViewModelStore activityViewModelStore(Fragment fragment, String str) {
		ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
		NullChecks.requireValue(str, viewModelStore);
		return viewModelStore;
	}

	/**
	 * Drains and finishes like drainInto. It then returns SinkResult.of(str) instead of whatever
	 * finish produced.
	 */
	public static ValueSink drainAndWrap(l_2 listener, ValueSink sink, String str) {
		sink.accept(listener.l());
		sink.finish();
		return SinkResult.of(str);
	}

	/**
	 * The only drain helper that returns the sink's own finish result.
	 */
	public static SinkResult drainAndFinish(l_2 listener, ValueSink sink) {
		sink.accept(listener.l());
		return sink.finish();
	}

}
