/*
 * A one-argument function whose mode x selects a conversion or an action. Most modes come in pairs
 * that turn a geometry or dimension value into a Vector1, Vector2 or four-edge
 * NavigationClickListener holder and back again. The rest run a draw, focus or layout step,
 * measure a packed size, or set blink keyframes. The companion keeps one shared instance per mode,
 * so callers reuse those objects rather than build new ones.
 */
package app.ui.convert

import app.common.MathUtils2
import app.mathops.MeasureScope
import app.util2.AnalyticsTracker
import kotlin.jvm.internal.Lambda
import packing.PackedConstraints
import focus.FocusPropertiesScope
import geometry.Rect
import geometry.Size
import geometry.Velocity
import dimension.Density
import dimension.Dp
import dimension.IntOffset
import dimension.IntSize
import dimension.Offset
import ui.core.ContentDrawScope
import util.AppUtils
import layout.LoginMethodListener

class UnitConverters(@JvmField val x: Int) : Lambda<Any>(1), Function1<Any, Any> {

    /**
     * Modes 23 and 24 share this method; x decides whether the height or the width of the resolved
     * packed size is returned.
     */
    fun measure(measurable: LoginMethodListener): Float {
        return when (x) {
            23 -> Size.heightOf(AppUtils.resolvePosition(measurable, true))
            else -> Size.widthOf(AppUtils.resolvePosition(measurable, true))
        }
    }

    fun applyLayout(it: MeasureScope) {
        // The layout lambdas only receive the scope and place nothing.
    }

    override fun invoke(value: Any): Any {
        return when (x) {
            0 -> {
                // Mode 0 only checks the argument's type: anything that is not a Scope throws
                // ClassCastException, and the result is always Unit.
                value as Scope
                Unit
            }
            1 -> {
                // Unpacks the packed Offset into its two float coordinates; mode 2 packs them
                // back.
                val offset = (value as Offset).packedValue
                val x = Offset.xOf(offset)
                val y = Offset.yOf(offset)
                Vector2(x, y)
            }
            2 -> {
                val v2: Vector2 = value as Vector2
                Offset(com.bumptech.glide.c_2.b(v2.x, v2.y))
            }
            3 -> {
                // Dp becomes a one-component vector; mode 4 reverses this.
                val dp = (value as Dp).value
                Vector1(dp)
            }
            4 -> Dp((value as Vector1).value)
            // Mode 5 accepts any Number and widens or narrows it to Float; mode 6 returns the raw
            // Float.
            5 -> Vector1((value as Number).toFloat())
            6 -> (value as Vector1).value
            7 -> {
                val offset = (value as IntOffset).packedValue
                // The high 32 bits hold the x coordinate.
                val x = (offset shr 32).toInt().toFloat()
                // Example: if the high 32 bits hold 3, x becomes 3.0f, and y is read from the low
                // half through IntOffset.yOf.
                val y = IntOffset.yOf(offset).toFloat()
                Vector2(x, y)
            }
            8 -> {
                val v2 = value as Vector2
                // Fractional vector components are rounded to whole values by
                // MathUtils2.roundToInt before packing, since IntOffset holds integers.
                IntOffset(com.bumptech.glide.d_2.a(MathUtils2.roundToInt(v2.x), MathUtils2.roundToInt(v2.y)))
            }
            9 -> {
                val long = (value as IntSize).packedValue
                // The high 32 bits hold the width.
                val x = (long shr 32).toInt().toFloat()
                val y = IntSize.heightOf(long).toFloat()
                Vector2(x, y)
            }
            10 -> {
                val v2 = value as Vector2
                // Components are rounded to integers before packing into an IntSize, as in mode 8.
                IntSize(PackedConstraints.packInt(MathUtils2.roundToInt(v2.x), MathUtils2.roundToInt(v2.y)))
            }
            11 -> {
                // Converting to Int first drops any fraction, so 3.9 becomes 3.0f.
                Vector1((value as Number).toInt().toFloat())
            }
            // Float.toInt truncates toward zero: 2.99f gives 2 and -1.5f gives -1.
            12 -> (value as Vector1).value.toInt()
            13 -> {
                val float = (value as Size).packedValue
                // Splits the packed Size into width and height; mode 14 repacks them with
                // PackedConstraints.packFloat.
                val x = Size.widthOf(float)
                val y = Size.heightOf(float)
                Vector2(x, y)
            }
            14 -> {
                val v2 = value as Vector2
                Size(PackedConstraints.packFloat(v2.x, v2.y))
            }
            15 -> {
                val rect = value as Rect
                // Copies the rectangle's four edges in left, top, right, bottom order; mode 16
                // builds the Rect back in the same order.
                NavigationClickListener(rect.left, rect.top, rect.right, rect.bottom)
            }
            16 -> {
                val vector = value as NavigationClickListener
                Rect(vector.left, vector.top, vector.right, vector.bottom)
            }
            17 -> {
                // Velocity components are unpacked here and repacked by AnalyticsTracker.pack in
                // mode 18.
                val packed = (value as Velocity).packedValue
                val vx = Velocity.xOf(packed)
                val vy = Velocity.yOf(packed)
                Vector2(vx, vy)
            }
            18 -> {
                val v2 = value as Vector2
                Velocity(AnalyticsTracker.pack(v2.x, v2.y))
            }
            // Mode 19 draws the scope's content, then returns Unit.
            19 -> {
                (value as ContentDrawScope).drawContent()
                Unit
            }
            20 -> {
                (value as FocusPropertiesScope).applyProperties()
                Unit
            }
            22 -> {
                // The density is only type-checked; the result is always the unspecified Size.
                value as Density
                Size(Size.unspecified)
            }
            // Modes 23 and 24 take the same call; the branch inside measure depends on x, not on
            // the argument.
            23 -> measure(value as LoginMethodListener)
            24 -> measure(value as LoginMethodListener)
            // Modes 25, 26 and 27 all go to applyLayout, so they behave the same.
            25 -> {
                applyLayout(value as MeasureScope)
                Unit
            }

            26 -> {
                applyLayout(value as MeasureScope)
                Unit
            }
            27 -> {
                applyLayout(value as MeasureScope)
                Unit
            }
            // Mode 28 converts any Number to Long, truncating a fraction.
            28 -> (value as Number).toLong()
            else -> {
                // Blinking: fully visible for the first half of each second, hidden for the second half.
                (value as BaseScreen).apply {
                    durationMillis = 1000
                    at(0, 1f)
                    at(499, 1f)
                    // Each half is bounded by two keyframes with the same value, so the value
                    // changes only across the 1 ms gap from 499 to 500.
                    at(500, 0f)
                    at(999, 0f)
                }
                Unit
            }
        }
    }

    /**
     * Mode 0 has no shared instance here, and FadeKeyframes uses 29, which reaches the else
     * branch.
     */
    companion object {
        @JvmField val OffsetToVector: UnitConverters = UnitConverters(1)
        @JvmField val VectorToOffset: UnitConverters = UnitConverters(2)
        @JvmField val DpToVector: UnitConverters = UnitConverters(3)
        @JvmField val VectorToDp: UnitConverters = UnitConverters(4)
        @JvmField val FloatToVector: UnitConverters = UnitConverters(5)
        @JvmField val VectorToFloat: UnitConverters = UnitConverters(6)
        @JvmField val IntOffsetToVector: UnitConverters = UnitConverters(7)
        @JvmField val VectorToIntOffset: UnitConverters = UnitConverters(8)
        @JvmField val IntSizeToVector: UnitConverters = UnitConverters(9)
        @JvmField val VectorToIntSize: UnitConverters = UnitConverters(10)
        @JvmField val IntToVector: UnitConverters = UnitConverters(11)
        @JvmField val VectorToInt: UnitConverters = UnitConverters(12)
        @JvmField val SizeToVector: UnitConverters = UnitConverters(13)
        @JvmField val VectorToSize: UnitConverters = UnitConverters(14)
        @JvmField val RectToVector: UnitConverters = UnitConverters(15)
        @JvmField val VectorToRect: UnitConverters = UnitConverters(16)
        @JvmField val VelocityToVector: UnitConverters = UnitConverters(17)
        @JvmField val VectorToVelocity: UnitConverters = UnitConverters(18)
        @JvmField val drawWithContentAction: UnitConverters = UnitConverters(19)
        @JvmField val focusPropertiesAction: UnitConverters = UnitConverters(20)
        @JvmField val UnspecifiedSize: UnitConverters = UnitConverters(22)
        /**
         * Mode 23 makes measure return the height; mode 24 returns the width.
         */
        @JvmField val IntrinsicHeight: UnitConverters = UnitConverters(23)
        @JvmField val IntrinsicWidth: UnitConverters = UnitConverters(24)
        @JvmField val LayoutWidthConstraint: UnitConverters = UnitConverters(25)
        @JvmField val LayoutHeightConstraint: UnitConverters = UnitConverters(26)
        @JvmField val LayoutAlignment: UnitConverters = UnitConverters(27)
        @JvmField val FadeKeyframes: UnitConverters = UnitConverters(29)
    }
}
