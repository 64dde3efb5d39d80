/*
 * Static helpers to decode, rotate, compress and save bitmaps. decodeSampledBitmap is the read
 * path: a bounds-only decode, a power-of-two sample size from calculateInSampleSize, a full
 * decode, then rotation by the EXIF angle through readExifRotation and rotateBitmap. Each save
 * method deletes any existing file at the path before writing, and the JPEG variants re-encode at
 * falling quality until the output fits a byte limit.
 */
package com.pridelor.libbase.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import com.pridelor.libbase.qlog.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

  private static final String TAG = "ccl";
  /**
   * 计算缩放系数，确保生成的Bitmap占用内存不会过大
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    // The factor doubles while half of each side, divided by the factor, still meets the request.
    // For 4000x3000 with a 1000x1000 request, 1 becomes 2 and the loop stops at 4 because 1500/2
    // is below 1000, so the decode is 2000x1500.
    if (height > reqHeight || width > reqWidth) {
      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // 计算最大的inSampleSize值，该值为2的幂，并保持高度和宽度大于请求值
      while ((halfHeight / inSampleSize) >= reqHeight
          && (halfWidth / inSampleSize) >= reqWidth) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }


  public static File saveJpegWithMaxKb(Bitmap bitmap, String path, int maxKb) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    // 先按100%的质量压缩
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int quality = 90;
    // Tries quality 100, then 90, 80 and so on down to 0; if even quality 0 stays above maxKb*1024
    // bytes, that last output is written anyway.
    while (baos.size() > maxKb * 1024 && quality >= 0) { // 大于maxKb继续压缩
      baos.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
      quality -= 10; // 降低压缩质量
    }
    File file = new File(path);
    if (file.exists()) {
      file.delete();
    }
    // Write errors are only logged, and the File is returned whether or not the write succeeded.
    try {
      FileOutputStream fos = new FileOutputStream(file);
      baos.writeTo(fos);
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
      LogHelper.logDebug(TAG, "compressImage : " + e.getMessage());
      e.printStackTrace();
    } catch (IOException e) {
      LogHelper.logDebug(TAG, "compressImage : " + e.getMessage());
      e.printStackTrace();
    }
    return file;
  }

  /**
   * Same steps as saveJpegWithMaxKb with the limit fixed at 51200 bytes, except that errors are
   * only printed.
   */
  public  static  File saveJpegUnder50Kb(Bitmap bitmap, String path) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    // 先按100%的质量压缩
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    int quality = 90;
    while (baos.size() > 50 * 1024 && quality >= 0) { // 大于50KB继续压缩
      baos.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
      quality -= 10; // 降低压缩质量
    }
    File file = new File(path);
    if (file.exists()) {
      file.delete();
    }
    try {
      FileOutputStream fos = new FileOutputStream(file);
      baos.writeTo(fos);
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return file;
  }


  public static Bitmap loadBitmap(String localPath) {
    FileInputStream fis = null;
    try {
      Log.d("localBitmap%s", localPath);
      // Returns null when the file cannot be opened; otherwise it returns decodeStream's result,
      // which is null for data it cannot decode.
      fis = new FileInputStream(localPath);
      return BitmapFactory.decodeStream(fis);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return null;
  }


  public static File savePngFile(Bitmap bitmap, String path) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    // PNG is lossless, so the encoder ignores this quality value.
    int quality = 80;
    bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
    File file = new File(path);
    if (file.exists()) {
      file.delete();
    }
    try {
      FileOutputStream fos = new FileOutputStream(file);
      baos.writeTo(fos);
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return file;
  }


  public static int readExifRotation(String imagePath){
    int degree = 0;

    try {
      ExifInterface exifInterface = new ExifInterface(imagePath);
      int exifRotation = exifInterface.getAttributeInt(
          ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_NORMAL
      );
      // Only the three pure rotation tags give a non-zero angle; mirrored orientations and read
      // failures give 0.
      switch (exifRotation) {
        case ExifInterface.ORIENTATION_ROTATE_90:
          degree = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          degree = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          degree = 270;
          break;
        default :
          break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    System.out.println("degree = " + degree);
    return degree;
  }


  public static Bitmap decodeSampledBitmap(
      String pathName, int reqWidth, int reqHeight) {

    // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // The bounds-only pass fills outWidth and outHeight without allocating pixels, which
    // calculateInSampleSize needs.
    options.inJustDecodeBounds = true;
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    BitmapFactory.decodeFile(pathName, options);
    // 调用上面定义的方法计算inSampleSize值
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    // 使用获取到的inSampleSize值再次解析图片

    options.inJustDecodeBounds = false;
    Bitmap scaleBitmap  = BitmapFactory.decodeFile(pathName, options);

    int rotateDegree = readExifRotation(pathName);
    if (rotateDegree > 0) {
      scaleBitmap = rotateBitmap(rotateDegree, scaleBitmap);
    }
    return scaleBitmap;
  }


  public static boolean saveBitmapAsPng(Bitmap bitmap, String savePath) {
    return saveBitmap(bitmap, savePath, Bitmap.CompressFormat.PNG);
  }

  public static Bitmap rotateBitmap(int rotateDegree, Bitmap orignBitmap) {
    Matrix matrix = new Matrix();
    matrix.postRotate(rotateDegree);
    Bitmap bitmap = null;
    try {
      // createBitmap can return the original instance for an identity matrix, which is why
      // recycling below checks identity.
      bitmap = Bitmap.createBitmap(orignBitmap, 0, 0, orignBitmap.getWidth(),
          orignBitmap.getHeight(), matrix, true);
    } catch (OutOfMemoryError e) {
    }
    // On OutOfMemoryError, the original is returned unrotated and is not recycled.
    if (bitmap == null) {
      bitmap = orignBitmap;
    }
    if (orignBitmap != bitmap) {
      orignBitmap.recycle();
    }
    return bitmap;
  }

  /**
   * 保存到本地
   */
  public static boolean saveBitmap(Bitmap bitmap, String savePath, Bitmap.CompressFormat format) {
    File file = new File(savePath);
    if (file.exists()) {
      file.delete();
    }

    try {
      // A missing parent directory raises FileNotFoundException, which is an IOException, so the
      // method returns false; the boolean result of compress is not checked.
      FileOutputStream out = new FileOutputStream(file);
      bitmap.compress(format, 100, out);
      out.flush();
      out.close();
      return true;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }
}
