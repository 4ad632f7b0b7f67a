package webbinding;

import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Binding adapters for a WebView, called by the generated bindings.
 */
public class WebViewBindingAdapters {

    /**
     * 加载网页地址
     */
    public static void setRenderData(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 加载 html 文本
     */
    public static void setRenderHtml(WebView webView, String html) {
        if (!TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
