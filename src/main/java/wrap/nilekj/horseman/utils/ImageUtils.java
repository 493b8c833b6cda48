/*
 * Wraps Glide loading into an ImageView. The URL display variants return early on an empty URL.
 * Both URL and File display paths center-crop, show a gray color while loading and on error, and
 * cross-fade over 1000 ms; load() applies none of these options.
 */
package wrap.nilekj.horseman.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import wrap.nilekj.horseman.R;

public class ImageUtils {

    public static void display(ImageView view, String imgUrl) {
        display(view.getContext(), view, imgUrl);
    }

    public static void display(Context context, ImageView view, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        Glide.with(context).load(imgUrl)
                .centerCrop()
                .placeholder(R.color.color_gray3)
                .error(R.color.color_gray3)
                .crossFade(1000)
                .into(view);
    }

    /**
     * The 0.5f thumbnail shows a half-size version first while the full image loads.
     */
    public static void display(ImageView view, File file) {
        Glide.with(view.getContext())
                .load(file)
                .centerCrop()
                .thumbnail(0.5f)
                .placeholder(R.color.color_gray3)
                .error(R.color.color_gray3)
                .crossFade(1000)
                .into(view);
    }

    public static void load(ImageView view, String url) {
        Glide.with(view.getContext())
                .load(url).into(view);
    }

}
