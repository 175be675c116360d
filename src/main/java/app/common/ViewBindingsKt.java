package app.common;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * The binding adapters the layout bindings call as {@code ViewBindingsKt.x(...)}. The first commit's
 * ViewBindingsKt.kt (compiled as ViewBindingsKtKt) carries embedded library internals and stays out of the build;
 * the adapters the bindings need are here.
 */
public final class ViewBindingsKt {
    private ViewBindingsKt() {
    }

    /**
     * Sets the click listener; a null listener removes it and leaves the view not clickable.
     */
    /** Sets the click listener (the tour's skip label). */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        if (listener == null) {
            view.setClickable(false);
        }
    }

    /**
     * A click listener that ignores taps within 250 ms of the last one it let through; a null
     * listener removes it.
     */
    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        final long[] last = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] >= 250L) {
                last[0] = now;
                listener.onClick(v);
            }
        });
    }

    /** As setThrottledClickListener: the layouts' click bindings. */
    public static void bindClickListener(View view, View.OnClickListener listener) {
        setThrottledClickListener(view, listener);
    }

    /** Sets the view's visibility from a LiveData of View visibility (VISIBLE/INVISIBLE/GONE); no value changes nothing. */
    public static void bindVisibility(View view, LiveData<?> visibility) {
        Object value = visibility != null ? visibility.getValue() : null;
        if (value instanceof Integer) {
            view.setVisibility((Integer) value);
        }
    }

    /** Keeps the view's visibility following a LiveData of View visibility, for the lifecycle of the screen it is in. */
    public static void observeViewState(View view, LiveData<?> visibility) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        if (owner == null || visibility == null) {
            return;
        }
        visibility.observe(owner, value -> {
            if (value instanceof Integer) {
                view.setVisibility((Integer) value);
            }
        });
    }

    /**
     * Makes a picker field read-only for selection when disable is TRUE: no long press, no selectable
     * text, no selection menu. Only when the view is in a screen (has a lifecycle owner); false or null change nothing.
     */
    public static void disableTextSelection(TextView view, Boolean disable) {
        if (ViewTreeLifecycleOwner.get(view) != null && Boolean.TRUE.equals(disable)) {
            view.setLongClickable(false);
            view.setTextIsSelectable(false);
            view.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
        }
    }

    /**
     * A click listener that ignores taps within 800 ms of the last one it let through (the licence renewal
     * form's buttons and pickers); a null listener removes it.
     */
    public static void setDebouncedClickListener(View view, View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        final long[] last = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (last[0] == 0L || now - last[0] >= 800L) {
                last[0] = now;
                listener.onClick(v);
            }
        });
    }

    private static android.graphics.drawable.Drawable tinted(android.graphics.drawable.Drawable drawable, Integer color) {
        if (drawable == null || color == null) {
            return drawable;
        }
        android.graphics.drawable.Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
        androidx.core.graphics.drawable.DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * A picker or input field's start drawable (tinted startTint, e.g. the "required" star) and end drawable
     * (tinted endTint, e.g. the arrow), shown while the field has no focus; with hintText the field's
     * TextInputLayout shows it as prefix while focused or filled.
     */
    public static void setupFocusBehavior(TextView editText, android.graphics.drawable.Drawable start, Integer startTint,
                                          Integer endTint, android.graphics.drawable.Drawable end, String hintText) {
        final android.graphics.drawable.Drawable startDrawable = tinted(start, startTint);
        final android.graphics.drawable.Drawable endDrawable = tinted(end, endTint);
        applyFocusState(editText, startDrawable, endDrawable, hintText, editText.isFocused());
        editText.setOnFocusChangeListener((v, hasFocus) -> applyFocusState(editText, startDrawable, endDrawable, hintText, hasFocus));
    }

    private static void applyFocusState(TextView editText, android.graphics.drawable.Drawable start,
                                        android.graphics.drawable.Drawable end, String hintText, boolean focused) {
        if (focused) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            editText.setCompoundDrawablesWithIntrinsicBounds(start, null, end, null);
        }
        if (hintText != null && editText.getParent() != null
                && editText.getParent().getParent() instanceof com.google.android.material.textfield.TextInputLayout) {
            boolean empty = editText.getText() == null || editText.getText().length() == 0;
            ((com.google.android.material.textfield.TextInputLayout) editText.getParent().getParent())
                    .setPrefixText(focused || !empty ? hintText : null);
        }
    }

    /** The start and end drawables of a label, each tinted when a colour is given. */
    public static void setDrawablesStartEnd(TextView view, android.graphics.drawable.Drawable start, Integer startTint,
                                            android.graphics.drawable.Drawable end, Integer endTint, Object unused) {
        view.setCompoundDrawablesWithIntrinsicBounds(tinted(start, startTint), null, tinted(end, endTint), null);
    }

    /**
     * The tare field's error: errorRes (-1 for none leaves the error as it is; the binding turns the error off)
     * with the type's minimum and maximum tare as its arguments.
     */
    public static void setTareError(com.google.android.material.textfield.TextInputLayout layout, int errorRes,
                                    String minTare, String maxTare) {
        if (errorRes != -1 && errorRes != 0) {
            layout.setError(layout.getResources().getString(errorRes, minTare, maxTare));
        }
    }

    /**
     * A field's error from a string resource (-1 or 0 leave the error as it is; the binding turns the error off
     * separately), with up to two text arguments.
     */
    public static void setErrorFromResources(com.google.android.material.textfield.TextInputLayout layout, int errorRes,
                                             String value, String unionType) {
        if (errorRes == -1 || errorRes == 0) {
            return;
        }
        java.util.List<Object> args = new java.util.ArrayList<>();
        if (value != null) {
            args.add(value);
        }
        if (unionType != null) {
            args.add(unionType);
        }
        layout.setError(args.isEmpty() ? layout.getResources().getString(errorRes)
                : layout.getResources().getString(errorRes, args.toArray()));
    }

    /** An amount as money in the currency (the device's number format); no currency shows the plain number. */
    public static void setAmount(TextView view, double amount, java.util.Currency currency) {
        java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance();
        if (currency != null) {
            format.setCurrency(currency);
            view.setText(format.format(amount));
        } else {
            view.setText(java.text.NumberFormat.getInstance().format(amount));
        }
    }

    /**
     * Shows each value of the text LiveData (a StringRef, CharSequence or string resource id) for the owner (or
     * the view's own); with no value the default string resource, when given.
     */
    public static void observeTextViewWithDefault(TextView view, LiveData<?> liveData, Integer defaultText, LifecycleOwner owner) {
        LifecycleOwner lifecycleOwner = owner != null ? owner : ViewTreeLifecycleOwner.get(view);
        if (lifecycleOwner == null || liveData == null) {
            return;
        }
        ((LiveData<Object>) liveData).observe(lifecycleOwner, value -> {
            if (value instanceof ct.utils.strings.StringRef) {
                view.setText(((ct.utils.strings.StringRef) value).getString(view.getResources(), null, null, null));
            } else if (value instanceof Integer) {
                view.setText((Integer) value);
            } else if (value != null) {
                view.setText(value.toString());
            } else if (defaultText != null) {
                view.setText(defaultText);
            }
        });
    }

    /** The text of a StringRef (or the string resource resId when the ref is null; neither leaves the text). */
    public static void setTextFromRef(TextView view, ct.utils.strings.StringRef ref, Integer resId) {
        if (ref != null) {
            view.setText(ref.getString(view.getResources(), null, null, null));
        } else if (resId != null && resId != 0) {
            view.setText(resId);
        }
    }

    private static void applyText(TextView view, Object value) {
        if (value instanceof ct.utils.strings.StringRef) {
            view.setText(((ct.utils.strings.StringRef) value).getString(view.getResources(), null, null, null));
        } else if (value instanceof Integer) {
            int res = (Integer) value;
            if (res != 0) {
                view.setText(res);
            }
        } else if (value != null) {
            view.setText(value.toString());
        }
    }

    /**
     * Keeps the text following a LiveData of text (a string resource id, a StringRef or any CharSequence), for
     * the lifecycle of the screen the view is in.
     */
    public static void observeTextViewState(TextView view, LiveData<?> liveData) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        if (owner == null || liveData == null) {
            return;
        }
        ((LiveData<Object>) liveData).observe(owner, value -> applyText(view, value));
    }

    /** As observeTextViewState (the add-device rows' StringRef labels). */
    public static void observeTextViewText(TextView view, LiveData<?> liveData) {
        observeTextViewState(view, liveData);
    }

    /** Shows the view when visible is true, else hides it (GONE). */
    public static void setVisible(android.view.View view, boolean visible) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Shows the view only when visible is TRUE (null hides it). */
    public static void setVisibleIfTrue(android.view.View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** The text of a string reference (null clears the view); args is kept as the bindings pass it. */
    public static void setTextRef(android.widget.TextView view, ct.utils.strings.StringRef text, Object args) {
        view.setText(text != null ? text.getString(view.getResources(), null, null, null) : null);
    }

    /**
     * (for LicenseCardBinding) With collapseSpaces true, each space-separated word of the text starts with a capital
     * (the first-commit ViewBindingsKt.kt's collapseSpacesIfTrue); otherwise the text is left as it is.
     */
    public static void collapseSpacesIfTrue(androidx.appcompat.widget.AppCompatTextView view, Boolean collapseSpaces) {
        if (Boolean.TRUE.equals(collapseSpaces)) {
            String[] words = view.getText().toString().split(" ", -1);
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < words.length; i++) {
                if (i > 0) {
                    out.append(' ');
                }
                String word = words[i];
                out.append(word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
            }
            view.setText(out.toString());
        }
    }
}
