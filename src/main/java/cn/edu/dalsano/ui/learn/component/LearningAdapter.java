/*
 * Renders the flat entity list that LearnListComonent builds. View type 0 is a parent row bound
 * from a TreeCourseBean and type 1 is a child row bound from a LeafCourseBean, each through
 * data-binding variable 1. Sub is a separate view holder that hosts a nested RecyclerView of
 * course items, which setData fills.
 */
package cn.edu.dalsano.ui.learn.component;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.ui.course.vm.LeafCourseBean;
import cn.edu.dalsano.ui.course.vm.TreeCourseBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.ExBindingViewHolder;
import top.garvovio.utils.RecyclerViewDividerDecoration;

public class LearningAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ExBindingViewHolder> {

    public LearningAdapter() {
        super(null);
        // convert casts by view type, so an entity reporting type 0 must be a TreeCourseBean and
        // one reporting type 1 must be a LeafCourseBean.
        addItemType(0, R.layout.item_learn);
        addItemType(1, R.layout.item_course_item);
    }

    @Override
    protected void convert(ExBindingViewHolder helper, MultiItemEntity item) {

        if (helper.getItemViewType() == 0) {
            helper.getBinder().setVariable(1, ((TreeCourseBean) item).getCourseBean());
        } else if (1 == helper.getItemViewType()) {
            helper.getBinder().setVariable(1, ((LeafCourseBean) item).getCourseBean());
        }
        // Applies the new binding variable immediately, so a recycled row does not briefly show
        // its previous course.
        helper.getBinder().executePendingBindings();
    }

    public static class Sub extends ExBindingViewHolder {
        private RecyclerView mRecyclerView;
        private DatabindingAdapter<CourseBean> mAdapter = new DatabindingAdapter<>(R.layout.item_course_item, 1);

        public Sub(View view) {
            super(view);
            mRecyclerView = getView(R.id.mRecyclerView);
            // The nested list takes neither focus nor clicks.
            mRecyclerView.setFocusable(false);
            mRecyclerView.setFocusableInTouchMode(false);
            mRecyclerView.setClickable(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.addItemDecoration(new RecyclerViewDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.padding_divider));
            mRecyclerView.setAdapter(mAdapter);
        }

        public void setData(List<CourseBean> data) {
            mAdapter.setNewData(data);
        }
    }
}
