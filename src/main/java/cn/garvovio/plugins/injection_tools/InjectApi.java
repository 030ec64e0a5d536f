package cn.garvovio.plugins.injection_tools;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A presenter field that gets a client of its api interface when the presenter is built. The reply
 * of api.foo(...) goes to the presenter's own foo(NetResult).
 *
 * @see cn.garvovio.pastry.Pastry#inject(Object)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectApi {
}
