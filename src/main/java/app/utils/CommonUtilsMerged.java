/*
 * Stateless static helpers, each standing alone except for a few call chains.
 * packConstraintsWithFlags feeds packConstraints, which validates its four bounds before packing
 * them; mergeConstraints, constrainWidth and constrainHeight clamp sizes into such packed bounds.
 * The XML attribute readers all pass through hasAttribute, so an attribute counts only when it is
 * written in the android namespace of the parser. clamp255 serves applyAnimatedValue when it packs
 * color channels. The two cursor helpers close their source cursor through CharUtils.closeFinally
 * on both the success path and the failure path.
 */
package app.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.TooltipApi26;
import androidx.appcompat.widget.TooltipHandler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.RepeatOnLifecycleBlock;

import app.async.LayoutHelpers;

import app.common.CharUtils;
import app.common.CollectionUtils;
import app.common.CoroutineUtils;
import app.common.MathUtils;

import app.util2.SharedRegistry;

import com.syleno.mantelematics.R;

import dj.SuspendState;

import app.lanlenia.nav2.ActionOpenUploadToImageSourcePicker;

import kotlin.jvm.internal.Intrinsics;
import jj.CoroutineInvoker;
import mc.SizePacker;
import pi.Disposable;
import s4.NavigationController;
import s4.NavigationDestination;
import t2.PackedConstraints;
import t2.PackedLongBits;
import unnamed.ResultKindValues;
import v1.ViewModelScopes;
import x4.AppDatabase;
import yi.UnitValue;
import text.search.StringUtils;
import app.locale.BindingAdapters;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.xmlpull.v1.XmlPullParser;

/**
 * The library members that R8 merged into CommonUtils, moved here from CommonUtils.java; their classes stand under names
 * that exist nowhere here, so this file stays out of the build (left-out.txt).
 */
public abstract class CommonUtilsMerged implements Disposable
{
	/**
	 * The checks run in a fixed order: width range, then height range, then non-negative minimums.
	 * The first one that fails is the one reported. For example, (5, 3, -1, 0) reports the width
	 * error. Non-negative maximums follow from max >= min >= 0.
	 */
	public static final long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight)
	{
		boolean hasValidWidth = false;
		boolean hasValidHeight = false;
		boolean hasValidMin = false;

		if (maxWidth >= minWidth)
			hasValidWidth = true;
        
        if (!hasValidWidth) 
        { 
            String error = "maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")";
            throw new IllegalArgumentException(error.toString());
        }

		if (maxHeight >= minHeight)
			hasValidHeight = true;
        
		if (!hasValidHeight) 
        { 
            String error = "maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")";
            throw new IllegalArgumentException(error.toString());
        }

		if (minWidth >= 0 && minHeight >= 0)
			hasValidMin = true;
		
		if(!hasValidMin)
		{
			String error = "minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0";
			throw new IllegalArgumentException(error.toString());
		}
		
		// The bounds reach the packing call only after all three checks pass.
		return SharedRegistry.packConstraints(minWidth, maxWidth, minHeight, maxHeight);
	}
	
	// Flag bit 2 leaves the width unbounded, flag bit 8 the height.
	public static long packConstraintsWithFlags(int maxWidth, int maxHeight, int flags)
	{
		// The flag bits are tested on their own. For example, flags 10 (2 plus 8) makes both
		// maximums Integer.MAX_VALUE. Since both minimums are 0, only a negative maximum that is
		// not overridden can still fail validation.
		long completeFlag = flags & 2;
		
		if(completeFlag != 0)
			maxWidth = Integer.MAX_VALUE;
		
		completeFlag = flags & 8;
		
		if(completeFlag != 0)
			maxHeight = Integer.MAX_VALUE;
		
		return packConstraints(0, maxWidth, 0, maxHeight);
	}
	
	// Branch-free clamp of value to the range 0..255.
	public static int clamp255(int value) {
        // value >> 31 is all ones for a negative value and zero otherwise, so this line turns
        // negatives into 0. The next three steps keep value - 255 only while it is negative, which
        // gives min(value, 255). For example, -7 gives 0, 100 gives 100, and 300 gives 45, which
        // is masked to 0 and then becomes 255.
        value = value & ~(value >> 31);
        value -= 255;
        value = (value) & (value >> 31);
        value += 255;

		return value;
	}
	
	public static final long mergeConstraints(long base, long other)
    {
       // The width is taken from the upper 32 bits of other and the height through PackedLongBits.
       // Each is clamped into the matching range of base. For example, 500 by 20 against width
       // 0..300 and height 50..100 gives 300 by 50.
       int a = (int)(other >> 32);
       int minWidth = PackedConstraints.minWidth(base);
       int maxWidth = PackedConstraints.maxWidth(base);
       a = MathUtils.coerceIn(a, minWidth, maxWidth);
       
       int b = PackedLongBits.height(other);
       int minHeight = PackedConstraints.minHeight(base);
       int maxHeight = PackedConstraints.maxHeight(base);
       b = MathUtils.coerceIn(b, minHeight, maxHeight);
       
       return SizePacker.pack(a,b);
    }
	  
    public static final int constrainHeight(long base, int value) {
       int minHeight          = (int)(PackedConstraints.minHeight(base));
	   int maxHeight          = (int)(PackedConstraints.maxHeight(base));
       
                     return MathUtils.coerceIn(value, minHeight, maxHeight);
    }
       
    public static final int constrainWidth(long base, int value)
    {
       int minWidth           = (int)(PackedConstraints.minWidth(base));
	   int maxWidth           = (int)(PackedConstraints.maxWidth(base));
        
                     return MathUtils.coerceIn(value, minWidth, maxWidth);
    }
	
	/**
	 * All trigger names are read first, and the cursor is closed before any DROP statement runs,
	 * so no DROP is issued while the query is still open.
	 */
	public static final void dropFtsSyncTriggers(c5.DatabaseConnection db) {
        aj.BuildableList triggerNames = new aj.BuildableList();
        Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        
		try {  
			while (cursor.moveToNext()) {
				triggerNames.add(cursor.getString(0));
			}
        } 
		catch(Throwable th)
		{
			try
			{
				throw th;
			}
			finally
			{
				CharUtils.closeFinally(cursor, th);
			}
		}

        CharUtils.closeFinally(cursor, (Throwable)null);
        CollectionUtils.build(triggerNames);
        Iterator<String> iterator = triggerNames.iterator();

        while(iterator.hasNext()) {
           String triggerName = iterator.next();
           Intrinsics.checkNotNullExpressionValue(triggerName, "triggerName");
		   // Only triggers whose names start with this prefix are dropped; all other triggers
		   // stay.
		   boolean match = StringUtils.startsWith(triggerName, "room_fts_content_sync_", false);
		 
			// IF EXISTS keeps the drop from failing if the trigger is already gone.
			if(match)
				db.execSQL("DROP TRIGGER IF EXISTS ".concat(triggerName));
        }
	}
	
	/**
	 * A comma goes before every element except the first. Null and CharSequence elements are
	 * appended directly, so null appears as "null". A Character is appended as a char, and
	 * anything else through String.valueOf. For example, [a, null, 3] gives "a,null,3", and an
	 * empty list gives "".
	 */
	public static String joinWithCommas(List<?> list)
     {
       try {
          Intrinsics.checkNotNullParameter(list, "<this>");
          StringBuilder sb = new StringBuilder();
          sb.append("");
          int count = 0;

          for(int i = 0, size = list.size(); i < size; ++i) {
             Object element = list.get(i);
			 boolean flag;
			 
			 count++;
			 
			 if(count > 1)
				sb.append(",");
				
			 if(element != null)
			 {
				flag = element instanceof CharSequence;
			 }
			 else {
                flag = true;
             }

             if (flag) {
                sb.append((CharSequence)element);
             } else if (element instanceof Character) {
                sb.append(((Character)element).charValue());
             } else {
                sb.append((CharSequence)String.valueOf(element));
             }
          }
		  
		  sb.append("");
          String s = sb.toString();
          Intrinsics.checkNotNullExpressionValue(s, "fastJoinTo(StringBuilder\u2026form)\n        .toString()");
          return s;
       } 
	   catch(Throwable throwable)
	   {
		   // rethrow throws the original throwable unwrapped, so this throw itself is never
		   // reached.
		   throw rethrow(throwable);
	   }
    }
	
	public static final int indexOfNewline(int startIndex, CharSequence s)
	{
      Intrinsics.checkNotNullParameter(s, "<this>");
      int length = s.length();
      // The search starts one past startIndex, so a newline exactly at startIndex is skipped. For
      // example, in "ab\ncd", start 0 finds 2, and start 2 returns the length 5. A start of -1
      // begins at index 0.
      int index = startIndex + 1;
		boolean newline = false;
		
      while(index < length) 
	  {
		char newChar = s.charAt(index);
		newline = newChar == '\n';
		
        if(newline) {
           return index;
        }

        ++index;
      }

      return s.length();
    }
   

   public static final float getCursorHorizontalPosition(h2.TextLayout tlr, int offset, boolean usePrimaryDirection, boolean coerceInVisibleBounds)
   {
	  boolean boolean1;
      boolean boolean3;

      // boolean1 is the exclusive-or of the two flags.
      if(usePrimaryDirection && !coerceInVisibleBounds || !usePrimaryDirection && coerceInVisibleBounds) {
         boolean1 = true;
      } else {
         boolean1 = false;
      }

      // When boolean1 is false, the character before offset is the one tested, clamped at 0.
      // boolean3 is true when that character's bidi run direction matches the paragraph direction
      // at offset.
      if(tlr.bidiRunDirection(!boolean1?Math.max(offset - 1, 0):offset) == tlr.paragraphDirection(offset)) {
         boolean3 = true;
      } else {
         boolean3 = false;
      }

      h2.MultiParagraphLayout textInfo = tlr.multiParagraph;
      
      textInfo.checkOffset(offset);
	  
      int lastLineIndex = offset;
      int textLength = textInfo.annotatedText.text.length();
	  
      ArrayList<h2.ParagraphLayoutInfo> list =  textInfo.paragraphInfos;
	  
      // An offset equal to the text length is given to the last paragraph rather than looked up by
      // index.
      if(lastLineIndex == textLength) {
         lastLineIndex = CollectionUtils.lastIndex(list);
      } else {
         lastLineIndex = BindingAdapters.findParagraphIndex(lastLineIndex, list);
      }

	 h2.ParagraphLayoutInfo lineInfo = list.get(lastLineIndex);
     // The offset is made local to that paragraph before its horizontal position is read.
     int lineStartOffset = lineInfo.toLocalIndex(offset);
	 float position = lineInfo.paragraph.horizontalPosition(lineStartOffset, boolean3);

       return position;
   }
	
	
	public static transport.ColorResourceParser readComplexColor(TypedArray typedArray, XmlPullParser parser, Resources.Theme theme, String name, int index)
    {
       boolean hasAttr;
       
       hasAttr = hasAttribute(parser, name);
       
       if(!hasAttr) {
          // A missing attribute and a failed parse both end with the same empty result, built with
          // data 0.
          return new transport.ColorResourceParser(null, 0, null);
       } else {
          TypedValue typedValue = new TypedValue();
          typedArray.getValue(index, typedValue); 
          int type  = typedValue.type;
          
          // Types 28..31 are plain color literals.
          hasAttr = type >= 28 && type <= 31;
          
           if(hasAttr) {
              int data = typedValue.data;
              return new transport.ColorResourceParser(null, data, null);
           } else {
             Resources resources = typedArray.getResources();
             // When there is no resource id this is 0, and the parse attempt is still made.
             int resId = typedArray.getResourceId(index, 0);

               transport.ColorResourceParser complexColor;
               try {
                  complexColor = transport.ColorResourceParser.parseColorResource(resources, resId, theme);
               } catch (Exception e) {
                  // A parse failure is logged and swallowed, so callers never see the exception.
                  Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                  complexColor = null;
               }

               if(complexColor == null)
                  complexColor = new transport.ColorResourceParser(null, 0, null);
               
               return complexColor;
          }
       }
    }

    /**
     * The parser gate means a value supplied only through a style or theme is ignored: the default
     * is returned unless the XML element writes the attribute itself.
     */
    public static float readFloatAttr(TypedArray typedArray, XmlPullParser parser, String name, int index, float defaultFloat) {
       boolean hasAttr = hasAttribute(parser, name);
       
       if(!hasAttr)
          return defaultFloat;
       else
          return typedArray.getFloat(index, defaultFloat);
    }

    public static int readIntAttr(TypedArray typedArray, XmlPullParser parser, String name, int index, int defaultInt) {
       boolean hasAttr = hasAttribute(parser, name);
       
       if(!hasAttr)
          return defaultInt;
       else
          return typedArray.getInt(index, defaultInt);
    }

    /**
     * Unlike the float and int readers, there is no default here; an absent attribute gives null.
     */
    public static String readStringAttr(TypedArray typedArray, XmlResourceParser parser, String name, int index) {
       boolean hasAttr = hasAttribute(parser, name);
        
	   if(!hasAttr)
          return null;
       else
          return typedArray.getString(index);
    }

    public static boolean hasAttribute(XmlPullParser parser, String attr) {
       // Only the android namespace is checked, so the same name in any other namespace reports
       // false.
       String attributeValue = parser.getAttributeValue("http://schemas.android.com/apk/res/android", attr);
       boolean hasAttr;
	   
	   if(attributeValue != null)
		hasAttr = true;
	   else
	   	hasAttr = false;

       return hasAttr;
    }
  	  
	public static String interleave(String first, String second)
    {
       // first must have the same length as second or exactly one character more. For example,
       // ("ace", "bd") gives "abcde", while ("ab", "abc") throws.
       int offset = first.length() - second.length();
       
       if(offset < 0 || offset > 1) {
          throw new IllegalArgumentException("Invalid input received");
       } else {
          StringBuilder stringBuilder = new StringBuilder(first.length() + second.length());

          for(int i = 0; i < first.length(); ++i) {
             stringBuilder.append(first.charAt(i));
             if(second.length() > i) {
                stringBuilder.append(second.charAt(i));
             }
          }
		  
          String sb = stringBuilder.toString();
          return sb;
        }
    }
   
   
   public static TypedArray obtainStyledAttributes(Resources res, Resources.Theme theme, AttributeSet attrs, int[] ints)
    {
       // Without a theme, the attributes are read from resources alone, with no style resolution.
       // With a theme, both default style arguments are 0.
       if(theme == null) {
          return res.obtainAttributes(attrs, ints);
       } else {
          return theme.obtainStyledAttributes(attrs, ints, 0, 0);
       }
    }
   
   /**
    * Copying happens only when copyWindowed is true and the cursor is windowed. Every other cursor
    * is returned unchanged.
    */
   public static final Cursor queryCopyingWindowed(AppDatabase db, b5.SqlQuery sqLiteQuery, boolean copyWindowed) {
    Intrinsics.checkNotNullParameter(db, "db");
    Intrinsics.checkNotNullParameter(sqLiteQuery, "sqLiteQuery");
    Cursor c = db.query(sqLiteQuery, null);
    
	if(copyWindowed && c instanceof AbstractWindowedCursor) {
		
    AbstractWindowedCursor windowCursor = (AbstractWindowedCursor)c;
    int count = windowCursor.getCount();
    // Without a window, the row count stands in for the window size, so on SDK 23 or higher such a
    // cursor is returned as is.
    int numRows = count;
 
	if(windowCursor.hasWindow())
	 numRows = windowCursor.getWindow().getNumRows();
    
	// Copy the rows into memory unless the window already holds all of them.
	if(Build.VERSION.SDK_INT >= 23 && numRows >= count)
       return c;

	Intrinsics.checkNotNullParameter(c, "c");
	MatrixCursor matrixCursor;
		  
    try {
          // Below SDK 23, copying always happens, whatever the window holds.
          matrixCursor = new MatrixCursor(c.getColumnNames(), c.getCount());
 
          while(c.moveToNext()) {
             Object[] objects = new Object[c.getColumnCount()];
             int m = c.getColumnCount();

             for(int i = 0; i < m; ++i) {
                  int type = c.getType(i);
                  // The codes follow Cursor's field types: 0 null, 1 integer, 2 float, 3 string, 4
                  // blob. Any other code throws, and the original cursor is closed with that
                  // failure.
                  if(type != 0) {
                     if(type != 1) {
                        if(type != 2) {
                           if(type != 3) {
                              if(type != 4)
                                 throw new IllegalStateException();

                              objects[i] = c.getBlob(i);
                           } else {
                              objects[i] = c.getString(i);
                           }
                        } else {
                           objects[i] = c.getDouble(i);
                        }
                     } else {
                        objects[i] = c.getLong(i);
                     }
                  } else {
                     objects[i] = null;
                  }
             }
			 
            matrixCursor.addRow(objects);
          }
    } catch(Throwable th) {
       try {
          throw th;
       } finally {
          CharUtils.closeFinally(c, th);
       }
    }

    // The original cursor is closed only after every row has been copied, and the in-memory copy
    // is returned in its place.
    CharUtils.closeFinally(c, (Throwable)null);
    return matrixCursor;
       
   }else
	return c;
          
   }
   
   public static final Object repeatOnLifecycle(Lifecycle lifecycleOwner, Lifecycle.State state, CoroutineInvoker block, Continuation continuation) {

       // INITIALIZED is rejected before the lifecycle is even read.
       if(state != Lifecycle.State.INITIALIZED) {
          // The lifecycle must be a LifecycleRegistry for this cast to succeed. Once it is
          // DESTROYED, the call returns at once without running the block.
          if(((LifecycleRegistry) lifecycleOwner).state == Lifecycle.State.DESTROYED) {
             return UnitValue.INSTANCE;
          } else {
             Object obj = CoroutineUtils.coroutineScope(new RepeatOnLifecycleBlock(lifecycleOwner, state, block, (Continuation)null), continuation);
             // The suspension marker is passed through, so the caller suspends; any other result
             // of the scope is replaced by Unit.
             return obj == SuspendState.COROUTINE_SUSPENDED ? obj : UnitValue.INSTANCE;
          }
       } else {
          throw new IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.".toString());
       }
    }
   
    public static void applyAnimatedValue(c3.ViewAttribute property, View view, float[] values) {
       Class<? extends View> cls = view.getClass();
       // The setter is found by reflection as "set" plus the property name. The property type's
       // ordinal chooses both the parameter type and how the values are converted; ordinals
       // outside 0 to 6 do nothing.
       String methodName = "set" + property.name;

       try {
          int prop = ResultKindValues.ordinal(property.type);
          switch (prop) {
             case 0: {
                Method m = cls.getMethod(methodName, int.class);
                // The float is truncated toward zero, so 2.9 becomes 2.
                m.invoke(view, (int) values[0]);
                break;
             }
             case 1: {
                Method m = cls.getMethod(methodName, float.class);
                m.invoke(view, values[0]);
                break;
             }
             case 2: {
                // Linear components are gamma-encoded back before packing into ARGB.
                Method m = cls.getMethod(methodName, int.class);
                // Cases 2 and 3 need four values. For example, a linear 0.5 gives 0.5^(1/2.2),
                // about 0.73, which becomes 186. Alpha is scaled linearly, without the exponent.
                int r = clamp255((int) (255 * (float) Math.pow(values[0], 1 / 2.2)));
                int g = clamp255((int) (255 * (float) Math.pow(values[1], 1 / 2.2)));
                int b = clamp255((int) (255 * (float) Math.pow(values[2], 1 / 2.2)));
                int a = clamp255((int) (255 * values[3]));
                m.invoke(view, (a << 24) | (r << 16) | (g << 8) | b);
                break;
             }
             case 3: {
                Method m = cls.getMethod(methodName, Drawable.class);
                int r = clamp255((int) (255 * (float) Math.pow(values[0], 1 / 2.2)));
                int g = clamp255((int) (255 * (float) Math.pow(values[1], 1 / 2.2)));
                int b = clamp255((int) (255 * (float) Math.pow(values[2], 1 / 2.2)));
                int a = clamp255((int) (255 * values[3]));
                int argb = (a << 24) | (r << 16) | (g << 8) | b;
                ColorDrawable dr = new ColorDrawable();
                dr.setColor(argb);
                m.invoke(view, dr);
                break;
             }
             case 4:
                throw new RuntimeException("unable to interpolate strings " + property.name);
             case 5: {
                Method m = cls.getMethod(methodName, boolean.class);
                // Only values strictly above 0.5 become true.
                boolean val = values[0] > 0.5f;
                m.invoke(view, val);
                break;
             }
             case 6: {
                Method m = cls.getMethod(methodName, float.class);
                m.invoke(view, values[0]);
                break;
             }
          }
       }
       catch(NoSuchMethodException e) {
          // A missing or inaccessible setter is logged and the call returns normally. A setter
          // that throws is only printed.
          Log.e("CustomSupport", LayoutHelpers.concatThree("no method ", methodName, " on View \"") + ViewModelScopes.getName(view) + "\"");
          e.printStackTrace();
       } catch (IllegalAccessException e) {
          Log.e("CustomSupport", LayoutHelpers.concatThree("cannot access method ", methodName, " on View \"") + ViewModelScopes.getName(view) + "\"");
          e.printStackTrace();
       } catch (InvocationTargetException e) {
          e.printStackTrace();
       }
    }
   
   
   public static void setTooltipText(View view, CharSequence tooltipText)
    {
       // From SDK 26 the platform call is used; below that, TooltipHandler's static handlers are
       // managed here.
       if (Build.VERSION.SDK_INT >= 26) {
          TooltipApi26.setTooltipText(view, tooltipText);
       } else {
          TooltipHandler pendingHandler = TooltipHandler.pendingHandler;
          
          // A pending handler is cleared only when it belongs to this view, so tooltips of other
          // views are left alone.
          if(pendingHandler != null && pendingHandler.anchor == view)
             TooltipHandler.setPendingHandler((TooltipHandler)null);
          
          // Empty or null text hides an active tooltip on this view and removes the long-click and
          // hover listeners.
          if(TextUtils.isEmpty(tooltipText)) {
             TooltipHandler activeHandler = TooltipHandler.activeHandler;

             if(activeHandler != null && activeHandler.anchor == view)
                activeHandler.hide();
              
              view.setOnLongClickListener((View.OnLongClickListener)null);
              view.setLongClickable(false);
              view.setOnHoverListener((View.OnHoverListener)null);
          } else {
           // The new handler is not stored here.
           new TooltipHandler(view, tooltipText);
          }
       }
    }

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> java.lang.RuntimeException rethrow(Throwable thrown) throws T 
	{
		// The cast to T is erased at runtime, so any throwable, checked or not, is thrown
		// unwrapped. The declared return type only lets callers write throw rethrow(t).
		throw (T) thrown;
	}
	
}
