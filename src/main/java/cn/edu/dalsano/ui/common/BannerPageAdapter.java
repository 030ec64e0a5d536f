/*
 * Shows one rounded, center-cropped image page per IndexBanner in a ViewPager and routes a tap to
 * a course detail screen or a web page. getCount and instantiateItem read the current banner
 * array, and setBanners swaps that array and tells the pager to refresh. Each page is a plain view
 * added to the container when created and removed when destroyed, and that view is also the page
 * object.
 */
package cn.edu.dalsano.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.edu.dalsano.repository.index.bean.IndexBanner;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.member.WebViewFragment;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class BannerPageAdapter extends PagerAdapter {

    /**
     * Must be non-null, because getCount reads its length directly.
     */
    private IndexBanner[] banners;

    private BaseFragment fragment;

    public BannerPageAdapter(IndexBanner[] banners, BaseFragment fragment) {
        this.banners = banners;
        this.fragment = fragment;
    }

    public void setBanners(IndexBanner[] banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        QMUIRadiusImageView view=new QMUIRadiusImageView(container.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The page keeps the banner it shows: after setBanners the pager may still show this page.
        IndexBanner banner = banners[position];
        // Loads without a circle crop; the rounded corners come from the view's own corner radius
        // set below.
        ImageViewGlideBindingAdapter.setImageUrl(view, banner.getImgUrl(), false, false);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setAdjustViewBounds(false);
        view.setBorderWidth(0);
        view.setCornerRadius(QMUIDisplayHelper.dpToPx(8));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 opens the course by its id. Any other type opens the banner's HTTP URL in
                // a web view, titled with the banner title, or with a fixed fallback label when
                // the title is empty.
                if (3 == banner.getType()) {
                    CourseDetailFragment.newInstance(fragment, banner.getCourseId());
                } else {
                    WebViewFragment.newInstance(fragment, banner.getHttpUrl(), StringUtils.isEmpty(banner.getTitle()) ? "系统链接" : banner.getTitle());
                }
            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page object, so identity comparison is
        // enough to match a view to its page.
        return view == object;
    }
}
