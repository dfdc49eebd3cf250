/*
 * Renders comment rows: author nickname, round avatar, text, time, star score and a nine-grid of
 * pictures. Tapping a picture opens a full-screen preview of that comment's pictures, starting at
 * the tapped one, with MCConfig.PICTURE_DIR given as the save directory.
 */
package com.dralero.wdg.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.wdg.R;
import com.dralero.wdg.bean.DiscussBean;
import com.dralero.wdg.constant.MCConfig;
import com.dralero.wdg.util.ViewUtils;
import com.dralero.wdg.view.EStarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论适配器
 */
public class PingLunAdapter extends BaseQuickAdapter<DiscussBean, BaseViewHolder> {

    public PingLunAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Empties the backing list in place and redraws, so the adapter keeps the same list object.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussBean item) {
        helper.setText(R.id.tv_pl_nick, item.getNickname());
        helper.setText(R.id.tv_pl_content, item.getContent());
        helper.setText(R.id.tv_time, item.getAddtime());
        ViewUtils.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_pl_tx));
        EStarView star = helper.getView(R.id.starView);
        star.setStar(item.getScore());
        BGANinePhotoLayout photoLayout = helper.getView(R.id.photos);
        // The cast requires getPic() to return an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<String> photos = (ArrayList<String>) item.getPic();

        photoLayout.setData(photos);
        // A new delegate is set on every bind, so a recycled row always previews the current
        // item's pictures.
        photoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout bgaNinePhotoLayout, View view, int position, String model, List<String> list) {
                // 1.拿到图片文件夹
                File photosFolder = new File(MCConfig.PICTURE_DIR);
                //2.点击图片位置，获取图片
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                        .saveImgDir(photosFolder); // 保存图片的目录
                // 3.预览图片
                photoPreviewIntentBuilder.previewPhotos((ArrayList<String>) list)   // 当前预览的图片路径集合
                        .currentPosition(position);    // 当前预览图片的索引
                // list is the full picture set of this row and position is the tapped index within
                // it, so the preview opens on the tapped picture.
                mContext.startActivity(photoPreviewIntentBuilder.build());

            }
        });
    }

}
