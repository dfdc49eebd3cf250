/*
 * Stateless static helpers for views: a two-pass box blur of bitmaps, opening QQ chat and the
 * phone dialer, limiting a price field to two decimals, selection state across arrays of views,
 * masking phone numbers, text setting and emptiness checks with fallbacks, Glide image loading,
 * hiding the keyboard and shrinking TabLayout tabs to their text. Apart from toQQ using
 * isQQClientAvailable and the setText and isEmpty overloads, the methods do not call each other.
 */
package com.dralero.wdg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dralero.wdg.util.transform.GlideRoundTransform;

import java.lang.reflect.Field;
import java.util.List;

public class ViewUtils {
    /**
     * 快速模糊算法
     */
    public static Bitmap boxBlur(Bitmap bmp, int radius) {
        // Blurs each column, then each row of that result, with a running average over a window of
        // up to 2*radius+1 pixels. radius must stay below both width and height, since the first
        // loop reads radius pixels from each line. The input bitmap is recycled before returning,
        // so callers must use only the returned one.
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        Bitmap resultImage = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);

        int sumR = 0, sumG = 0, sumB = 0;
        // The pass reads from this copy and writes into pixels, so no average includes a value
        // already blurred in the same pass.
        int[] src = pixels.clone();
        for (int i = 0; i < w; i++) { //进行列的模糊
            sumR = sumG = sumB = 0;
            int count = 0;
            // Primes the window with rows 0 to radius-1; the first add in the loop below then
            // makes row 0 average rows 0 to radius.
            for (int j = 0; j < radius; j++) {
                int pixel = src[j * w + i];
                sumR += Color.red(pixel);
                sumG += Color.green(pixel);
                sumB += Color.blue(pixel);
                count++;
            }
            int startIndex = 0;
            // Near the top the window grows by one row, in the middle it drops row startIndex and
            // adds row j+radius, near the bottom it only drops. With radius 2, row 0 averages rows
            // 0-2, row 2 rows 0-4, and row 3 is the first slide, rows 1-5.
            for (int j = 0; j < h; j++) {
                // Checked before the growth case, so on an image shorter than 2*radius+1 the
                // window starts shrinking before it is full.
                if (j + radius >= h) { // 图像低部
                    int pixel = src[startIndex * w + i];
                    sumR -= Color.red(pixel);
                    sumG -= Color.green(pixel);
                    sumB -= Color.blue(pixel);
                    count--;
                    startIndex++;
                } else if (count < radius * 2 + 1) { // 图像顶部
                    int pixel = src[(j + radius) * w + i];
                    sumR += Color.red(pixel);
                    sumG += Color.green(pixel);
                    sumB += Color.blue(pixel);
                    count++;
                } else {
                    int samllIndex = startIndex * w + i;
                    int largeIndex = (j + radius) * w + i;
                    int pixelSmall = src[samllIndex];
                    int pixelLarge = src[largeIndex];
                    sumR = sumR - Color.red(pixelSmall) + Color.red(pixelLarge);
                    sumG = sumG - Color.green(pixelSmall) + Color.green(pixelLarge);
                    sumB = sumB - Color.blue(pixelSmall) + Color.blue(pixelLarge);
                    startIndex++;
                }
                // count is the number of pixels currently summed; Color.rgb makes every result
                // fully opaque, so source alpha is lost.
                pixels[j * w + i] = Color.rgb(sumR / count, sumG / count, sumB / count);
            }

        }
        // The row pass starts from the column-blurred pixels, which turns the two passes into a
        // two-dimensional blur.
        src = pixels.clone();
        for (int i = 0; i < h; i++) { //进行行的模糊
            sumB = sumG = sumR = 0;
            int count = 0;
            int startIndex = 0;
            for (int j = 0; j < radius; j++) {
                int pixel = src[j + i * w];
                sumR += Color.red(pixel);
                sumG += Color.green(pixel);
                sumB += Color.blue(pixel);
                count++;
            }
            for (int j = 0; j < w; j++) {
                if (j + radius >= w) { // 图像右部
                    int pixel = src[i * w + startIndex];
                    sumR -= Color.red(pixel);
                    sumG -= Color.green(pixel);
                    sumB -= Color.blue(pixel);
                    count--;
                    startIndex++;
                } else if (count < radius * 2 + 1) { // 图像左部
                    int pixel = src[i * w + j + radius];
                    sumR += Color.red(pixel);
                    sumG += Color.green(pixel);
                    sumB += Color.blue(pixel);
                    count++;
                } else {  // 中间
                    int samllIndex = startIndex + w * i;
                    int largeIndex = j + radius + w * i;
                    int pixelSmall = src[samllIndex];
                    int pixelLarge = src[largeIndex];
                    sumR = sumR - Color.red(pixelSmall) + Color.red(pixelLarge);
                    sumG = sumG - Color.green(pixelSmall) + Color.green(pixelLarge);
                    sumB = sumB - Color.blue(pixelSmall) + Color.blue(pixelLarge);
                    startIndex++;
                }
                pixels[i * w + j] = Color.rgb(sumR / count, sumG / count, sumB / count);
            }
        }

        resultImage.setPixels(pixels, 0, w, 0, 0, w, h);
        bmp.recycle();
        return resultImage;
    }

    /**
     * 跳转QQ
     */
    public static void toQQ(Context context, String qq) {
        // Any failure to start the chat, such as no activity for the mqqwpa scheme, is only
        // printed.
        try {
            if (isQQClientAvailable(context)) {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;//uin是发送过去的qq号码
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                ToastUtils.showToast("抱歉！请安装QQ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断qq是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        // True when either QQ package name appears among installed packages, compared ignoring
        // case.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rewrites the text inside onTextChanged; each setText call fires this watcher again with the
     * new text.
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts characters after the first dot: "12.345" has 3, so it is cut to
                    // "12.34" with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone dot, ignoring surrounding spaces, becomes "0." with the cursor after the
                // dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" stays.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
     * call; NEW_TASK lets this start from a non-activity context.
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only the view at position is selected; a position outside the array leaves none selected.
     * setIvPosition does the same for image views.
     */
    public static void setTvPosition(int position, TextView[] tvarray) {
        for (int i = 0; i < tvarray.length; i++) {
            if (position == i) {
                tvarray[i].setSelected(true);
            } else {
                tvarray[i].setSelected(false);
            }
        }
    }

    public static void setIvPosition(int position, ImageView[] ivarray) {
        for (int i = 0; i < ivarray.length; i++) {
            if (position == i) {
                ivarray[i].setSelected(true);
            } else {
                ivarray[i].setSelected(false);
            }
        }
    }

    /**
     * Keeps the first 3 characters and everything from index 7: "13812345678" becomes
     * "138****5678". Null or fewer than 7 characters makes substring throw, and the input is
     * returned unchanged.
     */
    public static String changeMobile(String mobile) {
        try {
            return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        } catch (Exception e) {
            return mobile;
        }
    }

    public static void setText(TextView view, String value) {
        setText(view, value, "");
    }

    /**
     * Null and empty both show defValue; the two-argument form clears the view instead.
     */
    public static void setText(TextView view, String value, String defValue) {
        if (!TextUtils.isEmpty(value)) {
            view.setText(value);
        } else {
            view.setText(defValue);
        }
    }

    /**
     * Trims first, so a view showing only spaces counts as empty.
     */
    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText().toString().trim());
    }

    public static boolean isNotEmpty(TextView view) {
        return !isEmpty(view);
    }

    public static boolean isNotEmpty(EditText view) {
        return !isEmpty(view);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void loadRoundCircleImage(Context context, String url, ImageView imageView) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new GlideRoundTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }

    public static void closeKeyboard(Context context) {
        // context must be an Activity, because its window token is used; any other context fails
        // at the cast.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void tabRelex(final TabLayout tabLayout) {
        // Posted so it runs after the TabLayout has laid out its tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp10 = ScreenUtils.dpToPx(tabLayout.getContext(), 10);

                    // Walks the tab views held by the TabLayout's first child, which is cast to
                    // LinearLayout.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的textView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        // Reads each tab view's private textView field by reflection; if it is
                        // absent, the exception ends the loop and later tabs keep their layout.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text is not laid out yet, so it is measured
                        // unconstrained for its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Padding is already cleared, so the tab ends up exactly as wide as its
                        // text, with 10dp outside it on each side.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void setDeletLine(TextView tv) {
        // setFlags replaces the whole flag set, so earlier flags such as anti-aliasing are
        // cleared; setBottomLine does the same with underline.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setBottomLine(TextView tv) {
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void setLine(TextView tv) {
        // Only turns anti-aliasing on, leaving the other paint flags as they are.
        tv.getPaint().setAntiAlias(true);
    }
}
