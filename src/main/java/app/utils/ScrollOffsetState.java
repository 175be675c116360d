/*
 * Tracks a scroll offset, its upper limit and an orientation in Compose snapshot state, and
 * scrolls to keep a given bounds rectangle in view. Callers pass new bounds and two paddings to
 * update(). update() first stores the limit. It then shifts the offset only when the bounds' left
 * or top has moved, and finally clamps the offset into the range from zero to the limit.
 */
package app.utils;

import ui.frame.MutableStateHolder;
import ui.frame.TripRepository2;

import app.format.AlphaBindingAdapters;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.common.MathUtils;

import h2.PackedTextRange;

import kotlin.jvm.internal.Intrinsics;

import app.saver.ListSaverValidator;
import app.saver.Savers;
import app.saver.StateSaver;

import lc.CoroutineLauncher;

import p1.Bounds;

import r0.ScrollAxis;

public final class ScrollOffsetState
{
   /**
    * Built once in the static block from a ListSaverValidator and the ScrollOffsetStateRestorer
    * singleton.
    */
   public static final StateSaver SAVER;

   public final ParcelableSnapshotMutableState offsetState;
   
   /**
    * Holds the maximum offset that getMaxOffset() reads, rewritten on every update() as
    * afterContentPadding minus beforeContentPadding.
    */
   public final ParcelableSnapshotMutableState sizeState;
   
   /**
    * Last bounds that caused a scroll; only its left and top are compared, so a change in right or
    * bottom alone does not scroll.
    */
   public Bounds bounds;
   
   public long lastPosition;
   
   public final ParcelableSnapshotMutableState orientationState;
   
   static
    {
     ScrollOffsetStateRestorer def = ScrollOffsetStateRestorer.INSTANCE;
       
    ListSaverValidator listSaverValidator = new ListSaverValidator();
    CoroutineLauncher.checkArity(1, def);
    StateSaver defaultSaver = Savers.defaultSaver;

       SAVER = new StateSaver(listSaverValidator, def);
   }
   
   public ScrollOffsetState(ScrollAxis initialOrientation, float initialOffset)
    {
       super();
       Intrinsics.checkNotNullParameter(initialOrientation, "initialOrientation");
       // The initial offset is not clamped until the first update().
       this.offsetState = AlphaBindingAdapters.mutableFloatStateOf(Float.valueOf(initialOffset));
       this.sizeState = AlphaBindingAdapters.mutableFloatStateOf(Float.valueOf(0.0F));
       this.bounds = Bounds.ZERO;
       this.lastPosition = PackedTextRange.ZERO;
       this.orientationState = AlphaBindingAdapters.mutableStateOf(initialOrientation, TripRepository2.INSTANCE);
    }

   public final float getMaxOffset()
    {
       return ((Number) this.sizeState.getValue()).floatValue();
    }

   public final float getOffset()
    {
       return ((Number) this.offsetState.getValue()).floatValue();
    }
    
   // Scrolls so that changed bounds stay inside the visible range, then clamps the offset.
   public final void update(ScrollAxis orientation, Bounds offset, int beforeContentPadding, int afterContentPadding)
    {
       float newSize = (float)(afterContentPadding - beforeContentPadding);
       this.sizeState.setValue(Float.valueOf(newSize));
	   Bounds prevBounds = this.bounds;

       if(offset.left != prevBounds.left || offset.top != prevBounds.top) {
          boolean isVertical;
          if(orientation == ScrollAxis.Vertical) {
             isVertical = true;
          } else {
             isVertical = false;
          }

          float start;
          float end;

              if(isVertical) {
                  start = offset.top;
                  end = offset.bottom;
              } else {
                  start = offset.left;
                  end = offset.right;
              }

              float currentOffset = this.getOffset();
              float size = (float)beforeContentPadding;
              // beforeContentPadding serves as the visible length, so the window runs from
              // currentOffset to visibleEnd.
              float visibleEnd = currentOffset + size;
              float previousOffset = 0.0F;

          // Example: vertical, offset 10, beforeContentPadding 50, top 40, bottom 80 gives
          // visibleEnd 60, so the shift is 20 and the offset becomes 30.
          if(end > visibleEnd || start < currentOffset && end - start > size) {
             previousOffset = end - visibleEnd;
          } else if(start < currentOffset && end - start <= size) {
             previousOffset = start - currentOffset;
          }

          MutableStateHolder offsetHolder = this.offsetState;
          offsetHolder.setValue(Float.valueOf(this.getOffset() + previousOffset));
          this.bounds = offset;
       }

       // Runs on every call, so shrinking the limit pulls the offset back even when the bounds are
       // unchanged.
       this.offsetState.setValue(Float.valueOf(MathUtils.coerceIn(this.getOffset(), 0.0F, newSize)));
    }
   
}
