/*
 * Acts as a general holder of two objects and an int, and each constructor sets it up for one of
 * several unrelated uses that read the same fields differently. As an identity map, primary and
 * secondary are parallel key and value arrays sorted by identity hash, with intValue as the count.
 * As a pair list, primary holds alternating String and Feature entries that build passes to
 * ParseResult. As a complex color, primary is a Shader or secondary a ColorStateList, with
 * intValue the current color. It also encodes a log context into bytes and trims long stack
 * traces. Each method casts the fields to its own types, so only the methods matching the
 * constructor used will work.
 */
package transport;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import arrays.ArrayCopy;
import app.bridge.RequestBuilder;
import app.bridge.StrategyAdapter;
import colors.ColorStateInflater;
import common.EncoderConfig;
import common.EncodingState;
import common.EncodingStateCopy;
import common.EncodingSupport;
import common.FallbackEncoder;
import common.LogRecord;
import common.StreamEncoder;
import encoders.Encoder;
import encoders.EncoderRegistry;
import app.format.AppUtils;
import app.format.ParseError;
import app.format.ParseResult;
import json.ObjectWriter;
import logging.EncoderContext;
import pools.Factories;
import source.DataSource;
import stacktrace.MiddleTrimmer;
import styleable.Styleables;
import tree.TreeNode;
import trimming.StackTraceTrimmer;
import app.utils.CommonUtils;

import com.google.android.gms.common.Feature;
import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorResourceParser implements StackTraceTrimmer {

    /**
     * Key array, pair array, Shader, EncoderContext, trimmer array or DataSource, depending on the
     * constructor.
     */
    public Object primary;

    /**
     * Value array, ParseError, ColorStateList, EncodingState, MiddleTrimmer, TreeNode or the
     * object from Factories.create, depending on the constructor.
     */
    public Object secondary;
    /**
     * Entry count for the map and pair-list uses, current color for the color use, and length
     * limit for trimming.
     */
    public int intValue;

    /**
     * Pair-list setup with room for four pairs; secondary stays null, so build throws nothing
     * unless an error is recorded there.
     */
    public ColorResourceParser() {
        this.primary = new Object[8];
        this.intValue = 0;
    }

    // Binary search by identity hash code; entries sharing the hash are scanned on both sides.
    // Returns the index, or -(insertion point + 1) when absent.
    public final int findIdentityIndex(Object o) {
        int iIdentityHashCode = System.identityHashCode(o);
        int high = this.intValue - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Object obj = ((Object[]) this.primary)[mid];
            int iIdentityHashCode2 = System.identityHashCode(obj);
            if (iIdentityHashCode2 < iIdentityHashCode) {
                low = mid + 1;
            } else if (iIdentityHashCode2 > iIdentityHashCode) {
                high = mid - 1;
            } else {
                if (o == obj) {
                    return mid;
                }
                // Entries are sorted by identity hash, so the run of equal hashes is contiguous;
                // each scan stops at the first different hash.
                for (int before = mid - 1; -1 < before; before--) {
                    Object obj2 = ((Object[]) this.primary)[before];
                    if (obj2 == o) {
                        return before;
                    }
                    if (System.identityHashCode(obj2) != iIdentityHashCode) {
                        break;
                    }
                }
                int after = mid + 1;
                while (after < this.intValue) {
                    Object obj3 = ((Object[]) this.primary)[after];
                    if (obj3 == o) {
                        return after;
                    }
                    if (System.identityHashCode(obj3) != iIdentityHashCode) {
                        break;
                    }
                    after++;
                }
                // When o is not in the run, the insertion point is just past the run's right end.
                // Example: a run at slots 3..5 without o gives -7, so put inserts at 6.
                return -(after + 1);
            }
        }
        // The hash is not present at all, and low is where it would sort.
        return -(low + 1);
    }

    public final Object get(Object o) {
        int index = findIdentityIndex(o);
        // A missing key and a key mapped to null both give null.
        return index >= 0 ? ((Object[]) this.secondary)[index] : null;
    }

    public final void put(Object o, Object o1) {
        int index = findIdentityIndex(o);
        // For an existing key the value is replaced in place and the count is unchanged.
        if (index >= 0) {
            ((Object[]) this.secondary)[index] = o1;
            return;
        }
        // The insertion point is decoded from the search result; for example, -3 becomes slot 2.
        int insertAt = -(index + 1);
        int size = this.intValue;
        Object[] keys = (Object[]) this.primary;
        // A full key array is replaced by one of twice the size; otherwise the shift happens in
        // the same array.
        boolean grow = size == keys.length;
        Object[] newKeys = grow ? new Object[size * 2] : keys;
        int next = insertAt + 1;
        // Entries from insertAt onward move up one slot into the target array to open the gap.
        // When growing, the prefix before insertAt is then copied across separately.
        ArrayCopy.copyInto(next, insertAt, size, keys, newKeys);
        if (grow) {
            ArrayCopy.copyIntoDefault((Object[]) this.primary, newKeys, 0, 0, insertAt, 6);
        }
        newKeys[insertAt] = o;
        this.primary = newKeys;
        // Values use the same size and positions as keys, since intValue is still the old count
        // here. The count is raised only after both arrays hold the new entry.
        Object[] newValues = grow ? new Object[this.intValue * 2] : (Object[]) this.secondary;
        Object[] values = (Object[]) this.secondary;
        ArrayCopy.copyInto(next, insertAt, this.intValue, values, newValues);
        if (grow) {
            ArrayCopy.copyIntoDefault((Object[]) this.secondary, newValues, 0, 0, insertAt, 6);
        }
        newValues[insertAt] = o1;
        this.secondary = newValues;
        this.intValue++;
    }

    /**
     * Pair i occupies slots 2i and 2i+1 of primary, so capacity must be twice the new count.
     */
    public final void add(String s, Feature feature) {
        int needed = this.intValue + 1;
        Object[] entries = (Object[]) this.primary;
        int length = entries.length;
        int required = needed + needed;
        if (required > length) {
            // required wraps negative once the pair count passes about half of Integer.MAX_VALUE.
            if (required < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            // Capacity grows by half plus one, and if that is still short, required is rounded up
            // to a power of two. Example: length 2 and required 10 give 4, which is too small, so
            // highestOneBit(9) = 8 is doubled to 16. Length 8 and required 10 give 13, which
            // suffices.
            int newCapacity = length + (length >> 1) + 1;
            if (newCapacity < required) {
                required--;
                int highestOneBit = Integer.highestOneBit(required);
                newCapacity = highestOneBit + highestOneBit;
            }
            // A capacity that overflowed to negative is clamped to Integer.MAX_VALUE.
            this.primary = Arrays.copyOf(entries, newCapacity < 0 ? Integer.MAX_VALUE : newCapacity);
        }
        Object[] entries1 = (Object[]) this.primary;
        int size = this.intValue;
        int offset = size + size;
        entries1[offset] = s;
        entries1[offset + 1] = feature;
        this.intValue = size + 1;
    }

    /**
     * An error recorded in secondary is thrown before building. It is checked again after
     * ParseResult.create, which is given this object.
     */
    public final ParseResult build() {
        ParseError parseError = (ParseError) this.secondary;
        if (parseError != null) {
            throw parseError.toException();
        }
        ParseResult parseResultK = ParseResult.create(this.intValue, (Object[]) this.primary, this);
        ParseError parseError2 = (ParseError) this.secondary;
        if (parseError2 != null) {
            throw parseError2.toException();
        }
        return parseResultK;
    }

    /**
     * A Shader always makes the color non-stateful. Otherwise the answer comes from the
     * ColorStateList, and a missing list gives false.
     */
    public final boolean isStateful2() {
        return (((Shader) this.primary) == null && ((ColorStateList) this.secondary) != null && ((ColorStateList) this.secondary).isStateful()) ? true : false;
    }

    /**
     * Looks up the color for the given state set, falling back to the list's default color.
     * Returns true only when the stored color actually changes.
     */
    public final boolean updateColorState(int[] iArr) {
        boolean changed = false;
        if (isStateful2()) {
            ColorStateList colorStateList = (ColorStateList) this.secondary;
            int colorForState = colorStateList.getColorForState(iArr, colorStateList.getDefaultColor());
            if (colorForState != this.intValue) {
                this.intValue = colorForState;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Before encoding, pending is reset to false, and the state is wrapped in an EncodingStateCopy
     * and set on the context. textMode is true only for mode 0: 0 ^ 1 = 1 matches, while 1 ^ 1 = 0
     * does not.
     */
    public final byte[] encodeToBytes(int i) {
        ((EncodingState) this.secondary).textMode = 1 == (i ^ 1);
        EncodingState encodingState = (EncodingState) this.secondary;
        encodingState.pending = Boolean.FALSE;
        EncoderContext encoderContext = (EncoderContext) this.primary;
        encodingState.getClass();
        EncodingStateCopy encodingStateCopy = new EncodingStateCopy(encodingState);
        encoderContext.state = encodingStateCopy;
        EncodingSupport.initialize();
        try {
            AppUtils appUtilsTextInstance = AppUtils.textInstance;
            // Mode 0 writes the log record as text through an ObjectWriter that skips nulls and
            // returns its UTF-8 bytes. Any other mode runs the registered LogRecord encoder over a
            // byte stream.
            if (i == 0) {
                EncoderContext encoderContext3 = (EncoderContext) this.primary;
                encoderContext3.getClass();
                LogRecord logRecord2 = new LogRecord(encoderContext3);
                ObjectWriter objectWriter = new ObjectWriter();
                appUtilsTextInstance.registerTypeAdapters(objectWriter);
                objectWriter.ignoreNulls = true;
                return new RequestBuilder(29, objectWriter).encode(logRecord2).getBytes("utf-8");
            }
            EncoderContext encoderContext2 = (EncoderContext) this.primary;
            encoderContext2.getClass();
            LogRecord logRecord = new LogRecord(encoderContext2);
            EncoderConfig encoderConfig = new EncoderConfig();
            appUtilsTextInstance.registerTypeAdapters(encoderConfig);
            // The encoder maps are copied into fresh HashMaps, and the StreamEncoder is built from
            // those copies.
            HashMap map = new HashMap(encoderConfig.objectEncoders);
            HashMap map2 = new HashMap(encoderConfig.valueEncoders);
            FallbackEncoder fallbackEncoder = encoderConfig.fallbackEncoder;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // An IOException from the stream is caught, and whatever bytes were written by then
            // are returned.
            try {
                StreamEncoder streamEncoder = new StreamEncoder(byteArrayOutputStream, map, map2, fallbackEncoder);
                // Only an encoder registered for LogRecord can encode the record; without one an
                // EncodingException is thrown.
                Encoder encoder = (EncoderRegistry) map.get(LogRecord.class);
                if (encoder == null) {
                    throw new EncodingException("No encoder for " + LogRecord.class);
                }
                encoder.encode(logRecord, streamEncoder);
            } catch (IOException unused) {
            }
            return byteArrayOutputStream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }

    /**
     * General constructor used by parseColorResource: either a Shader with no list, or no Shader
     * with a list and its default color.
     */
    public ColorResourceParser(Object obj, int i, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
        this.intValue = i;
    }

    /**
     * Loads a color XML resource and returns either a gradient Shader holder or a selector
     * ColorStateList holder. Any other root tag, a file with no start tag, or a malformed gradient
     * raises XmlPullParserException.
     */
    public static ColorResourceParser parseColorResource(Resources resources, int i, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser xml = resources.getXml(i);
        AttributeSet attributeSetAsAttributeSet = Xml.asAttributeSet(xml);
        int next;
        // Skips to the first START_TAG (2), stopping at END_DOCUMENT (1) so a file without
        // elements still ends the loop.
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name2 = xml.getName();
        name2.getClass();
        if (name2.equals("gradient")) {
            String name3 = xml.getName();
            if (name3.equals("gradient")) {
                TypedArray typedArrayObtainStyledAttributes = CommonUtils.obtainStyledAttributes(resources, theme, attributeSetAsAttributeSet, Styleables.GRADIENT);
                // Each numeric attribute falls back to 0 or 0.0f when absent, and each color is
                // read only if the raw XML names it.
                float fReadFloatAttr = CommonUtils.readFloatAttr(typedArrayObtainStyledAttributes, xml, "startX", 8, 0.0f);
                float fReadFloatAttr2 = CommonUtils.readFloatAttr(typedArrayObtainStyledAttributes, xml, "startY", 9, 0.0f);
                float fReadFloatAttr3 = CommonUtils.readFloatAttr(typedArrayObtainStyledAttributes, xml, "endX", 10, 0.0f);
                float fReadFloatAttr4 = CommonUtils.readFloatAttr(typedArrayObtainStyledAttributes, xml, "endY", 11, 0.0f);
                float fReadFloatAttr5 = CommonUtils.readFloatAttr(typedArrayObtainStyledAttributes, xml, "centerX", 3, 0.0f);
                float fReadFloatAttr6 = CommonUtils.readFloatAttr(typedArrayObtainStyledAttributes, xml, "centerY", 4, 0.0f);
                int iReadIntAttr = CommonUtils.readIntAttr(typedArrayObtainStyledAttributes, xml, "type", 2, 0);
                int iColor = !CommonUtils.hasAttribute(xml, "startColor") ? 0 : typedArrayObtainStyledAttributes.getColor(0, 0);
                boolean zHasAttribute = CommonUtils.hasAttribute(xml, "centerColor");
                int iColor2 = !CommonUtils.hasAttribute(xml, "centerColor") ? 0 : typedArrayObtainStyledAttributes.getColor(7, 0);
                int iColor3 = !CommonUtils.hasAttribute(xml, "endColor") ? 0 : typedArrayObtainStyledAttributes.getColor(1, 0);
                int iReadIntAttr2 = CommonUtils.readIntAttr(typedArrayObtainStyledAttributes, xml, "tileMode", 6, 0);
                float fReadFloatAttr7 = CommonUtils.readFloatAttr(typedArrayObtainStyledAttributes, xml, "gradientRadius", 5, 0.0f);
                typedArrayObtainStyledAttributes.recycle();
                // Item children sit one level below the gradient tag. The loop ends at end of
                // document or at an END_TAG (3) above that level, which is the gradient's own
                // close.
                int depth = xml.getDepth() + 1;
                ArrayList arrayList = new ArrayList(20);
                ArrayList arrayList2 = new ArrayList(20);
                while (true) {
                    int next2 = xml.next();
                    if (next2 == 1) {
                        break;
                    }
                    int depth2 = xml.getDepth();
                    if (depth2 < depth && next2 == 3) {
                        break;
                    }
                    // Only item start tags at the child level count, and deeper elements are
                    // skipped. Each item needs both a color and an offset, or parsing fails.
                    if (next2 == 2 && depth2 <= depth && xml.getName().equals("item")) {
                        TypedArray typedArrayObtainStyledAttributes2 = CommonUtils.obtainStyledAttributes(resources, theme, attributeSetAsAttributeSet, Styleables.GRADIENT_ITEM);
                        boolean zHasValue = typedArrayObtainStyledAttributes2.hasValue(0);
                        boolean zHasValue2 = typedArrayObtainStyledAttributes2.hasValue(1);
                        if (!zHasValue || !zHasValue2) {
                            throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                        int color = typedArrayObtainStyledAttributes2.getColor(0, 0);
                        float f = typedArrayObtainStyledAttributes2.getFloat(1, 0.0f);
                        typedArrayObtainStyledAttributes2.recycle();
                        arrayList2.add(Integer.valueOf(color));
                        arrayList.add(Float.valueOf(f));
                    }
                }
                StrategyAdapter strategyAdapter = null;
                // Item children take precedence over startColor, centerColor and endColor. Without
                // items, a centerColor attribute selects the three-color form.
                if (arrayList2.size() > 0) {
                    strategyAdapter = new StrategyAdapter(arrayList2, arrayList);
                }
                if (strategyAdapter == null) {
                    if (zHasAttribute) {
                        strategyAdapter = new StrategyAdapter(iColor, iColor2, iColor3);
                    } else {
                        strategyAdapter = new StrategyAdapter(iColor, iColor3);
                    }
                }
                // Type 1 builds a RadialGradient only when gradientRadius is positive; otherwise
                // the result is null and the exception below is thrown. Type 2 builds a
                // SweepGradient, which takes no tile mode, and any other type builds a
                // LinearGradient. tileMode 1 gives REPEAT, 2 gives MIRROR, and anything else gives
                // CLAMP.
                Shader linearGradient = iReadIntAttr != 1 ? iReadIntAttr != 2 ? new LinearGradient(fReadFloatAttr, fReadFloatAttr2, fReadFloatAttr3, fReadFloatAttr4, (int[]) strategyAdapter.colors, (float[]) strategyAdapter.positions, iReadIntAttr2 != 1 ? iReadIntAttr2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT) : new SweepGradient(fReadFloatAttr5, fReadFloatAttr6, (int[]) strategyAdapter.colors, (float[]) strategyAdapter.positions) : fReadFloatAttr7 <= 0.0f ? null : new RadialGradient(fReadFloatAttr5, fReadFloatAttr6, fReadFloatAttr7, (int[]) strategyAdapter.colors, (float[]) strategyAdapter.positions, iReadIntAttr2 != 1 ? iReadIntAttr2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                if (linearGradient != null) {
                    return new ColorResourceParser(linearGradient, 0, null);
                }
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name3);
        }
        if (name2.equals("selector")) {
            // A selector becomes a ColorStateList. Its default color seeds intValue, so
            // updateColorState reports a change only when a state resolves to a different color.
            ColorStateList colorStateListB = ColorStateInflater.inflate(resources, xml, attributeSetAsAttributeSet, theme);
            return new ColorResourceParser(null, colorStateListB.getDefaultColor(), colorStateListB);
        }
        throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name2);
    }

    /**
     * Arrays at or below the limit pass through unchanged. Longer arrays go through the trimmers
     * in order until the result fits. If the result is still too long, the MiddleTrimmer does the
     * final cut.
     */
    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= this.intValue) {
            return stackTraceElementArr;
        }
        StackTraceElement[] trimmed = stackTraceElementArr;
        for (StackTraceTrimmer trimmer : (StackTraceTrimmer[]) this.primary) {
            if (trimmed.length <= this.intValue) {
                break;
            }
            trimmed = trimmer.trim(stackTraceElementArr);
        }
        int length = trimmed.length;
        int i = this.intValue;
        return length > i ? ((MiddleTrimmer) this.secondary).trim(trimmed) : trimmed;
    }

    /**
     * Encoding setup: secondary gets a fresh EncodingState for encodeToBytes to adjust.
     */
    public ColorResourceParser(EncoderContext encoderContext, int i) {
        this.secondary = new EncodingState();
        this.primary = encoderContext;
        EncodingSupport.initialize();
        this.intValue = i;
    }

    /**
     * Map setup with sixteen key slots and sixteen value slots; the count starts at 0.
     */
    public ColorResourceParser(int i) {
        this.primary = new Object[16];
        this.secondary = new Object[16];
    }

    /**
     * Trimming setup with a fixed limit of 1024 elements, shared with the MiddleTrimmer.
     */
    public ColorResourceParser(StackTraceTrimmer... trimmers) {
        this.intValue = 1024;
        this.primary = trimmers;
        this.secondary = new MiddleTrimmer(1024, 1);
    }

    /**
     * Puts a fresh Object in primary, the TreeNode in secondary, and sets a zero count.
     */
    public ColorResourceParser(TreeNode treeNode) {
        this.primary = new Object();
        this.secondary = treeNode;
        this.intValue = 0;
    }

    /**
     * secondary comes from Factories.create, which is given 150 and a RequestBuilder holding this
     * object.
     */
    public ColorResourceParser(DataSource dataSource) {
        this.secondary = Factories.create(150, new RequestBuilder(16, this));
        this.primary = dataSource;
    }
}
