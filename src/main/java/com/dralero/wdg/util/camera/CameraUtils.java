/*
 * Launches the system camera, gallery picker and crop screen for an Activity or a Fragment, and
 * reports the resulting image file path through OnResultListener. One shared instance keeps state
 * between a launch call and the later onActivityResult: the photo path, the crop output path and a
 * timestamp string that names those files. takeCamera and openAlbum set the timestamp, and
 * cropPicture reuses it for its crop_ file, so cropPicture called before either names its output
 * just crop_.jpg. The host must forward its onActivityResult here; that method matches the request
 * code, checks that the file exists and calls the matching listener method. Crop geometry comes
 * from the crop type and the setters, and each crop resets the type to Default.
 */
package com.dralero.wdg.util.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.dralero.wdg.constant.MCConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtils
{
    /**
     * Authority passed to FileProvider.getUriForFile; it must match the authority of a
     * FileProvider the app declares, or building the content URI fails.
     */
    private static final String FILE_CONTENT_FILE_PROVIDER = "com.dralero.wdg.fileprovider";

    /**
     * Yields fourteen digits: year, month, day, hour on a 12-hour clock, minute and second, used
     * as the base of the photo and crop file names.
     */
    private static final String DATE_PATTERN = "yyyyMMddhhmmss";

    /**
     * Default crop: a 16:9 box scaled to 320 by 180 pixels, applied by setSize when the crop type
     * is Default.
     */
    private static final int DEFAULT_ASPECT_X = 16;

    private static final int DEFAULT_ASPECT_Y = 9;

    private static final int DEFAULT_OUTPUT_X = 320;

    private static final int DEFAULT_OUTPUT_Y = 180;

    /**
     * Edge length used for Square crops until setSquareSize changes it.
     */
    private static final int DEFAULT_SQUARE = 200;

    /**
     * Request codes that onActivityResult switches on to tell camera, gallery and crop results
     * apart, so the host must pass them through unchanged.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 11111;

    private static final int REQUEST_CODE_SELECT_PICTURE = 11112;

    private static final int REQUEST_CODE_CROP_PICTURE = 11113;

    /**
     * Created lazily by getInstance; the same object has to survive from a launch to its result,
     * since the paths live in its fields.
     */
    private static CameraUtils instance;

    /**
     * Absolute path the camera writes to, set by takeCamera and read when a
     * REQUEST_CODE_TAKE_PHOTO result arrives; null until the first takeCamera.
     */
    private String photo_image;

    /**
     * Absolute path the crop screen writes to, set by cropPicture and read when a
     * REQUEST_CODE_CROP_PICTURE result arrives.
     */
    private String crop_image;

    /**
     * Timestamp from the last takeCamera or openAlbum, empty at first; cropPicture prefixes it
     * with crop_ to name its output.
     */
    private String DATE = "";

    /**
     * Crop parameters sent with the crop intent; setSize overwrites all four unless the crop type
     * is Custom.
     */
    private int aspectX = DEFAULT_ASPECT_X;

    private int aspectY = DEFAULT_ASPECT_Y;

    private int outputX = DEFAULT_OUTPUT_X;

    private int outputY = DEFAULT_OUTPUT_Y;

    private int squareSize = DEFAULT_SQUARE;

    /**
     * Chooses how setSize fills the crop parameters; cropPicture resets it to Default after each
     * launch, so any other type applies to one crop only.
     */
    private CropType mCropType = CropType.Default;

    /**
     * Private so that getInstance is the only way to get an object.
     */
    private CameraUtils() { }

    /**
     * Default uses the 16:9, 320 by 180 constants, Square a 1:1 box of squareSize, and Custom
     * whatever the fields already hold.
     */
    public enum CropType
    {
        Default,
        Square,
        Custom
    }

    /**
     * Called from onActivityResult with the absolute path of a file that exists; none is called
     * for a cancelled or failed result.
     */
    public interface OnResultListener
    {

        void cropPictureFinish(String outputPath);

        void selectPictureFinish(String outputPath);

        void takePhotoFinish(String outputPath);

    }

    /**
     * Runs just before the crop extras are written, so for Default and Square it replaces anything
     * setAspect or setOutput stored. Example: Square with squareSize 200 gives aspect 1:1 and
     * output 200 by 200. Custom leaves the fields as they are, which after an earlier Square crop
     * with no setter calls since still means 1:1 at squareSize.
     */
    private void setSize()
    {
        switch (mCropType)
        {
            case Square:
                this.aspectX = 1;
                this.aspectY = 1;
                this.outputX = squareSize;
                this.outputY = squareSize;
                break;
            case Default:
                this.aspectX = DEFAULT_ASPECT_X;
                this.aspectY = DEFAULT_ASPECT_Y;
                this.outputX = DEFAULT_OUTPUT_X;
                this.outputY = DEFAULT_OUTPUT_Y;
                break;
            case Custom:
                // keep the values set through setAspect / setOutput
                break;
        }
    }

    /**
     * Builds the timestamped .jpg path, creates its folder, then asks the camera app to write the
     * photo there through EXTRA_OUTPUT; nothing is read back until onActivityResult. The result is
     * delivered to the fragment.
     */
    @SuppressLint("SimpleDateFormat")
    public void takeCamera(Fragment fragment)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        this.DATE = sdf.format(new Date());

        this.photo_image = createImagePath(DATE);
        File file = new File(photo_image);
        // Makes sure the folder exists before the camera app tries to write into it.
        if (!file.getParentFile().exists())
        {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(fragment.getActivity(), FILE_CONTENT_FILE_PROVIDER, file));
        }
        else
        {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        fragment.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Same flow as the Fragment variant, with the FileProvider URI built from the activity and the
     * result delivered to the activity.
     */
    @SuppressLint("SimpleDateFormat")
    public void takeCamera(Activity activity)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        this.DATE = sdf.format(new Date());

        this.photo_image = createImagePath(DATE);
        File file = new File(photo_image);
        if (!file.getParentFile().exists())
        {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, FILE_CONTENT_FILE_PROVIDER, file));
        }
        else
        {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * Sends imagePath to the system crop action and has the output written to crop_ plus the
     * current DATE with .jpg in the picture folder. Call it after takeCamera or openAlbum so DATE
     * is set; otherwise every crop writes crop_.jpg.
     */
    public void cropPicture(Activity activity, String imagePath)
    {
        File saveFile = new File(imagePath);
        // Creates the input image's parent folder if missing; whether the input file itself exists
        // is not checked.
        if (!saveFile.getParentFile().exists())
        {
            saveFile.getParentFile().mkdirs();
        }
        this.crop_image = createImagePath("crop_" + DATE);
        Intent intent = new Intent("com.android.camera.action.CROP");

        Uri inUri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            inUri = FileProvider.getUriForFile(activity, FILE_CONTENT_FILE_PROVIDER, saveFile);
        }
        else
        {
            inUri = Uri.fromFile(saveFile);
        }
        // The output is always given as a file URI, even when the input goes as a content URI.
        Uri outUri = Uri.fromFile(new File(crop_image));
        intent.setDataAndType(inUri, "image/*");
        // The crop activity reads these extras by string key: crop goes as the string true, while
        // scale and noFaceDetection are booleans.
        intent.putExtra("crop", "true");
        // Must run before the four extras below read aspectX, aspectY, outputX and outputY.
        setSize();
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        // JPEG.toString() gives the enum name JPEG, matching the .jpg file name.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP_PICTURE);
        // Reset as soon as the intent is sent, before any result comes back, so the next crop uses
        // Default unless setCropType is called again.
        this.mCropType = CropType.Default;
    }

    /**
     * Same as the Activity variant, except the FileProvider URI is built from the fragment's host
     * activity and the result goes to the fragment.
     */
    public void cropPicture(Fragment fragment, String imagePath)
    {
        File saveFile = new File(imagePath);
        if (!saveFile.getParentFile().exists())
        {
            saveFile.getParentFile().mkdirs();
        }
        this.crop_image = createImagePath("crop_" + DATE);
        Intent intent = new Intent("com.android.camera.action.CROP");

        Uri inUri = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            inUri = FileProvider.getUriForFile(fragment.getActivity(), FILE_CONTENT_FILE_PROVIDER, saveFile);
        }
        else
        {
            inUri = Uri.fromFile(saveFile);
        }
        Uri outUri = Uri.fromFile(new File(crop_image));
        intent.setDataAndType(inUri, "image/*");
        intent.putExtra("crop", "true");
        setSize();
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        fragment.startActivityForResult(intent, REQUEST_CODE_CROP_PICTURE);
        this.mCropType = CropType.Default;
    }

    @SuppressLint("SimpleDateFormat")
    public void openAlbum(Activity activity)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        this.DATE = sdf.format(new Date());
        Intent intent = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        else
        {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT_PICTURE);
    }

    /**
     * Same as the Activity variant, with the result delivered to the fragment.
     */
    @SuppressLint("SimpleDateFormat")
    public void openAlbum(Fragment fragment)
    {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        this.DATE = sdf.format(new Date());
        Intent intent = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        else
        {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        fragment.startActivityForResult(intent, REQUEST_CODE_SELECT_PICTURE);
    }

    /**
     * Must be called from the host's onActivityResult with its arguments unchanged; results other
     * than RESULT_OK are ignored. For an OK result, the request code picks which path is checked
     * with isFile and reported. Example: after takeCamera, an OK result with
     * REQUEST_CODE_TAKE_PHOTO calls takePhotoFinish(photo_image) only if the camera wrote that
     * file.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                 OnResultListener selfOnResultListener)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_CODE_TAKE_PHOTO:
                    // photo_image is null before any takeCamera, so a result with this code then
                    // reports nothing.
                    if (!TextUtils.isEmpty(photo_image))
                    {
                        File file = new File(photo_image);
                        if (file.isFile())
                        {
                            if (selfOnResultListener != null)
                            {
                                selfOnResultListener.takePhotoFinish(photo_image);
                            }
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_PICTURE:
                    if (data != null)
                    {
                        Uri mSelectImageUri = data.getData();
                        if (mSelectImageUri != null)
                        {
                            // The gallery returns a URI, and the path CameraHelper.getPath makes
                            // from it is reported only if it names an existing file.
                            String selectImagePath = CameraHelper.getInstance().getPath(activity, mSelectImageUri);
                            File file = new File(selectImagePath);
                            if (file.isFile())
                            {
                                if (selfOnResultListener != null)
                                {
                                    selfOnResultListener.selectPictureFinish(selectImagePath);
                                }
                            }
                        }
                    }
                    break;
                case REQUEST_CODE_CROP_PICTURE:
                    // crop_image is set when cropPicture launches, and the file exists only if the
                    // crop app actually wrote it.
                    if (!TextUtils.isEmpty(crop_image))
                    {
                        File file = new File(crop_image);
                        if (file.isFile())
                        {
                            if (selfOnResultListener != null)
                            {
                                selfOnResultListener.cropPictureFinish(crop_image);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Same dispatch as the Activity variant, using the fragment's context to turn the gallery URI
     * into a path.
     */
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data,
                                 OnResultListener selfOnResultListener)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_CODE_TAKE_PHOTO:
                    if (!TextUtils.isEmpty(photo_image))
                    {
                        File file = new File(photo_image);
                        if (file.isFile())
                        {
                            if (selfOnResultListener != null)
                            {
                                selfOnResultListener.takePhotoFinish(photo_image);
                            }
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_PICTURE:
                    if (data != null)
                    {
                        Uri mSelectImageUri = data.getData();
                        if (mSelectImageUri != null)
                        {
                            String selectImagePath = CameraHelper.getInstance().getPath(fragment.getContext(), mSelectImageUri);
                            File file = new File(selectImagePath);
                            if (file.isFile())
                            {
                                if (selfOnResultListener != null)
                                {
                                    selfOnResultListener.selectPictureFinish(selectImagePath);
                                }
                            }
                        }
                    }
                    break;
                case REQUEST_CODE_CROP_PICTURE:
                    if (!TextUtils.isEmpty(crop_image))
                    {
                        File file = new File(crop_image);
                        if (file.isFile())
                        {
                            if (selfOnResultListener != null)
                            {
                                selfOnResultListener.cropPictureFinish(crop_image);
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * The stored values reach the intent only when the crop type is Custom, because setSize
     * overwrites them for Default and Square. Negative values throw, zero is accepted. Returns
     * this for chaining, e.g. setCropType(Custom).setAspect(4, 3).setOutput(400, 300).
     */
    public CameraUtils setAspect(int ax, int ay)
    {
        if(ax < 0 || ay < 0)
        {
            throw new IllegalArgumentException("裁剪比例不能小于0");
        }
        this.aspectX = ax;
        this.aspectY = ay;
        return CameraUtils.this;
    }

    /**
     * Same rule as setAspect: the values are kept only for Custom crops, and negatives throw.
     */
    public CameraUtils setOutput(int ox, int oy)
    {
        if(ox < 0 || oy < 0)
        {
            throw new IllegalArgumentException("输出大小不能小于0");
        }
        this.outputX = ox;
        this.outputY = oy;
        return CameraUtils.this;
    }

    /**
     * Applies to the next cropPicture only, which resets the type to Default afterwards; a null
     * type makes the switch in setSize throw NullPointerException.
     */
    public CameraUtils setCropType(CropType type)
    {
        this.mCropType = type;
        return CameraUtils.this;
    }

    /**
     * Read by setSize for Square crops; unlike the crop type it stays set across crops, and
     * negatives throw.
     */
    public CameraUtils setSquareSize(int size)
    {
        if(size < 0)
        {
            throw new IllegalArgumentException("裁剪边长不能小于0");
        }
        this.squareSize = size;
        return CameraUtils.this;
    }

    /**
     * Creates the MCConfig.PICTURE_DIR folder if needed and returns the absolute path of fileName
     * plus .jpg inside it, e.g. crop_ plus a timestamp becomes crop_<timestamp>.jpg there.
     * fileName must be non-empty, since otherwise file stays null and the last line throws.
     */
    private String createImagePath(String fileName)
    {
        File file = null;
        String dirString = MCConfig.PICTURE_DIR;
        File dirF = new File(dirString);
        if(!dirF.exists())
        {
            dirF.mkdirs();
        }
        if (!TextUtils.isEmpty(fileName))
        {
            file = new File(dirString, fileName + ".jpg");
        }
        return file.getAbsolutePath();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an object.
     */
    public static CameraUtils getInstance()
    {
        if (instance == null)
        {
            synchronized (CameraUtils.class)
            {
                if (instance == null)
                {
                    instance = new CameraUtils();
                }
            }
        }
        return instance;
    }
}
