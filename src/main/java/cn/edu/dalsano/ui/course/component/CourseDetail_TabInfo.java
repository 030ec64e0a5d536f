/*
 * Shows a course's description in a web view by loading a fixed page, with the courseId encoded by
 * Param.of as its data query parameter. The view is wired in onViewCreated and the page is
 * requested in initData.
 */
package cn.edu.dalsano.ui.course.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

/**
 * <p>课程简介</p>
 */
public class CourseDetail_TabInfo extends BasicViewFragemntExtend {

    private QMUIWebView webView;
    private String courseId;

    public CourseDetail_TabInfo(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public View onCreateView(Context context, ViewGroup root) {
        return LayoutInflater.from(context).inflate(R.layout.web_view, root, false);
    }

    @Override
    public void onViewCreated(View root) {
        initParams(root);
    }

    @Override
    public void initData() {
        // webView is assigned in initParams, so this needs onViewCreated to have run first.
        webView.loadUrl(String.format("%s%s", "https://app.course-site.example/app//course/description.html?data=", Param.of(KV.of("courseId", courseId))));
    }

    private void initParams(View root) {
        webView = root.findViewById(R.id.webView);
        // A wide viewport lets the page's own viewport settings decide its layout width.
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new QMUIWebViewClient(false, false));
        webView.setWebChromeClient(new WebChromeClient());

    }

}
