/*
 * Builds the app logo as a Compose ImageVector on a 128 by 128 viewport and keeps it in a
 * file-level cache, so only the first read of AppLogo runs the builder. All paths sit inside one
 * group clipped to the whole viewport. They are painted in the order they are added, each later
 * one over the earlier ones, from a gradient-filled ellipse at the bottom up to a striped circle
 * on top. AppIcons.appLogo reads the same property, so both names hand out the cached vector.
 */
package app.ui.icon

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector after the first read of AppLogo. It is null until then, and nothing in
 * this file resets it.
 */
private var cachedLogo: ImageVector? = null

/**
 * The getter checks the cache first and builds only when it is empty, so later reads cost one null
 * check and return the identical ImageVector object.
 */
val AppLogo: ImageVector
    get() {
        if (cachedLogo != null) {
            return cachedLogo!!
        }

        // defaultWidth and defaultHeight set the intrinsic size, while the viewport fixes the
        // coordinate space every path below uses. 1024 dp over 128 units means one unit draws as 8
        // dp at intrinsic size.
        cachedLogo =
            ImageVector.Builder(
                name = "AppLogo",
                defaultWidth = 1024.dp,
                defaultHeight = 1024.dp,
                viewportWidth = 128f,
                viewportHeight = 128f,
            ).apply {
                // The group's clip is the square from (0, 0) to (128, 128), the whole viewport, so
                // anything drawn past the edges is cut off. Every path added before clearGroup
                // belongs to this group. Rotation, pivot, scale and translation are identity
                // values, so the group moves nothing.
                addGroup(
                    name = "",
                    rotate = 0.0f,
                    pivotX = 0.0f,
                    pivotY = 0.0f,
                    scaleX = 1.0f,
                    scaleY = 1.0f,
                    translationX = 0.0f,
                    translationY = 0.0f,
                    clipPathData =
                        PathBuilder().apply {
                            // From the origin, relative lines of +128 across, +128 down and -128
                            // back trace the viewport square, and close returns to the origin.
                            moveTo(0.0f, 0.0f)
                            horizontalLineToRelative(128f)
                            verticalLineToRelative(128f)
                            horizontalLineToRelative(-128f)
                            close()
                        }.nodes,
                )
                // Lowest layer: an ellipse filled with a linear gradient. The gradient runs
                // between the two Offsets in viewport units; the start has y -10.61, above the top
                // edge. Colour stops sit at 0.39, 0.72 and 0.75 of that line, and the default
                // clamp tiling of Brush.linearGradient holds the first colour before 0.39 and the
                // last one after 0.75. The Long colour values are packed ARGB.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            // Two large-arc half ellipses with radii 43.41 by 43.62 go from x
                            // 20.59 to 107.42 and back. That puts the centre at 20.59 + 86.83 / 2
                            // ≈ 64, 64, the middle of the viewport.
                            moveTo(20.59f, 64.0f)
                            arcToRelative(43.41f, 43.62f, 0.0f, true, false, 86.83f, 0.0f)
                            arcToRelative(43.41f, 43.62f, 0.0f, true, false, -86.83f, 0.0f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill =
                        Brush.linearGradient(
                            colorStops =
                                *arrayOf(
                                    0.39f to Color(4294916666L),
                                    0.72f to Color(4292234514L),
                                    0.75f to Color(4285574921L),
                                ),
                            start = Offset(17.96f, -10.61f),
                            end = Offset(84.11f, 101.55f),
                        ),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // This band path uses PathFillType.EvenOdd, so any region its outline encloses
                // twice is left unfilled rather than painted. Its curve between y 56.51 and 78.65
                // rounds around x 80.98, the same centre the small ellipse below uses at y (56.51
                // + 78.65) / 2 = 67.58.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            // The path starts at (15, 79.51), and the last cubic curve ends at
                            // that same point, so close adds no extra edge.
                            moveTo(15.0f, 79.51f)
                            curveTo(15.75f, 78.58f, 17.19f, 78.72f, 17.78f, 79.76f)
                            curveTo(18.16f, 80.42f, 18.06f, 81.25f, 17.56f, 81.82f)
                            curveTo(14.61f, 85.16f, 13.34f, 87.76f, 14.18f, 89.25f)
                            curveTo(16.9f, 94.01f, 40.45f, 85.42f, 66.78f, 70.06f)
                            curveTo(67.69f, 69.53f, 68.59f, 69.0f, 69.48f, 68.47f)
                            curveTo(69.79f, 68.29f, 69.96f, 67.95f, 69.96f, 67.58f)
                            curveTo(69.96f, 61.47f, 74.9f, 56.51f, 80.98f, 56.51f)
                            curveTo(84.24f, 56.51f, 87.78f, 56.61f, 90.4f, 54.68f)
                            curveTo(103.53f, 45.02f, 111.32f, 36.79f, 109.52f, 33.64f)
                            curveTo(108.71f, 32.22f, 106.07f, 31.99f, 102.06f, 32.75f)
                            curveTo(101.33f, 32.89f, 100.59f, 32.57f, 100.22f, 31.93f)
                            curveTo(99.65f, 30.92f, 100.24f, 29.65f, 101.38f, 29.48f)
                            curveTo(109.26f, 28.32f, 114.85f, 29.29f, 116.81f, 32.72f)
                            curveTo(120.48f, 39.14f, 110.38f, 52.39f, 92.8f, 65.86f)
                            curveTo(92.27f, 66.26f, 92.0f, 66.92f, 92.0f, 67.58f)
                            curveTo(92.0f, 73.7f, 87.06f, 78.65f, 80.98f, 78.65f)
                            curveTo(80.68f, 78.65f, 80.38f, 78.64f, 80.08f, 78.62f)
                            curveTo(77.36f, 78.4f, 74.47f, 78.28f, 72.12f, 79.65f)
                            curveTo(42.5f, 96.93f, 14.49f, 103.93f, 9.55f, 95.28f)
                            curveTo(7.52f, 91.74f, 9.69f, 86.11f, 15.0f, 79.51f)
                            close()
                        }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    name = "",
                    fill = SolidColor(Color(4292337389L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Small ellipse with radii 5.51 by 5.53, drawn with the same two-half-arc method
                // as the large one. Starting at x 75.47 and spanning 11.02 gives a centre of
                // (80.98, 67.58). Its fill uses the same colour value as the gradient's last stop.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(75.47f, 67.58f)
                            arcToRelative(5.51f, 5.53f, 0.0f, true, false, 11.02f, 0.0f)
                            arcToRelative(5.51f, 5.53f, 0.0f, true, false, -11.02f, 0.0f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4285574921L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Translucent shape at fillAlpha 0.32, so the layers beneath show through. Stroke
                // is null, so the strokeAlpha and the other stroke settings here and on every path
                // have no visible effect.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(41.75f, 49.08f)
                            curveTo(39.08f, 55.71f, 39.92f, 62.7f, 36.65f, 61.37f)
                            curveTo(33.37f, 60.03f, 32.88f, 53.58f, 35.55f, 46.95f)
                            curveTo(38.22f, 40.32f, 43.05f, 36.03f, 46.32f, 37.36f)
                            curveTo(49.6f, 38.69f, 44.43f, 42.45f, 41.75f, 49.08f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4293256677L)),
                    fillAlpha = 0.32f,
                    stroke = null,
                    strokeAlpha = 0.32f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Second translucent shape with the same colour and 0.32 alpha: a closed oval of
                // four cubic curves around roughly (37, 68).
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(39.7f, 67.95f)
                            curveTo(39.94f, 70.14f, 38.93f, 72.04f, 37.45f, 72.2f)
                            curveTo(35.97f, 72.36f, 34.58f, 70.73f, 34.34f, 68.54f)
                            curveTo(34.1f, 66.36f, 35.11f, 64.46f, 36.59f, 64.3f)
                            curveTo(38.06f, 64.13f, 39.46f, 65.77f, 39.7f, 67.95f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4293256677L)),
                    fillAlpha = 0.32f,
                    stroke = null,
                    strokeAlpha = 0.32f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Very faint layer at fillAlpha 0.11, so it only slightly changes the pixels
                // beneath it.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(51.18f, 97.23f)
                            curveTo(49.67f, 96.36f, 50.4f, 94.89f, 54.06f, 93.67f)
                            curveTo(61.79f, 91.97f, 60.48f, 95.41f, 71.6f, 94.08f)
                            curveTo(82.72f, 92.76f, 88.58f, 88.15f, 91.53f, 85.12f)
                            curveTo(93.9f, 82.7f, 96.08f, 79.42f, 95.98f, 80.58f)
                            curveTo(95.47f, 83.04f, 91.41f, 89.53f, 79.2f, 95.79f)
                            curveTo(63.94f, 103.62f, 53.5f, 98.58f, 51.18f, 97.23f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4278718235L)),
                    fillAlpha = 0.11f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Curved strip with rounded ends. It runs from (100.28, 39.84) over the upper left
                // to (21.72, 83.76), turns through a short end curve, and returns along a parallel
                // inner edge. The outer and inner edges enclose a band about 6 units thick, for
                // example from (18.97, 51.84) to (24.98, 53.47).
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(100.28f, 39.84f)
                            curveTo(101.71f, 38.89f, 102.11f, 36.95f, 101.07f, 35.59f)
                            curveTo(94.44f, 26.85f, 84.95f, 20.71f, 74.22f, 18.29f)
                            curveTo(62.48f, 15.64f, 50.18f, 17.65f, 39.88f, 23.9f)
                            curveTo(29.59f, 30.16f, 22.09f, 40.17f, 18.97f, 51.84f)
                            curveTo(16.12f, 62.51f, 17.12f, 73.8f, 21.72f, 83.76f)
                            curveTo(22.45f, 85.32f, 24.36f, 85.87f, 25.87f, 85.04f)
                            curveTo(27.37f, 84.21f, 27.91f, 82.33f, 27.2f, 80.76f)
                            curveTo(23.35f, 72.23f, 22.55f, 62.58f, 24.98f, 53.47f)
                            curveTo(27.69f, 43.35f, 34.18f, 34.68f, 43.1f, 29.26f)
                            curveTo(52.02f, 23.84f, 62.68f, 22.09f, 72.85f, 24.39f)
                            curveTo(82.01f, 26.46f, 90.12f, 31.65f, 95.85f, 39.03f)
                            curveTo(96.91f, 40.39f, 98.85f, 40.8f, 100.28f, 39.84f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4292337389L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Matching strip on the lower right, running from (37.41, 98.61) round to near
                // (110.6, 62.42). Both strips use the band path's fill colour and lie over the
                // gradient ellipse.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(37.41f, 98.61f)
                            curveTo(36.36f, 99.98f, 36.6f, 101.95f, 38.03f, 102.91f)
                            curveTo(44.7f, 107.41f, 52.44f, 110.11f, 60.49f, 110.72f)
                            curveTo(69.58f, 111.41f, 78.66f, 109.41f, 86.63f, 104.96f)
                            curveTo(94.6f, 100.52f, 101.09f, 93.83f, 105.32f, 85.71f)
                            curveTo(109.06f, 78.52f, 110.87f, 70.5f, 110.6f, 62.42f)
                            curveTo(110.54f, 60.7f, 109.01f, 59.45f, 107.3f, 59.63f)
                            curveTo(105.59f, 59.8f, 104.35f, 61.33f, 104.39f, 63.06f)
                            curveTo(104.55f, 69.91f, 102.98f, 76.71f, 99.8f, 82.82f)
                            curveTo(96.14f, 89.85f, 90.51f, 95.64f, 83.61f, 99.49f)
                            curveTo(76.71f, 103.35f, 68.83f, 105.08f, 60.96f, 104.48f)
                            curveTo(54.12f, 103.96f, 47.55f, 101.71f, 41.85f, 97.95f)
                            curveTo(40.41f, 97.0f, 38.46f, 97.25f, 37.41f, 98.61f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4292337389L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Full circle of radius 28.5 centred at (96.5, 96.5). Four clockwise quarter arcs
                // step from the top to the right, bottom and left points and back, and each lineTo
                // lands on the point its previous arc reached. The circle spans 68 to 125 on both
                // axes, 3 units short of the viewport edge, and covers whatever earlier layer lies
                // beneath it.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(96.5f, 68.0f)
                            lineTo(96.5f, 68.0f)
                            arcTo(28.5f, 28.5f, 0.0f, false, true, 125.0f, 96.5f)
                            lineTo(125.0f, 96.5f)
                            arcTo(28.5f, 28.5f, 0.0f, false, true, 96.5f, 125.0f)
                            lineTo(96.5f, 125.0f)
                            arcTo(28.5f, 28.5f, 0.0f, false, true, 68.0f, 96.5f)
                            lineTo(68.0f, 96.5f)
                            arcTo(28.5f, 28.5f, 0.0f, false, true, 96.5f, 68.0f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4292337389L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Three stripes fill a smaller circle of radius 23.5 about the same centre,
                // spanning 73 to 120, which leaves a 5-unit ring of the larger circle around them.
                // This bottom stripe runs from the chord at y 106.29 down to the circle's bottom
                // at y 120.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(96.5f, 120.0f)
                            curveTo(105.98f, 120.0f, 114.15f, 114.38f, 117.86f, 106.29f)
                            horizontalLineTo(75.14f)
                            curveTo(78.85f, 114.38f, 87.02f, 120.0f, 96.5f, 120.0f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4294957312L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Top stripe, from the circle's top at y 73 down to the chord at y 86.71. That
                // chord is 9.79 above the centre, and sqrt(23.5² − 9.79²) ≈ 21.36, so its ends sit
                // at x 96.5 ± 21.36, which is 75.14 and 117.86.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(96.5f, 73.0f)
                            curveTo(87.02f, 73.0f, 78.85f, 78.62f, 75.14f, 86.71f)
                            horizontalLineTo(117.86f)
                            curveTo(114.14f, 78.62f, 105.98f, 73.0f, 96.5f, 73.0f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4278190080L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Middle stripe between the two chords, from y 86.71 to 106.29, with its sides
                // bulging out to x 73 and 120. Its straight edges reuse exactly the coordinates of
                // the other two stripes, so the stripes meet edge to edge. The heights are 13.71,
                // 19.58 and 13.71.
                addPath(
                    pathData =
                        PathBuilder().apply {
                            moveTo(73.0f, 96.5f)
                            curveTo(73.0f, 99.99f, 73.77f, 103.31f, 75.14f, 106.29f)
                            horizontalLineTo(117.86f)
                            curveTo(119.23f, 103.32f, 120.0f, 99.99f, 120.0f, 96.5f)
                            curveTo(120.0f, 93.01f, 119.24f, 89.7f, 117.86f, 86.71f)
                            horizontalLineTo(75.14f)
                            curveTo(73.76f, 89.68f, 73.0f, 93.01f, 73.0f, 96.5f)
                            close()
                        }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color(4293729316L)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // Ends the clip group opened by addGroup; any path added after this line would
                // fall outside that clip.
                clearGroup()
            }.build()
        // cachedLogo was assigned just above, so the assertion sees a non-null value here.
        return cachedLogo!!
    }

/**
 * appLogo reads AppLogo on each access, so after the first build it returns the cached instance.
 */
object AppIcons {
    val appLogo: ImageVector get() = AppLogo
}
