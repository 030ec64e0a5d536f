/*
 * Builds a QMUI dialog that shows the privacy and service terms text with two underlined, tappable
 * links, each opening a web page inside the given fragment. Refusing cancels the dialog and
 * finishes the fragment's host activity. Agreeing cancels the dialog, stores INIT_FLAG as "1" in
 * the static disk cache, initializes the app's SDKs and then calls the callback, in that order.
 * The layout has to provide views with the ids txtContent, btnRefuse and btnAgree.
 */
package cn.edu.dalsano.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.App;
import cn.edu.dalsano.ui.member.WebViewFragment;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class ProtocolDialog extends QMUIDialog.CustomDialogBuilder {
    /**
     * Called only after the user agrees. It must be non-null, because the agree button calls it
     * without a check.
     */
    private PCallback pCallback;
    /**
     * Opens the link pages and supplies the activity that is finished on refusal.
     */
    private QMUIFragment qmuiFragment;

    public interface PCallback {
        void onConfirm();
    }

    public ProtocolDialog(QMUIFragment fragment, Context context, PCallback callback) {
        super(context);
        this.qmuiFragment = fragment;
        this.pCallback = callback;
        setLayout(R.layout.dialog_protobuf);
    }

    private CharSequence buildContentStr() {
        // SpanUtils applies underline, color and click span to the most recently appended text, so
        // each set call must follow the link text it styles.
        return new SpanUtils()
                .append("欢迎使用学有用APP!在您使用时，需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地运营商。在您使用学有用APP服务前，请认真阅读学有用")
                .append("《隐私政策》")
                .setUnderline()
                .setForegroundColor(ContextCompat.getColor(getBaseContext(), R.color.main_color))
                .setClickSpan(new QMUITouchableSpan(Color.BLUE, Color.BLUE, Color.WHITE, Color.WHITE) {
                    @Override
                    public void onSpanClick(View widget) {
                        // Both links load the same page and differ only in title.
                        WebViewFragment.newInstance(qmuiFragment, "https://app.learning-app.example/app//userprotocol/protocol.html", "隐私政策");
                    }
                })
                .append("和").append("《服务协议》")
                .setForegroundColor(ContextCompat.getColor(getBaseContext(), R.color.main_color))
                .setUnderline()
                .setClickSpan(new QMUITouchableSpan(Color.BLUE, Color.BLUE, Color.WHITE, Color.WHITE) {
                    @Override
                    public void onSpanClick(View widget) {
                        WebViewFragment.newInstance(qmuiFragment, "https://app.learning-app.example/app//userprotocol/protocol.html", "服务协议");
                    }
                })
                .append("全部条款，您同意并接受全部条款后再开始使用我们的服务。").create();
    }

    @Override
    protected View onCreateContent(final QMUIDialog dialog, QMUIDialogView dialogView, Context context) {
        View parent = super.onCreateContent(dialog, dialogView, context);
        // Asks for no cancelling by back press or outside touch, leaving the two buttons as the
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        QMUISpanTouchFixTextView txtContent = parent.findViewById(R.id.txtContent);
        // Lets the text view pass taps on to the click spans.
        txtContent.setMovementMethodDefault();
        txtContent.setText(buildContentStr());
        parent.findViewById(R.id.btnRefuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                qmuiFragment.getBaseFragmentActivity().finish();
            }
        });
        parent.findViewById(R.id.btnAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The agreement is written to disk before the SDKs are initialized and the
                // callback runs.
                CacheDiskStaticUtils.put("INIT_FLAG", "1");
                App.getInstance().initSDK();
                pCallback.onConfirm();
            }
        });
        return parent;
    }
}
