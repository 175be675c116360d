/*
 * Static helpers that build strings from pieces, turn small integer state codes into their names,
 * and apply a state code to a view. The string helpers either append to a builder the caller
 * passes in or create a new one, and the aliases near the end forward to them. applyViewState maps
 * codes 1 to 4 to removing the view from its parent or setting its visibility, and logs each step
 * when the fragment manager's verbose logging is on.
 */
package app.async;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;












/**
 * String builders and view-state helpers of the app; the library members R8 merged into this class (Compose intrinsic
 * measurements, plugin option bundles, value sinks) stand in LayoutHelpersMerged.java.
 */
public abstract class LayoutHelpers {

	/**
	 * Mutates the given builder and returns its whole content, including any earlier text: a
	 * builder holding "a" with "b" and "c" gives "abc".
	 */
	public static String appendPair(StringBuilder builder, String first, String second) {
		builder.append(first);
		builder.append(second);
		return builder.toString();
	}

	/**
	 * Returns the builder rather than a string so callers can keep appending; for example "x=", 5
	 * and ";" give "x=5;".
	 */
	public static StringBuilder builderWithInt(String str, int number, String str2) {
		StringBuilder builder = new StringBuilder(str).append(number);
		builder.append(str2);
		return builder;
	}

	public static StringBuilder builderWithTwoInts(String str, int first, String str2, int second, String str3) {
		return new StringBuilder(str).append(first).append(str2).append(second).append(str3);
	}

	/**
	 * Null passes; any non-null value throws ClassCastException.
	 */
	public static void requireNull(Object obj) {
		if (obj != null) {
			throw new ClassCastException();
		}
	}

	public static StringBuilder builderOfThree(String str, String str2, String str3) {
		return new StringBuilder(str).append(str2).append(str3);
	}

	public static String concat(String str, String str2) {
		return str + str2;
	}

	/**
	 * Throws ClassCastException whatever the argument is, including null.
	 */
	public static void rejectCast(Object obj) {
		throw new ClassCastException();
	}

	/**
	 * Only codes 1 to 3 have names; any other value returns the four-letter string "null" rather
	 * than a null reference.
	 */
	public static String lifecycleImpactName(int value) {
		if (value == 1) {
			return "NONE";
		}
		if (value == 2) {
			return "ADDING";
		}
		if (value == 3) {
			return "REMOVING";
		}
		return "null";
	}

	/**
	 * Codes 1 to 4 map to REMOVED, VISIBLE, GONE and INVISIBLE; any other value gives the string
	 * "null".
	 */
	public static String finalStateName(int value) {
		if (value == 1) {
			return "REMOVED";
		}
		if (value == 2) {
			return "VISIBLE";
		}
		if (value == 3) {
			return "GONE";
		}
		if (value == 4) {
			return "INVISIBLE";
		}
		return "null";
	}

	public static String sourceKindName(int value) {
		if (value == 1) {
			return "SOURCE";
		}
		if (value == 2) {
			return "TRANSFORMED";
		}
		if (value == 3) {
			return "NONE";
		}
		return "null";
	}

	/**
	 * Codes 1 to 5 name the layout phases in order; any other value gives the string "null".
	 */
	public static String layoutStateName(int value) {
		if (value == 1) {
			return "Measuring";
		}
		if (value == 2) {
			return "LookaheadMeasuring";
		}
		if (value == 3) {
			return "LayingOut";
		}
		if (value == 4) {
			return "LookaheadLayingOut";
		}
		if (value == 5) {
			return "Idle";
		}
		return "null";
	}

	/**
	 * State 1 removes the view from its parent, 2 makes it VISIBLE, 3 GONE and 4 INVISIBLE. Any
	 * other non-zero state does nothing, and state 0 throws a NullPointerException.
	 */
	public static final void applyViewState(int state, View view) {
		ViewGroup viewGroup;
		if (state != 0) {
			// Shifts the code down by one so that index 0 means state 1; for example state 3
			// becomes index 2 and hides the view with GONE.
			int index = state - 1;
			if (index != 0) {
				if (index != 1) {
					if (index == 2) {
						if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
							Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
						}
						// GONE frees the view's layout space.
						view.setVisibility(View.GONE);
						return;
					}
					if (index != 3) {
						return;
					}
					if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
						Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
					}
					// INVISIBLE hides the view but keeps its layout space.
					view.setVisibility(View.INVISIBLE);
					return;
				}
				if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
					Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
				}
				view.setVisibility(View.VISIBLE);
				return;
			}
			ViewParent parent = view.getParent();
			// When the parent is not a ViewGroup, for instance when the view is detached and its
			// parent is null, removal is skipped without logging.
			viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
			if (viewGroup != null) {
				if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
					Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
				}
				viewGroup.removeView(view);
				return;
			}
			return;
		}
		throw null;
	}

	public static String joinWithInts(String str, int first, String str2, int second) {
		return new StringBuilder(str).append(first).append(str2).append(second).toString();
	}

	/**
	 * The fragment is appended through its string form, and a null fragment is appended as "null".
	 */
	public static String joinWithFragment(String str, Fragment fragment, String str2) {
		return new StringBuilder(str).append(fragment).append(str2).toString();
	}

	public static String joinTwo(String str, String str2) {
		return new StringBuilder(str).append(str2).toString();
	}

	public static String joinThree(String str, String str2, String str3) {
		return new StringBuilder(str).append(str2).append(str3).toString();
	}

	public static String joinFive(String str, String str2, String str3, String str4, String str5) {
		return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
	}

	/**
	 * Appends to the caller's builder and returns all of its text, so earlier content is kept
	 * ahead of the number and string.
	 */
	public static String appendIntAndString(StringBuilder builder, int number, String str) {
		builder.append(number);
		builder.append(str);
		return builder.toString();
	}

	/**
	 * The char is appended as one character, not as its numeric code.
	 */
	public static String appendStringAndChar(StringBuilder builder, String str, char character) {
		builder.append(str);
		builder.append(character);
		return builder.toString();
	}

	/** appendIntAndString under the name some callers use. */
	public static String concatInt(StringBuilder builder, int number, String str) {
		return appendIntAndString(builder, number, str);
	}

	/** appendPair under the names some callers use. */
	public static String appendTwo(StringBuilder builder, String first, String second) {
		return appendPair(builder, first, second);
	}

	public static String concatString(StringBuilder builder, String first, String second) {
		return appendPair(builder, first, second);
	}

	/** concat and joinThree under the names some callers use. */
	public static String concat2(String str, String str2) {
		return concat(str, str2);
	}

	public static String concatThree(String str, String str2, String str3) {
		return joinThree(str, str2, str3);
	}
}
