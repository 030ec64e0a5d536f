/*
 * Builds the course list header: a banner, category and teacher filters and a price sort toggle,
 * each reporting the user's choice as an event keyed by a CourseVideoComponent tag. initData asks
 * the presenter for categories and teachers, and the onCourseTypeLoaded and onTeacherLoaded
 * callbacks fill the caches the filter dialogs read. Until a cache is filled, the matching button
 * shows a snackbar whose retry action repeats that request. Both dialogs go through one
 * bottom-sheet builder that puts an "all" entry with an empty tag in front of the choices.
 */
package cn.edu.dalsano.ui.course.component;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.course.CourseContract;
import cn.edu.dalsano.repository.course.GlobalCourseType;
import cn.edu.dalsano.repository.course.GlobalTeacher;
import cn.edu.dalsano.repository.index.bean.IndexBanner;
import cn.edu.dalsano.ui.common.BannerPageAdapter;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.UltraDepthScaleTransformer2;
import cn.edu.dalsano.ui.tools.BiPredicate;

import com.blankj.utilcode.util.SnackbarUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.ui.BasicView;

public class CourseTabHeader extends BasicView implements CourseContract.IGlobalDataView {

    private CourseContract.GlobalDataPresenter presenter;

    @Override
    public void initPresenter() {
        this.presenter = new CourseContract.GlobalDataPresenter(this);
    }

    @Override
    public View onCreateView(Context context, ViewGroup root) {
        return LayoutInflater.from(context).inflate(R.layout.view_course_header, root, false);
    }

    @Override
    public void onViewCreated(View root) {
        initViews(root);
        initBanner();
        initMajorButton();
        initTeacherButton();
        initPriceButton();
    }


    /**
     * Starts true, so the first tap switches to the other order.
     */
    private boolean downSort = true;

    private void initPriceButton() {
        btnPriceFilter.setOnClickListener(v -> {
            downSort = !downSort;
            imgPriceSort.setImageTintList(ContextCompat.getColorStateList(getContext(), R.color.main_color));
            imgPriceSort.setRotation(downSort ? 0 : 180);
            // Each tap flips the order. The first tap sends "4" with the arrow turned 180 degrees,
            // and the next sends "5" with it back at 0. The icon takes the main color to mark the
            // sort as active.
            notifyEvent(CourseVideoComponent.TAG_PRICESORT,downSort ? "5" : "4");
        });
    }

    private void initTeacherButton() {
        btnTeacherFilter.setOnClickListener(v -> showTeacherDialog(v));
    }

    private void initMajorButton() {
        btnMajorFilter.setOnClickListener(v -> showCourseTypeDialog(v));
    }

    private void showCourseTypeDialog(View view) {
        // Null means the presenter has not delivered categories yet. An empty list still opens the
        // sheet, showing only the "all" entry.
        if (mCourseTypeCache == null) {
            SnackbarUtils.with(view)
                    .setMessage("暂无类别供选择")
                    .setAction("重试", v -> presenter.courseTypeList())
                    .show();
        } else {
            List<Pair<String, String>> data = new ArrayList<>();
            for (GlobalCourseType globalCourseType : mCourseTypeCache) {
                data.add(Pair.create(globalCourseType.getTypeName(), globalCourseType.getCourseTypeId()));
            }
            dialog("请选择类别",data, (position, o) -> {
                // Position 0 is the "all" entry that dialog inserts, so the label falls back to
                // its default text and grey color. The event still carries that entry's empty tag.
                if (position == 0){
                    txtMajor.setText("类别");
                    txtMajor.setTextColor(ContextCompat.getColor(getContext(),R.color.text_second_color));
                }else {
                    // dialog inserted the "all" entry into this same list, so positions line up
                    // with sheet rows. For example, categories [A, B] become [all, A, B], and
                    // tapping row 2 shows B.
                    txtMajor.setText(data.get(position).first);
                    txtMajor.setTextColor(ContextCompat.getColor(getContext(),R.color.main_color));
                }
                notifyEvent(CourseVideoComponent.TAG_COURSE_TYPE, o);
            });
        }
    }

    private void showTeacherDialog(View view) {
        // Follows the same pattern as the category dialog, using the teacher cache and retrying
        // with teacherList.
        if (mTeacherCache == null) {
            SnackbarUtils.with(view)
                    .setMessage("暂无老师供选择")
                    .setAction("重试", v -> presenter.teacherList())
                    .show();
        } else {
            List<Pair<String, String>> data = new ArrayList<>();
            for (GlobalTeacher globalTeacher : mTeacherCache) {
                data.add(Pair.create(globalTeacher.getTeacherName(), globalTeacher.getTeacherId()));
            }
            dialog("请选择老师",data, (position, o) -> {
                if (position == 0){
                    txtTeacher.setText("老师");
                    txtTeacher.setTextColor(ContextCompat.getColor(getContext(),R.color.text_second_color));
                }else {
                    txtTeacher.setText(data.get(position).first);
                    txtTeacher.setTextColor(ContextCompat.getColor(getContext(),R.color.main_color));
                }

                notifyEvent(CourseVideoComponent.TAG_TEACHER_ID, o);
            });
        }
    }


    /**
     * Inserts the "all" choice at the front of the given list itself, then adds each pair as a
     * sheet row, with its second value as the tag handed back to the listener. Any pick resets the
     * price icon to grey, the listener's boolean result is ignored, and the sheet is dismissed
     * after every pick.
     */
    private void dialog(String title, List<Pair<String, String>> data, BiPredicate<Integer,Object> listener) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext(),false)
                .setTitle(title);
        if (data == null){
            data = new ArrayList<>();
        }
        data.add(0, Pair.create("全部",""));
        for (Pair<String, String> item : data) {
            builder.addItem(item.first,item.second);
        }
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            imgPriceSort.setImageTintList(ContextCompat.getColorStateList(getContext(), R.color.text_third_color));
            listener.test(position,tag);
            dialog.dismiss();
        }).build().show();
    }

    @Override
    public void initData() {
        // The two requests are independent, and each result lands in its own cache through the
        // callbacks below.
        presenter.courseTypeList();
        presenter.teacherList();
    }



    private View btnMajorFilter;

    private TextView txtMajor;

    private View btnTeacherFilter;

    private TextView txtTeacher;


    private View btnPriceFilter;

    private ImageView imgPriceSort;

    private void initViews(View root) {
        btnMajorFilter = root.findViewById(R.id.btnMajorFilter);
        txtMajor = root.findViewById(R.id.txtMajor);
        btnTeacherFilter = root.findViewById(R.id.btnTeacherFilter);
        txtTeacher = root.findViewById(R.id.txtTeacher);
        btnPriceFilter = root.findViewById(R.id.btnPriceFilter);
        imgPriceSort = root.findViewById(R.id.imgPriceSort);
        mBanner = root.findViewById(R.id.courseBanner);
    }

    private UltraViewPager mBanner;

    private void initBanner() {

        // Auto-scrolls every 3000 ms in an endless loop, with each page taking 90% of the width.
        // It starts with an empty banner array.
        mBanner.setAutoScroll(3000);
        mBanner.setInfiniteLoop(true);
        mBanner.setMultiScreen(0.9f);
        // The target is cast to BaseFragment, so this header must be hosted by one.
        mBanner.setAdapter(new BannerPageAdapter(new IndexBanner[0],(BaseFragment) getTarget()));
        mBanner.setPageTransformer(false,new UltraDepthScaleTransformer2());

    }

    private List<GlobalCourseType> mCourseTypeCache;
    private List<GlobalTeacher> mTeacherCache;

    @Override
    public void onCourseTypeLoaded(List<GlobalCourseType> courseType) {
        // The list is kept as given, and a later load replaces it.
        this.mCourseTypeCache = courseType;
    }

    @Override
    public void onTeacherLoaded(List<GlobalTeacher> teacherCache) {
        this.mTeacherCache = teacherCache;
    }
}
