/*
 * Bitmap helpers for the camera and UI. They render views and drawables into bitmaps, turn
 * YUV_420_888 camera frames into NV21 bytes and then into a Bitmap, and rotate, center-crop and
 * downscale bitmaps. They also write bitmaps to temp files in the cache and read EXIF rotation.
 * imageYUV420888ToBitmap chains several of these: it builds NV21 data, encodes it to JPEG and
 * decodes it back, then rotates and center-crops. Methods that need resources or the cache
 * directory get the application Context from ApplicationContextHolder, which must already hold
 * one.
 */
package com.valdatra.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.media.ExifInterface;
import android.media.Image;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.valdatra.utils.context.ApplicationContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.Date;

public class ImageUtils {


    /**
     * Uses the view's current size unless asked to override it or the view has not been laid out
     * yet (width or height 0); in those cases it measures the view with no constraints.
     */
    public static Bitmap createBitmapFromView(View view, boolean overrideCurrentSize) {

        int width = view.getWidth();
        int height = view.getHeight();

        if (overrideCurrentSize || width == 0 || height == 0) {

            // UNSPECIFIED with size 0 lets the view report its natural wrap-content size.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            view.measure(widthSpec, heightSpec);

            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }

        //Crea un mapa de bits vacío con la altura y el ancho dados; ARGB_8888 es la configuración de color utilizada en el mapa de bits.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        //Utiliza un canvas para dibujar el contenido de una vista en el mapa de bits. The canvas will draw into the bitmap we created.
        Canvas c = new Canvas(b);

        // Lays the view out at the origin with the chosen size so that draw fills the bitmap; this
        // changes the view's own layout bounds.
        view.layout(0, 0, width, height);

        view.draw(c);

        return b;
    }

    /**
     * Sizes the array from each plane's capacity, then copies only the remaining bytes in plane
     * order, with no handling of row or pixel strides.
     */
    public static byte[] imageToByteArray(Image image) {

        Image.Plane[] planes = image.getPlanes();

        int allocation = 0;

        for (Image.Plane p : planes) {

            allocation += p.getBuffer().capacity();
        }

        byte[] data = new byte[allocation];

        planes = image.getPlanes();

        int iter = 0;

        for (Image.Plane p : planes) {

            ByteBuffer buffer = p.getBuffer();

            int bytesToGet = buffer.remaining();

            // Relative get advances the buffer's position, so a second call on the same Image
            // copies fewer bytes.
            buffer.get(data, iter, bytesToGet);

            iter += bytesToGet;
        }

        return data;
    }

    /**
     * Concatenates the Y plane buffer and the V plane buffer of the image.
     **/
    public static byte[] convertYUV420888ToNV21(Image image) {

        // The output is true NV21 only when Y rows have no padding and the V plane buffer already
        // holds interleaved V and U bytes; the U plane is never read.
        ByteBuffer yBuffer = image.getPlanes()[0].getBuffer();

        ByteBuffer vBuffer = image.getPlanes()[2].getBuffer();

        int ySize = yBuffer.remaining();

        int vSize = vBuffer.remaining();

        byte[] nv21 = new byte[ySize + vSize];

        yBuffer.get(nv21, 0, ySize);
        vBuffer.get(nv21, ySize, vSize);

        return nv21;
    }

    /**
     * Takes a region the size of rectToCrop, centered in source, when rectToCrop starts at the
     * origin. Example: source 1000x800 and rectToCrop (0,0,400,300) give a left offset of
     * 500-200=300, a top offset of 400-150=250, and the region 300..700 by 250..550. Offsets are
     * clamped at 0 and the size is clamped to the source, but offset plus size must still fit
     * inside source or createBitmap throws.
     */
    public static Bitmap cropBitmapCenter(Bitmap source, RectF rectToCrop) {

        if (source == null) {

            return null;
        }

        RectF sourceRect = new RectF(0, 0, source.getWidth(), source.getHeight());

        int leftOffset = (int) (sourceRect.centerX() - rectToCrop.centerX());
        int topOffset = (int) (sourceRect.centerY() - rectToCrop.centerY());


        int rectToCropWidth = (int) Math.min(rectToCrop.width(), sourceRect.width());
        int rectToCropHeight = (int) Math.min(rectToCrop.height(), sourceRect.height());

        return Bitmap.createBitmap(source,
                Math.max(leftOffset, 0),
                Math.max(topOffset, 0),
                rectToCropWidth,
                rectToCropHeight);
    }

    /**
     * Returns null for a null image and throws for any format other than YUV_420_888.
     */
    public static Bitmap imageYUV420888ToBitmap(Image image, RectF rectToCrop, float rotationDegress) {

        if(image == null){

            return null;
        }

        if (image.getFormat() != ImageFormat.YUV_420_888) {

            throw new IllegalArgumentException("The image does not have the expected format");
        }

        int width = image.getWidth();

        int height = image.getHeight();

        ByteBuffer yBuffer = image.getPlanes()[0].getBuffer(); // Y
        ByteBuffer uBuffer = image.getPlanes()[1].getBuffer(); // U
        ByteBuffer vBuffer = image.getPlanes()[2].getBuffer(); // V

        // NV21 holds a full-resolution Y plane plus one V and one U byte for each 2x2 block; for
        // 640x480 that is 307200 + 2*76800 = 460800 bytes.
        int ySize = width * height;

        byte[] nv = new byte[ySize + (ySize / 4) * 2];

        int iter = 0;

        int yRowStride = image.getPlanes()[0].getRowStride();

        // With no row padding the Y plane is copied in one call; otherwise each row of width bytes
        // is read from a multiple of the row stride. For example, a stride of 768 and a width of
        // 640 read row r starting at r*768.
        if (yRowStride == width) {

            yBuffer.get(nv, 0, ySize);

            iter += ySize;
        } else {

            int yBufferPos = 0;

            for (; iter < ySize; iter += width) {

                yBuffer.position(yBufferPos);
                yBuffer.get(nv, iter, width);
                yBufferPos += yRowStride;
            }
        }

        int uvRowStride = image.getPlanes()[2].getRowStride();
        int uvPixelStride = image.getPlanes()[2].getPixelStride();

        boolean nv21 = false;

        // Fast-path test: a pixel stride of 2, unpadded rows and U[0] equal to V[1] hint that the
        // U and V buffers share memory in VU order, as NV21 expects.
        if (uvPixelStride == 2 && uvRowStride == width && uBuffer.get(0) == vBuffer.get(1)) {
            // maybe V an U planes overlap as per NV21, which means vBuffer[1] is alias of uBuffer[0]


            byte uByte = vBuffer.get(1);
            // The bitwise inverse always differs from the original byte, so a write through V that
            // shows up in U proves the buffers alias.
            byte vByte = (byte) ~uByte;

            try {

                vBuffer.put(1, vByte);

                // If U did not change, the planes are separate and the per-pixel copy below is
                // used.
                if (uBuffer.get(0) == vByte) {

                    vBuffer.put(1, uByte);
                    // When the buffers alias, the V buffer already holds interleaved VU data,
                    // copied in one go right after Y.
                    vBuffer.get(nv, ySize, vBuffer.remaining());

                    nv21 = true;
                }
            } catch (ReadOnlyBufferException ex) {
                // unfortunately, we cannot check if vBuffer and uBuffer overlap
            }

            // restore the original value of vBuffer[1]
            if (!vBuffer.isReadOnly()) {

                // Puts the probed byte back whether or not aliasing was found; a read-only buffer
                // threw before any write, so it needs no restore.
                vBuffer.put(1, uByte);
            }
        }

        // Per-pixel path: for each 2x2 block, writes V then U read at the same offset, using the V
        // plane's strides for both. Example: pixel stride 2, row stride 640, row 2, col 3 give
        // offset 3*2+2*640=1286.
        if (!nv21) {

            // Copy the VU pixels in the interleaved NV21 format
            // very slow method here, needing improvement
            for (int row = 0; row < height / 2; row++) {

                for (int col = 0; col < width / 2; col++) {

                    int vuPos = col * uvPixelStride + row * uvRowStride;

                    nv[iter++] = vBuffer.get(vuPos);
                    nv[iter++] = uBuffer.get(vuPos);
                }
            }

        }

        // Encoding NV21 to JPEG at quality 100 and decoding it is how the frame becomes an ARGB
        // Bitmap.
        YuvImage yuvImage = new YuvImage(nv, ImageFormat.NV21, image.getWidth(), image.getHeight(), null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        yuvImage.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, out);

        byte[] imageBytes = out.toByteArray();

        Bitmap resultBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        // Rotation and cropping happen only for a non-zero angle; at 0 degrees rectToCrop is
        // ignored and the full frame is returned.
        if(rotationDegress != 0){

            Matrix matrix = new Matrix();

            matrix.postRotate(rotationDegress);

            // Filtering is on for smoother output; a 90 or 270 degree turn swaps width and height
            // before the crop.
            resultBitmap = Bitmap.createBitmap(
                    resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);

            resultBitmap =  cropBitmapCenter(resultBitmap, rectToCrop);
        }

        return resultBitmap;
    }

    /**
     * Rasterizes any drawable at its intrinsic size; both intrinsic dimensions must be positive
     * for createBitmap to succeed.
     */
    public static Bitmap getBitmapFromVectorDrawable(int drawableResourceId) {

        Context context = ApplicationContextHolder.getInstance().getContext();

        Drawable drawable = ContextCompat.getDrawable(context, drawableResourceId);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds match the whole canvas so the drawable scales to fill the bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * drawPoint is a fraction of the bitmap size. The text is centered horizontally there, and its
     * baseline is moved down half the text size. Example: a 200x100 bitmap, point (0.5,0.5) and
     * text size 40 draw at x=100 with the baseline at y=50+20=70.
     */
    public static Bitmap drawTextToBitmap(int drawableResourceId,
                                          String text,
                                          PointF drawPoint,
                                          int textStyleResId) {

        Context context = ApplicationContextHolder.getInstance().getContext();

        Resources resources = context.getResources();

        Drawable drawable = ContextCompat.getDrawable(context, drawableResourceId);

        // Vector drawables cannot be decoded by BitmapFactory, so they are rasterized through the
        // canvas instead.
        Bitmap bm = drawable != null && isVectorDrawable(drawable) ? getBitmapFromVectorDrawable(drawableResourceId) :
                BitmapFactory.decodeResource(resources, drawableResourceId);

        // Canvas needs a mutable bitmap, and decoded or created sources may not be mutable, so
        // drawing happens on a mutable ARGB_8888 copy.
        Bitmap bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bitmap);

        // The TextView is never shown; it only resolves the style resource into color, size and
        // typeface for its Paint.
        TextView textView = new TextView(context);

        textView.setTextAppearance(context, textStyleResId);
        textView.getPaint().setTextAlign(Paint.Align.CENTER);
        textView.getPaint().setColor(textView.getCurrentTextColor());
        textView.getPaint().setTextSize(textView.getTextSize());
        textView.getPaint().setTypeface(textView.getTypeface());

        float baselineY = textView.getPaint().getTextSize() / 2;

        canvas.drawText(text, bitmap.getWidth() * drawPoint.x, bitmap.getHeight() * drawPoint.y + baselineY, textView.getPaint());

        return bitmap;
    }

    /**
     * Rotates about the origin; createBitmap with a matrix shifts the result so it fits, so 90 or
     * 270 degrees swaps width and height.
     */
    public static Bitmap rotateBitmap(Bitmap source, int rotationDegrees) {

        int w = source.getWidth();

        int h = source.getHeight();

        Matrix mtx = new Matrix();

        mtx.setRotate(rotationDegrees);

        return Bitmap.createBitmap(source, 0, 0, w, h, mtx, true);
    }

    /**
     * -1 means no limit on that axis. Starting the ratio at 1 means the image is never enlarged,
     * and taking the smaller ratio keeps the aspect ratio. Example: 4000x3000 with limits
     * 1000x1000 gives ratios 0.25 and 0.333, so 0.25 is used and the result is 1000x750.
     */
    public static Bitmap reduceBitmapSize(Bitmap source, int maxWidth, int maxHeight, Matrix bitmapMatrix){

        if(maxWidth == -1 && maxHeight == -1){

            return source;
        }

        float scaleRatio = 1;

        if(maxWidth != -1 && source.getWidth() > maxWidth){

            scaleRatio = (float)maxWidth / source.getWidth();
        }

        if(maxHeight != -1 && source.getHeight() > maxHeight){

            float scaleRatioY = (float)maxHeight / source.getHeight();

            if(scaleRatioY < scaleRatio)

                scaleRatio = scaleRatioY;
        }

        // A matrix passed in is changed in place, and the scale is applied after any transform it
        // already holds.
        Matrix matrix = bitmapMatrix == null ? new Matrix() : bitmapMatrix;

        matrix.postScale(scaleRatio, scaleRatio);

        return Bitmap.createBitmap(source,
                0,
                0,
                source.getWidth(),
                source.getHeight(),
                matrix,
                true);
    }

    public static Bitmap reduceBitmapSize(Bitmap source, int maxWidth, int maxHeight){

        return reduceBitmapSize(source, maxWidth, maxHeight, null);
    }

    public static File saveAsTempFile(Bitmap source,
                                      Bitmap.CompressFormat compressFormat,
                                      int imageQuality) throws IOException {

        Date date = new Date();

        Context context = ApplicationContextHolder.getInstance().getContext();

        File outputDir = context.getCacheDir();
        // The name is the current time in milliseconds plus the format's lower-case name as
        // extension, for example "..._temp.png"; two calls in the same millisecond hit the
        // exception below.
        File outputFile = new File(outputDir, date.getTime() + "_temp." + compressFormat.toString().toLowerCase());

        if (!outputFile.createNewFile()) {

            throw new IOException(outputFile.getPath() + " already exists");
        }

        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {

            source.compress(compressFormat, imageQuality, outputStream);
        }

        return outputFile;
    }

    /**
     * Turns the EXIF orientation tag into clockwise degrees; a missing tag, mirrored or transposed
     * orientations all give 0.
     */
    public static int getImageOrientation(File imageFile) throws IOException{

        int rotate = 0;

        ExifInterface exif;

        // The File constructor of ExifInterface exists only from API 29; older devices use the
        // path constructor.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){

            exif = new ExifInterface(imageFile);

        }else{

            exif = new ExifInterface(imageFile.getAbsolutePath());
        }

        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
        }

        return rotate;
    }

    /**
     * Covers both the platform VectorDrawable and the AndroidX compat class.
     */
    public static boolean isVectorDrawable(Drawable drawable){

        return drawable instanceof VectorDrawableCompat || drawable instanceof VectorDrawable;
    }

    public static boolean isVectorDrawable(int drawableResourceId){

        Context context = ApplicationContextHolder.getInstance().getContext();

        Drawable drawable = ContextCompat.getDrawable(context, drawableResourceId);

        if(drawable == null){

            // A resource that resolves to no drawable is reported as not found instead of
            // returning false.
            throw new Resources.NotFoundException();
        }

        return isVectorDrawable(drawable);
    }
}
