/*
 * Shows one image in a PhotoView, driven by the img string. setImg stores the string, sets dirty
 * bit 0x1, announces variable 9 and requests a rebind. executeBindings takes and clears the bits
 * under the object lock. If bit 0x1 or the full-pass bit 0x2 was set, it passes the current string
 * to ImageViewGlideBindingAdapter.setImageUrl. The root, the PhotoView and the three buttons come
 * from a five-slot array built from the inflated layout.
 */
package cn.edu.dalsano.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import top.garvovio.view.FitsSystemLinearLayout;

public class FragmentSettingsChangeAvatarBindingImpl extends FragmentSettingsChangeAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are the buttons, which have no binding expressions; slots 0 and 1 are the
        // root and the PhotoView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnChangeImage, 2);
        sViewsWithIds.put(R.id.btnSaveFile, 3);
        sViewsWithIds.put(R.id.btnExit, 4);
    }
    // views
    @NonNull
    private final FitsSystemLinearLayout rootLayout;
    @NonNull
    private final PhotoView photoView;

    public FragmentSettingsChangeAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsChangeAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the base parameters: slot 2 is btnChangeImage, slot 4 btnExit and slot 3
        // btnSaveFile.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (FitsSystemLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoView = (PhotoView) bindings[1];
        this.photoView.setTag(null);
        setRootTag(root);
        // Ensures the first pass loads the image even before setImg is called, with a null string
        // in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is tied to no variable; it only forces the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id of img; other ids are refused with false.
        if (9 == variableId) {
            setImg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImg(@Nullable String Img) {
        this.mImg = Img;
        synchronized(this) {
            // OR preserves a pending full-pass bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together keep a concurrent setImg from being lost; its bit schedules
        // one more pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String img = mImg;

        // Mask 0x3, e.g. after setImg the flags are 0x1 and 0x1 & 0x3 = 1, so the image is set
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both boolean arguments are fixed at false here, whatever the string holds.
            ImageViewGlideBindingAdapter.setImageUrl(this.photoView, img, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): img
        flag 1 (0x2L): null
    flag mapping end*/
}
