// Glide compiler 4.11.0 output for LocalAppGlideModule, kept as source: the processor can't run beside the committed GlideRequests.
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;
import androidx.annotation.NonNull;
import cn.edu.dalsano.ui.common.LocalAppGlideModule;
import java.util.Collections;
import java.util.Set;

@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * The app's own module. Options, components and the manifest-parsing choice are all forwarded to
   * it, so changes in behaviour belong there.
   */
  private final LocalAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new LocalAppGlideModule();
    // The debug line is written only when the Glide tag is loggable at DEBUG; the context argument
    // is not used.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: cn.edu.dalsano.ui.common.LocalAppGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no other module classes.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // Each call makes a new factory, whose build returns the app's GlideRequests as Glide's
    // request manager.
    return new GeneratedRequestManagerFactory();
  }
}
