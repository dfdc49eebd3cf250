// Replacement for BGAPhotoPicker's BGANinePhotoLayout: shows its photo paths in a three-column
// grid and tells the delegate which photo was tapped; written from the app's callers.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends GridLayout {

    private ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    /**
     * BGAPhotoPicker shows a single photo as one larger image, whereas this stub puts every photo,
     * even a lone one, in a fixed 96dp cell of the three-column grid.
     */
    public void setData(ArrayList<String> photos) {
        mData = photos == null ? new ArrayList<String>() : photos;
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            ImageView photo = newPhotoView(getContext(), mData.get(i));
            photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, mData.get(position), mData);
                    }
                }
            });
            addView(photo, newCellParams(getContext()));
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    static ImageView newPhotoView(Context context, String path) {
        ImageView photo = new ImageView(context);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(photo);
        return photo;
    }

    static LayoutParams newCellParams(Context context) {
        int gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
        params.width = 0;
        params.height = (int) (96 * context.getResources().getDisplayMetrics().density);
        params.setMargins(gap, gap, gap, gap);
        return params;
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
