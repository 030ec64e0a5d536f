package cn.edu.dalsano.ui.common;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * @see cn.edu.dalsano.ui.common.GlideRequests
 * @see cn.edu.dalsano.ui.common.GlideOptions
 * @see cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter
 */
@GlideModule
public class LocalAppGlideModule extends AppGlideModule {
}
