/*
 * Generic page that shows a web page in a QMUI WebView with a title bar and a loading progress
 * bar. The two newInstance helpers pass URL and TITLE in a bundle and open the fragment in
 * ContainerActivity. The Activity variant also finishes the calling activity. initListeners finds
 * and configures the views, and initData reads the arguments, sets the title and loads the URL.
 * initData therefore relies on the views having been found first.
 */
package cn.edu.dalsano.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.pay.HandlerUtils;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import top.garvovio.view.TitleBar;

/**
 * 类功能: WebView公用界面
 */
public class WebViewFragment extends BaseFragment {

    private QMUIWebView webView;
    private QMUIProgressBar progressBar;
    private String url;
    private String title;
    private TitleBar titleBar;

    @Override
    public void initListeners() {
        // Runs the view lookups that initData needs; until then webView and titleBar are null.
        initParams(getView());
    }

    //初始化部分
    private void initParams(View view) {
        webView = view.findViewById(R.id.webView);
        titleBar = view.findViewById(R.id.titleBar);
        progressBar = view.findViewById(R.id.progress);
        // Lets pages that declare a viewport meta tag lay out at their own width.
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new QMUIWebViewClient(false, false));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress updates are posted to the UI thread before they reach the progress bar.
                HandlerUtils.runOnUIThread(() -> progressBar.setProgress(newProgress));
            }
        });
    }

    public static void newInstance(QMUIFragment fragment, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        Intent intent = ContainerActivity.of(fragment.getContext(), WebViewFragment.class, bundle, true);
        fragment.startActivity(intent);
    }

    public static void newInstance(Activity activity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("TITLE", title);
        Intent intent = ContainerActivity.of(activity, WebViewFragment.class, bundle, true);
        activity.startActivity(intent);
        // The launching activity is finished, so going back from the web page does not return to
        // it.
        activity.finish();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments the page falls back to a fixed agreement URL titled "关于我们". With
        // arguments, a missing key yields a null URL or title.
        if (bundle == null) {
            url = "https://app.live-app.example/app//userprotocol/protocol.html";
            title = "关于我们";
        } else {
            url = bundle.getString("URL");
            title = bundle.getString("TITLE");
        }
        titleBar.setTitle(title);
        webView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }
}
