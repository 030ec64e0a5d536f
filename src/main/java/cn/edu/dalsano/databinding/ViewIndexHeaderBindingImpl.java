/*
 * Binds the index header layout to a header component and two course lists. The hot list fills up
 * to two course cards and the video list fills up to four, and each card is shown only when its
 * list has an entry at that position. Each setter stores its value, sets a bit in mDirtyFlags
 * under a lock and requests a rebind. executeBindings later takes and clears those bits, works out
 * texts, image URLs and visibilities from the current lists, and writes them into the views
 * captured in the constructor. Card clicks come back through _internalCallbackOnClick, which reads
 * the course at that card's position at click time and passes it to the component's
 * startCourseDetail.
 */
package cn.edu.dalsano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;
import cn.edu.dalsano.ui.common.NumberKit;

/**
 * Implementing the callback Listener lets each of the six click listeners built in the constructor
 * call back into this same instance, which is where mComponent and the two lists are stored.
 */
public class ViewIndexHeaderBindingImpl extends ViewIndexHeaderBinding implements cn.edu.dalsano.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no nested binding layouts, so mapBindings has no
     * included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but take no bound
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 35 to 42 sit after the expression-bound views in slots 0 to 34. That is why the
        // bindings array below is sized 43, and why the constructor reads the banner and the
        // course buttons from these indices.
        sViewsWithIds.put(R.id.indexBanner, 35);
        sViewsWithIds.put(R.id.btnNewCourse, 36);
        sViewsWithIds.put(R.id.btnHotCourse, 37);
        sViewsWithIds.put(R.id.btnAudioCourse, 38);
        sViewsWithIds.put(R.id.btnVideoCourse, 39);
        sViewsWithIds.put(R.id.btnHotCourseMore, 40);
        sViewsWithIds.put(R.id.btnRecommentVideoCourse, 41);
        sViewsWithIds.put(R.id.btnRecommentAudioCourse, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Title, price and watch-count text of the second hot course. They are filled from index 1 of
     * the hot list.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Container of the first video course card. It is shown only when the video list has at least
     * one entry, and its click goes to callback id 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Container of the first hot course card. It is shown only when the hot list has at least one
     * entry, and its click goes to callback id 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Image of the first hot course. Its URL is given to ImageViewGlideBindingAdapter with both
     * flags false.
     */
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Container of the second hot course card. It is shown only when the hot list has more than
     * one entry, and its click goes to callback id 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView9;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener Callback Handlers
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback's id matches the card it serves: id 1 and id 2 are the two hot cards, and ids
     * 3 to 6 are video cards 0 to 3. This one, id 6, serves the fourth video card.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. It lets mapBindings walk the inflated root and collect every tagged or
     * listed view into an array before the private constructor reads them by slot.
     */
    public ViewIndexHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is the array length, one slot for each index from 0 to 42. That covers the 35
        // expression-bound views plus the 8 id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ViewIndexHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is consistent
        // with onFieldChange always returning false. The views passed after it become the base
        // class's named fields, such as llHotSpace (slot 1), marker (slot 4), marker1 (slot 10)
        // and llVideoSpace (slot 14).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[35]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags that mapBindings used to find each view, so those tags are free
        // again once the views are captured in fields.
        this.llHotSpace.setTag(null);
        this.llVideoSpace.setTag(null);
        this.marker.setTag(null);
        this.marker1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 1);
        mCallback7 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 6);
        mCallback6 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 5);
        mCallback5 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 4);
        mCallback4 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 3);
        mCallback3 = new cn.edu.dalsano.generated.callback.OnClickListener(this, 2);
        // Must run after every view field and callback is assigned. The first rebind touches all
        // of them and would fail on an unset final field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x8 alone means everything. Every mask
                // tested in executeBindings (0x9, 0xc and 0x8) includes it, so both card groups
                // and the click listeners are rebound.
                mDirtyFlags = 0x8L;
        }
        // Only schedules the work. The views change when executeBindings runs, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            // Any set bit counts as pending. This layout has no child bindings whose pending state
            // would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 10, 6 and 11 match the ids each setter passes to notifyPropertyChanged. An
        // unknown id returns false and changes nothing. A value of the wrong type fails the cast
        // with ClassCastException, though for the lists only the List type itself is checked, not
        // the element type.
        if (10 == variableId) {
            setIndexHot((java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse>) variable);
        }
        else if (6 == variableId) {
            setComponent((cn.edu.dalsano.ui.index.component.IndexHeaderComponent) variable);
        }
        else if (11 == variableId) {
            setIndexVideo((java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndexHot(@Nullable java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> IndexHot) {
        // The field is written before the bit is set. That way a rebind triggered by this bit
        // always finds the new list.
        this.mIndexHot = IndexHot;
        synchronized(this) {
            // Bit 0x1 marks the hot list. executeBindings tests it through mask 0x9, which also
            // covers a full invalidate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Because the list is kept by reference and no field observer is registered, later edits
        // inside the same list reach the views only after this setter is called again or
        // invalidateAll runs.
        super.requestRebind();
    }
    @Override
    public void setComponent(@Nullable cn.edu.dalsano.ui.index.component.IndexHeaderComponent Component) {
        // No mask in executeBindings includes bit 0x2, so setting the component updates no view.
        // The click handlers read mComponent each time a card is clicked, so a new component takes
        // effect from the next click.
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIndexVideo(@Nullable java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> IndexVideo) {
        this.mIndexVideo = IndexVideo;
        synchronized(this) {
            // Bit 0x4 marks the video list. executeBindings tests it through mask 0xc, which also
            // covers a full invalidate.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind. Only the setters
        // and invalidateAll do that.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter that runs during this pass
        // sets its bit in mDirtyFlags for the next pass, instead of losing it between the read and
        // the clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values even if a setter replaces a field partway through.
        java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> indexHot = mIndexHot;
        cn.edu.dalsano.ui.index.component.IndexHeaderComponent component = mComponent;
        java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> indexVideo = mIndexVideo;

        int indexHotEmptyVisibility = 0;
        int indexHotSize0Visibility = 0;
        int indexHotSize1Visibility = 0;
        java.lang.String indexHotData0TypeText = null;
        java.lang.String indexHotData0ImgUrl = null;
        java.lang.String indexHotData0Title = null;
        java.lang.String indexHotData0PriceText = null;
        java.lang.String mboundView7WatchText = null;
        java.lang.String indexHotData1TypeText = null;
        java.lang.String indexHotData1ImgUrl = null;
        java.lang.String indexHotData1Title = null;
        java.lang.String indexHotData1PriceText = null;
        java.lang.String mboundView13WatchText = null;

        int indexVideoEmptyVisibility = 0;
        int indexVideoSize0Visibility = 0;
        int indexVideoSize1Visibility = 0;
        int indexVideoSize2Visibility = 0;
        int indexVideoSize3Visibility = 0;
        java.lang.String indexVideoData0ImgUrl = null;
        java.lang.String indexVideoData0Title = null;
        java.lang.String indexVideoData0PriceText = null;
        java.lang.String mboundView19LearningText = null;
        java.lang.String indexVideoData1ImgUrl = null;
        java.lang.String indexVideoData1Title = null;
        java.lang.String indexVideoData1PriceText = null;
        java.lang.String mboundView24LearningText = null;
        java.lang.String indexVideoData2ImgUrl = null;
        java.lang.String indexVideoData2Title = null;
        java.lang.String indexVideoData2PriceText = null;
        java.lang.String mboundView29LearningText = null;
        java.lang.String indexVideoData3ImgUrl = null;
        java.lang.String indexVideoData3Title = null;
        java.lang.String indexVideoData3PriceText = null;
        java.lang.String mboundView34LearningText = null;

        // The hot block runs when the hot list changed (0x1) or on a full invalidate (0x8). A
        // component-only change skips it.
        if ((dirtyFlags & 0x9L) != 0) {
            cn.edu.dalsano.repository.index.bean.IndexCourse indexHotData0 = null;
            cn.edu.dalsano.repository.index.bean.IndexCourse indexHotData1 = null;
            boolean indexHotEmpty = false;
            int indexHotSize = 0;

            // A null list leaves the empty flag false and the size at 0. For example, with
            // indexHot null, llHotSpace stays VISIBLE while both hot cards become GONE. With an
            // empty list, llHotSpace becomes GONE as well.
            if (indexHot != null) {
                // read indexHot.get(1)
                indexHotData1 = getFromList(indexHot, 1);
                // read indexHot.isEmpty()
                indexHotEmpty = indexHot.isEmpty();
                // read indexHot.size()
                indexHotSize = indexHot.size();
                // read indexHot.get(0)
                indexHotData0 = getFromList(indexHot, 0);
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(indexHotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            java.lang.String indexHotData1WatchNumber = null;
            java.lang.String indexHotData1Price = null;
            // Each getter is read only for a present course, so a missing entry leaves its title,
            // image URL, type text, price and watch number null rather than throwing.
            if (indexHotData1 != null) {
                // read indexHotData1.getImgUrl()
                indexHotData1ImgUrl = indexHotData1.getImgUrl();
                // read indexHotData1.getTypeText()
                indexHotData1TypeText = indexHotData1.getTypeText();
                // read indexHotData1.getWatchNumber()
                indexHotData1WatchNumber = indexHotData1.getWatchNumber();
                // read indexHotData1.getPrice()
                indexHotData1Price = indexHotData1.getPrice();
                // read indexHotData1.getTitle()
                indexHotData1Title = indexHotData1.getTitle();
            }

            // read indexHot.isEmpty() ? View.GONE : View.VISIBLE
            indexHotEmptyVisibility = ((indexHotEmpty) ? (View.GONE) : (View.VISIBLE));
            // read indexHotSize > 1
            boolean indexHotSizeInt1 = indexHotSize > 1;
            // read indexHotSize > 0
            boolean indexHotSizeInt0 = indexHotSize > 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(indexHotSizeInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(indexHotSizeInt0) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            java.lang.String indexHotData0WatchNumber = null;
            java.lang.String indexHotData0Price = null;
            if (indexHotData0 != null) {
                // read indexHotData0.getTypeText()
                indexHotData0TypeText = indexHotData0.getTypeText();
                // read indexHotData0.getImgUrl()
                indexHotData0ImgUrl = indexHotData0.getImgUrl();
                // read indexHotData0.getWatchNumber()
                indexHotData0WatchNumber = indexHotData0.getWatchNumber();
                // read indexHotData0.getTitle()
                indexHotData0Title = indexHotData0.getTitle();
                // read indexHotData0.getPrice()
                indexHotData0Price = indexHotData0.getPrice();
            }

            // read NumberKit.nul(indexHotData1.getWatchNumber())
            java.lang.String indexHotData1WatchText = NumberKit.nul(indexHotData1WatchNumber);
            // read NumberKit.money(indexHotData1.getPrice())
            indexHotData1PriceText = NumberKit.money(indexHotData1Price);
            // read indexHotSize > 1 ? View.VISIBLE : View.GONE
            indexHotSize1Visibility = ((indexHotSizeInt1) ? (View.VISIBLE) : (View.GONE));
            // read indexHotSize > 0 ? View.VISIBLE : View.GONE
            indexHotSize0Visibility = ((indexHotSizeInt0) ? (View.VISIBLE) : (View.GONE));
            // read NumberKit.nul(indexHotData0.getWatchNumber())
            java.lang.String indexHotData0WatchText = NumberKit.nul(indexHotData0WatchNumber);
            // read NumberKit.money(indexHotData0.getPrice())
            indexHotData0PriceText = NumberKit.money(indexHotData0Price);
            // The formatted text is built from the NumberKit result even when the course is
            // missing. The card holding that text is hidden by the size check in that case.
            mboundView13WatchText = this.mboundView13.getResources().getString(R.string.index_video_watch, indexHotData1WatchText);
            mboundView7WatchText = this.mboundView7.getResources().getString(R.string.index_video_watch, indexHotData0WatchText);
        }
        // The video block runs when the video list changed (0x4) or on a full invalidate (0x8),
        // and is independent of the hot block above.
        if ((dirtyFlags & 0xcL) != 0) {
            cn.edu.dalsano.repository.index.bean.IndexCourse indexVideoData0 = null;
            cn.edu.dalsano.repository.index.bean.IndexCourse indexVideoData1 = null;
            cn.edu.dalsano.repository.index.bean.IndexCourse indexVideoData2 = null;
            cn.edu.dalsano.repository.index.bean.IndexCourse indexVideoData3 = null;
            boolean indexVideoEmpty = false;
            int indexVideoSize = 0;

            // Four positions are read even from a shorter list. For example, a list of three
            // courses gives size 3, so slots 0 to 2 are filled and getFromList returns null for
            // index 3.
            if (indexVideo != null) {
                // read indexVideo.get(1)
                indexVideoData1 = getFromList(indexVideo, 1);
                // read indexVideo.get(2)
                indexVideoData2 = getFromList(indexVideo, 2);
                // read indexVideo.size()
                indexVideoSize = indexVideo.size();
                // read indexVideo.get(0)
                indexVideoData0 = getFromList(indexVideo, 0);
                // read indexVideo.isEmpty()
                indexVideoEmpty = indexVideo.isEmpty();
                // read indexVideo.get(3)
                indexVideoData3 = getFromList(indexVideo, 3);
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(indexVideoEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            java.lang.String indexVideoData1LearnNumber = null;
            java.lang.String indexVideoData1Price = null;
            // Each of the four slots is filled only for a present course. Its title, image URL,
            // learner count and price otherwise stay null.
            if (indexVideoData1 != null) {
                // read indexVideoData1.getTitle()
                indexVideoData1Title = indexVideoData1.getTitle();
                // read indexVideoData1.getLearnNumber()
                indexVideoData1LearnNumber = indexVideoData1.getLearnNumber();
                // read indexVideoData1.getPrice()
                indexVideoData1Price = indexVideoData1.getPrice();
                // read indexVideoData1.getImgUrl()
                indexVideoData1ImgUrl = indexVideoData1.getImgUrl();
            }
            java.lang.String indexVideoData2LearnNumber = null;
            java.lang.String indexVideoData2Price = null;
            if (indexVideoData2 != null) {
                // read indexVideoData2.getTitle()
                indexVideoData2Title = indexVideoData2.getTitle();
                // read indexVideoData2.getImgUrl()
                indexVideoData2ImgUrl = indexVideoData2.getImgUrl();
                // read indexVideoData2.getLearnNumber()
                indexVideoData2LearnNumber = indexVideoData2.getLearnNumber();
                // read indexVideoData2.getPrice()
                indexVideoData2Price = indexVideoData2.getPrice();
            }

            // read indexVideoSize > 3
            boolean indexVideoSizeInt3 = indexVideoSize > 3;
            // read indexVideoSize > 0
            boolean indexVideoSizeInt0 = indexVideoSize > 0;
            // read indexVideoSize > 1
            boolean indexVideoSizeInt1 = indexVideoSize > 1;
            // read indexVideoSize > 2
            boolean indexVideoSizeInt2 = indexVideoSize > 2;
            // read indexVideo.isEmpty() ? View.GONE : View.VISIBLE
            indexVideoEmptyVisibility = ((indexVideoEmpty) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0xcL) != 0) {
                if(indexVideoSizeInt3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(indexVideoSizeInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(indexVideoSizeInt1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(indexVideoSizeInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            java.lang.String indexVideoData0LearnNumber = null;
            java.lang.String indexVideoData0Price = null;
            if (indexVideoData0 != null) {
                // read indexVideoData0.getLearnNumber()
                indexVideoData0LearnNumber = indexVideoData0.getLearnNumber();
                // read indexVideoData0.getImgUrl()
                indexVideoData0ImgUrl = indexVideoData0.getImgUrl();
                // read indexVideoData0.getTitle()
                indexVideoData0Title = indexVideoData0.getTitle();
                // read indexVideoData0.getPrice()
                indexVideoData0Price = indexVideoData0.getPrice();
            }
            java.lang.String indexVideoData3LearnNumber = null;
            java.lang.String indexVideoData3Price = null;
            if (indexVideoData3 != null) {
                // read indexVideoData3.getPrice()
                indexVideoData3Price = indexVideoData3.getPrice();
                // read indexVideoData3.getTitle()
                indexVideoData3Title = indexVideoData3.getTitle();
                // read indexVideoData3.getImgUrl()
                indexVideoData3ImgUrl = indexVideoData3.getImgUrl();
                // read indexVideoData3.getLearnNumber()
                indexVideoData3LearnNumber = indexVideoData3.getLearnNumber();
            }

            // Learner and price texts are worked out for all four slots on every pass. The
            // formatting helpers are therefore called with null for any slot past the end of the
            // list.
            java.lang.String indexVideoData1LearnText = NumberKit.nul(indexVideoData1LearnNumber);
            indexVideoData1PriceText = NumberKit.money(indexVideoData1Price);
            java.lang.String indexVideoData2LearnText = NumberKit.nul(indexVideoData2LearnNumber);
            indexVideoData2PriceText = NumberKit.money(indexVideoData2Price);
            // read indexVideoSize > n ? View.VISIBLE : View.GONE
            indexVideoSize3Visibility = ((indexVideoSizeInt3) ? (View.VISIBLE) : (View.GONE));
            // Slot n is shown when the size exceeds n. Tracing a size of 3: slots 0, 1 and 2
            // become VISIBLE and slot 3 becomes GONE.
            indexVideoSize0Visibility = ((indexVideoSizeInt0) ? (View.VISIBLE) : (View.GONE));
            indexVideoSize1Visibility = ((indexVideoSizeInt1) ? (View.VISIBLE) : (View.GONE));
            indexVideoSize2Visibility = ((indexVideoSizeInt2) ? (View.VISIBLE) : (View.GONE));
            java.lang.String indexVideoData0LearnText = NumberKit.nul(indexVideoData0LearnNumber);
            indexVideoData0PriceText = NumberKit.money(indexVideoData0Price);
            indexVideoData3PriceText = NumberKit.money(indexVideoData3Price);
            java.lang.String indexVideoData3LearnText = NumberKit.nul(indexVideoData3LearnNumber);
            // Each learner text is formatted with the R.string.index_video_learning resource and
            // the slot's NumberKit result, using the resources of the view that will display it.
            mboundView24LearningText = this.mboundView24.getResources().getString(R.string.index_video_learning, indexVideoData1LearnText);
            mboundView29LearningText = this.mboundView29.getResources().getString(R.string.index_video_learning, indexVideoData2LearnText);
            mboundView19LearningText = this.mboundView19.getResources().getString(R.string.index_video_learning, indexVideoData0LearnText);
            mboundView34LearningText = this.mboundView34.getResources().getString(R.string.index_video_learning, indexVideoData3LearnText);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // llHotSpace is hidden only for an empty list. The two hot cards below are shown or
            // hidden by size, so a one-item list shows the first card and hides the second.
            this.llHotSpace.setVisibility(indexHotEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marker, indexHotData0TypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marker1, indexHotData1TypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, indexHotData1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, indexHotData1PriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mboundView13WatchText);
            this.mboundView2.setVisibility(indexHotSize0Visibility);
            // The image URL may be null when the list has no entry at that position. It is still
            // passed to the adapter, while the card's container is set to GONE.
            ImageViewGlideBindingAdapter.setImageUrl(this.mboundView3, indexHotData0ImgUrl, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, indexHotData0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, indexHotData0PriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7WatchText);
            this.mboundView8.setVisibility(indexHotSize1Visibility);
            ImageViewGlideBindingAdapter.setImageUrl(this.mboundView9, indexHotData1ImgUrl, false, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same pattern as the hot block: llVideoSpace follows emptiness, and each of the
            // four card containers follows the size check for its own position.
            this.llVideoSpace.setVisibility(indexVideoEmptyVisibility);
            this.mboundView15.setVisibility(indexVideoSize0Visibility);
            ImageViewGlideBindingAdapter.setImageUrl(this.mboundView16, indexVideoData0ImgUrl, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, indexVideoData0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, indexVideoData0PriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mboundView19LearningText);
            this.mboundView20.setVisibility(indexVideoSize1Visibility);
            ImageViewGlideBindingAdapter.setImageUrl(this.mboundView21, indexVideoData1ImgUrl, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, indexVideoData1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, indexVideoData1PriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, mboundView24LearningText);
            this.mboundView25.setVisibility(indexVideoSize2Visibility);
            ImageViewGlideBindingAdapter.setImageUrl(this.mboundView26, indexVideoData2ImgUrl, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, indexVideoData2Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, indexVideoData2PriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, mboundView29LearningText);
            this.mboundView30.setVisibility(indexVideoSize3Visibility);
            ImageViewGlideBindingAdapter.setImageUrl(this.mboundView31, indexVideoData3ImgUrl, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, indexVideoData3Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, indexVideoData3PriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, mboundView34LearningText);
        }
        // Listeners are attached only on a full invalidate. Any later setter call leaves them in
        // place, because the callbacks never change and they read the current fields when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView15.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView20.setOnClickListener(mCallback5);
            this.mboundView25.setOnClickListener(mCallback6);
            this.mboundView30.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. It selects which list to
        // read and which position to look up when the card is clicked.
        switch(sourceId) {
            // Click on the first hot card (mboundView2). It reads position 0 of the current hot
            // list.
            case 1: {
                // component != null
                boolean indexVideoSize1 = false;
                // IndexHot != null
                boolean indexVideoSize0 = false;
                // IndexHot != null ? IndexHot.get(0) : null
                cn.edu.dalsano.repository.index.bean.IndexCourse indexVideo0 = null;
                // component
                cn.edu.dalsano.ui.index.component.IndexHeaderComponent component = mComponent;
                // IndexHot
                java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> indexVideo = mIndexHot;

                // The first flag is true when a component is set and the second when the list is
                // non-null. Both must hold before startCourseDetail is called, so a click does
                // nothing until the component is set.
                indexVideoSize1 = (component) != (null);
                indexVideoSize0 = (indexVideo) != (null);
                if (indexVideoSize0) {
                    // If the list has been replaced by an empty one since the last rebind,
                    // getFromList returns null, and startCourseDetail receives null.
                    indexVideo0 = getFromList(indexVideo, 0);
                }

                if (indexVideoSize1 && indexVideoSize0) {

                    component.startCourseDetail(indexVideo0);
                }
                break;
            }
            // Click on the fourth video card (mboundView30). It reads position 3 of the current
            // video list, and the result is null when the list holds fewer than four courses.
            case 6: {
                // component != null
                boolean indexVideoSize1 = false;
                // IndexVideo != null
                boolean indexVideoSize0 = false;
                // IndexVideo != null ? IndexVideo.get(3) : null
                cn.edu.dalsano.repository.index.bean.IndexCourse indexVideo0 = null;
                // component
                cn.edu.dalsano.ui.index.component.IndexHeaderComponent component = mComponent;
                // IndexVideo
                java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> indexVideo = mIndexVideo;

                indexVideoSize1 = (component) != (null);
                indexVideoSize0 = (indexVideo) != (null);
                if (indexVideoSize0) {
                    indexVideo0 = getFromList(indexVideo, 3);
                }

                if (indexVideoSize1 && indexVideoSize0) {

                    component.startCourseDetail(indexVideo0);
                }
                break;
            }
            // Click on the third video card (mboundView25). It reads position 2 of the current
            // video list.
            case 5: {
                // component != null
                boolean indexVideoSize1 = false;
                // IndexVideo != null
                boolean indexVideoSize0 = false;
                // IndexVideo != null ? IndexVideo.get(2) : null
                cn.edu.dalsano.repository.index.bean.IndexCourse indexVideo0 = null;
                // component
                cn.edu.dalsano.ui.index.component.IndexHeaderComponent component = mComponent;
                // IndexVideo
                java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> indexVideo = mIndexVideo;

                indexVideoSize1 = (component) != (null);
                indexVideoSize0 = (indexVideo) != (null);
                if (indexVideoSize0) {
                    indexVideo0 = getFromList(indexVideo, 2);
                }

                if (indexVideoSize1 && indexVideoSize0) {

                    component.startCourseDetail(indexVideo0);
                }
                break;
            }
            // Click on the second video card (mboundView20). It reads position 1 of the current
            // video list.
            case 4: {
                // component != null
                boolean indexHotSize1 = false;
                // IndexVideo != null
                boolean indexVideoSize1 = false;
                // IndexVideo != null ? IndexVideo.get(1) : null
                cn.edu.dalsano.repository.index.bean.IndexCourse indexHotData1 = null;
                // component
                cn.edu.dalsano.ui.index.component.IndexHeaderComponent component = mComponent;
                // IndexVideo
                java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> indexVideo = mIndexVideo;

                // As in the other cases, the first flag holds component != null and the second
                // holds the list != null. Only when both are true is the course forwarded.
                indexHotSize1 = (component) != (null);
                indexVideoSize1 = (indexVideo) != (null);
                if (indexVideoSize1) {
                    indexHotData1 = getFromList(indexVideo, 1);
                }

                if (indexHotSize1 && indexVideoSize1) {

                    component.startCourseDetail(indexHotData1);
                }
                break;
            }
            // Click on the first video card (mboundView15). It reads position 0 of the current
            // video list.
            case 3: {
                // component != null
                boolean indexHotSize1 = false;
                // IndexVideo != null
                boolean indexVideoSize1 = false;
                // IndexVideo != null ? IndexVideo.get(0) : null
                cn.edu.dalsano.repository.index.bean.IndexCourse indexHotData1 = null;
                // component
                cn.edu.dalsano.ui.index.component.IndexHeaderComponent component = mComponent;
                // IndexVideo
                java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> indexVideo = mIndexVideo;

                indexHotSize1 = (component) != (null);
                indexVideoSize1 = (indexVideo) != (null);
                if (indexVideoSize1) {
                    indexHotData1 = getFromList(indexVideo, 0);
                }

                if (indexHotSize1 && indexVideoSize1) {

                    component.startCourseDetail(indexHotData1);
                }
                break;
            }
            // Click on the second hot card (mboundView8). It reads position 1 of the current hot
            // list, and the result is null when the list holds fewer than two courses.
            case 2: {
                // component != null
                boolean indexHotSize1 = false;
                // IndexHot != null
                boolean indexVideoSize0 = false;
                // IndexHot != null ? IndexHot.get(1) : null
                cn.edu.dalsano.repository.index.bean.IndexCourse indexVideo0 = null;
                // component
                cn.edu.dalsano.ui.index.component.IndexHeaderComponent component = mComponent;
                // IndexHot
                java.util.List<cn.edu.dalsano.repository.index.bean.IndexCourse> indexVideo = mIndexHot;

                indexHotSize1 = (component) != (null);
                indexVideoSize0 = (indexVideo) != (null);
                if (indexVideoSize0) {
                    indexVideo0 = getFromList(indexVideo, 1);
                }

                // The course is looked up at click time, not at bind time. A list set after the
                // last rebind therefore decides which course is opened, even before the views show
                // it.
                if (indexHotSize1 && indexVideoSize0) {

                    component.startCourseDetail(indexVideo0);
                }
                break;
            }
        }
    }
}
