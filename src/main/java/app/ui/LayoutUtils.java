/*
 * Static view helpers: a child lookup by id, fading views in and out through ViewPropertyAnimator,
 * an alpha animation, hiding the soft keyboard, and a lazily created main-thread Handler. The fade
 * helpers take a nullable duration. With a duration they animate alpha and switch visibility
 * around the animation; with null they only switch visibility at once. setVisibleAnimated and the
 * two named wrappers at the end all route into fadeInAndShow and fadeOutAndHide. The mainHandler
 * field is built on first use and then shared by every caller.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.AppCompatEditText;
import app.util3.MiscUtils;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's own view helpers of the merged class; the library members that R8 merged into it (ConstraintLayout's chain
 * solver, Compose text selection and modifiers, Room transactions, lifecycle scopes) stand in LayoutUtilsMerged.java.
 */
public abstract class LayoutUtils {

    /**
     * Written only under the class lock in getMainHandler; volatile so a thread reading it outside
     * the lock sees a fully built Handler.
     */
    public static volatile Handler mainHandler;

    /**
     * Searches only the subtrees of v's direct children, in child order, so a match on v itself is
     * skipped and the first child subtree holding the id wins; a view that is not a ViewGroup
     * gives null.
     */
    public static View findChildViewById(View v, int id) {
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup vg = (ViewGroup) v;
        for (int i = 0, size = vg.getChildCount(); i < size; i++) {
            View result = vg.getChildAt(i).findViewById(id);
            if (result != null) return result;
        }
        return null;
    }

    /**
     * Passes a null duration, so visibility flips at once to VISIBLE or GONE with no fade and
     * alpha left as it was.
     */
    public static void setVisibleAnimated(View view, boolean isVisible) {
        if (isVisible) {
            fadeInAndShow(view, null);
        } else {
            fadeOutAndHide(view, null);
        }
    }

    public static final void fadeOutAndHide(View view, Long durationMs) {
        if (durationMs != null) {
            if (view != null) {
                ViewPropertyAnimator animate = view.animate();
                if (animate != null) {
                    ViewPropertyAnimator animateAlpha = animate.alpha(0.0f);
                    if (animateAlpha != null) {
                        ViewPropertyAnimator duration = animateAlpha.setDuration(durationMs);
                        if (duration != null) {
                            // GONE is set only when the fade ends, so the view keeps its layout
                            // space while fading out; its alpha stays at 0 afterwards.
                            ViewPropertyAnimator withEndAction = duration.withEndAction(() -> view.setVisibility(View.GONE));
                            if (withEndAction != null) {
                                withEndAction.start();
                            }
                        }
                    }
                }
            }
        } else if (view != null) {
            // Without a duration only visibility changes; alpha is not touched.
            view.setVisibility(View.GONE);
        }
    }

    public static final void fadeInAndShow(View view, Long durationMs) {
        if (durationMs != null) {
            if (view != null) {
                // Alpha goes to 0 before the view becomes visible, so a view at any earlier alpha,
                // such as the 0 left by a fade-out, starts the fade from transparent instead of
                // showing at full opacity for a frame.
                view.setAlpha(0.0f);
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (view != null) {
                ViewPropertyAnimator animate = view.animate();
                if (animate != null) {
                    ViewPropertyAnimator animateAlpha = animate.alpha(1.0f);
                    if (animateAlpha != null) {
                        ViewPropertyAnimator duration = animateAlpha.setDuration(durationMs);
                        if (duration != null) {
                            duration.start();
                        }
                    }
                }
            }
        } else if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void animateAlpha(View view, float targetAlpha) {
        // Duration is fixed at 750 ms; the start action below sets alpha to targetAlpha when the
        // animation starts.
        Long durationMs = 750L;
        if (durationMs != null) {
            if (view != null) {
                ViewPropertyAnimator animate = view.animate();
                if (animate != null) {
                    ViewPropertyAnimator animateAlpha = animate.alpha(targetAlpha);
                    if (animateAlpha != null) {
                        ViewPropertyAnimator duration = animateAlpha.setDuration(durationMs);
                        if (duration != null) {
                            ViewPropertyAnimator withStartAction = duration.withStartAction(() -> view.setAlpha(targetAlpha));
                            if (withStartAction != null) {
                                withStartAction.start();
                            }
                        }
                    }
                }
            }
        } else if (view != null) {
            view.setAlpha(targetAlpha);
        }
    }

    public static final void hideKeyboard(FragmentActivity activity, AppCompatEditText editText) {
        // If the input method service is unavailable nothing happens; editText must be non-null,
        // since its window token picks the window whose keyboard is hidden, and flag 0 adds no
        // extra hide conditions.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void findTopParent(View view, EditorInfo outAttrs, InputConnection connection) {
        if (connection != null && outAttrs.hintText == null) {
            // Walks up the view hierarchy; the parent found is not used.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {}
        }
    }

    /**
     * Double-checked locking: the fast path returns the cached handler without locking, and the
     * second null check inside the lock stops two racing threads from each creating one; the
     * handler is bound to the main looper, so posted work runs on the UI thread.
     */
    public static Handler getMainHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (LayoutUtils.class) {
            if (mainHandler == null) {
                mainHandler = MiscUtils.createAsyncHandler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    /** The trips list's names for the fades: hide with a fade-out. */
    public static void hideWithFadeOut(View view, Long durationMs) {
        if (view != null) {
            fadeOutAndHide(view, durationMs);
        }
    }

    /** Show with a fade-in. */
    public static void showWithFadeIn(View view, Long durationMs) {
        // A null duration here also makes the view visible at once, without a fade.
        if (view != null) {
            fadeInAndShow(view, durationMs);
        }
    }
}
