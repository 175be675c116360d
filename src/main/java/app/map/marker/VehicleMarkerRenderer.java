/*
 * Draws a vehicle map marker into a new bitmap. The layers, in order, are an optional highlight
 * ring, a white border, a circle coloured by speed, an optional bearing arrow on the circle's
 * edge, a caller-supplied canvas drawing, and finally the vehicle icon scaled inside the circle.
 * The shorter entry points decode bit masks into the full createMarker arguments, and
 * createInfoWindowMarker adds vertical room and a callout drawer. One static Paint is reset and
 * reused for every draw, and the bearing bitmap is cached in a static field, so this state is
 * shared across all calls.
 */
package app.map.marker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.math.MathKt;
import app.fleet.ui.FleetLambdas;
import androidx.core.content.ContextCompat;

import com.syleno.enduser.ui.components.views.maps.osm.ColorCode;
import com.syleno.mantelematics.R;

import kotlin.jvm.functions.Function1;

import checks.Intrinsics;

public final class VehicleMarkerRenderer {
    /**
     * Shared by createPaint and the bearing draw, and reset before each use. Each createPaint call
     * therefore overwrites the Paint that an earlier call returned.
     */
    public static final Paint paint = new Paint();
    /**
     * Loaded on the first call that shows a bearing. It stays null if the drawable lookup returns
     * null, and later calls then try to load it again.
     */
    public static Bitmap bearingBitmap;

    public static BitmapDrawable createMarker(Drawable drawable, double speed, Context context,
                                              int bearing, int extraHeight, boolean showBearing,
                                              Boolean isSelected, Function1 canvasDrawAction) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("drawObject", canvasDrawAction);
        Resources res = context.getResources();
        int size = res.getDimensionPixelSize(R.dimen.large_vehicle_icon);

        int outputSize;
        // Bearings strictly between 30 and 330 degrees get only half the extra height, while those
        // near north get all of it. For example, with size 100 and extraHeight 40, bearing 90
        // gives 120 and bearing 10 gives 140.
        if (bearing > 30 && bearing < 330) {
            outputSize = extraHeight / 2 + size;
        } else {
            outputSize = size + extraHeight;
        }

        Bitmap output = Bitmap.createBitmap(size, outputSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The radius is a quarter of the shorter side, so the circle's diameter spans half of it.
        // A 100 by 140 canvas gives radius 25.
        int shortDimen = width > height ? height : width;
        int circleSize = shortDimen / 4;

        float offsetY = 0.0f;
        // The circle's centre moves down by half the extra height. For example, outputSize 140 and
        // size 100 give offsetY 20.
        if (outputSize > size) {
            offsetY = (float)(outputSize - size) / 2.0f;
        }

        // This is the top of the icon box and equals the circle's top edge when the width is the
        // shorter side. With radius 25 and offsetY 20 it is 25 + 40 = 65, which matches centreY 90
        // minus 25.
        int viewSpaceOffsetY = circleSize + MathKt.roundToInt(offsetY * 2.0f);
        float viewSpaceCenterX = (float)canvas.getWidth() / 2.0f;
        float viewSpaceCenterY = (float)canvas.getHeight() / 2.0f + offsetY;


        // Only an explicit TRUE draws the ring; null and FALSE both skip it. The ring extends 25
        // px beyond the circle and has alpha 50.
        if (Intrinsics.areEqual(isSelected, Boolean.TRUE)) {
            int selectedColor = ContextCompat.getColor(context, R.color.marker_selected_background);
            Paint selectedPaint = createPaint(selectedColor, 50);
            canvas.drawCircle(viewSpaceCenterX, viewSpaceCenterY, circleSize + 25, selectedPaint);
        }

        // Borderline
        Paint whitePaint = createPaint(-1, null);
        // The colour -1 is opaque white (0xFFFFFFFF), and this circle is 4 px wider than the
        // marker circle drawn next, so it shows as a border.
        canvas.drawCircle(viewSpaceCenterX, viewSpaceCenterY, circleSize + 4, whitePaint);

        // Marker Circle
        int markerColor = Color.parseColor(ColorCode.Companion.getColorByValue(speed).getCode());
        // Speed is mapped to a colour-code string by ColorCode. Color.parseColor throws if that
        // string is not in a format it accepts.
        Paint markerPaint = createPaint(markerColor, null);
        canvas.drawCircle(viewSpaceCenterX, viewSpaceCenterY, circleSize, markerPaint);

        if (showBearing) {
            // Subtracting 90 turns the bearing, where 0 points up, into a screen angle, where 0
            // points right and y grows downward. Bearing 0 gives -90, which places the arrow above
            // the centre; bearing 90 gives 0, which places it to the right.
            float angle = bearing - 90.0f;
            if (bearingBitmap == null) {
                Drawable bearingDrawable = ContextCompat.getDrawable(context, R.drawable.ic_bearing);
                bearingBitmap = bearingDrawable != null
                        ? androidx.core.graphics.drawable.DrawableKt.toBitmap(
                        bearingDrawable,
                        res.getDimensionPixelSize(R.dimen.vehicle_bearing),
                        res.getDimensionPixelSize(R.dimen.vehicle_bearing),
                        Bitmap.Config.ARGB_8888
                )
                        : null;
            }

            Bitmap bitmap2 = bearingBitmap;
            Bitmap rotatedBitmap;

            if (bitmap2 != null) {
                int w = bitmap2.getWidth();
                int h = bitmap2.getHeight();
                Matrix matrix = new Matrix();
                // The arrow image is rotated by the raw bearing, and filtering is on for smooth
                // edges. Rotation can enlarge the bitmap, which the half-size offsets below take
                // into account.
                matrix.postRotate((float)bearing);
                Bitmap rotated = Bitmap.createBitmap(bitmap2, 0, 0, w, h, matrix, true);
                rotatedBitmap = rotated;
                Intrinsics.checkNotNullExpressionValue(
                        "createBitmap(\n          \u2026       true\n            )",
                        rotatedBitmap
                );
            }
            else {
                rotatedBitmap = Bitmap.createBitmap(0, 0, Bitmap.Config.RGB_565);
                Intrinsics.checkNotNullExpressionValue(
                        "createBitmap(0, 0, Bitmap.Config.RGB_565)",
                        rotatedBitmap
                );
            }

            float cx = (float)canvas.getWidth() / 2.0f;
            float cy = (float)canvas.getHeight() / 2.0f + offsetY;
            double v = 0.0;
            // The arrow's distance from the centre is 0.75 of the half-height when the canvas is
            // wider than tall, and 0.75 of the half-width otherwise. A width of 100 gives 37.5,
            // outside a 25 px circle.
            if (canvas.getWidth() > canvas.getHeight()) {
                v = cy * 0.75 - 0.2;
            } else {
                v = cx * 0.75;
            }

            double angleRad = Math.toRadians((double)angle);
            // Subtracting half the rotated bitmap's size centres the arrow on the point that lies
            // v along the angle from the centre.
            double left = cx + v * Math.cos(angleRad) - (double)(rotatedBitmap.getWidth() / 2);
            double top = cy + v * Math.sin(angleRad) - (double)(rotatedBitmap.getHeight() / 2);
            Paint bitPaint = paint;
            bitPaint.reset();
            canvas.drawBitmap(rotatedBitmap, (float)left, (float)top, bitPaint);
        }

        // The caller's drawing runs after the circle and arrow but before the vehicle icon, so the
        // icon is painted over it.
        canvasDrawAction.invoke(canvas);
        float ratio = (float)drawable.getIntrinsicHeight()
                / (float)drawable.getIntrinsicWidth();

        float reverseRatio = (float)drawable.getIntrinsicWidth()
                / (float)drawable.getIntrinsicHeight();

        // The icon fits a square the size of the circle's diameter, with 20% of the diameter as
        // padding on each side of its longer dimension. For radius 25 that is a 50 px box with 10
        // px padding, so a wide icon becomes 30 px wide and its height follows its aspect ratio.
        // Square icons take the else branch.
        double size2 = circleSize * 2;
        double widthF = size2;
        double heightF = size2;
        double gapFraction = 0.2;
        double padding = gapFraction * widthF;

        if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
            widthF = widthF - padding * 2;
            heightF = widthF * (double)ratio;
        } else {
            heightF = heightF - padding * 2;
            widthF = heightF * (double)reverseRatio;
        }

        // Centres the icon in the box. The box's left edge is circleSize because, when the width
        // is the shorter side, the circle spans from circleSize to three times circleSize
        // horizontally.
        double leftPadding = (size2 - widthF) / 2;
        double topPadding = (size2 - heightF) / 2;
        double left = leftPadding + (double)circleSize;
        double top = topPadding + (double)viewSpaceOffsetY;

        Rect rect = new Rect(
                (int)left,
                (int)top,
                (int)(leftPadding + widthF + circleSize),
                (int)(topPadding + heightF + viewSpaceOffsetY)
        );
        drawable.setBounds(rect);
        drawable.draw(canvas);
        Resources resources = context.getResources();
        return new BitmapDrawable(resources, output);
        }
    public static BitmapDrawable createMarker(
            Drawable drawable,
            double speed,
            Context context,
            int bearing,
            int mask
    ) {
        // Bit 0x20 turns the bearing on. Bit 0x40 passes FALSE for isSelected, and otherwise null
        // is passed, so no ring is drawn in either case. Bit 0x80 supplies FleetLambdas' canvas
        // action. No extra height is added.
        boolean showBearing = (mask & 0x20) != 0;
        Boolean isSelected = (mask & 0x40) != 0 ? Boolean.FALSE : null;
        Function1 func = (mask & 0x80) != 0 ? FleetLambdas.Companion.getCanvasDrawAction() : null;
        return createMarker(drawable, speed, context, bearing, 0, showBearing, isSelected, func);
    }

    public static BitmapDrawable createInfoWindowMarker(
            Drawable drawable,
            double speed,
            int bearing,
            Context context,
            String info,
            boolean showBearing,
            Boolean isSelected,
            int mask
    ) {
        // Bit 64 controls whether createMarker draws the bearing arrow, while the showBearing
        // parameter goes only to CalloutDrawer. Bit 128 forces selected to FALSE and overrides
        // isSelected.
        boolean shouldRotate = (mask & 64) != 0;
        Boolean selected;
        if ((mask & 128) != 0) {
            selected = Boolean.FALSE;
        } else {
            selected = isSelected;
        }

        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("infoWindowText", info);

        Resources resources = context.getResources();
        // This height is passed as extraHeight, so the bitmap grows by it, or by half of it for
        // bearings 31 to 329, and the circle shifts down to leave room at the top.
        int textHeight = resources.getDimensionPixelSize(R.dimen.dp_17);

        Function1 infoDrawAction = new CalloutDrawer(showBearing, info, context, textHeight);

        return createMarker(drawable, speed, context, bearing, textHeight, shouldRotate, selected, infoDrawAction);
    }
    /**
     * Returns the shared static Paint rather than a new one. When alpha is given, it replaces the
     * colour's own alpha.
     */
    public static Paint createPaint(int color, Integer alpha) {
        Paint paint = VehicleMarkerRenderer.paint;
        paint.reset();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setDither(true);
        if (alpha != null) {
            paint.setAlpha(alpha);
        }
        return paint;
    }


}
