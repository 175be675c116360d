/*
 * Static helpers gathered into one abstract class that covers unrelated areas: finding a context's
 * Application, turning linear widget chains into solver constraints, text-field and tab listeners,
 * a text-selection handle, modifier composition, IME extracted text, database transactions on
 * coroutines and a lifecycle's lazily created coroutine scope. The class declares no fields, so
 * the methods work only on their arguments, on state those arguments hold (chain records in a
 * WidgetContainer, the scope slot of a Lifecycle) and on a few static values.
 * applyChainConstraints is by far the largest: it first walks each chain to fill in its record,
 * then turns that record into equalities, inequalities, centerings and weight rows. Several entry
 * points check their parameters with ParamChecks before use.
 */
package app.ui;

import ui.frame.ComposeNode;
import ui.frame.ComposerImpl;
import runtime.RecomposeScope;

import app.format.AppUtils;

import coroutines.IoDispatcher;
import coroutines.ScopeBlock;
import coroutines.SuspendTask;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.y0_2;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import support.ColorResolver;
import support.ErrorLogger;
import app.common.MathUtils2;
import app.common.ValueFormatter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import text.AnnotatedText;
import text.TextRange;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.r_2;

import app.util3.MiscUtils;

import actions.ViewActionRunnable;

import textfield.FieldState;
import textfield.ModifierFilters;
import textfield.ValueState;

import selection.ContentLambda;
import selection.HandleObserver;
import selection.ManagerState;
import selection.ResultCollector;

import gestures.SaverHelper;

import room.AppDatabase;
import room.DatabaseContext;
import room.TransactionBlock;

import base.Disposable;

import checks.ParamChecks;

import direction.Direction;

import constraint.Anchor;
import constraint.ChainInfo;
import constraint.SizeBehaviour;
import constraint.Widget;
import constraint.WidgetContainer;

import solver.EquationSystem;
import solver.Row;
import solver.Variable;

import input.TextFieldValue;

import handles.HandleViews;

import modifier.ComposedElement;
import modifier.EmptyModifier;
import modifier.Modifier2;

import functions.Callback;
import functions.ComposableFactory;

import contexts.TaskContext;
import contexts.TaskDispatcher;

import suspension.SuspendState;

import launching.CoroutineCalls;

import dispatch.HandlerDispatcher;

import geometry.Bounds;
import geometry.Offsets;

import points.PackedConstraints;

import layout.Coordinates;

import folding.ComposeFolder;

import tabs.TabListener;

import strings.StringChecks;

import app.map.cluster.FieldType;

import watchers.InputWatcher;

import transactions.TransactionRunnable;

/**
 * The library members that R8 merged into LayoutUtils, moved here from LayoutUtils.java. Their library classes stand
 * under names that exist nowhere here, so this file stays out of the build (left-out.txt).
 */
public abstract class LayoutUtilsMerged implements Disposable {

    /**
     * Same as withInspectorInfo, with androidx.compose.ui.platform.e0_2.m0 as the inspectorInfo
     * argument, so the result is the given modifier followed by one ComposedElement built from
     * that value and the factory.
     */
    public static Modifier2 withDefaultInspector(Modifier2 Modifier,
                                                 ComposableFactory Factory) {
        return withInspectorInfo(Modifier, androidx.compose.ui.platform.e0_2.m0, Factory);
    }

    /**
     * Starts from the application context and, on API 30 and above, rebinds it with
     * createDeviceContext using the device id read from the given context. Below API 30, or when
     * getDeviceId returns null, the plain application context is returned unchanged.
     */
    public static Context getApplicationContextCompat(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 30) {
            String deviceId = VirtualDeviceCompat$Api30Impl.getDeviceId(context);
            if (deviceId != null) {
                applicationContext = VirtualDeviceCompat$Api30Impl.createDeviceContext(applicationContext, deviceId);
            }
        }
        return applicationContext;
    }

    /**
     * Walks down the chain of ContextWrapper base contexts, starting from
     * getApplicationContextCompat's result, and returns the first Application it meets. The first
     * context that is not a ContextWrapper ends the walk with null. The non-wrapper test comes
     * first, but an Application is itself a ContextWrapper, so it still reaches the Application
     * check. On API 30 and above each step reapplies the wrapper's device id to its base context,
     * as getApplicationContextCompat does for the start.
     */
    public static Application findApplication(Context context) {
        Context selectFrom = getApplicationContextCompat(context);
        while (true) {
            if (!(selectFrom instanceof ContextWrapper)) return null;
            if (selectFrom instanceof Application) {
                return (Application) selectFrom;
            }
            ContextWrapper contextWrapper = (ContextWrapper) selectFrom;
            Context baseContext = contextWrapper.getBaseContext();
            if (Build.VERSION.SDK_INT >= 30) {
                String deviceId = VirtualDeviceCompat$Api30Impl.getDeviceId(contextWrapper);
                if (deviceId != null) {
                    baseContext = VirtualDeviceCompat$Api30Impl.createDeviceContext(baseContext, deviceId);
                }
            }
            selectFrom = baseContext;
        }
    }

    /**
     * Rounds up before converting: 2.1f becomes 3.0f and then 3, -2.7f becomes -2.0f and then -2,
     * and 4.0f stays 4. Math.ceil already gives a whole value, which roundToInt then turns into an
     * int.
     */
    public static final int ceilToInt(float value) {
        return MathUtils2.roundToInt((float) Math.ceil(value));
    }

    /**
     * Adds the constraints of every horizontal (orientation 0) or vertical chain of the container
     * to the equation system. Anchor slots offset and offset + 1 are the begin and end anchors on
     * the chosen axis: 0 and 1 horizontally, 2 and 3 vertically. A chain's record is filled on its
     * first visit and then marked defined, so later calls reuse it.
     */
    public static void applyChainConstraints(WidgetContainer constraintWidgetContainer, EquationSystem system, ArrayList<Widget> Unit, int orientation) {
        int offset;
        int chainsSize;
        ChainInfo[] chainData;
        if (orientation == 0) {
            chainsSize = constraintWidgetContainer.horizontalChainCount;
            chainData = constraintWidgetContainer.horizontalChains;
            offset = 0;
        } else {
            chainsSize = constraintWidgetContainer.verticalChainCount;
            chainData = constraintWidgetContainer.verticalChains;
            offset = 2;
        }
        for (int i = 0; i < chainsSize; i++) {
            ChainInfo chain = chainData[i];
            // visited is true when an earlier call already filled in this chain's record; the walk
            // below is then skipped and the stored links and counts are reused. Skipping it also
            // keeps widgetCount and matchCount from being counted twice, since the walk only adds
            // to them.
            boolean visited = chain.defined;
            SizeBehaviour matchConstraint = SizeBehaviour.MATCH_CONSTRAINT;
            Widget constraintWidget = chain.first;
            Variable lastTarget = null;
            if (!visited) {
                // Walks the chain once and collects visibility, weight and match-constraint data.
                int chainOrientation = chain.orientation;
                // Slots beginIndex and beginIndex + 1 are the begin and end anchors on the chain's
                // own axis: 0 and 1 for orientation 0, 2 and 3 for orientation 1.
                int beginIndex = chainOrientation * 2;
                Widget widget = constraintWidget;
                Widget previousWidget = widget;
                boolean done = false;
                while (!done) {
                    chain.widgetCount++;
                    // Each widget's chain and match links are cleared before being relinked below,
                    // so links from an earlier walk don't survive; the last widget's
                    // nextChainWidget stays null, which is what ends the later walks over
                    // nextChainWidget.
                    widget.nextChainWidget[chainOrientation] = null;
                    widget.nextMatchWidget[chainOrientation] = null;
                    int visibility = widget.visibility;
                    Anchor[] anchors = widget.anchors;
                    // Widgets with visibility 8 still add to widgetCount but take no part in
                    // firstVisible, lastVisible, match counting or weights.
                    if (visibility != 8) {
                        widget.getLength(chainOrientation);
                        anchors[beginIndex].getMargin();
                        int endIndex = beginIndex + 1;
                        anchors[endIndex].getMargin();
                        anchors[beginIndex].getMargin();
                        anchors[endIndex].getMargin();
                        // firstVisible is set once and lastVisible on every visible widget, so
                        // after the walk they are the first and last widgets whose visibility
                        // isn't 8, and either both are set or neither is.
                        if (chain.firstVisible == null) {
                            chain.firstVisible = widget;
                        }
                        chain.lastVisible = widget;
                        SizeBehaviour dimensionBehaviour = widget.dimensionBehaviours[chainOrientation];
                        if (dimensionBehaviour == matchConstraint) {
                            int matchDefault = widget.matchDefault[chainOrientation];
                            // Match-constraint widgets with matchDefault 0, 2 or 3 are counted and
                            // their positive weights summed; only those with 0 or 3 go into
                            // weightedWidgets and set a weight flag, a weight below zero counting
                            // as undefined. Example, all with matchDefault 0: weights 2, -1 and 3
                            // give totalWeight 5, matchCount 3 and both flags set.
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.matchCount++;
                                float dimensionPercent = widget.weights[chainOrientation];
                                if (dimensionPercent > 0.0f) {
                                    chain.totalWeight += dimensionPercent;
                                }
                                if (widget.visibility != 8 && dimensionBehaviour == matchConstraint && (matchDefault == 0 || matchDefault == 3)) {
                                    if (dimensionPercent < 0.0f) {
                                        chain.hasUndefinedWeights = true;
                                    } else {
                                        chain.hasDefinedWeights = true;
                                    }
                                    if (chain.weightedWidgets == null) {
                                        chain.weightedWidgets = new ArrayList<>();
                                    }
                                    chain.weightedWidgets.add(widget);
                                }
                                // Match widgets are threaded through nextMatchWidget in chain
                                // order, from firstMatch to lastMatch.
                                if (chain.firstMatch == null) {
                                    chain.firstMatch = widget;
                                }
                                Widget previous = chain.lastMatch;
                                if (previous != null) {
                                    previous.nextMatchWidget[chainOrientation] = widget;
                                }
                                chain.lastMatch = widget;
                            }
                        }
                    }
                    // On the first pass previousWidget and widget are the same object, so no
                    // widget is linked to itself.
                    if (previousWidget != widget) {
                        previousWidget.nextChainWidget[chainOrientation] = widget;
                    }
                    // A neighbour joins the chain only when the link runs both ways: this widget's
                    // end anchor targets a widget whose begin anchor targets this widget back. A
                    // one-way link ends the chain here.
                    Anchor nextAnchor = anchors[beginIndex + 1].target;
                    Widget next;
                    if (nextAnchor != null) {
                        next = nextAnchor.owner;
                        Anchor previousAnchor = next.anchors[beginIndex].target;
                        if (previousAnchor == null || previousAnchor.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // At the chain's end next is set to widget itself, so after the loop widget
                    // holds the final widget, which chain.last takes.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previousWidget = widget;
                    widget = next;
                }
                Widget firstVisible = chain.firstVisible;
                if (firstVisible != null) {
                    firstVisible.anchors[beginIndex].getMargin();
                }
                Widget lastVisible = chain.lastVisible;
                if (lastVisible != null) {
                    lastVisible.anchors[beginIndex + 1].getMargin();
                }
                chain.last = widget;
                // The head, whose chain style and bias are read later, is the last widget for a
                // horizontal chain marked rtl and the first widget otherwise.
                if (chainOrientation == 0 && chain.rtl) {
                    chain.head = widget;
                } else {
                    chain.head = constraintWidget;
                }
                // hasComplexWeights marks a chain that mixes weights below zero with weights of
                // zero or more.
                chain.hasComplexWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
            }
            chain.defined = true;
            // Only chains whose first widget is in Unit get constraints; a null Unit means every
            // chain. The record above is still filled for the others.
            if (Unit == null || Unit.contains(constraintWidget)) {
                Widget last = chain.last;
                Widget firstVisibleWidget = chain.firstVisible;
                Widget lastVisibleWidget = chain.lastVisible;
                Widget head = chain.head;
                float totalWeight = chain.totalWeight;
                // When the container's behaviour on this axis is WRAP_CONTENT, each widget's begin
                // is kept at or after the container's begin and the container's end at or after
                // the last widget's end.
                boolean isWrapContent = constraintWidgetContainer.dimensionBehaviours[orientation] == SizeBehaviour.WRAP_CONTENT;
                boolean isChainSpread;
                boolean isChainSpreadInside;
                boolean isChainPacked;
                // The style comes from the head widget: 0 spread, 1 spread inside, 2 packed. Any
                // other value sets none of the three flags, and only the steps not tied to a style
                // run.
                if (orientation == 0) {
                    int chainStyle = head.horizontalChainStyle;
                    isChainSpread = chainStyle == 0;
                    isChainSpreadInside = chainStyle == 1;
                    isChainPacked = chainStyle == 2;
                } else {
                    int chainStyle = head.verticalChainStyle;
                    isChainSpread = chainStyle == 0;
                    isChainSpreadInside = chainStyle == 1;
                    isChainPacked = chainStyle == 2;
                }
                Widget widget = constraintWidget;
                boolean done = false;
                Anchor[] containerAnchors;
                // Second walk over the chain, following the same two-way links as the first, to
                // add each widget's begin constraints. The container's anchors are read before the
                // done check so containerAnchors is set for the steps after the loop.
                while (true) {
                    containerAnchors = constraintWidgetContainer.anchors;
                    if (done) {
                        break;
                    }
                    Anchor begin = widget.anchors[offset];
                    // Strength of the begin equality: 1 for packed chains and 4 otherwise, raised
                    // to 8 for packed widgets other than the first and the first visible, set to 5
                    // for a match widget with matchDefault 0 in a chain that isn't packed, and 5
                    // for the first visible widget of a packed chain that is in a barrier on this
                    // axis.
                    int strength = isChainPacked ? 1 : 4;
                    int beginMargin = begin.getMargin();
                    boolean isSpreadMatch = widget.dimensionBehaviours[orientation] == matchConstraint && widget.matchDefault[orientation] == 0;
                    Anchor beginTarget = begin.target;
                    // For every widget but the first, the target anchor's margin is added to its
                    // own, so the gap to the neighbour holds both: own margin 8 and neighbour's 4
                    // give 12.
                    if (beginTarget != null && widget != constraintWidget) {
                        beginMargin = beginTarget.getMargin() + beginMargin;
                    }
                    if (isChainPacked && widget != constraintWidget && widget != firstVisibleWidget) {
                        strength = 8;
                    }
                    Anchor f = begin.target;
                    if (f != null) {
                        // The begin anchor is always kept at or after its target by the margin, at
                        // strength 6 for the first visible widget and 8 for the rest, besides the
                        // equality that follows.
                        if (widget == firstVisibleWidget) {
                            system.addGreaterThan(begin.variable, f.variable, beginMargin, 6);
                        } else {
                            system.addGreaterThan(begin.variable, f.variable, beginMargin, 8);
                        }
                        if (isSpreadMatch && !isChainPacked) {
                            strength = 5;
                        }
                        int equalityStrength = widget == firstVisibleWidget && isChainPacked && widget.inBarrier[orientation] ? 5 : strength;
                        system.addEquality(begin.variable, begin.target.variable, beginMargin, equalityStrength);
                    }
                    Anchor[] anchors = widget.anchors;
                    // With a wrap-content container, a visible match-constraint widget's end is
                    // kept at or after its begin, so its size can't go below zero, and every
                    // widget's begin at or after the container's begin.
                    if (isWrapContent) {
                        if (widget.visibility != 8 && widget.dimensionBehaviours[orientation] == matchConstraint) {
                            system.addGreaterThan(anchors[offset + 1].variable, anchors[offset].variable, 0, 5);
                        }
                        system.addGreaterThan(anchors[offset].variable, containerAnchors[offset].variable, 0, 8);
                    }
                    Anchor nextAnchor = anchors[offset + 1].target;
                    Widget next;
                    if (nextAnchor != null) {
                        next = nextAnchor.owner;
                        Anchor previousAnchor = next.anchors[offset].target;
                        if (previousAnchor == null || previousAnchor.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }
                // When the last widget's end anchor has a target, the last visible widget's end is
                // kept at or before that target by its margin (strength 6). It is also held
                // exactly there, at strength 5, when it is a match widget with matchDefault 0 in a
                // chain that isn't packed and its own end targets the container, or at strength 4
                // in a packed chain whose end target is the container.
                if (lastVisibleWidget != null) {
                    Anchor[] lastAnchors = last.anchors;
                    int endIndex = offset + 1;
                    if (lastAnchors[endIndex].target != null) {
                        Anchor end = lastVisibleWidget.anchors[endIndex];
                        Anchor endTarget;
                        if (lastVisibleWidget.dimensionBehaviours[orientation] == matchConstraint && lastVisibleWidget.matchDefault[orientation] == 0 && !isChainPacked && (endTarget = end.target).owner == constraintWidgetContainer) {
                            system.addEquality(end.variable, endTarget.variable, -end.getMargin(), 5);
                        } else if (isChainPacked) {
                            Anchor packedTarget = end.target;
                            if (packedTarget.owner == constraintWidgetContainer) {
                                system.addEquality(end.variable, packedTarget.variable, -end.getMargin(), 4);
                            }
                        }
                        system.addLowerThan(end.variable, last.anchors[endIndex].target.variable, -end.getMargin(), 6);
                    }
                }
                // The container's end stays at or after the last widget's end plus that anchor's
                // margin, at strength 8; last is the chain's final widget whatever its visibility.
                if (isWrapContent) {
                    int endIndex = offset + 1;
                    Variable containerEnd = containerAnchors[endIndex].variable;
                    Anchor lastEnd = last.anchors[endIndex];
                    system.addGreaterThan(containerEnd, lastEnd.variable, lastEnd.getMargin(), 8);
                }
                // Weights are shared only when weightedWidgets holds more than one widget. When
                // every weight there is undefined, totalWeight becomes matchCount and each weight
                // counts as 1, so the sizes come out equal.
                ArrayList arrayList = chain.weightedWidgets;
                if (arrayList != null) {
                    int size = arrayList.size();
                    if (size > 1) {
                        if (chain.hasUndefinedWeights && !chain.hasComplexWeights) {
                            totalWeight = chain.matchCount;
                        }
                        Widget lastMatch = null;
                        float lastWeight = 0.0f;
                        for (int j = 0; j < size; j++) {
                            Widget match = (Widget) arrayList.get(j);
                            float position = match.weights[orientation];
                            Anchor[] matchAnchors = match.anchors;
                            // A weight below zero gives zero size, its end tied to its begin at
                            // strength 4, when the chain mixes weights, and counts as weight 1
                            // otherwise.
                            if (position < 0.0f) {
                                if (chain.hasComplexWeights) {
                                    system.addEquality(matchAnchors[offset + 1].variable, matchAnchors[offset].variable, 0, 4);
                                    continue;
                                }
                                position = 1.0f;
                            }
                            // A weight of 0 fixes the widget's size at zero with strength 8 and
                            // leaves it out of the ratio rows, since lastMatch and lastWeight are
                            // not updated for it.
                            if (position == 0.0f) {
                                system.addEquality(matchAnchors[offset + 1].variable, matchAnchors[offset].variable, 0, 8);
                            } else {
                                // Each further weighted widget adds one row tying its size to the
                                // previous weighted widget's: lastBegin - lastEnd + ratio *
                                // (currentEnd - currentBegin) = 0, so previous size = ratio *
                                // current size with ratio = lastWeight / position. Example:
                                // weights 1 and 2 with total 3 give ratio (1/3) / (2/3) = 0.5, so
                                // the first is half as large as the second. Equal weights, or a
                                // total of 0, use ratio 1 and give equal sizes.
                                if (lastMatch != null) {
                                    Anchor[] lastAnchors = lastMatch.anchors;
                                    Variable lastBegin = lastAnchors[offset].variable;
                                    int endIndex = offset + 1;
                                    Variable lastEnd = lastAnchors[endIndex].variable;
                                    Variable currentBegin = matchAnchors[offset].variable;
                                    Variable currentEnd = matchAnchors[endIndex].variable;
                                    Row row = system.createRow();
                                    row.constant = 0.0f;
                                    if (totalWeight != 0.0f && lastWeight != position) {
                                        if (lastWeight == 0.0f) {
                                            row.values.put(lastBegin, 1.0f);
                                            row.values.put(lastEnd, -1.0f);
                                        } else if (position == 0.0f) {
                                            row.values.put(currentBegin, 1.0f);
                                            row.values.put(currentEnd, -1.0f);
                                        } else {
                                            float ratio = lastWeight / totalWeight / (position / totalWeight);
                                            row.values.put(lastBegin, 1.0f);
                                            row.values.put(lastEnd, -1.0f);
                                            row.values.put(currentEnd, ratio);
                                            row.values.put(currentBegin, -ratio);
                                        }
                                    } else {
                                        row.values.put(lastBegin, 1.0f);
                                        row.values.put(lastEnd, -1.0f);
                                        row.values.put(currentEnd, 1.0f);
                                        row.values.put(currentBegin, -1.0f);
                                    }
                                    system.addConstraint(row);
                                }
                                lastWeight = position;
                                lastMatch = match;
                            }
                        }
                    }
                }
                // With one visible widget or a packed chain, the span from the first visible begin
                // to the last visible end is placed between the first widget's begin target and
                // the last widget's end target using the head's horizontal or vertical bias, at
                // strength 7. Nothing is added when either target is missing.
                if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
                    Anchor begin = constraintWidget.anchors[offset];
                    Anchor[] lastAnchors = last.anchors;
                    int endIndex = offset + 1;
                    Anchor end = lastAnchors[endIndex];
                    Anchor beginTarget = begin.target;
                    Variable beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.variable;
                    } else {
                        beginTargetVariable = null;
                    }
                    Anchor endTarget = end.target;
                    Variable endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.variable;
                    } else {
                        endTargetVariable = null;
                    }
                    Anchor firstBegin = firstVisibleWidget.anchors[offset];
                    if (lastVisibleWidget != null) {
                        end = lastVisibleWidget.anchors[endIndex];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                        int beginMargin = firstBegin.getMargin();
                        int endMargin = end.getMargin();
                        system.addCentering(firstBegin.variable, beginTargetVariable, beginMargin, bias, endTargetVariable, end.variable, endMargin, 7);
                    }
                } else if (isChainSpread && firstVisibleWidget != null) {
                    // Spread style: each visible widget is centered (bias 0.5) between the
                    // previous visible widget's end, or the chain's start target for the first,
                    // and the next visible widget's begin, or the last widget's end target after
                    // the last visible one. Strength is 8 when every widget is a counted match
                    // widget, else 5: with 3 widgets and matchCount 3 it is 8, with matchCount 2
                    // it is 5.
                    int matchCount = chain.matchCount;
                    boolean allMatch = matchCount > 0 && chain.widgetCount == matchCount;
                    Widget lastVisited = firstVisibleWidget;
                    Widget next;
                    for (Widget visit = lastVisited; visit != null; visit = next) {
                        // Finds the next widget whose visibility isn't 8 by following
                        // nextChainWidget; it is null after the last visible widget, which ends
                        // the outer loop.
                        for (next = visit.nextChainWidget[orientation]; next != null && next.visibility == 8; next = next.nextChainWidget[orientation]) {}
                        if (next != null || visit == lastVisibleWidget) {
                            Anchor[] visitAnchors = visit.anchors;
                            Anchor beginAnchor = visitAnchors[offset];
                            Variable begin = beginAnchor.variable;
                            Anchor beginTarget = beginAnchor.target;
                            Variable beginTargetVariable;
                            if (beginTarget != null) {
                                beginTargetVariable = beginTarget.variable;
                            } else {
                                beginTargetVariable = null;
                            }
                            // After the first visible widget, the begin target is the previous
                            // visible widget's end; the first visible one uses the first widget's
                            // begin target, which reaches past gone widgets ahead of it.
                            if (lastVisited != visit) {
                                beginTargetVariable = lastVisited.anchors[offset + 1].variable;
                            } else if (visit == firstVisibleWidget) {
                                Anchor firstTarget = constraintWidget.anchors[offset].target;
                                if (firstTarget != null) {
                                    beginTargetVariable = firstTarget.variable;
                                } else {
                                    beginTargetVariable = null;
                                }
                            }
                            int beginMargin = beginAnchor.getMargin();
                            int endIndex = offset + 1;
                            int endMargin = visitAnchors[endIndex].getMargin();
                            Anchor nextBeginAnchor;
                            Variable nextBegin;
                            if (next != null) {
                                nextBeginAnchor = next.anchors[offset];
                                nextBegin = nextBeginAnchor.variable;
                            } else {
                                nextBeginAnchor = last.anchors[endIndex].target;
                                if (nextBeginAnchor != null) {
                                    nextBegin = nextBeginAnchor.variable;
                                } else {
                                    nextBegin = null;
                                }
                            }
                            Variable end = visitAnchors[endIndex].variable;
                            if (nextBeginAnchor != null) {
                                endMargin = nextBeginAnchor.getMargin() + endMargin;
                            }
                            // The start margin adds the previous visible end margin to this begin
                            // margin and the end margin adds the next begin margin; the first
                            // visible widget uses only its own begin margin and the last visible
                            // one only its own end margin.
                            int margin = lastVisited.anchors[endIndex].getMargin() + beginMargin;
                            if (begin != null && beginTargetVariable != null && nextBegin != null && end != null) {
                                if (visit == firstVisibleWidget) {
                                    margin = firstVisibleWidget.anchors[offset].getMargin();
                                }
                                if (visit == lastVisibleWidget) {
                                    endMargin = lastVisibleWidget.anchors[endIndex].getMargin();
                                }
                                system.addCentering(begin, beginTargetVariable, margin, 0.5f, nextBegin, end, endMargin, allMatch ? 8 : 5);
                            }
                        }
                        // lastVisited advances only on widgets whose visibility isn't 8, so it
                        // always names the previous visible widget.
                        if (visit.visibility != 8) {
                            lastVisited = visit;
                        }
                    }
                } else if (isChainSpreadInside && firstVisibleWidget != null) {
                    // Spread inside: the first visible widget is held to the chain's start target
                    // and the last visible one to the end target, at strength 5. Each visible
                    // widget strictly between them is centered (bias 0.5) between the previous
                    // visible end and the next visible begin, at strength 8 when every widget is a
                    // counted match widget, else 4.
                    int matchCount = chain.matchCount;
                    boolean allMatch = matchCount > 0 && chain.widgetCount == matchCount;
                    Widget previousVisibleWidget = firstVisibleWidget;
                    Widget nextVisibleWidget;
                    for (Widget visit = previousVisibleWidget; visit != null; visit = nextVisibleWidget) {
                        for (nextVisibleWidget = visit.nextChainWidget[orientation]; nextVisibleWidget != null && nextVisibleWidget.visibility == 8; nextVisibleWidget = nextVisibleWidget.nextChainWidget[orientation]) {}
                        if (visit != firstVisibleWidget && visit != lastVisibleWidget && nextVisibleWidget != null) {
                            // For the widget just before the last visible one, nextVisibleWidget
                            // is cleared so the else branch below uses the last visible widget's
                            // begin and this widget's own end.
                            if (nextVisibleWidget == lastVisibleWidget) {
                                nextVisibleWidget = null;
                            }
                            Anchor[] visitAnchors = visit.anchors;
                            Anchor beginAnchor = visitAnchors[offset];
                            Variable begin = beginAnchor.variable;
                            Anchor[] previousAnchors = previousVisibleWidget.anchors;
                            int endIndex = offset + 1;
                            Variable beginPrevious = previousAnchors[endIndex].variable;
                            int beginMargin = beginAnchor.getMargin();
                            int endMargin = visitAnchors[endIndex].getMargin();
                            Anchor nextBeginAnchor;
                            Variable nextBegin;
                            Variable end;
                            if (nextVisibleWidget != null) {
                                nextBeginAnchor = nextVisibleWidget.anchors[offset];
                                nextBegin = nextBeginAnchor.variable;
                                Anchor nextBeginTarget = nextBeginAnchor.target;
                                if (nextBeginTarget != null) {
                                    end = nextBeginTarget.variable;
                                } else {
                                    end = null;
                                }
                            } else {
                                nextBeginAnchor = lastVisibleWidget.anchors[offset];
                                if (nextBeginAnchor != null) {
                                    nextBegin = nextBeginAnchor.variable;
                                } else {
                                    nextBegin = null;
                                }
                                end = visitAnchors[endIndex].variable;
                            }
                            int totalEndMargin = nextBeginAnchor != null ? nextBeginAnchor.getMargin() + endMargin : endMargin;
                            int margin = previousVisibleWidget.anchors[endIndex].getMargin() + beginMargin;
                            int packedStrength = allMatch ? 8 : 4;
                            if (begin != null && beginPrevious != null && nextBegin != null && end != null) {
                                system.addCentering(begin, beginPrevious, margin, 0.5f, nextBegin, end, totalEndMargin, packedStrength);
                            }
                        }
                        if (visit.visibility != 8) {
                            previousVisibleWidget = visit;
                        }
                    }
                    Anchor begin = firstVisibleWidget.anchors[offset];
                    Anchor beginTarget = constraintWidget.anchors[offset].target;
                    // lastVisibleWidget is set whenever firstVisibleWidget is, by the first walk,
                    // so this branch reads its anchors only with both set.
                    Anchor[] lastVisibleAnchors = lastVisibleWidget.anchors;
                    int endIndex = offset + 1;
                    Anchor end = lastVisibleAnchors[endIndex];
                    Anchor endTarget = last.anchors[endIndex].target;
                    if (beginTarget != null) {
                        // When the first and last visible widgets are the same, that widget is
                        // centered (bias 0.5) between the start and end targets instead of being
                        // held to each; without a start target neither is added here.
                        if (firstVisibleWidget != lastVisibleWidget) {
                            system.addEquality(begin.variable, beginTarget.variable, begin.getMargin(), 5);
                        } else if (endTarget != null) {
                            system.addCentering(begin.variable, beginTarget.variable, begin.getMargin(), 0.5f, end.variable, endTarget.variable, end.getMargin(), 5);
                        }
                    }
                    if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
                        system.addEquality(end.variable, endTarget.variable, -end.getMargin(), 5);
                    }
                }
                // A final centering for spread and spread-inside chains with at least two visible
                // widgets: the first visible begin is centered (bias 0.5, strength 5) between its
                // own target and an end target. When gone widgets trail the last visible one, that
                // end target is the last widget's end target rather than the last visible
                // widget's.
                if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget != lastVisibleWidget) {
                    Anchor[] firstAnchors = firstVisibleWidget.anchors;
                    Anchor begin = firstAnchors[offset];
                    if (lastVisibleWidget == null) {
                        lastVisibleWidget = firstVisibleWidget;
                    }
                    int endIndex = offset + 1;
                    Anchor end = lastVisibleWidget.anchors[endIndex];
                    Anchor beginTarget = begin.target;
                    Variable beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.variable;
                    } else {
                        beginTargetVariable = null;
                    }
                    Anchor endTarget = end.target;
                    Variable endTargetVariable = endTarget != null ? endTarget.variable : null;
                    if (last != lastVisibleWidget) {
                        Anchor lastEndTarget = last.anchors[endIndex].target;
                        if (lastEndTarget != null) {
                            lastTarget = lastEndTarget.variable;
                        }
                    } else {
                        lastTarget = endTargetVariable;
                    }
                    if (firstVisibleWidget == lastVisibleWidget) {
                        end = firstAnchors[endIndex];
                    }
                    if (beginTargetVariable != null && lastTarget != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisibleWidget.anchors[endIndex].getMargin();
                        system.addCentering(begin.variable, beginTargetVariable, beginMargin, 0.5f, lastTarget, end.variable, endMargin, 5);
                    }
                }
            }
        }
    }

    /**
     * Attaches an InputWatcher built from the layout, kind 1 and the field type to the layout's
     * edit text; when the layout has no edit text nothing is attached.
     */
    public static final void addTextWatcher(TextInputLayout textInputLayout, FieldType type) {
        ParamChecks.checkNotNull("type", type);
        TextView mEditText = textInputLayout.getEditText();
        if (mEditText != null) {
            mEditText.addTextChangedListener(new InputWatcher(textInputLayout, 1, type));
        }
    }

    /**
     * Wraps the callback in a TabListener built with kind 2 and passes that listener to the tab
     * layout's a method.
     */
    public static final void addTabSelectedListener(TabLayout tabLayout, Callback tab) {
        tabLayout.a(new TabListener(2, tab));
    }

    /**
     * True only when the handle position, read for the start or end handle, lies within the
     * field's corners after those are converted with localToWindow; edges count as inside. With
     * corners at window (10, 20) and (110, 70), a handle at (110, 40) is inside and one at (111,
     * 40) is not. A missing field state or missing coordinates gives false.
     */
    public static final boolean isPointInBounds(ManagerState receiver, boolean isStartHandle) {
        ParamChecks.checkNotNull("<this>", receiver);
        FieldState fieldState = receiver.state;
        boolean contains = false;
        if (fieldState != null) {
            Coordinates layoutCoordinates = fieldState.coordinates;
            if (layoutCoordinates != null) {
                Bounds bounds = androidx.compose.ui.layout.a_2.c(layoutCoordinates);
                long topLeft = layoutCoordinates.localToWindow(PackedConstraints.pack(bounds.left, bounds.top));
                long bottomRight = layoutCoordinates.localToWindow(PackedConstraints.pack(bounds.right, bounds.bottom));
                float left = Offsets.getX(topLeft);
                float top = Offsets.getY(topLeft);
                float right = Offsets.getX(bottomRight);
                float bottom = Offsets.getY(bottomRight);
                long handlePosition = receiver.getHandlePosition(isStartHandle);
                float num = Offsets.getX(handlePosition);
                if (left <= num && num <= right) {
                    float num2 = Offsets.getY(handlePosition);
                    if (top <= num2 && num2 <= bottom) {
                        contains = true;
                    }
                }
            }
        }
        return contains;
    }

    /**
     * Composes one selection handle. A HandleObserver for this handle and manager is remembered
     * and rebuilt only when isStartHandle or manager changes, or when nothing is stored yet (the
     * AppUtils.EMPTY marker). The handle is drawn at the manager's handle position, marked
     * collapsed when the selection range is collapsed, with a pointer-input modifier driven by
     * that observer.
     */
    public static final void drawContent(boolean isStartHandle, Direction direction, ManagerState manager, ComposeNode composer, int changed) {
        ParamChecks.checkNotNull("direction", direction);
        ParamChecks.checkNotNull("manager", manager);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1344558920);
        Boolean startHandle = isStartHandle;
        composerImpl.startReplaceableGroup(511388516);
        boolean invalid = composerImpl.changed(startHandle) | composerImpl.changed(manager);
        Object remembered = composerImpl.rememberedValue();
        if (invalid || remembered == AppUtils.EMPTY) {
            remembered = new HandleObserver(manager, isStartHandle);
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.end(false);
        ValueState observer = (ValueState) remembered;
        long position = manager.getHandlePosition(isStartHandle);
        boolean isCollapsedSelection = TextRange.isCollapsed(manager.getValue().selection);
        Modifier2 modifier = SaverHelper.pointerInput(observer, new ResultCollector(observer, null));
        // The caller's change bits are shifted three places, two masked ranges are kept and
        // 0x30000 is added before they go to selectionHandle: changed 2 becomes 16, which passes
        // the 0x70 mask, giving 0x30010.
        int shiftedChanged = changed << 3;
        HandleViews.selectionHandle(position, isStartHandle, direction, isCollapsedSelection, modifier, null, composerImpl, shiftedChanged & 0x70 | 0x30000 | shiftedChanged & 0x380);
        // When endRestartGroup returns a scope, it is given a ContentLambda built from the same
        // four arguments.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(isStartHandle, direction, manager, changed));
        }
    }

    /**
     * Appends one ComposedElement holding the inspector info and factory to the receiver with
     * then, so it comes after the receiver's existing elements.
     */
    public static final Modifier2 withInspectorInfo(Modifier2 Modifier, Callback inspectorInfo, ComposableFactory Factory) {
        ParamChecks.checkNotNull("<this>", Modifier);
        ParamChecks.checkNotNull("inspectorInfo", inspectorInfo);
        return Modifier.then(new ComposedElement(inspectorInfo, Factory));
    }

    /**
     * Returns the modifier unchanged, without opening a group, when every element passes
     * ModifierFilters.NOT_COMPOSED. Otherwise the elements are folded from EmptyModifier with a
     * ComposeFolder bound to the composer, inside a replaceable group that is ended before the
     * result is returned, keeping starts and ends paired.
     */
    public static final Modifier2 wrapModifier(ComposeNode composer, Modifier2 modifier) {
        ParamChecks.checkNotNull("<this>", composer);
        ParamChecks.checkNotNull("modifier", modifier);
        if (modifier.all(ModifierFilters.NOT_COMPOSED)) return modifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1219399079);
        int defaultFlags = Modifier2.DEFAULT;
        Modifier2 composed = (Modifier2) modifier.foldIn(EmptyModifier.INSTANCE, new ComposeFolder(5, composer));
        composerImpl.end(false);
        return composed;
    }

    /**
     * Reports the whole text rather than a changed part: startOffset 0, partialStartOffset -1 and
     * partialEndOffset at the text length. The selection is stored as min and max, so a selection
     * from 7 back to 3 gives start 3 and end 7. flags is 1 only when the text has no newline, else
     * 0.
     */
    public static final ExtractedText toExtractedText(TextFieldValue value) {
        ParamChecks.checkNotNull("<this>", value);
        ExtractedText extractedText = new ExtractedText();
        AnnotatedText annotatedString = value.annotatedString;
        String text = annotatedString.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = value.selection;
        extractedText.selectionStart = TextRange.getMin(selection);
        extractedText.selectionEnd = TextRange.getMax(selection);
        extractedText.flags = !StringChecks.contains(annotatedString.text, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Runs the block in a database transaction and returns its result or the suspension marker.
     * When the caller's coroutine context holds a DatabaseContext with a dispatcher, the block
     * runs on that dispatcher through withContext, so a call made inside another transaction's
     * context stays there. Otherwise a cancellable SuspendTask wraps the intercepted continuation
     * and a TransactionRunnable is posted to the database's internal transaction executor; a
     * rejected submission cancels the task with an IllegalStateException carrying the
     * RejectedExecutionException.
     */
    public static final Object performTransaction(AppDatabase db, Callback block, Continuation continuation) {
        TransactionBlock transactionBlock = new TransactionBlock(db, block, null);
        DatabaseContext transactionElement = (DatabaseContext) continuation.getContext().get(DatabaseContext.KEY);
        TaskDispatcher transactionDispatcher;
        if (transactionElement != null) {
            transactionDispatcher = transactionElement.dispatcher;
        } else {
            transactionDispatcher = null;
        }
        if (transactionDispatcher != null) {
            return CoroutineCalls.withContext(continuation, transactionDispatcher, transactionBlock);
        }
        TaskContext context = continuation.getContext();
        SuspendTask task = new SuspendTask(1, ErrorLogger.intercepted(continuation));
        task.initCancellability();
        try {
            y0_2 executor = db.internalTransactionExecutor;
            // An executor that was never set is reported through throwUninitialized, and the throw
            // after it ends this path whatever that call does.
            if (executor == null) {
                ParamChecks.throwUninitialized("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new TransactionRunnable(context, task, db, transactionBlock, 1, 0));
        } catch (RejectedExecutionException e) {
            task.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        // getResult yields either the finished value or COROUTINE_SUSPENDED; only the marker is
        // passed to ValueFormatter.probeSuspended before it is returned to the caller.
        Object o = task.getResult();
        if (o == SuspendState.COROUTINE_SUSPENDED) {
            ValueFormatter.probeSuspended(continuation);
        }
        return o;
    }

    /**
     * Returns the lifecycle's coroutine scope, creating it on first use without locks. The scope
     * lives in the AtomicReference held by the lifecycle, so every caller gets the same instance
     * once one is stored. A new scope combines a fresh ScopeBlock job with the immediate
     * dispatcher of the HandlerDispatcher read from r_2.a.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(Lifecycle receiver) {
        ParamChecks.checkNotNull("<this>", receiver);
        while (true) {
            AtomicReference atomicReference = receiver.a;
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) atomicReference.get();
            if (existing != null) {
                return existing;
            }
            ScopeBlock job = new ScopeBlock(null);
            kotlinx.coroutines.scheduling.d_2 defaultDispatcher = IoDispatcher.dispatcher;
            TaskContext scopeContext = ColorResolver.combine(job, ((HandlerDispatcher) r_2.a).immediate);
            LifecycleCoroutineScopeImpl coroutineScope = new LifecycleCoroutineScopeImpl(receiver, scopeContext);
            while (true) {
                boolean stored;
                // Only the caller whose compareAndSet stores its scope launches the a0_2 coroutine
                // in it on that immediate dispatcher and returns it; a caller that loses the race
                // drops its own scope unlaunched and goes back to the outer loop, which reads and
                // returns the stored one.
                if (atomicReference.compareAndSet(null, coroutineScope)) {
                    stored = true;
                } else {
                    // Retry while the slot is still empty; otherwise re-read the stored scope.
                    if (atomicReference.get() == null) {
                        continue;
                    }
                    stored = false;
                }
                if (stored) {
                    kotlinx.coroutines.scheduling.d_2 launchDispatcher = IoDispatcher.dispatcher;
                    CoroutineCalls.launch(coroutineScope, ((HandlerDispatcher) r_2.a).immediate, null, new androidx.lifecycle.a0_2(coroutineScope, null), 2);
                    return coroutineScope;
                }
                break;
            }
        }
    }
}
