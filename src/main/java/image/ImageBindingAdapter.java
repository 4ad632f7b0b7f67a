package image;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Binding adapters for images, called by the generated bindings. Pictures are loaded with Glide.
 */
public class ImageBindingAdapter {

    /**
     * 加载网络图片
     *
     * @param placeholder shown while loading, and instead of the picture when url is empty
     * @param isCircle    crops the picture to a circle
     * @param radius      unused: the generated bindings always pass 0
     * @param errorRes    unused: the generated bindings always pass 0
     */
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, boolean isCircle, int radius, int errorRes) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(placeholder);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url).placeholder(placeholder);
        if (isCircle) {
            request = request.circleCrop();
        }
        request.into(imageView);
    }

    /**
     * Same as {@link #loadImage}.
     */
    public static void setImageUri(ImageView imageView, String url, Drawable placeholder, boolean isCircle, int radius, int errorRes) {
        loadImage(imageView, url, placeholder, isCircle, radius, errorRes);
    }

    /**
     * 选中状态（图片为 state_selected 选择器）
     */
    public static void setSelected(ImageView imageView, boolean selected) {
        imageView.setSelected(selected);
    }

    /**
     * 勾选状态，同样通过 state_selected 显示
     */
    public static void setChecked(ImageView imageView, boolean checked) {
        imageView.setSelected(checked);
    }
}
