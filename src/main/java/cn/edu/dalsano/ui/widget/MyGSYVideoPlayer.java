/*
 * A video player that uses its own layout containing a playback-speed label. Tapping the label
 * opens a small list popup with three speeds. Picking an item sets the player speed, copies that
 * item's text onto the label and closes the popup. The popup and its adapter are built on the
 * first tap and reused after that.
 */
package cn.edu.dalsano.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.edu.dalsano.R;

import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class MyGSYVideoPlayer extends NormalGSYVideoPlayer {

  private MyAdapter mAdapter;
  private TextView tvSpeed;
  private QMUIListPopup mListPopup;

  public MyGSYVideoPlayer(Context context, Boolean fullFlag) {
    super(context, fullFlag);
  }

  public MyGSYVideoPlayer(Context context) {
    super(context);
  }

  public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void init(Context context) {
    super.init(context);
    // R.id.tvSpeed must exist in video_layout_my, the layout that getLayoutId returns.
    tvSpeed = findViewById(R.id.tvSpeed);
    tvSpeed.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showSpeedPopup();
      }
    });
  }

  private void showSpeedPopup() {
    // mAdapter is assigned only here, so the item-click handler below can rely on it being set.
    if (mListPopup == null) {
      mListPopup = new QMUIListPopup(getContext(), 1, mAdapter = new MyAdapter());
      mListPopup.create(SizeUtils.dp2px(80), SizeUtils.dp2px(150), new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // The position indexes both parallel arrays.
          setSpeed(mAdapter.getSpeed(position), true);
          tvSpeed.setText(mAdapter.getSpeedText(position));
          mListPopup.dismiss();
        }
      });
    }
    // The animation style is reapplied and the popup is anchored to tvSpeed on every tap, not only
    // on the first.
    mListPopup.setAnimStyle(4);
    mListPopup.show(tvSpeed);
  }

  @Override
  public int getLayoutId() {
    return R.layout.video_layout_my;
  }

  class MyAdapter extends BaseAdapter {
    /**
     * The two arrays are parallel and must stay the same length; position 1 gives "倍速1.5x" and
     * 1.5f.
     */
    private final String[] mDataArray = {"倍速1.0x", "倍速1.5x", "倍速2.0x"};
    private final float[] mSpeedArray = {1.0f, 1.5f, 2.0f};
    public float getSpeed(int position) {return mSpeedArray[position];}

    public String getSpeedText(int position) {return mDataArray[position];}

    @Override
    public int getCount() {
      return mDataArray.length;
    }

    @Override
    public Object getItem(int position) {
      return mDataArray[position];
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // A recycled view is reused only if it carries the ViewHolder tag that the constructor sets;
      // otherwise a new row is inflated.
      if (null == convertView || null == convertView.getTag()) {
        holder = new ViewHolder(parent.getContext());
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      holder.tv.setText(mDataArray[position]);
      return holder.contentView;
    }

    class ViewHolder {
      public TextView tv;
      private View contentView;
      public ViewHolder(Context context) {
        // The row is inflated without a parent, so the popup list attaches it.
        contentView = LayoutInflater.from(context).inflate(R.layout.common_text, null, false);
        tv = contentView.findViewById(R.id.text);
        contentView.setTag(this);
      }
    }
  }

}
