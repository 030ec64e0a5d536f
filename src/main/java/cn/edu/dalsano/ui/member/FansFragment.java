/*
 * Shows the member's recommend code with a copy-to-clipboard button, above a swipeable pager and a
 * tab strip bound to that pager. The pages come from tabInfos. initListeners wires everything in a
 * fixed order. initView finds the views and fills the code text. initViewPager installs an adapter
 * that builds each page from its BasicView. initTabSegment styles the tabs and binds them to the
 * pager, taking their labels from the adapter.
 */
package cn.edu.dalsano.ui.member;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.utils.ToastUtilsWrap;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.QMUIPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.Arrays;
import java.util.List;

import top.garvovio.ui.BasicView;

public class FansFragment extends BaseFragment {

    private QMUITabSegment tabSegment;
    private QMUIViewPager viewContainer;


    /**
     * Each pair holds a tab title and the BasicView that builds that page, and the list sets both
     * the page count and the titles. Arrays.asList gives a fixed-size list, so tabs cannot be
     * added or removed at run time.
     */
    private List<Pair<String, BasicView>> tabInfos = Arrays.asList(
           Pair.create("推荐",new FansView())
    );
    private TextView txtReqCode;
    private Button btnCopyFansCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    public void initListeners() {
        // initView must come first because the other two steps use the view fields it fills.
        initView(getView());
        initViewPager();
        initTabSegment();
    }

    private void initTabSegment() {
        int selectColor = Color.parseColor("#444444");
        int normalColor = Color.parseColor("#999999");
        tabSegment.setDefaultNormalColor(normalColor);
        tabSegment.setDefaultSelectedColor(selectColor);
        tabSegment.setTabTextSize(QMUIDisplayHelper.dpToPx(12));
        tabSegment.setIndicatorDrawable(QMUIDrawableHelper.createItemSeparatorBg(
                ContextCompat.getColor(getContext(), R.color.main_color),
                ContextCompat.getColor(getContext(),R.color.main_color),
                QMUIDisplayHelper.dpToPx(3),false));
        // Binding creates one tab per adapter page, labelled by getPageTitle, so this must run
        // after initViewPager has set the adapter.
        tabSegment.setupWithViewPager(viewContainer, true,false);
    }

    private void initViewPager() {
        viewContainer.setEnableLoop(false);
        viewContainer.setSwipeable(true);
        viewContainer.setAdapter(new QMUIPagerAdapter() {
            @Override
            protected Object hydrate(ViewGroup container, int position) {
                // The BasicView for this position builds the page with this fragment as its host.
                // The returned view is both the pager's item and the view that populate adds.
                return tabInfos.get(position).second.buildView(FansFragment.this, container);
            }

            @Override
            protected void populate(ViewGroup container, Object item, int position) {
               container.addView( (View)item);
            }

            @Override
            protected void destroy(ViewGroup container, int position, Object item) {
                container.removeView( (View)item);
            }

            @Override
            public int getCount() {
                return tabInfos.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabInfos.get(position).first;
            }

            @Override
            public boolean isViewFromObject(View view, Object item) {
                // A plain identity check is enough because hydrate returns the page view itself as
                // the item.
                return view == item;
            }
        });

    }

    private void initView(View root) {
        tabSegment = root.findViewById(R.id.tabSegment);
        viewContainer = root.findViewById(R.id.viewContainer);
        txtReqCode = root.findViewById(R.id.txtReqCode);
        btnCopyFansCode = root.findViewById(R.id.btnCopyFansCode);
        // The code is read from MemberHelper once, when the view is set up; the copy button later
        // reads this text instead of asking MemberHelper again.
        txtReqCode.setText(MemberHelper.get().getRecommendCode());
        btnCopyFansCode.setOnClickListener(v -> {
            // Copies the displayed code as a plain-text clip, replacing what the clipboard held,
            // then confirms with a short toast.
            ClipboardManager mClipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            mClipboardManager.setPrimaryClip(ClipData.newPlainText("邀请码", txtReqCode.getText().toString()));
            ToastUtilsWrap.showShort("邀请码已经复制到黏贴板");
        });
    }
}
