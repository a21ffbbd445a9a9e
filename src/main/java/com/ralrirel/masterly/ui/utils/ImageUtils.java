package com.ralrirel.masterly.ui.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.bean.StudentCorusBean;
import com.garriro.network.utils.AToast;

import java.util.HashMap;
import java.util.List;

/**
 * Draws a topic's row, as its list shows it, into one image and shares that image.
 */
public class ImageUtils {

    /**
     * Called from a worker thread once the pictures are loaded. On the UI thread, the list's own
     * adapter binds the topic's row at the list's width; the loaded picture and teacher portraits
     * (bitmapList lines up with getTeachers(), null where one failed) take the place of the
     * network loads; the row is drawn below the user's portrait and the topic's name when head is
     * given, and the image is shared to the platform named share.
     */
    public static void getRecyclerItemsToBitmap(final String share, final Activity activity, final RecyclerView recyclerView,
                                                final StudentCorusBean.TopicsBean topicsBean, final Bitmap bitmap,
                                                final List<Bitmap> bitmapList, final Bitmap head) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int width = recyclerView.getWidth();
                BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                int position = adapter.getData().indexOf(topicsBean);
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                View row = holder.itemView;
                ((ImageView) row.findViewById(R.id.iv_item_corpus_content)).setImageBitmap(bitmap);
                // The teacher rows exist once the row is laid out.
                layout(row, width);
                RecyclerView teachers = row.findViewById(R.id.rv_item_other_teacher);
                for (int i = 0; i < teachers.getChildCount(); i++) {
                    View teacher = teachers.getChildAt(i);
                    ((ImageView) teacher.findViewById(R.id.item_head_teacher)).setImageBitmap(bitmapList.get(teachers.getChildAdapterPosition(teacher)));
                }
                int top = 0;
                View title = null;
                if (head != null) {
                    title = View.inflate(activity, R.layout.dialog_share, null);
                    ((ImageView) title.findViewById(R.id.head_share)).setImageBitmap(head);
                    ((TextView) title.findViewById(R.id.tv_name_share)).setText(topicsBean.getName());
                    layout(title, width);
                    top = title.getHeight();
                }
                Bitmap image = Bitmap.createBitmap(width, top + row.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(image);
                canvas.drawColor(Color.WHITE);
                if (title != null) {
                    title.draw(canvas);
                }
                canvas.translate(0, top);
                row.draw(canvas);

                Platform platform = ShareSDK.getPlatform(activity, share);
                Platform.ShareParams params = new Platform.ShareParams();
                params.setShareType(Platform.SHARE_IMAGE);
                params.setImageData(image);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                        toast(activity, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        toast(activity, "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        toast(activity, "取消分享");
                    }
                });
                platform.share(params);
            }
        });
    }

    private static void layout(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Share results may come on another thread.
     */
    private static void toast(Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AToast.show(msg);
            }
        });
    }
}
